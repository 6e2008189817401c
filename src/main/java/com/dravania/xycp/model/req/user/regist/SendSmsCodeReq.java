/*
 * Holds a phone number, an int type, an image code and a business id, and does not extend BaseReq.
 */
package com.dravania.xycp.model.req.user.regist;

/**
 * Request to send an SMS verification code, with the image code that guards it.
 */
public class SendSmsCodeReq {

    private String phone;
    private int type;
    /**
     * imageCode and businessId pair up as in CheckImageValidateCodeReq. Nothing here checks
     * either, and type reads 0 until set.
     */
    private String imageCode;
    private String businessId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImageCode() {
        return imageCode;
    }

    public void setImageCode(String imageCode) {
        this.imageCode = imageCode;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }
}
