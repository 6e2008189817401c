/*
 * Stand-in for PictureSelector 2.x's PictureMimeType (com.luck.picture.lib.config), which no
 * reachable registry serves: the media kind passed to openGallery. Written for this project; not
 * the library's code.
 */
package com.luck.picture.lib.config;

/**
 * Media kinds the gallery can be opened for.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** Images only. */
    public static int ofImage() {
        return 1;
    }
}
