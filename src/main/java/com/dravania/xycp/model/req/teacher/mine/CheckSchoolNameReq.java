package com.dravania.xycp.model.req.teacher.mine;

/**
 * Request for the school-name check; no caller sets any field on it.
 */
public class CheckSchoolNameReq {
}
