/*
 * Opens a web page in a WebView under a toolbar whose title is always the user-agreement text,
 * whatever the url. start passes the url as an extra, and ServerUrls.of turns it into the address
 * that is loaded.
 */
package com.dravania.xycp.ui.common;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.SimpleActivity;
import com.dravania.xycp.utils.ServerUrls;

/**
 * 包含h5地址的通用页面类
 */
public class CommonWebViewActivity extends SimpleActivity {


    public static void start(Context context, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web;
    }

    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar),"用户使用协议");
        WebView webView = findViewById(R.id.common_webview);
        webView.loadUrl(ServerUrls.of(getIntent().getStringExtra("url")));

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes every long press, so the WebView's own long-press
                // handling, such as text selection, does not run.
                return true;
            }
        });
    }
}
