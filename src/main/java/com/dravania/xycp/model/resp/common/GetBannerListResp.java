/*
 * Read-only banner entry: three strings with getters only, filled by reflection, and null when the
 * reply lacks a key.
 */
package com.dravania.xycp.model.resp.common;

/**
 * One home-page banner: its image, and where a tap leads ("web1" opens toUrl).
 */
public class GetBannerListResp {

    private String filepath;
    private String toTarget;
    private String toUrl;

    public String getFilepath() {
        return filepath;
    }

    public String getToTarget() {
        return toTarget;
    }

    public String getToUrl() {
        return toUrl;
    }
}
