/*
 * Holds the signed-in user's profile as one flat record. It has identity and display fields, the
 * gender, type and sign-in markers, and points and level. It then has a code and a name for each
 * step of the school chain, from province through city, district, school, period and grade down to
 * subject. Every field has only a getter, so the record is read-only once parsed. Anything the
 * reply leaves out stays null for the strings and 0 for the two ints.
 */
package com.dravania.xycp.model.resp.user;

/**
 * 个人信息: the profile returned by getUserInfo.
 */
public class GetUserDetailsInfoResp {

    private String name;
    private String nickname;
    private String username;
    private String avatar;
    /** Numeric text: 1 男, 0 女, anything else 保密; callers parse it with Integer.parseInt. */
    private String gender;
    private String birthday;
    private String signature;
    /** 1 student, 3 teacher. */
    private int type;
    /**
     * Points and level arrive as text, not numbers, so arithmetic on them needs parsing first.
     */
    private String score;
    private String level;
    /** 1 when the user has signed in today. */
    private int isSign;
    /**
     * From here on, each pair of fields holds the code and the name of one level, province first
     * and subject last.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;
    private String schoolCode;
    private String schoolName;
    private String periodCode;
    private String periodName;
    private String gradeCode;
    private String gradeName;
    private String subjectCode;
    private String subjectName;

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getSignature() {
        return signature;
    }

    public int getType() {
        return type;
    }

    public String getScore() {
        return score;
    }

    public String getLevel() {
        return level;
    }

    public int getIsSign() {
        return isSign;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getPeriodCode() {
        return periodCode;
    }

    public String getPeriodName() {
        return periodName;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
