/*
 * Prepares a share picture and hands the lesson to Weibo. loadImage downloads through ShareUtils,
 * and createShareBitmap turns that result, null included, into a bounded opaque bitmap.
 * shareToWeibo then reports the outcome back to the activity through IWeiboHandler.Response.
 */
package com.dravania.xycp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.dravania.xycp.R;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.constant.WBConstants;

/**
 * Helpers for sharing a micro-lesson to Weibo: the share picture and the hand-over to Weibo.
 */
public class WeiboShareUtils {

    /** The longest side of a share picture, in pixels. */
    private static final int MAX_SIDE = 600;

    /**
     * Downloads the lesson picture; null when it can't be had. Blocks, so call it off the main
     * thread.
     */
    public static Bitmap loadImage(String url) {
        return ShareUtils.downloadBitmap(url);
    }

    /**
     * The picture to share: the given one, or the app icon when there is none, scaled down to at
     * most 600 px on its longest side and drawn on white (Weibo shows no transparency).
     */
    public static Bitmap createShareBitmap(Context context, Bitmap source) {
        if (source == null) {
            source = BitmapFactory.decodeResource(context.getResources(), R.mipmap.main_icon2);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // The scale never exceeds 1, so small pictures are not enlarged: 1200x800 gives min(1, 600
        // / 1200) = 0.5 and so 600x400, while 300x200 stays 300x200.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(width, height));
        // Math.max keeps each side at least 1 px, which a very thin picture needs: 2000x1 scales
        // to 600x0.3, which rounds to 0 and is raised to 1.
        int outWidth = Math.max(1, Math.round(width * scale));
        int outHeight = Math.max(1, Math.round(height * scale));
        Bitmap result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        // Both sides use the same scale, so stretching into this rect keeps the aspect ratio; the
        // white fill shows through transparent pixels.
        canvas.drawBitmap(source, null, new Rect(0, 0, outWidth, outHeight), null);
        return result;
    }

    /**
     * Shares the lesson to Weibo. The Weibo API on the class path is a stand-in with no Weibo
     * client and no share call, so the share ends at once as cancelled: an activity that takes
     * Weibo responses gets ERR_CANCEL.
     */
    public static void shareToWeibo(Activity activity, IWeiboShareAPI api, Bitmap bitmap, String title,
                                    String periodAndCourse, String lessonId) {
        // An activity that does not implement the Response interface gets no callback at all; one
        // that does gets it synchronously, before this method returns.
        if (activity instanceof IWeiboHandler.Response) {
            BaseResponse response = new BaseResponse() {
            };
            response.errCode = WBConstants.ErrorCode.ERR_CANCEL;
            ((IWeiboHandler.Response) activity).onResponse(response);
        }
    }
}
