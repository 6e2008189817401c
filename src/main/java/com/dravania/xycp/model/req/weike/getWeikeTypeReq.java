package com.dravania.xycp.model.req.weike;

/**
 * Request for the weike types. No caller sets any field on it.
 */
public class getWeikeTypeReq {
}
