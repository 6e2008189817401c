/*
 * Plays a lesson page in a JsBridge WebView. initData builds the page address from the intent
 * extra and the user token, then shows either the page or a no-network layout that retries when
 * tapped, and warns before playing over a non-Wi-Fi connection. A WebChromeClient drives the
 * progress bar and moves full-screen video into a separate container while flipping the
 * orientation. The lifecycle methods pause, resume and destroy the WebView.
 */
package com.dravania.xycp.ui.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.dravania.xycp.R;
import com.dravania.xycp.base.SimpleActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.utils.NetworkUtils;
import com.dravania.xycp.utils.ServerUrls;

public class WeikeVideoActivity extends SimpleActivity {

    private String url;
    RelativeLayout notNetLayout;
    FrameLayout videoContainer;
    /**
     * Covers the page while it loads and is hidden once progress reaches 100.
     */
    ImageView backgroundImage;

    private ProgressBar progressBar;

    BridgeWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_details_2;
    }

    @Override
    protected void initData() {
        final String h5Url = ServerUrls.of("https://h5.example/project/app/");
        // The extra named url holds the lesson uuid set by start. For uuid abc and token t the
        // result is the base address followed by
        // codebook/course/lesson.php?uuid=abc&token=t&type=1, and a missing extra is formatted as
        // the text null.
        url = String.format("%scodebook/course/lesson.php?uuid=%s&token=%s&type=1", h5Url, getIntent().getStringExtra("url"), UserInfoManager.getInstance().getToken());
        notNetLayout = (RelativeLayout) findViewById(R.id.report_details_not_net_ll);
        videoContainer = (FrameLayout) findViewById(R.id.videoContainer);
        backgroundImage = (ImageView) findViewById(R.id.web_back_bg);
        findViewById(R.id.web_back_iv).setOnClickListener(v -> goBack());
        webView = (BridgeWebView) findViewById(R.id.JsBridgeWebView);

        webView.setDefaultHandler(new DefaultHandler());
        webView.setDefaultHandler(new DefaultHandler());
        // Returning true consumes every long press, so the WebView shows no default long-press
        // behavior such as text selection.
        webView.setOnLongClickListener(v -> true);

        progressBar = (ProgressBar) findViewById(R.id.web_prog222);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load instead of proceeding, so the page stays
                // unloaded.
                handler.cancel();
            }
        });
        // The mixed-content setting exists only from API 21; it blocks HTTP resources on an HTTPS
        // page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webView.setWebChromeClient(new VideoChromeClient());

        // The no-network layout doubles as a retry button: each tap checks the connection again
        // and either loads the page or keeps the offline state.
        notNetLayout.setOnClickListener(view -> {
            if (NetworkUtils.isNetworkConnected(WeikeVideoActivity.this)) {
                notNetLayout.setVisibility(View.INVISIBLE);
                backgroundImage.setVisibility(View.VISIBLE);
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl(url);
            } else {
                notNetLayout.setVisibility(View.VISIBLE);
                backgroundImage.setVisibility(View.VISIBLE);
                webView.setVisibility(View.INVISIBLE);
            }
        });

        // This is the same check as the retry tap; the page starts loading before the Wi-Fi
        // warning below is shown.
        if (NetworkUtils.isNetworkConnected(WeikeVideoActivity.this)) {
            notNetLayout.setVisibility(View.INVISIBLE);
            backgroundImage.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        } else {
            notNetLayout.setVisibility(View.VISIBLE);
            backgroundImage.setVisibility(View.VISIBLE);
            webView.setVisibility(View.INVISIBLE);
        }

        //如果非WIFI,播放提醒
        if (!NetworkUtils.isWifi(this)) {
            // Continuing only dismisses the dialog, since no positive callback is set; cancelling
            // finishes the activity.
            new MaterialDialog.Builder(activity)
                    .title((CharSequence) "提示")
                    .content("当前为非wifi网络，将使用流量播放")
                    .positiveText("继续播放")
                    .negativeText("取消")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            finish();
                        }
                    }).show();
        }
    }

    /**
     * Callers pass the lesson uuid, which is stored under the extra name url that initData reads.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, WeikeVideoActivity.class);
        intent.putExtra("url", id);
        context.startActivity(intent);
    }


    /**
     * 支持屏幕横竖屏切换
     *
     * @param newConfig newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait leaves full screen and landscape enters it, matching the rotation done by
        // toggleOrientation; other orientation values change no flags.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                //切换为竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                //切换为横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    /**
     * Flips the requested orientation: a portrait configuration asks for landscape, and anything
     * else asks for portrait.
     */
    private void toggleOrientation() {
        if (getResources().getConfiguration().orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        // pauseTimers stops JavaScript timers for every WebView in the process, not just this one;
        // onResume restarts them.
        webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.resumeTimers();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed and cleared before super.onDestroy; after this, the chrome
        // client and the lifecycle methods that touch webView must not run.
        webView.destroy();
        webView = null;
        super.onDestroy();
    }

    @Override
    protected void onNavigationBack() {
        goBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always closes the activity instead of stepping back through the WebView
        // history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void goBack() {
        finish();
    }

    private class VideoChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the bar and the background image hide; any lower value shows both and sets
            // the bar to that value, so 40 sets it to 40.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
                backgroundImage.setVisibility(View.INVISIBLE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                backgroundImage.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }

        //WebChromeClient.CustomViewCallback视图销毁回调接口
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Entering full-screen video rotates the screen, hides the page and puts the supplied
            // video view in the container.
            toggleOrientation();
            webView.setVisibility(View.GONE);
            videoContainer.setVisibility(View.VISIBLE);
            videoContainer.addView(view);
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            // Leaving full screen reverses each step: rotate back, show the page, then empty and
            // hide the container.
            toggleOrientation();
            webView.setVisibility(View.VISIBLE);
            videoContainer.removeAllViews();
            videoContainer.setVisibility(View.GONE);
            super.onHideCustomView();
        }
    }


}
