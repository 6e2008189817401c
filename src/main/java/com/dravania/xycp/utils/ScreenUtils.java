/*
 * Reads the width from the display metrics of the context's resources, so no window or view is
 * needed.
 */
package com.dravania.xycp.utils;

import android.content.Context;

/**
 * Screen measures.
 */
public class ScreenUtils {

    /**
     * The screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
