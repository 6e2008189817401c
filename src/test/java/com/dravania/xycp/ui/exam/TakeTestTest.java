/*
 * Has teacher1 publish a class test through the app's data manager, then logs student1 into the
 * tests tab. The single-test list is filtered to 英语, a self-test is opened, and the test reads the
 * new schedule from the store and submits the H5 page's form over plain HTTP. Back on the list,
 * the attempt count goes from 1 to 2 and the schedule's status becomes 8. The group tab then takes
 * the published test in class c1, and a filter to taken tests checks the status icons. submitForm
 * and request do the web view's part, while fragment, tabView, text and statusIcon dig into the
 * fragment and view tree.
 */
package com.dravania.xycp.ui.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dravania.xycp.StandIn.find;
import static com.dravania.xycp.StandIn.row;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.StandIn;
import com.dravania.xycp.app.MyAppApplication;
import com.dravania.xycp.model.req.teacher.exam.TeacherLaunchExamReq;
import com.dravania.xycp.model.req.user.UserLoginReq;
import com.dravania.xycp.ui.common.H5WebViewActivity;
import com.dravania.xycp.ui.common.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer;

/** A student takes a single (self-diagnosis) test and a group (class) test in the H5 page. */
@RunWith(RobolectricTestRunner.class)
public class TakeTestTest {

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
    public void aStudentTakesASingleAndAGroupTestAndBothShowAsDone() throws Exception {
        // Published before the student logs in, so the group test already exists when the
        // student's list first loads.
        launchClassTest("有理数周测", "teacher1");
        String token = StandIn.saveLogin("student1", "123456").getToken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.jxt_classifyLL).performClick();
        ExamStudentFragment tests = fragment(main, ExamStudentFragment.class);

        // The single tests: choose the subject English in the filter drawer.
        tests.getView().findViewById(R.id.improve_main_select_grade).performClick();
        // Grades and subjects fill the drawer asynchronously, so it waits for both before choosing
        // a subject.
        StandIn.waitUntil(() -> find(tests.getView().findViewById(R.id.rl_drawerlayout_teacher_report_grade), "七年级") != null
                && find(tests.getView().findViewById(R.id.rl_drawerlayout_teacher_report_subject), "英语") != null);
        find(tests.getView().findViewById(R.id.rl_drawerlayout_teacher_report_subject), "英语").performClick();
        tests.getView().findViewById(R.id.btn_drawerlayout_teacher_report_submit).performClick();
        RecyclerView singles = fragment(tests, StudentExamSingleListFragment.class).recyclerView;
        StandIn.waitUntil(() -> row(singles, "英语词汇自测") != null);
        // The seeded data already holds one attempt at this self-test.
        assertEquals("已测试过1次", text(row(singles, "英语词汇自测"), R.id.exam_list_item_complete_status));
        row(singles, "英语词汇自测").performClick();
        H5WebViewActivity page = startedPage(main);
        String url = shadowOf((WebView) page.findViewById(R.id.JsBridgeWebView)).getLastLoadedUrl();
        // Among exam4's schedules for u-s1, the one with status 1 is the attempt just started;
        // get(0) throws if opening the test created none.
        String schedule = server.store().where("schedules", r -> "exam4".equals(r.get("examUuid").getAsString())
                && "u-s1".equals(r.get("userUuid").getAsString()) && r.get("status").getAsInt() == 1).get(0).get("uuid").getAsString();
        // Single tests carry client=2 after the token and no class.
        assertEquals(server.url() + "/project/hbs_app/student/exam/index.php?uuid=" + schedule + "&token=" + token + "&client=2", url);
        assertTrue(submitForm(url).contains("已提交，得分："));
        page.findViewById(R.id.web_back_iv).performClick();
        // Going back makes the list reload, and the count rises from 1 to 2 only after the server
        // has counted the submitted attempt.
        StandIn.waitUntil(() -> "已测试过2次".equals(text(row(singles, "英语词汇自测"), R.id.exam_list_item_complete_status)));
        // Read again from the store by uuid: after submission the schedule's status is 8.
        assertEquals(8, server.store().find("schedules", "uuid", schedule).get("status").getAsInt());

        // The group tests: the launched test is open; take it in the one class the student is in.
        tabView(tests, 1).performClick();
        ExamMainPeopleNotStartListFragment groups = fragment(tests, ExamMainPeopleNotStartListFragment.class);
        StandIn.waitUntil(() -> row(groups.recyclerView, "有理数周测") != null);
        row(groups.recyclerView, "有理数周测").performClick();
        // The confirm dialog appears only after the row's click has been handled, so this waits
        // for it before pressing the positive button.
        StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        page = startedPage(main);
        url = shadowOf((WebView) page.findViewById(R.id.JsBridgeWebView)).getLastLoadedUrl();
        JsonObject exam = server.store().find("exams", "name", "有理数周测");
        // The schedule is matched through the exam's uuid, which the server assigned when the test
        // was published, looked up by its name.
        JsonObject mine = server.store().where("schedules", r -> exam.get("uuid").getAsString().equals(r.get("examUuid").getAsString())
                && "u-s1".equals(r.get("userUuid").getAsString())).get(0);
        assertEquals(server.url() + "/project/hbs_app/student/exam/index.php?uuid=" + mine.get("uuid").getAsString()
                + "&token=" + token + "&client=2&classuuid=c1", url);
        assertTrue(submitForm(url).contains("已提交，得分："));
        page.findViewById(R.id.web_back_iv).performClick();
        assertEquals(8, mine.get("status").getAsInt());

        // Filtered to the tests taken, the list shows it as done.
        tests.getView().findViewById(R.id.improve_main_select_grade).performClick();
        tests.getView().findViewById(R.id.tv_drawerlayout_exam_status2).performClick();
        tests.getView().findViewById(R.id.btn_drawerlayout_teacher_report_submit).performClick();
        // Once filtered to tests taken, the submitted test's icon becomes R.drawable.zt_ywc while
        // 第一章单元测验 keeps R.drawable.zt_yjs.
        StandIn.waitUntil(() -> statusIcon(row(groups.recyclerView, "有理数周测")) == R.drawable.zt_ywc);
        assertEquals(R.drawable.zt_yjs, statusIcon(row(groups.recyclerView, "第一章单元测验")));
    }

    /** The status icon a group test's row shows, or 0 without the row. */
    private static int statusIcon(View row) {
        // Robolectric's drawable shadow records the resource id the drawable was loaded from; 0 is
        // never a resource id, so a missing row never matches an expected icon.
        return row == null ? 0 : shadowOf(((ImageView) row.findViewById(R.id.exam_list_people_status_iv)).getDrawable()).getCreatedFromResId();
    }

    /** The tab of the test screen's tab strip at the index. */
    private static View tabView(ExamStudentFragment tests, int index) {
        TabLayout tabs = tests.getView().findViewById(R.id.sliding_tabs);
        // A support TabLayout's first child is its internal strip, which holds one view per tab in
        // tab order.
        return ((ViewGroup) tabs.getChildAt(0)).getChildAt(index);
    }

    /** A teacher launches a test of paper1 to class c1, open from an hour ago until tomorrow. */
    private static void launchClassTest(String name, String teacher) {
        // Logs the teacher in through the data manager rather than the UI, and blockingFirst waits
        // for the first response to get its token.
        UserLoginReq login = new UserLoginReq();
        login.setAccount(teacher);
        login.setPassword("123456");
        TeacherLaunchExamReq req = new TeacherLaunchExamReq();
        req.setToken(MyAppApplication.getAppComponent().getDataManager().userLogin(login).blockingFirst().getData().getToken());
        // Times have minute precision; starting an hour ago and ending tomorrow keeps the test
        // open whenever the test runs.
        DateTimeFormatter time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        req.setName(name);
        req.setPaperUuid("paper1");
        req.setClassroomUuids("c1");
        req.setStartTime(LocalDateTime.now().minusHours(1).format(time));
        req.setEndTime(LocalDateTime.now().plusDays(1).format(time));
        req.setLimitedTime("45");
        // Status 0 in the publish response means the server accepted the test.
        assertEquals(0, MyAppApplication.getAppComponent().getDataManager().publishExam(req).blockingFirst().getStatus());
    }

    /** Opens the H5 page the screen started. */
    private static H5WebViewActivity startedPage(Activity from) throws Exception {
        // Same wait and consume as in the other tests' next, fixed to the H5 page.
        StandIn.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(H5WebViewActivity.class.getName(), next.getComponent().getClassName());
        return (H5WebViewActivity) StandIn.open(next);
    }

    /** Loads the page as the web view would, and submits its form with an answer for every question. */
    private static String submitForm(String url) throws Exception {
        String html = request(url, null);
        // Takes the first form's action; the page's HTML is the failure message, so a page without
        // a form shows what was served.
        Matcher action = Pattern.compile("<form[^>]*action=\"([^\"]+)\"").matcher(html);
        assertTrue(html, action.find());
        Map<String, String> fields = new LinkedHashMap<>();
        // Matches only inputs written with type, name and an optional value, in that order, with
        // those three types; other inputs are left out of the submission.
        Matcher input = Pattern.compile("<input type=\"(hidden|radio|text)\" name=\"([^\"]+)\"(?: value=\"([^\"]*)\")?").matcher(html);
        while (input.find()) {
            // putIfAbsent keeps the first entry per name, so a radio group answers with its first
            // option, a text field gets "1", and a hidden field keeps its value.
            fields.putIfAbsent(input.group(2), input.group(1).equals("text") ? "1" : input.group(3));
        }
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            // Fields are joined with & and URL-encoded after &amp; is turned back to &, since
            // values in the HTML are escaped.
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(field.getValue().replace("&amp;", "&"), "UTF-8"));
        }
        // The action is resolved against the page URL, so an action like "submit.php" on
        // .../student/exam/index.php?uuid=x posts to .../student/exam/submit.php.
        return request(new URL(new URL(url), action.group(1)).toString(), form.toString());
    }

    /**
     * Sends a GET when form is null and a form-encoded POST otherwise, and returns the response
     * body.
     */
    private static String request(String url, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = http.getInputStream()) {
            byte[] buffer = new byte[8192];
            // InputStream.read returns -1 at the end of the stream and never 0 for a non-empty
            // buffer, so the loop stops only at the end.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        // The body is always decoded as UTF-8, whatever charset the response declares.
        return body.toString("UTF-8");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(Object host, Class<T> type) {
        // A Fragment host is searched through its child fragment manager; any other host must be a
        // MainActivity.
        java.util.List<Fragment> fragments = host instanceof Fragment ? ((Fragment) host).getChildFragmentManager().getFragments()
                : ((MainActivity) host).getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        // Fails the test when no fragment of the type is attached.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(View row, int id) {
        // Returns null for a missing row, so waitUntil conditions stay false instead of throwing.
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }
}
