/*
 * Stand-in for banner 1.x's ImageLoader (com.youth.banner.loader), which no reachable registry
 * serves: the app-supplied loader that puts one image into a banner page. Written for this
 * project; not the library's code.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner image (path is whatever was passed to Banner.setImages) into imageView.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
