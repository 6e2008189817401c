package com.dravania.xycp.model.req.teacher.mine;

/**
 * Request for a third-party login. No caller builds one, so it has no fields.
 */
public class ThirdLoginReq {
}
