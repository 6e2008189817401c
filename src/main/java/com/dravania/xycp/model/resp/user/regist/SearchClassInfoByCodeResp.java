/*
 * Describes the class matched by a join code: its uuid and name, the names of its school,
 * province, city, district, period and grade as display text, and a nested list of subjects. Each
 * subject has its own uuid and name. The place and school come back only as names, with no codes.
 * All fields are getter-only, and any value the reply omits stays null.
 */
package com.dravania.xycp.model.resp.user.regist;

import java.util.List;

/**
 * 校验班级信息加入码: the class found by its join code, with its subjects.
 */
public class SearchClassInfoByCodeResp {

    private String uuid;
    private String name;
    private String schoolName;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String periodName;
    private String gradeName;
    /**
     * The subjects of the class as uuid and name pairs; iterate them only after a null check.
     */
    private List<GradeClassSubjectInfo> subjectList;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getPeriodName() {
        return periodName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public List<GradeClassSubjectInfo> getSubjectList() {
        return subjectList;
    }

    /**
     * A subject taught in the class.
     */
    public static class GradeClassSubjectInfo {

        private String uuid;
        private String name;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }
    }
}
