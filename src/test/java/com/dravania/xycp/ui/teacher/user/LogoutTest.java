/*
 * Checks both ways a teacher's session ends: logging out from the settings screen, and the home
 * screen reacting to a session that was already ended on the server. Each test saves a login and
 * keeps its token before the flow runs. Afterward it asserts that UserInfoManager holds no user
 * and, through the app's own data manager, how the server now answers that token. Status 999 is
 * what both tests expect: the server's answer after logout, and the status extra handed to the
 * login screen.
 */
package com.dravania.xycp.ui.teacher.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.StandIn;
import com.dravania.xycp.app.MyAppApplication;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.ui.common.SettingActivity;
import com.dravania.xycp.ui.teacher.common.TeacherMainActivity;
import com.dravania.xycp.ui.user.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Logging out from the settings, and a login the server no longer accepts. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /**
     * Replaced in every setUp, so each test starts from the same logins.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        // Stopping after each test keeps an ended session from reaching the next test.
        StandIn.stop(server);
    }

    @Test
    public void aTeacherLogsOutFromTheSettingsOfTheUserPage() throws Exception {
        // The token is kept up front because the app's user info is cleared by the logout.
        String token = StandIn.saveLogin("teacher1", "123456").getToken();
        // The home screen is built directly through create and resume with the login saved above.
        Activity home = Robolectric.buildActivity(TeacherMainActivity.class).setup().get();
        // The settings row is reached through the "mine" tab, so that tab is opened first.
        home.findViewById(R.id.teacher_main_mineLL).performClick();
        home.findViewById(R.id.teacher_user_setting_layout).performClick();
        Activity settings = next(home);
        assertEquals(SettingActivity.class, settings.getClass());

        settings.findViewById(R.id.setting_exit).performClick();
        // Logging out must land on LoginActivity and clear the stored user.
        assertEquals(LoginActivity.class, next(settings).getClass());
        assertNull(UserInfoManager.getInstance().getUserInfo());
        // A call made with the old token now gets 999, so the session ended on the server as well.
        assertEquals(999, securityInfoStatus(token));
    }

    @Test
    public void whenTheServerNoLongerAcceptsTheLoginTheHomeGoesBackToTheLogin() throws Exception {
        String token = StandIn.saveLogin("teacher1", "123456").getToken();
        // The session is ended before home is created, so home's first request already carries a
        // dead token.
        endSessionOnTheServer(token);
        Activity home = Robolectric.buildActivity(TeacherMainActivity.class).setup().get();

        // No click is made; home starts the login screen by itself after its request is refused.
        StandIn.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals("999", started.getStringExtra("status"));
        Activity login = StandIn.open(started);
        assertEquals(LoginActivity.class, login.getClass());
        assertNull(UserInfoManager.getInstance().getUserInfo());
        // The login screen explains the reason in a tip dialog.
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tip_dialog_msg_tv);
        assertEquals("登录已失效，请重新登录", tip.getText().toString());
    }

    /** The session ends on the server side, as when it is logged out from elsewhere. */
    private static void endSessionOnTheServer(String token) {
        // A request carrying only the token; status 0 means the server accepted it and ended the
        // session.
        BlankReq req = new BlankReq();
        req.setToken(token);
        assertEquals(0, MyAppApplication.getAppComponent().getDataManager().performBlankAction(req).blockingFirst().getStatus());
    }

    /** The status the server answers a call made with the token. */
    private static int securityInfoStatus(String token) {
        BlankReq req = new BlankReq();
        req.setToken(token);
        // Returns the status instead of asserting, so the caller decides what to expect;
        // blockingFirst blocks until the first response arrives.
        return MyAppApplication.getAppComponent().getDataManager().getUserSecurityInfo(req).blockingFirst().getStatus();
    }

    /**
     * Waits for a started intent, then takes it and opens its screen.
     */
    private static Activity next(Activity screen) throws Exception {
        StandIn.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return StandIn.open(shadowOf(screen).getNextStartedActivity());
    }
}
