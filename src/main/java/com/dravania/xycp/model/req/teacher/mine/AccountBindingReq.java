package com.dravania.xycp.model.req.teacher.mine;

/**
 * Request for the account-binding login; no caller sets any field on it.
 */
public class AccountBindingReq {
}
