/*
 * Stand-in for banner 1.x's Transformer (com.youth.banner), which no reachable registry serves:
 * the page-change animation the project uses. Written for this project; not the library's code.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transformer classes for Banner.setBannerAnimation.
 */
public class Transformer {

    /** The outgoing page fades and shrinks while the incoming page slides over it. */
    public static Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;

    static class DepthPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            if (position <= 0 || position >= 1) {
                page.setAlpha(1);
                page.setTranslationX(0);
                page.setScaleX(1);
                page.setScaleY(1);
                return;
            }
            // Page to the right moving out: keep it in place, fade and shrink it.
            float scale = 0.75f + 0.25f * (1 - position);
            page.setAlpha(1 - position);
            page.setTranslationX(page.getWidth() * -position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
