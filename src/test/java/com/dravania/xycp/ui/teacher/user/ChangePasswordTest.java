package com.dravania.xycp.ui.teacher.user;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** J7: a logged-in user changes the password. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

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
    public void aWrongOldPasswordIsRefusedAndTheRightOneChangesIt() throws Exception {
        StandIn.saveLogin("teacher2", "123456");
        ModifyPasswdActivity modify = Robolectric.buildActivity(ModifyPasswdActivity.class).setup().get();

        change(modify, "654321", "abc12345");
        StandIn.waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", password("u-t2"));

        change(modify, "123456", "abc12345");
        StandIn.waitUntil(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "密码修改成功"));
        assertEquals("abc12345", password("u-t2"));
    }

    private static void change(ModifyPasswdActivity modify, String old, String fresh) {
        ((EditText) modify.findViewById(R.id.user_modify_passwd_old)).setText(old);
        ((EditText) modify.findViewById(R.id.user_modify_passwd_new)).setText(fresh);
        ((EditText) modify.findViewById(R.id.user_modify_passwd_new2)).setText(fresh);
        modify.findViewById(R.id.user_modify_passwd_btn).performClick();
    }

    private String password(String userUuid) {
        return server.store().find("users", "userUuid", userUuid).get("password").getAsString();
    }

    /** Whether the view or one inside it shows the text. */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
