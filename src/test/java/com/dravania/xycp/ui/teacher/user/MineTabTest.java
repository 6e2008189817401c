/*
 * Exercises the mine tab of both home screens with Robolectric against a server that setUp starts
 * and tearDown stops for every test, so each test reads and edits that server's store directly to
 * arrange data and check results. mineTab saves a login, opens the given home activity and clicks
 * its mine tab. Each test then drives one feature: a teacher's daily sign-in adding points, the
 * teacher's invitation-code QR and what a student sees on scanning it, and a student's link to the
 * unified-exam score page.
 */
package com.dravania.xycp.ui.teacher.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.StandIn;
import com.dravania.xycp.ui.common.H5WebViewActivity;
import com.dravania.xycp.ui.common.MainActivity;
import com.dravania.xycp.ui.teacher.common.TeacherMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;

import standin.StandInServer;

/** The mine tab: daily sign-in and points, my invitation code and unified-exam scores. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
    }

    /** Logs the user in, opens the home screen and goes to its mine tab. */
    private Activity mineTab(String account, Class<? extends Activity> home, int mineTabId) throws Exception {
        StandIn.saveLogin(account, "123456");
        Activity activity = StandIn.open(new Intent(RuntimeEnvironment.getApplication(), home));
        activity.findViewById(mineTabId).performClick();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aTeacherSignsInForTheDayAndGainsPoints() throws Exception {
        // Points the teacher earned on the server since logging in on this device.
        server.store().find("users", "userUuid", "u-t1").addProperty("score", "40");
        // The score is loaded after the activity opens, so the test waits for the text rather than
        // asserting it at once.
        Activity home = mineTab("teacher1", TeacherMainActivity.class, R.id.teacher_main_mineLL);
        StandIn.waitUntil(() -> text(home, R.id.user_main_score).equals("积分：40分"));
        assertEquals("签到", text(home, R.id.teacher_user_signature_info_tv));

        // Lets outstanding work from the first load finish, so the sign-in click meets a fully
        // loaded tab.
        StandIn.settle();
        home.findViewById(R.id.teacher_user_signature_info_layout).performClick();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // One sign-in is expected to add 5 points: 40 before, 45 after, both on screen and in the
        // store.
        StandIn.waitUntil(() -> text(home, R.id.user_main_score).equals("积分：45分"));
        assertEquals("已签到", text(home, R.id.teacher_user_signature_info_tv));
        // Exactly one signIns row for u-t1 dated today in yyyy-MM-dd form is expected; a repeated
        // sign-in would show up as a count of 2.
        assertEquals(1, server.store().where("signIns", row -> row.get("userUuid").getAsString().equals("u-t1")
                && row.get("date").getAsString().equals(today)).size());
        assertEquals("45", server.store().find("users", "userUuid", "u-t1").get("score").getAsString());
    }

    /**
     * NATIVE graphics mode makes Robolectric draw real pixels, which the QR check needs to read
     * the image back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myInvitationCodeShowsItsQrCode() throws Exception {
        Activity home = mineTab("teacher1", TeacherMainActivity.class, R.id.teacher_main_mineLL);
        home.findViewById(R.id.teacher_user_signature_info_qr).performClick();
        // Robolectric records started intents instead of launching them, so the invitation screen
        // is opened from the recorded intent.
        Activity invite = StandIn.open(shadowOf(home).getNextStartedActivity());
        assertEquals(MyInviteCodeActivity.class, invite.getClass());

        ImageView qr = invite.findViewById(R.id.my_invite_qrcode_iv);
        // The QR image is set only after the code arrives, so the test waits for a drawable.
        StandIn.waitUntil(() -> qr.getDrawable() != null);
        assertEquals("T1M3ZP", server.store().find("inviteCodes", "userUuid", "u-t1").get("code").getAsString());
        // The QR encodes the registration link whose ref parameter is the stored code, T1M3ZP.
        assertEquals("http://campus.example/project/xycp/reg.php?ref=T1M3ZP", StandIn.qrText(qr));

        // A student who scans the card on the home screen is told of being registered already.
        StandIn.saveLogin("student1", "123456");
        // Saving the student login replaces the teacher's, and the student home then scans the
        // same text read from the teacher's QR.
        Activity student = StandIn.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        StandIn.scan(student, R.id.student_main_qrcode, StandIn.qrText(qr));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您已经注册了"));
    }

    @Test
    public void aStudentOpensTheUnifiedExamScores() throws Exception {
        Activity home = mineTab("student1", MainActivity.class, R.id.jxt_mineLL);
        home.findViewById(R.id.teacher_user_class_info_goal_ll).performClick();
        Activity page = StandIn.open(shadowOf(home).getNextStartedActivity());
        assertEquals(H5WebViewActivity.class, page.getClass());

        // The web view only records the URL it was asked to load, so the page itself is fetched
        // below.
        String url = shadowOf((WebView) page.findViewById(R.id.JsBridgeWebView)).getLastLoadedUrl();
        assertEquals(server.url() + "/project/app/student/score/index.php", url);
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter matches only the start of input, so next() returns the whole
            // response as one token.
            String html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(html, html.contains("<h1>统考成绩</h1>"));
        }
    }
}
