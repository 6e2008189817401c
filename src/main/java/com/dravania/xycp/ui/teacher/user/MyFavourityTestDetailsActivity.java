/*
 * Shows the user's favourited test items in a JsBridge web view whose page address carries the
 * user's token and, after a filter screen returns, extra query parameters. initData builds the
 * base address in the shared url buffer, wires the progress bar, long-click suppression and a
 * "closeview" bridge handler, then either loads the page or shows the no-network layout. Tapping
 * that layout repeats the connectivity check. The filter view opens
 * MyFavourityTestDetailsFilterActivity with request code 452, and onActivityResult rebuilds url
 * from scratch before reloading.
 */
package com.dravania.xycp.ui.teacher.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.dravania.xycp.R;
import com.dravania.xycp.base.SimpleActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.utils.NetworkUtils;
import com.dravania.xycp.utils.ServerUrls;

public class MyFavourityTestDetailsActivity extends SimpleActivity implements View.OnClickListener {
    /**
     * Holds the current page address. initData appends the base query once, and onActivityResult
     * empties it before rebuilding, so filter values from an earlier result do not pile up.
     */
    private StringBuffer url = new StringBuffer();
    RelativeLayout reportNotNetLayout;
    ImageView webBackImage;
    BridgeWebView webView;
    RelativeLayout webBackLayout;
    private ProgressBar progressBar;

    /**
     * Launches with no extras, because the page address is built inside the activity from the
     * stored token.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyFavourityTestDetailsActivity.class));
    }

    /**
     * 数据初始化，由子类去赋值
     */
    @Override
    protected void initData() {
        // The token is read here, so a later token change reaches the page only when
        // onActivityResult rebuilds the address.
        url.append(String.format("%sstudent/error/index.php?type=sc&token=%s", "https://web.example/project/app/", UserInfoManager.getInstance().getToken()));
        reportNotNetLayout = (RelativeLayout) findViewById(R.id.report_details_not_net_ll);
        webBackImage = (ImageView) findViewById(R.id.web_back_iv);
        findViewById(R.id.web_back_iv).setOnClickListener(this);
        findViewById(R.id.my_favourite_details_filter).setOnClickListener(this);
        webBackLayout = (RelativeLayout) findViewById(R.id.web_back_ll);
        webView = (BridgeWebView) findViewById(R.id.JsBridgeWebView);
        progressBar = (ProgressBar) findViewById(R.id.web_prog222);
        webView.setDefaultHandler(new DefaultHandler());

        // Below 100 the bar and the back layout are shown and the bar takes the value, so 40 shows
        // a bar at 40. At 100 both are hidden. The back image stays GONE in both branches; only
        // the no-network state shows it.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    webBackLayout.setVisibility(View.INVISIBLE);
                    webBackImage.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    webBackLayout.setVisibility(View.VISIBLE);
                    webBackImage.setVisibility(View.GONE);
                    progressBar.setProgress(newProgress);
                }
            }
        });

        // Consume long clicks so the page shows no context menu
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // The page asks to close this screen through the "closeview" handler
        webView.registerHandler("closeview", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // The bridge data is ignored and the callback is never invoked, so the page gets
                // no reply before the activity finishes.
                finish();
            }
        });

        // Retry tap, using the same check as the startup branch below. On success it loads
        // whatever url holds now, which may already include filter parameters from
        // onActivityResult.
        reportNotNetLayout.setOnClickListener(new View.OnClickListener() {
                                                  @Override
                                                  public void onClick(View v) {
                                                      if (NetworkUtils.isNetworkConnected(MyFavourityTestDetailsActivity.this)) {
                                                          reportNotNetLayout.setVisibility(View.INVISIBLE);
                                                          webBackLayout.setVisibility(View.VISIBLE);
                                                          webBackImage.setVisibility(View.GONE);
                                                          webView.setVisibility(View.VISIBLE);
                                                          webView.loadUrl(ServerUrls.of(url.toString()));
                                                      } else {
                                                          reportNotNetLayout.setVisibility(View.VISIBLE);
                                                          webBackLayout.setVisibility(View.VISIBLE);
                                                          webBackImage.setVisibility(View.VISIBLE);
                                                          webView.setVisibility(View.INVISIBLE);
                                                      }
                                                  }
                                              }
        );
        // Startup state depends on connectivity. When connected, the web view is shown and loaded.
        // When offline, the no-network layout and the back image appear, and the web view is made
        // INVISIBLE, so it keeps its space in the layout.
        if (NetworkUtils.isNetworkConnected(MyFavourityTestDetailsActivity.this)) {
            reportNotNetLayout.setVisibility(View.INVISIBLE);
            webBackLayout.setVisibility(View.VISIBLE);
            webBackImage.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(ServerUrls.of(url.toString()));
        } else {
            reportNotNetLayout.setVisibility(View.VISIBLE);
            webBackLayout.setVisibility(View.VISIBLE);
            webBackImage.setVisibility(View.VISIBLE);
            webView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_favourit_test_details;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.web_back_iv:
                goBack();
                break;
            case R.id.my_favourite_details_filter:
                // 452 is the request code that onActivityResult matches.
                startActivityForResult(new Intent(this, MyFavourityTestDetailsFilterActivity.class), 452);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1045 is the result of a confirmed filter selection
        if (requestCode == 452 && resultCode == 1045) {
            // The buffer is emptied so the new address holds only this result's filters.
            // Parameters are appended in a fixed order whatever order the user picked them in:
            // period, itemType, subject, itemSource, itemKind, grade, difficulty. An extra that is
            // null or empty is skipped. For example, grade "g1" with difficulty "d2" gives
            // ...&token=T&grade=g1&difficulty=d2.
            url.setLength(0);
            url.append(String.format("%sstudent/error/index.php?type=sc&token=%s", "https://web.example/project/app/", UserInfoManager.getInstance().getToken()));
            if (!TextUtils.isEmpty(data.getStringExtra("xueduanUuid"))) {
                url.append("&period=");
                url.append(data.getStringExtra("xueduanUuid"));
            }
            if (!TextUtils.isEmpty(data.getStringExtra("tixingUuid"))) {
                url.append("&itemType=");
                url.append(data.getStringExtra("tixingUuid"));
            }
            if (!TextUtils.isEmpty(data.getStringExtra("subjectUuid"))) {
                url.append("&subject=");
                url.append(data.getStringExtra("subjectUuid"));
            }
            if (!TextUtils.isEmpty(data.getStringExtra("sourceUuid"))) {
                url.append("&itemSource=");
                url.append(data.getStringExtra("sourceUuid"));
            }
            if (!TextUtils.isEmpty(data.getStringExtra("tileiUuid"))) {
                url.append("&itemKind=");
                url.append(data.getStringExtra("tileiUuid"));
            }
            if (!TextUtils.isEmpty(data.getStringExtra("gradeUuid"))) {
                url.append("&grade=");
                url.append(data.getStringExtra("gradeUuid"));
            }
            if (!TextUtils.isEmpty(data.getStringExtra("difficultUuid"))) {
                url.append("&difficulty=");
                url.append(data.getStringExtra("difficultUuid"));
            }
            // Reloads straight away, without the connectivity check used at startup and on retry.
            webView.loadUrl(ServerUrls.of(url.toString()));

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and sent to goBack, so it closes the screen instead of stepping
        // back through the web view's history. Other keys go to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                goBack();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 功能描述: 返回<br>
     */
    public void goBack() {
        finish();
    }
}
