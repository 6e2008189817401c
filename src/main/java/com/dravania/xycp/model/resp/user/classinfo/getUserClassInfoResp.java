package com.dravania.xycp.model.resp.user.classinfo;

/**
 * 获取学校信息 (getMyStudyInfo). No caller reads a member of this reply.
 */
public class getUserClassInfoResp {
}
