/*
 * Gathers what a share needs: a blocking HTTP download that turns an image URL into a Bitmap, a
 * JPEG encoder that turns a Bitmap into bytes, and the QQ hand-over, which reports back only
 * through the given listener. WeiboShareUtils reuses the download.
 */
package com.dravania.xycp.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Helpers for sharing a micro-lesson to QQ and WeChat: the share picture and the hand-over to QQ.
 */
public class ShareUtils {

    /**
     * Shares a lesson to QQ (type 0) or QZone (type 1). The QQ SDK on the class path is a
     * stand-in with no QQ client and no share call, so the share ends at once as cancelled.
     */
    public static void shareToTencent(int type, Activity activity, Tencent tencent, IUiListener listener,
                                      String title, String periodAndCourse, String picUrl, String lessonCode) {
        // The listener is called on the caller's thread before this method returns, so callers
        // must be ready for the cancel within this call.
        listener.onCancel();
    }

    /**
     * Downloads and decodes the picture at url. Gives null when it can't be had; blocks, so call
     * it off the main thread.
     */
    public static Bitmap downloadBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            // A URL that is not HTTP(S) fails this cast and, like any other failure here, gives
            // null.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                // decodeStream gives null for data that is not an image; the stream is closed even
                // if decoding throws.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The bitmap as JPEG bytes (WeChat takes thumbnails up to 32 KB, which a 150x150 JPEG keeps
     * under). With needRecycle the bitmap is recycled afterwards.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        if (needRecycle) {
            // Recycling comes after compress, which still needs the pixels; the caller must not
            // use the bitmap afterwards.
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
