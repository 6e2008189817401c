/*
 * Walks all three password recovery routes from the login screen: by phone with an image captcha
 * and an SMS code, by mail with a mailed code, and by answering security questions. Each route
 * starts with chooseWay, which follows the reset link to the chooser and picks a way. Each ends
 * with resetAndLogIn, which sets newpass1 on the final step and logs in with it; the home screen
 * reached shows the account type. Verification codes are read from the server's store with
 * lastCode, keyed by captcha id, phone number or mail address.
 */
package com.dravania.xycp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.StandIn;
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

/** Recovering a forgotten password from the login screen's link, then logging in with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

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
    public void byPhone() throws Exception {
        Activity phone = chooseWay(R.id.forget_passwd_phone_type);
        // The phone screen saves the captcha's uuid in the registsp preferences; the server keeps
        // that captcha's code under "captcha:" plus the uuid.
        String captcha = "captcha:" + phone.getSharedPreferences("registsp", Context.MODE_PRIVATE).getString("userstudentcodeuuid", "");
        // The captcha is issued after the screen opens, so its code is only read once it exists.
        StandIn.waitUntil(() -> server.store().lastCode(captcha) != null);
        type(phone, R.id.user_forget_phone_tv, "13800000001");
        type(phone, R.id.regist_student_code_et, server.store().lastCode(captcha));
        phone.findViewById(R.id.user_forget_phone_send_sms).performClick();
        StandIn.waitUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong SMS code is tried first: it must be refused with a toast and must not move on to
        // the next screen.
        type(phone, R.id.user_forget_smscode, "0000000");
        phone.findViewById(R.id.user_forget_phone_btn).performClick();
        StandIn.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(phone).peekNextStartedActivity());
        // The real SMS code is the one stored under the phone number.
        type(phone, R.id.user_forget_smscode, server.store().lastCode("13800000001"));
        phone.findViewById(R.id.user_forget_phone_btn).performClick();
        assertEquals(MainActivity.class, resetAndLogIn(next(phone), "student1").getClass());
    }

    @Test
    public void byMail() throws Exception {
        Activity mail = chooseWay(R.id.forget_passwd_mail_type);
        type(mail, R.id.bind_mail_mail_tv, "teacher1@school.example");
        mail.findViewById(R.id.bind_mail_send_sms).performClick();
        StandIn.waitUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // No captcha on this route; the mailed code is stored under the address.
        type(mail, R.id.bind_mail_smscode, server.store().lastCode("teacher1@school.example"));
        mail.findViewById(R.id.bind_mail_btn).performClick();
        assertEquals(TeacherMainActivity.class, resetAndLogIn(next(mail), "teacher1").getClass());
    }

    @Test
    public void bySecurityQuestions() throws Exception {
        Activity questions = chooseWay(R.id.forget_passwd_mibao_type);
        type(questions, R.id.user_forget_login_name, "teacher1");
        questions.findViewById(R.id.user_forget_question_validate).performClick();
        TextView first = questions.findViewById(R.id.user_security_question1);
        // The questions arrive from the server after validation, so the answers are typed only
        // once the first one shows.
        StandIn.waitUntil(() -> "您母亲的名字是？".equals(first.getText().toString()));
        type(questions, R.id.user_security_question_answer1, "王芳");
        type(questions, R.id.user_security_question_answer2, "实验小学");
        type(questions, R.id.user_security_question_answer3, "蓝色");
        // This route submits its answers through the view with id bind_mail_btn.
        questions.findViewById(R.id.bind_mail_btn).performClick();
        assertEquals(TeacherMainActivity.class, resetAndLogIn(next(questions), "teacher1").getClass());
    }

    /** From the login screen's link to the recovery screen of the chosen way. */
    private static Activity chooseWay(int way) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_reset_passwd).performClick();
        Activity choose = next(login);
        choose.findViewById(way).performClick();
        return next(choose);
    }

    /** Sets a new password on the last step, then logs in with it on the login screen it returns to. */
    private static Activity resetAndLogIn(Activity last, String account) throws Exception {
        type(last, R.id.user_forget_passwd_third_1, "newpass1");
        type(last, R.id.user_forget_passwd_third_2, "newpass1");
        // The final step of every route submits through user_forget_phone_btn.
        last.findViewById(R.id.user_forget_phone_btn).performClick();
        Activity login = next(last);
        // A successful reset returns to the login screen, which is checked before logging in.
        assertEquals(LoginActivity.class, login.getClass());
        type(login, R.id.userNameET, account);
        type(login, R.id.passwordET, "newpass1");
        login.findViewById(R.id.loginBtn).performClick();
        return next(login);
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static Activity next(Activity screen) throws Exception {
        // peek waits without consuming the intent; getNextStartedActivity then takes it, so the
        // next call sees only later starts.
        StandIn.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return StandIn.open(shadowOf(screen).getNextStartedActivity());
    }
}
