/*
 * Hosts a web page in a BridgeWebView and opens WeikeVideoActivity when the page calls the
 * "clicktype" bridge handler with non-empty data. The page address is built once from
 * ServerUrls.of plus the current user token, and it is loaded only when NetworkUtils reports a
 * connection. Otherwise a no-network layout is shown, and tapping it runs the same check and load
 * again.
 */
package com.dravania.xycp.ui.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.dravania.xycp.R;
import com.dravania.xycp.base.SimpleFragment;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.utils.NetworkUtils;
import com.dravania.xycp.utils.ServerUrls;

public class WeikeFragment extends SimpleFragment {

    private String webUrl;
    RelativeLayout notNetLayout;
    BridgeWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weike;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        notNetLayout = (RelativeLayout) rootView.findViewById(R.id.report_details_not_net_ll);
        // The token is read once here and appended as the last query value, so a later token
        // change is not reflected until initData runs again.
        webUrl = ServerUrls.of("https://weike.example/project/app/codebook/course/index.php?type=1&token=") + UserInfoManager.getInstance().getToken();

        webView = (BridgeWebView) rootView.findViewById(R.id.weike_webview);
        webView.setDefaultHandler(new DefaultHandler());
        webView.setDefaultHandler(new DefaultHandler());

        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        webView.registerHandler("clicktype", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Empty data is ignored, and the callback function is never called, so the page
                // gets no reply either way.
                if(!TextUtils.isEmpty(data)){
                    WeikeVideoActivity.start(getActivity(),data);
                }
            }
        });

        notNetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkConnected(getActivity())) {
                    // INVISIBLE rather than GONE keeps each view's space in the layout while it is
                    // hidden.
                    notNetLayout.setVisibility(View.INVISIBLE);
                    webView.setVisibility(View.VISIBLE);
                    webView.loadUrl(webUrl);
                } else {
                    notNetLayout.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.INVISIBLE);
                }
            }
        });


        // The same check as the retry tap above: load the page if there is a connection, otherwise
        // show only the no-network layout.
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            notNetLayout.setVisibility(View.INVISIBLE);
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(webUrl);
        } else {
            notNetLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.INVISIBLE);
        }
    }
}
