/*
 * Covers two login screens. On LoginActivity a missing password is refused before anything is
 * sent, then student1 with the right password reaches MainActivity and becomes the current user.
 * On LoginJyyActivity, opened from the login screen, a wrong password brings an error toast, no
 * navigation and a closed dialog, while the right one reaches TeacherMainActivity as u-t1 with the
 * same token in memory and in preferences.
 */
package com.dravania.xycp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;

import com.dravania.xycp.R;
import com.dravania.xycp.StandIn;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.ui.common.MainActivity;
import com.dravania.xycp.ui.teacher.common.TeacherMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Logging in with account and password on the login screen, or with an education-cloud account. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
    }

    @Test
    public void aStudentLogsInToTheStudentHomeAndAnEmptyPasswordIsRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.userNameET)).setText("student1");
        login.findViewById(R.id.loginBtn).performClick();
        // The toast is asserted without waiting, so the empty password is rejected before any
        // request is made.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.passwordET)).setText("123456");
        login.findViewById(R.id.loginBtn).performClick();
        StandIn.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Opening the recorded intent confirms the student is sent to MainActivity, not the
        // teacher home.
        assertEquals(MainActivity.class, StandIn.open(shadowOf(login).getNextStartedActivity()).getClass());
        assertEquals("u-s1", UserInfoManager.getInstance().getUserInfo().getUserUuid());
    }

    @Test
    public void anEducationCloudLoginOpensTheHomeAndAWrongPasswordIsRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_jjy).performClick();
        LoginJyyActivity jyy = (LoginJyyActivity) StandIn.open(shadowOf(login).getNextStartedActivity());
        ((EditText) jyy.findViewById(R.id.userNameET)).setText("jyy-teacher1");
        ((EditText) jyy.findViewById(R.id.passwordET)).setText("123456");
        jyy.findViewById(R.id.loginBtn).performClick();
        // The error comes back from the server, so the test waits for the toast.
        StandIn.waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(jyy).getNextStartedActivity());
        // A dialog must have been shown during the request, or getLatestDialog returns null; it
        // must be closed once the login fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ((EditText) jyy.findViewById(R.id.passwordET)).setText("jyy654");
        jyy.findViewById(R.id.loginBtn).performClick();
        StandIn.waitUntil(() -> shadowOf(jyy).peekNextStartedActivity() != null);
        // jyy-teacher1 is expected to log in as the app user u-t1.
        assertEquals(TeacherMainActivity.class.getName(), shadowOf(jyy).getNextStartedActivity().getComponent().getClassName());
        assertEquals("u-t1", UserInfoManager.getInstance().getUserInfo().getUserUuid());
        // The token saved in the tokenfile preferences must equal the one held by UserInfoManager.
        assertEquals(UserInfoManager.getInstance().getUserInfo().getToken(),
                jyy.getSharedPreferences("tokenfile", Context.MODE_PRIVATE).getString("token", ""));
    }
}
