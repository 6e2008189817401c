/*
 * Drives registration end to end under Robolectric against a StandInServer that is started before
 * each test and stopped after it. register clicks a user type on UserRegistSelectTypeActivity and
 * opens the phone screen that click starts. It reads the captcha id that screen saved in the
 * registsp preferences, and it types the codes the server recorded for that id and for the phone.
 * A wrong SMS code must raise the error toast and start nothing; the right code leads to the
 * password screen, whose next activity is returned. The test then checks the home class, the phone
 * UserInfoManager keeps and the user type the server stored.
 */
package com.dravania.xycp.ui.user.regist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;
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
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Registering as a student and as a teacher, from the choice of user type to the home. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Used by register and by the assertions: its store supplies the codes to type and the user
     * records to check.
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
    public void aStudentAndATeacherRegisterAndLogInAndAWrongCodeIsRefused() throws Exception {
        assertEquals(MainActivity.class, register(R.id.login_select_student, "13700000001").getClass());
        assertEquals("13700000001", UserInfoManager.getInstance().getUserInfo().getPhone());
        // A student registration must be stored with user type 1; the teacher run below expects 3.
        assertEquals(1, server.store().find("users", "phone", "13700000001").get("type").getAsInt());

        assertEquals(TeacherMainActivity.class, register(R.id.login_select_teacher, "13700000002").getClass());
        assertEquals("13700000002", UserInfoManager.getInstance().getUserInfo().getPhone());
        assertEquals(3, server.store().find("users", "phone", "13700000002").get("type").getAsInt());
    }

    /** Registers the phone through the three screens (a wrong SMS code first) and opens the home. */
    private Activity register(int userType, String phone) throws Exception {
        // Cleared so the toast waits below see only this run's toasts, not the success toast left
        // by an earlier call in the same test.
        ShadowToast.reset();
        UserRegistSelectTypeActivity select = Robolectric.buildActivity(UserRegistSelectTypeActivity.class).setup().get();
        select.findViewById(userType).performClick();
        Activity first = StandIn.open(shadowOf(select).getNextStartedActivity());
        // The phone screen saved a captcha id under userstudentcodeuuid; lastCode is read with the
        // key "captcha:" followed by that id.
        String captcha = "captcha:" + first.getSharedPreferences("registsp", Context.MODE_PRIVATE).getString("userstudentcodeuuid", "");
        // The captcha is fetched asynchronously, so wait until the server has recorded a code
        // before typing it.
        StandIn.waitUntil(() -> server.store().lastCode(captcha) != null);
        type(first, R.id.regist_teacher_phone_et, phone);
        type(first, R.id.regist_student_code_et, server.store().lastCode(captcha));
        // Sending the SMS uses the phone and the captcha code; the code the server then holds for
        // the phone is read back below.
        first.findViewById(R.id.regist_teacher_send_sms_btn).performClick();
        StandIn.waitUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((CheckBox) first.findViewById(R.id.regist_name_cb)).setChecked(true);

        // Six zeros are expected to be refused: the error toast must appear and no next screen may
        // start.
        type(first, R.id.regist_teacher_sms_et, "000000");
        first.findViewById(R.id.regist_teacher_sms_next).performClick();
        StandIn.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(first).getNextStartedActivity());

        type(first, R.id.regist_teacher_sms_et, server.store().lastCode(phone));
        first.findViewById(R.id.regist_teacher_sms_next).performClick();
        // next waits for the started activity, because the code check completes asynchronously.
        Activity second = next(first);
        type(second, R.id.regist_passwd_et, "abc12345");
        type(second, R.id.regist_passwd_again_et, "abc12345");
        second.findViewById(R.id.regist_passwd_next).performClick();
        // The activity started after the password step is what the caller compares with the
        // expected home class.
        return next(second);
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static Activity next(Activity screen) throws Exception {
        // peek leaves the started intent in place, so getNextStartedActivity on the next line
        // still returns it.
        StandIn.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return StandIn.open(shadowOf(screen).getNextStartedActivity());
    }
}
