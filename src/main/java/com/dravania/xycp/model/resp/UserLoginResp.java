/*
 * Snapshot of the logged-in user's session: mostly text fields plus a few int flags, filled from
 * the login reply and then edited in place through setters as profile data, sign-in or tips
 * change. type, userUuid, phone and idNumber have getters only, so once parsed they cannot be
 * changed through this class, while token can still be replaced. It is Serializable with no
 * declared serialVersionUID, so adding, removing or retyping a field changes the computed version,
 * and a file written earlier may then fail to read back.
 */
package com.dravania.xycp.model.resp;

import java.io.Serializable;

/**
 * The logged-in user, as returned by the login calls. component/UserInfoManager keeps it in
 * memory and writes it to a file with ObjectOutputStream, so it is Serializable.
 */
public class UserLoginResp implements Serializable {

    /**
     * The only identity value with a setter; replacing it leaves every other field of the user as
     * it was.
     */
    private String token;
    /**
     * 1 student, 3 teacher.
     */
    private int type;
    private String userUuid;
    private String name;
    private String nickname;
    private String avatar;
    private String phone;
    private String idNumber;
    /**
     * The grade code, e.g. "03"; some callers parse it with Integer.parseInt.
     */
    private String grade;
    /**
     * Kept beside grade but never derived from it; a caller that changes one must also set the
     * other, or the two disagree.
     */
    private String gradeName;
    private String periodName;
    private String schoolName;
    private String subjectName;
    /**
     * Points as text; callers add to it with Integer.parseInt.
     */
    private String score;
    /**
     * Stored as text and never recomputed from score here, so updating score leaves level as it
     * was.
     */
    private String level;
    /**
     * 1 when signed in today.
     */
    private int isSign;
    /**
     * 1 while the activity tip is still to be shown, then set to 0.
     */
    private int activityHints;
    /**
     * 1 on the first login, then set to 0.
     */
    private int firstLogin;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getType() {
        return type;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getPeriodName() {
        return periodName;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Ints default to 0, so a reply without this key reads as not signed in.
     */
    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public int getActivityHints() {
        return activityHints;
    }

    public void setActivityHints(int activityHints) {
        this.activityHints = activityHints;
    }

    public int getFirstLogin() {
        return firstLogin;
    }

    /**
     * Clearing it to 0 changes only this object; writing the change to storage is left to whoever
     * holds the session.
     */
    public void setFirstLogin(int firstLogin) {
        this.firstLogin = firstLogin;
    }
}
