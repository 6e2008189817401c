package com.dravania.xycp.model.resp.teacher.mine;

/**
 * The reply of checkSchoolName (is a school name already taken). Callers only pass it on
 * and read no field, so it holds none.
 */
public class CheckSchoolNameResp {
}
