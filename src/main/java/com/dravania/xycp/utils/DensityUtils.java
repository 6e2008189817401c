/*
 * Uses the system resources' density, so no Context is needed. Adding 0.5 before the int cast
 * rounds positive values, e.g. 2.25 px becomes 2.
 */
package com.dravania.xycp.utils;

import android.content.res.Resources;

/**
 * Converts dp to pixels with the display's density.
 */
public class DensityUtils {

    /**
     * 10 dp on a density of 3 gives 30 px, rounded to the nearest pixel.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The same conversion as dp2px.
     */
    public static int dpToPx(float dp) {
        return dp2px(dp);
    }
}
