/*
 * A single string with a getter only; nothing here checks that it is non-empty.
 */
package com.dravania.xycp.model.resp.teacher.mine;

/**
 * The reply of sending a mail code: the business id to send back with the code.
 */
public class SendMailCodeResp {

    private String businessId;

    public String getBusinessId() {
        return businessId;
    }
}
