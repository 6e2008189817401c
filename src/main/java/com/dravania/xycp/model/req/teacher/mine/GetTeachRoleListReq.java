/*
 * Adds no fields, so a teaching-role list request sends only the base request data.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

public class GetTeachRoleListReq extends BaseReq {
}
