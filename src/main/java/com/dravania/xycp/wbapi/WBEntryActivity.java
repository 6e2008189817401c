/*
 * Shows a small centred loading window and shares a lesson to Weibo from it. start2 packs the
 * lesson id, period/course text, picture string and title into intent extras. onCreate registers
 * with the Weibo client, passes the launch intent to the SDK for a possible share result, reads
 * the extras and checks client support. If the client supports API level 10351 or above, a
 * background thread builds the share bitmap and posts the share call back to the UI thread.
 * Results from the Weibo client arrive through onNewIntent and are routed to onResponse, which
 * reports the outcome and closes the activity.
 */
package com.dravania.xycp.wbapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.dravania.xycp.R;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.utils.WeiboShareUtils;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.constant.WBConstants;

public class WBEntryActivity extends Activity implements IWeiboHandler.Response {

    private String lessonId = "", periodAndCourse = "", videoPic = "", videoTitle = "";
    private IWeiboShareAPI weiboShareAPI;
    public Bitmap shareBitmap;

    /**
     * The extra keys here must match the ones onCreate reads; the lesson id key is the lowercase
     * "lessonid".
     */
    public static void start2(Activity activity, String lessonId, String periodAndCourse, String videoPic, String videoTitle) {
        Intent intent = new Intent(activity, WBEntryActivity.class);
        intent.putExtra("lessonid", lessonId);
        intent.putExtra("periodAndCourse", periodAndCourse);
        intent.putExtra("videoPic", videoPic);
        intent.putExtra("videoTitle", videoTitle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wb_loading_view);
        Window window = getWindow();
        window.getDecorView().setBackground(getResources().getDrawable(R.drawable.wb_loading_view_bg));
        WindowManager.LayoutParams params = window.getAttributes();
        // WindowManager.LayoutParams width is in pixels, so the window is 240 px wide whatever the
        // screen density.
        params.width = 240;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        // The API object must exist before handleWeiboResponse and checkWeiboSupport, because both
        // use it.
        weiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        // 注册到微博客户端
        weiboShareAPI.registerApp();
        // 处理微博客户端返回的分享结果
        weiboShareAPI.handleWeiboResponse(getIntent(), this);
        // getStringExtra returns null for a missing extra, which replaces the empty-string
        // defaults.
        lessonId = getIntent().getStringExtra("lessonid");
        periodAndCourse = getIntent().getStringExtra("periodAndCourse");
        videoPic = getIntent().getStringExtra("videoPic");
        videoTitle = getIntent().getStringExtra("videoTitle");
        checkWeiboSupport();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent when the Weibo client
        // returns to this activity instance.
        setIntent(intent);
        weiboShareAPI.handleWeiboResponse(intent, this);
    }


    private void checkWeiboSupport() {
        //判断新浪微博客户端是否支持api
        if (weiboShareAPI.isWeiboAppSupportAPI()) {
            int supportApi = weiboShareAPI.getWeiboAppSupportAPI();
            // For example, a reported level of 10350 shows the toast and shares nothing, while
            // 10351 proceeds.
            if (supportApi >= 10351) {
                //api支持大于10351才执行下面的分享逻辑
                loadBitmapAndShare();
            } else {
                ToastHelper.show("微博客户端不支持SDK分享或微博客户端未安装或微博客户端是非官方版本。");
            }
        } else {
            Toast.makeText(this, "您还没有安装新浪微博，请下载安装后重试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The image is loaded and composed off the main thread. shareToWeibo runs on the UI thread
     * only after shareBitmap has been assigned.
     */
    private void loadBitmapAndShare() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                shareBitmap = WeiboShareUtils.createShareBitmap(WBEntryActivity.this, WeiboShareUtils.loadImage(videoPic));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WeiboShareUtils.shareToWeibo(WBEntryActivity.this, weiboShareAPI, shareBitmap, videoTitle, periodAndCourse, lessonId);
                    }
                });
            }
        }).start();
    }

    /***
     * 接收微博客户端返回的分享结果。
     */
    @Override
    public void onResponse(BaseResponse baseResponse) {
        // A null response skips every message but still reaches finish.
        if (baseResponse != null) {
            switch (baseResponse.errCode) {
                case WBConstants.ErrorCode.ERR_OK:
                    Toast.makeText(WBEntryActivity.this, "分享成功", Toast.LENGTH_LONG).show();
                    break;
                case WBConstants.ErrorCode.ERR_CANCEL:
                    Log.e("。。。。。。。", "onResponse: 取消微博分享");
                    break;
                case WBConstants.ErrorCode.ERR_FAIL:
                    ToastHelper.show("分享失败");
                    break;
            }
        }
        // Closes the loading window after any response, including error codes not listed above.
        finish();
    }

}
