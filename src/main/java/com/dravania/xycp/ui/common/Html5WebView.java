/*
 * A WebView set up once in its constructor for the app's H5 pages, plus an empty WebChromeClient
 * subclass for screens to extend. It offers only the Context constructor, so it is made in code;
 * inflating it from a layout would need a constructor that also takes an AttributeSet.
 */
package com.dravania.xycp.ui.common;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView for the H5 pages (Html5Activity, ShowReportDetailsActivity): scripts and DOM storage on,
 * and links open inside the view instead of an outside browser.
 */
public class Html5WebView extends WebView {

    public Html5WebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        // Scripts and DOM storage are switched on here so they are in place before the first page
        // loads.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the view the navigation was handled here, after loadUrl has
                // opened the address in this same view.
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Base chrome client of the pages; the screens extend it to follow the load progress.
     */
    public static class ChromeClient extends WebChromeClient {
    }
}
