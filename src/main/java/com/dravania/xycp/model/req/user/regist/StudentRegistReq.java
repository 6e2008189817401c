/*
 * Holds the values for a student registration and does not extend BaseReq: username, password,
 * grade code, a business id with its code, and nickname, unionId, type and key. All nine are
 * strings, stored and returned as given, so an unset one is null.
 */
package com.dravania.xycp.model.req.user.regist;

/**
 * Request to register a student; the nickname, unionId, type and key fields are set only for a WeChat registration.
 */
public class StudentRegistReq {

    private String username;
    private String password;
    private String gradeCode;
    /**
     * businessId and code sit side by side as in ResetPasswordReq, and nothing here ties the code
     * to its id.
     */
    private String businessId;
    private String code;
    private String nickname;
    private String unionId;
    /**
     * type is a String here, not an int as in UserLoginReq, and the setter accepts any text.
     */
    private String type;
    private String key;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
