package com.dravania.xycp.model.req;

/**
 * A request that carries only the token.
 */
public class BlankReq extends BaseReq {
}
