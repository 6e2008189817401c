/*
 * Holds one read-only path string; with no setter, it stays null unless filled by reflection.
 */
package com.dravania.xycp.model.resp.common;

import java.io.Serializable;

/**
 * One photo for PhotoActivity, which receives a list of them as a Serializable Intent extra.
 */
public class PhotoListResp implements Serializable {

    private String path;

    public String getPath() {
        return path;
    }
}
