/*
 * Logs in student1 and scans two codes with the home's scan button. A lesson code must start
 * CodeBookActivity showing the lesson's title, and a paper code must start ExamConfirmActivity.
 * Confirming there creates a schedule for the student and opens the H5 exam page on a URL built
 * from that schedule and the login token. scan hands the code to StandIn.scan and relies on next,
 * which waits for the started intent, checks its target class and opens it.
 */
package com.dravania.xycp.ui.exam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.StandIn;
import com.dravania.xycp.ui.common.CodeBookActivity;
import com.dravania.xycp.ui.common.H5WebViewActivity;
import com.dravania.xycp.ui.common.MainActivity;
import com.dravania.xycp.ui.teacher.mashu.ExamConfirmActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** A student scans a textbook code and a paper code on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeTest {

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
    public void aLessonCodeOpensTheLessonAndAPaperCodeStartsTheTest() throws Exception {
        // The token is kept to build the expected exam URL.
        String token = StandIn.saveLogin("student1", "123456").getToken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        CodeBookActivity lesson = (CodeBookActivity) scan(main, "MB-WK1", CodeBookActivity.class);
        StandIn.waitUntil(() -> "正数和负数".equals(text(lesson, R.id.tv_codeBook_title)));

        ExamConfirmActivity confirm = (ExamConfirmActivity) scan(main, "MB-P4-EXAM", ExamConfirmActivity.class);
        assertEquals("科目：数学", text(confirm, R.id.exam_confirm_subject_name));
        assertEquals("试卷：1.2 有理数 课时练", text(confirm, R.id.exam_confirm_exam_name));
        confirm.findViewById(R.id.exam_confirm_btn).performClick();
        H5WebViewActivity page = (H5WebViewActivity) next(confirm, H5WebViewActivity.class);
        // The schedule the confirm created for paper4 and u-s1; get(0) throws if the confirm
        // created none.
        JsonObject schedule = server.store().where("schedules", r -> "paper4".equals(r.get("paperUuid").getAsString())
                && "u-s1".equals(r.get("userUuid").getAsString())).get(0);
        assertEquals(1, schedule.get("status").getAsInt());
        // The expected URL is the server's base, the exam path, then the schedule's uuid and the
        // token, in that order.
        assertEquals(server.url() + "/project/hbs_app/codebook/exam/index.php?uuid=" + schedule.get("uuid").getAsString()
                + "&token=" + token, shadowOf((WebView) page.findViewById(R.id.JsBridgeWebView)).getLastLoadedUrl());
    }

    /** Scans the code on the home screen and opens the screen the app starts. */
    private static Activity scan(MainActivity main, String code, Class<? extends Activity> expected) throws Exception {
        StandIn.scan(main, R.id.student_main_qrcode, code);
        return next(main, expected);
    }

    private static Activity next(Activity from, Class<? extends Activity> expected) throws Exception {
        // Waits for the start, then consumes it so the next call on this screen sees only later
        // starts.
        StandIn.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Compares class names because the intent carries the target only as a component name.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return StandIn.open(intent);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
