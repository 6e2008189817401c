/*
 * Stand-in for PictureSelector 2.x's PictureConfig (com.luck.picture.lib.config), which no
 * reachable registry serves: the request code and selection-mode constants the project uses.
 * Written for this project; not the library's code.
 */
package com.luck.picture.lib.config;

/**
 * Constants for starting the picker and reading its result.
 */
public final class PictureConfig {

    /** Request code the picker result comes back with. */
    public static final int CHOOSE_REQUEST = 188;
    /** Selection mode: one item. */
    public static final int SINGLE = 1;

    private PictureConfig() {
    }
}
