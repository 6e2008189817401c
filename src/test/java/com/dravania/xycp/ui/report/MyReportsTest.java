/*
 * Launches through the splash with a saved login for student1 and lets five seconds of looper time
 * pass to reach the home. The report list is opened from the exams fragment and narrowed to 七年级-数学
 * through SelectGradeAndSubjectActivity, whose result is handed back by hand. A math report is
 * then opened; the test checks the URL the details page loads, fetches that page over HTTP, and
 * waits for the server to record the student as a reader and for the row's icon to change. next
 * waits for and consumes each started screen, and get reads a page body as UTF-8.
 */
package com.dravania.xycp.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dravania.xycp.StandIn.find;
import static com.dravania.xycp.StandIn.row;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.StandIn;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.ui.common.MainActivity;
import com.dravania.xycp.ui.common.SelectGradeAndSubjectActivity;
import com.dravania.xycp.ui.common.ShowReportDetailsActivity;
import com.dravania.xycp.ui.common.SplashActivity;
import com.dravania.xycp.ui.exam.StudentExamMainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import standin.StandInServer;

/** A student's reports: the list, narrowed to a grade and subject, and a report's details. */
@RunWith(RobolectricTestRunner.class)
public class MyReportsTest {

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
    public void aStudentNarrowsTheReportsToMathAndReadsOne() throws Exception {
        StandIn.saveLogin("student1", "123456");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Running five seconds of posted tasks lets the splash's delayed start of the home happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        MainActivity main = (MainActivity) StandIn.open(shadowOf(splash).getNextStartedActivity());
        // The report button lives in the StudentExamMainFragment among the home's fragments.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StudentExamMainFragment) {
                fragment.getView().findViewById(R.id.student_main_report).performClick();
            }
        }
        StudentReportListActivity reports = (StudentReportListActivity) next(main, StudentReportListActivity.class);
        // The list view exists only once the report screen has built its layout.
        StandIn.waitUntil(() -> reports.findViewById(R.id.main_recyclerview) != null);
        RecyclerView list = reports.findViewById(R.id.main_recyclerview);
        StandIn.waitUntil(() -> row(list, "第一章单元测验") != null && row(list, "英语词汇自测") != null);

        // The title opens the grade and subject picker (on the grades and subjects the start cached); 七年级 and 数学 come back.
        StandIn.waitUntil(() -> !DataSupport.where("gradeuuid=?", "07").find(GetSubjectListResp.class).isEmpty());
        reports.findViewById(R.id.report_main_name_rl).performClick();
        ShadowActivity.IntentForResult request = shadowOf(reports).getNextStartedActivityForResult();
        // Robolectric records a start for result in both queues; this drops the plain copy so the
        // later next call sees only the details page.
        shadowOf(reports).getNextStartedActivity();
        SelectGradeAndSubjectActivity select = (SelectGradeAndSubjectActivity) StandIn.open(request.intent);
        find(select.findViewById(R.id.select_grade_recycle), "七年级").performClick();
        // Choosing a grade reloads the subject list, so the looper runs before 数学 is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        find(select.findViewById(R.id.select_subject_recycle), "数学").performClick();
        select.findViewById(R.id.select_grade_subject_confirm).performClick();
        assertTrue(select.isFinishing());
        shadowOf(reports).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("七年级-数学", ((TextView) reports.findViewById(R.id.report_main_name)).getText().toString());
        // The list reloads for the new filter: the math test stays and the English self-test goes.
        StandIn.waitUntil(() -> row(list, "第一章单元测验") != null && row(list, "英语词汇自测") == null);

        // The math test's report opens in the details page and counts as read.
        row(list, "第一章单元测验").performClick();
        ShowReportDetailsActivity details = (ShowReportDetailsActivity) next(reports, ShowReportDetailsActivity.class);
        WebView page = (WebView) ((FrameLayout) details.findViewById(R.id.web_layout2)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        // The report URL carries report rp2's uuid and the logged-in token.
        assertEquals(server.url() + "/project/hbs_app/report/index.php?uuid=rp2&token=" + UserInfoManager.getInstance().getToken(), url);
        // Fetching the page over HTTP checks that the server serves the report's score.
        assertTrue(get(url).contains("得分：80/100分"));
        // Opening the report makes the server add u-s1 to the report's readBy array.
        StandIn.waitUntil(() -> server.store().find("reports", "uuid", "rp2").getAsJsonArray("readBy").toString().contains("u-s1"));
        // The row's status icon turns to report_status_read once the list reflects the read.
        StandIn.waitUntil(() -> shadowOf(((ImageView) row(list, "第一章单元测验").findViewById(R.id.report_list_people_status_iv))
                .getDrawable()).getCreatedFromResId() == R.drawable.report_status_read);
    }

    private static Activity next(Activity from, Class<? extends Activity> expected) throws Exception {
        StandIn.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return StandIn.open(intent);
    }

    private static String get(String url) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Plain GET; read returns -1 only at the end of the stream, so the whole body is read and
        // then decoded as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        return body.toString("UTF-8");
    }

}
