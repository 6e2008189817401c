/*
 * Mutable holder for a phone registration request: callers fill it through setters and read it
 * back through getters, and nothing here checks or derives any value, so every rule on phone, code
 * or password lies with the code that sends it.
 */
package com.dravania.xycp.model.req.user.regist;

/**
 * Request to register with a phone number and its verification code; accessToken and type carry a pending third-party binding.
 */
public class TeacherRegistReq {

    private String phone;
    private String password;
    private String businessId;
    private String code;
    /**
     * Kept as free text; nothing here limits it to a fixed set of roles.
     */
    private String role;
    /**
     * Stays null until setAccessToken is called, since nothing here gives it a default.
     */
    private String accessToken;
    /**
     * An int, so an unset type reads as 0 rather than null, unlike the String fields.
     */
    private int type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
