/*
 * Stand-in for PictureSelector 2.x's LocalMedia (com.luck.picture.lib.entity), which no reachable
 * registry serves: one picked item. Written for this project; not the library's code.
 */
package com.luck.picture.lib.entity;

/**
 * One item picked in the gallery.
 */
public class LocalMedia {

    /**
     * Only compressPath exists here. The library's item also has path, cutPath, mime type and
     * more.
     */
    private String compressPath;

    /** Path of a local file holding the picked content (a uri string if it could not be copied). */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
