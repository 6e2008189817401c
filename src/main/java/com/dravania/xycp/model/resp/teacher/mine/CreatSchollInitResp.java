package com.dravania.xycp.model.resp.teacher.mine;

/**
 * The reply of createSchoolInit, the data for the create-school page. Callers only pass it
 * on and read no field, so it holds none.
 */
public class CreatSchollInitResp {
}
