/*
 * Holds an account, a business id, a code, a new password and an int type for a reset. It does not
 * extend BaseReq, so only these five fields travel with it.
 */
package com.dravania.xycp.model.req.teacher.mine;

/**
 * Request to reset a password with an SMS or mail verification code.
 */
public class ResetPasswordReq {

    private String account;
    /**
     * businessId and code are separate strings, and nothing here ties one to the other; type reads
     * 0 until set.
     */
    private String businessId;
    private String code;
    private String password;
    private int type;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
