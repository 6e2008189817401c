/*
 * Holds one play count, kept as a string with only a getter.
 */
package com.dravania.xycp.model.resp.weike;

/**
 * 微课播放次数统计; shown followed by "万人次播放".
 */
public class GetWeikePlayCountResp {

    private String count;

    public String getCount() {
        return count;
    }
}
