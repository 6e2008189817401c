/*
 * Logs in with WeChat while the test plays WeChat's side. setUp registers a package named
 * com.tencent.mm so the package manager reports WeChat as installed. wechatLogin presses the
 * WeChat button, reads the request the app sent, answers it through the SDK's channel as if from
 * WeChat, opens the entry screen that receives the answer and passes the intent it starts to the
 * login screen. A bound code lands on the home screen, while an unbound one leads to a chooser
 * where an existing account, student2, is bound.
 */
package com.dravania.xycp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.EditText;

import com.dravania.xycp.R;
import com.dravania.xycp.StandIn;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.ui.common.MainActivity;
import com.dravania.xycp.ui.user.regist.UserRegistSelectTypeActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/** Logging in with WeChat from the login screen; WeChat's part is played by the test. */
@RunWith(RobolectricTestRunner.class)
public class WechatLoginTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
    }

    @Test
    public void aBoundWechatLandsOnItsHomeAndAnUnboundOneBindsAnAccount() throws Exception {
        // wx-bound belongs to u-s1, who goes straight to the student home.
        assertEquals(MainActivity.class, StandIn.open(wechatLogin("wx-bound")).getClass());
        assertEquals("u-s1", UserInfoManager.getInstance().getUserInfo().getUserUuid());

        Activity choose = StandIn.open(wechatLogin("wx-new"));
        assertEquals(BindingAccountSelectTypeActivity.class, choose.getClass());
        choose.findViewById(R.id.bingding_account_ll_type2).performClick();
        // The second option only starts registration, checked by class name and not opened.
        assertEquals(UserRegistSelectTypeActivity.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
        choose.findViewById(R.id.bingding_account_ll_type1).performClick();
        Activity bind = StandIn.open(shadowOf(choose).getNextStartedActivity());
        ((EditText) bind.findViewById(R.id.userNameET)).setText("student2");
        ((EditText) bind.findViewById(R.id.passwordET)).setText("123456");
        bind.findViewById(R.id.loginBtn).performClick();
        StandIn.waitUntil(() -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class, StandIn.open(shadowOf(bind).getNextStartedActivity()).getClass());
        assertEquals("u-s2", UserInfoManager.getInstance().getUserInfo().getUserUuid());
        // Binding stores the WeChat union id on student2's row.
        assertEquals("union-wx-new", server.store().find("users", "userUuid", "u-s2").get("wxUnionid").getAsString());
    }

    /**
     * Presses the login screen's WeChat button; WeChat authorizes with the code and answers the
     * app's WXEntryActivity through the SDK's channel; returns the screen the login screen starts.
     */
    private Intent wechatLogin(String code) throws Exception {
        // The controller is kept so a new intent can reach this same login screen later.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        login.findViewById(R.id.login_wx).performClick();
        Intent toWechat = shadowOf(login).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());
        // The request is rebuilt from the intent's extras to learn the state it carried.
        SendAuth.Req asked = new SendAuth.Req(toWechat.getExtras());

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        // The response echoes that state and carries the code with an OK error code.
        resp.state = asked.state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = login.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // The sending context reports WeChat's package name, so the message looks as if it came
        // from WeChat.
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // The SDK's send starts the app's entry screen, and Robolectric records that start on the
        // application.
        Intent toEntry = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        toEntry.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Activity entry = StandIn.open(toEntry);

        // The entry screen's next intent is delivered to the running login screen as a new intent,
        // which then starts the screen that is returned.
        controller.newIntent(shadowOf(entry).getNextStartedActivity());
        StandIn.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }
}
