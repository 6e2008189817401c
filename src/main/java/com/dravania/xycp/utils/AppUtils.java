/*
 * Keeps the application in a static field for callers without a Context; getApplication returns
 * null until init runs. Also sets margins on a TabLayout's tabs.
 */
package com.dravania.xycp.utils;

import android.app.Application;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the application, set once at start-up.
 */
public class AppUtils {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Sets the left and right margins, in dp, of every tab view of the tab layout. Call it after
     * the tabs exist (e.g. after setupWithViewPager).
     */
    public static void setTabStripMargins(TabLayout tabLayout, int leftDp, int rightDp) {
        // The tab layout's only child is the strip that holds one view per tab.
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        // Dp values are scaled by the screen density and rounded, e.g. 8 dp at density 2.75 gives
        // 22 px.
        float density = tabLayout.getResources().getDisplayMetrics().density;
        int left = Math.round(leftDp * density);
        int right = Math.round(rightDp * density);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            params.leftMargin = left;
            params.rightMargin = right;
            // Each tab view's params are changed in place and set back, so the view picks them up.
            tab.setLayoutParams(params);
        }
        // A layout pass on the strip applies the new margins.
        strip.requestLayout();
    }
}
