package com.dravania.xycp.model.req.teacher.mine;

/**
 * Request to save a school added by a teacher. No caller sets any field on it.
 */
public class SaveSchoolReq {
}
