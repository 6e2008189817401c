/*
 * Checks that the password screen refuses a wrong old password and accepts the right one, reading
 * the stored password from the server's user record after each try. change fills all three fields,
 * with the new value typed twice for the new and confirm fields, then submits.
 */
package com.dravania.xycp.ui.teacher.user;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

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

/** A logged-in user changes the password. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    /**
     * Created in setUp and stopped in tearDown; its store holds the password being checked.
     */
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
        // The refused change must leave the stored password as it was.
        assertEquals("123456", password("u-t2"));

        change(modify, "123456", "abc12345");
        // Success is shown in a dialog rather than a toast, so the text is searched for in the
        // latest dialog's decor view.
        StandIn.waitUntil(() -> StandIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "密码修改成功") != null);
        assertEquals("abc12345", password("u-t2"));
    }

    private static void change(ModifyPasswdActivity modify, String old, String fresh) {
        ((EditText) modify.findViewById(R.id.user_modify_passwd_old)).setText(old);
        ((EditText) modify.findViewById(R.id.user_modify_passwd_new)).setText(fresh);
        ((EditText) modify.findViewById(R.id.user_modify_passwd_new2)).setText(fresh);
        modify.findViewById(R.id.user_modify_passwd_btn).performClick();
    }

    private String password(String userUuid) {
        // The stored password is compared as a plain string with what was typed.
        return server.store().find("users", "userUuid", userUuid).get("password").getAsString();
    }
}
