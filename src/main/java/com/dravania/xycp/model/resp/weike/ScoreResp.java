package com.dravania.xycp.model.resp.weike;

/**
 * 设置微课评分 (xt/setScore). No caller reads a member of this reply.
 */
public class ScoreResp {
}
