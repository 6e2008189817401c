/*
 * Stand-in for banner 1.x's OnBannerListener (com.youth.banner.listener), which no reachable
 * registry serves: the page click callback. Written for this project; not the library's code.
 */
package com.youth.banner.listener;

/**
 * Called with the index (into the image list) of the clicked banner page.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
