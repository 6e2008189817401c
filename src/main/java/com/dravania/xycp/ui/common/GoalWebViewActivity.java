/*
 * Screen that shows one web page in a BridgeWebView under a toolbar. initData reads the page
 * address from the "scour_url" key of the "tongkaochengjichaxun" preferences and falls back to the
 * ServerUrls default when the key is missing. When the logged-in user has an id number, it is
 * added to that address as an id query parameter. The Back key first steps back through the page
 * history and closes the screen only when there is no history left.
 */
package com.dravania.xycp.ui.common;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.dravania.xycp.R;
import com.dravania.xycp.base.SimpleActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.ServerUrls;

public class GoalWebViewActivity extends SimpleActivity {


    BridgeWebView webView;

    public static void start(Context context) {
        Intent starter = new Intent(context, GoalWebViewActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goal_webview;
    }

    @Override
    protected void initData() {
        Toolbar myToolBar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(myToolBar, "个人信息");
        webView = (BridgeWebView) findViewById(R.id.goal_web_view);
        // An empty or null id number loads the address unchanged. Otherwise "?id=<idNumber>" is
        // appended, so a stored address that already has a query string would end up with a second
        // "?".
        if (TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getIdNumber())) {
            webView.loadUrl(PreferencesHelper.getInstance(this, "tongkaochengjichaxun").getString("scour_url", ServerUrls.of("http://scores.example/wechat/index")));
        } else {
            webView.loadUrl(PreferencesHelper.getInstance(this, "tongkaochengjichaxun").getString("scour_url", ServerUrls.of("http://scores.example/wechat/index")) + "?id=" + UserInfoManager.getInstance().getUserInfo().getIdNumber());
        }

    }


    /**
     * Called only from onKeyDown, so it assumes initData has already assigned webView.
     */
    protected void handleBack() {

        if (webView.canGoBack()) {

            webView.goBack();

        } else {

            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes Back, so the default finish is skipped and handleBack decides
        // between going back in history and closing.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            handleBack();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
