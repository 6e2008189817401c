/*
 * Receives WeChat SDK callbacks. onCreate hands the intent that launched this screen to the SDK,
 * and onNewIntent hands over any later one. The SDK then calls onReq or onResp on this same
 * object. onResp turns an authorization reply into an intent back to an earlier screen. Every path
 * ends in finish(), so this screen never stays open.
 */
package com.dravania.xycp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravania.xycp.ui.teacher.security.MySecurityInfoActivity;
import com.dravania.xycp.ui.user.LoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The WeChat SDK's callback screen. A SendAuth reply is handed to the screen that asked for it as
 * its "code" extra: MySecurityInfoActivity (bind, sent with state "1234") or LoginActivity (any
 * other state). A refused or failed authorization is passed as the code "123". Every other reply
 * (e.g. a share result) just closes this screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, so later intents are handled by the same API
     * object.
     */
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // handleIntent returns false when it did not handle the intent. No callback will follow
        // then, so the screen is closed here instead.
        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this intent rather than the one that
        // created the activity.
        setIntent(intent);
        if (!wxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are not acted on. The screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
            // Any errCode other than ERR_OK, such as a cancelled or denied authorization, sends
            // the fixed fallback instead of the reply's code.
            String code = baseResp.errCode == BaseResp.ErrCode.ERR_OK ? authResp.code : "123";
            // The literal is compared first, so a null state selects LoginActivity without
            // throwing.
            Class<?> target = "1234".equals(authResp.state) ? MySecurityInfoActivity.class : LoginActivity.class;
            Intent intent = new Intent(this, target);
            // The asking screen is still below: it is brought back and gets the code in onNewIntent.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("code", code);
            startActivity(intent);
        }
        // Runs for every reply, auth or not, after any startActivity, so this screen is removed in
        // both cases.
        finish();
    }
}
