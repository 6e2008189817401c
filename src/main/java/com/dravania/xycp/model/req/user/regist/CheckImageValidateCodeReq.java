/*
 * Holds a business id and the image code typed in. It does not extend BaseReq, so only these two
 * strings travel with it.
 */
package com.dravania.xycp.model.req.user.regist;

/**
 * Request to check an image verification code; businessId names the code that was shown.
 */
public class CheckImageValidateCodeReq {

    private String businessId;
    private String imageCode;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getImageCode() {
        return imageCode;
    }

    public void setImageCode(String imageCode) {
        this.imageCode = imageCode;
    }
}
