package com.dravania.xycp.model.req.weike;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Request for the school periods; it carries only the token.
 */
public class getPeriodListReq extends BaseReq {
}
