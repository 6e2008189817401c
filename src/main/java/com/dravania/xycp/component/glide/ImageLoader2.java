/*
 * Offers a one-line way to put an image, given by URL or local path, into an ImageView through
 * GlideHelper.
 */
package com.dravania.xycp.component.glide;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads an image from a URL or a local path into an ImageView.
 */
public class ImageLoader2 {

    public static void load(Context context, String url, ImageView imageView) {
        GlideHelper.with2(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        // Same as load; both names end in the same GlideHelper call.
        load(context, url, imageView);
    }
}
