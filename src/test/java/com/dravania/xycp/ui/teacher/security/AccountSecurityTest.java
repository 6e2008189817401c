/*
 * Walks teacher2's security screen through five steps: unbinding and rebinding the phone, binding
 * a mail, setting three security questions and unbinding the mail. After each step it checks both
 * the status text on screen and the user record in the server's store. The status views are read
 * once and then watched, because each sub-screen returns to the same security activity. next opens
 * whatever activity the security screen started, and the dialog helpers act on ShadowDialog's
 * latest dialog, so each one handles only the most recent dialog.
 */
package com.dravania.xycp.ui.teacher.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.StandIn;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.StandInServer;

/** A teacher manages the account's security: phone, mail and security questions. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    /**
     * Created in setUp and stopped in tearDown; its store is read to check each change.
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
    public void unbindAndBindPhoneBindMailSetQuestionsAndUnbindMail() throws Exception {
        // The login is saved before the activity is built and set up.
        StandIn.saveLogin("teacher2", "123456");
        MySecurityInfoActivity security = Robolectric.buildActivity(MySecurityInfoActivity.class).setup().get();
        TextView phone = security.findViewById(R.id.my_security_phone_status_tv);
        TextView mail = security.findViewById(R.id.my_security_mail_status_tv);
        TextView questions = security.findViewById(R.id.my_security_mibao_status_tv);
        // The phone starts out bound, so the first press of its button unbinds it.
        StandIn.waitUntil(() -> "已绑定".contentEquals(phone.getText()));

        security.findViewById(R.id.my_security_phone_action_btn).performClick();
        confirmUnbind();
        StandIn.waitUntil(() -> "未绑定手机号".contentEquals(phone.getText()));
        // After unbinding, the stored phone is an empty string.
        assertEquals("", user().get("phone").getAsString());

        security.findViewById(R.id.my_security_phone_action_btn).performClick();
        Activity bindPhone = next(security);
        // The picture code's store key is "captcha:" followed by the uuid that the bind screen
        // wrote to its registsp preferences. The test reads that uuid to fetch the code the server
        // issued.
        String captcha = "captcha:" + bindPhone.getSharedPreferences("registsp", Context.MODE_PRIVATE).getString("userstudentcodeuuid", "");
        // The bind screen requests its picture code on its own, so the test waits until the server
        // has issued one for that key.
        StandIn.waitUntil(() -> server.store().lastCode(captcha) != null);
        type(bindPhone, R.id.bind_phone_phone_tv, "13700000002");
        type(bindPhone, R.id.regist_student_code_et, server.store().lastCode(captcha));
        sendCode(bindPhone, R.id.bind_phone_phone_send_sms);
        // A wrong SMS code goes first: the screen must show the error toast and stay open.
        type(bindPhone, R.id.bind_phone_smscode, "0000000");
        bindPhone.findViewById(R.id.bind_phone_btn).performClick();
        StandIn.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Idling two seconds of main-looper time runs delayed work, so the isFinishing check would
        // catch a screen that closes late.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(bindPhone.isFinishing());
        // The right code is the last one the store issued for the entered phone number.
        type(bindPhone, R.id.bind_phone_smscode, server.store().lastCode("13700000002"));
        bindPhone.findViewById(R.id.bind_phone_btn).performClick();
        StandIn.waitUntil(() -> "已绑定".contentEquals(phone.getText()));
        assertEquals("13700000002", user().get("phone").getAsString());

        // The mail button now binds, because no mail is bound yet. Its screen asks only for the
        // mail code.
        security.findViewById(R.id.my_security_mail_action_btn).performClick();
        Activity bindMail = next(security);
        type(bindMail, R.id.bind_mail_mail_tv, "chen@school.example");
        sendCode(bindMail, R.id.bind_mail_send_sms);
        type(bindMail, R.id.bind_mail_smscode, server.store().lastCode("chen@school.example"));
        bindMail.findViewById(R.id.bind_mail_btn).performClick();
        StandIn.waitUntil(() -> "已绑定".contentEquals(mail.getText()));
        assertEquals("chen@school.example", user().get("email").getAsString());

        security.findViewById(R.id.my_security_mibao_action_btn).performClick();
        Activity setQuestions = next(security);
        // Each slot takes the first question in its list. The store keeps the answers in slot
        // order, which answers() reads back.
        pickQuestion(setQuestions, R.id.user_security_question1, R.id.user_security_question_answer1, "王芳");
        pickQuestion(setQuestions, R.id.user_security_question2, R.id.user_security_question_answer2, "实验小学");
        pickQuestion(setQuestions, R.id.user_security_question3, R.id.user_security_question_answer3, "蓝色");
        setQuestions.findViewById(R.id.bind_mail_btn).performClick();
        StandIn.waitUntil(() -> "已设置".contentEquals(questions.getText()));
        assertEquals("[\"王芳\",\"实验小学\",\"蓝色\"]", answers());

        // With a mail bound, the same button now unbinds it through the confirm dialog.
        security.findViewById(R.id.my_security_mail_action_btn).performClick();
        confirmUnbind();
        StandIn.waitUntil(() -> "未绑定邮箱".contentEquals(mail.getText()));
        assertEquals("", user().get("email").getAsString());
    }

    /**
     * Reads the store's user record with userUuid u-t2, which the assertions treat as the
     * logged-in account.
     */
    private JsonObject user() {
        return server.store().find("users", "userUuid", "u-t2");
    }

    private String answers() {
        // Builds the array text by hand. A comma goes before every answer except the first,
        // because the length exceeds 1 only after something has followed the opening bracket: two
        // answers a and b give ["a","b"].
        StringBuilder json = new StringBuilder("[");
        user().getAsJsonArray("questions").forEach(q -> json.append(json.length() > 1 ? "," : "")
                .append('"').append(q.getAsJsonObject().get("answer").getAsString()).append('"'));
        return json.append("]").toString();
    }

    /** Presses the confirm button of the unbind dialog. */
    private static void confirmUnbind() throws Exception {
        // Checking for the confirm view tells the unbind tip apart from any other dialog still on
        // record.
        StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.view_security_unbind_tip_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_security_unbind_tip_confirm).performClick();
    }

    /** Sends a verification code from a binding screen and waits until the screen says it was sent. */
    private static void sendCode(Activity screen, int button) throws Exception {
        // Toasts are reset first, so an earlier success toast cannot satisfy the wait.
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        StandIn.waitUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens a question slot's list, takes its first row, confirms, and types the answer. */
    private static void pickQuestion(Activity screen, int slot, int answer, String text) throws Exception {
        // The click is retried on each try until a list dialog is showing.
        StandIn.waitUntil(() -> {
            screen.findViewById(slot).performClick();
            return ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        MaterialDialog list = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = list.getRecyclerView();
        // The dialog's rows can fill after it shows, so the test waits for at least one before
        // clicking.
        StandIn.waitUntil(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        list.getActionButton(DialogAction.POSITIVE).performClick();
        type(screen, answer, text);
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static Activity next(Activity screen) throws Exception {
        // The started activity is peeked until present, then taken from the queue and opened.
        StandIn.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return StandIn.open(shadowOf(screen).getNextStartedActivity());
    }
}
