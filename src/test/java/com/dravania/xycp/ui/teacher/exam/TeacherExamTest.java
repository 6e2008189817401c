/*
 * Drives a teacher's test workflow end to end against a StandInServer and checks both the screens
 * and the records left in the server store. One test walks the three launch screens. Another
 * filters, opens, edits and deletes a test made through the data layer, and the last follows a
 * running test's progress, builds a class report and resets a student. A screen opened for a
 * result gets its result only when the test hands it over with receiveResult. saveLogin switches
 * the account and with it the token that later requests use.
 */
package com.dravania.xycp.ui.teacher.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dravania.xycp.ui.teacher.ScreenLookups.started;
import static com.dravania.xycp.ui.teacher.ScreenLookups.rowTexts;
import static com.dravania.xycp.ui.teacher.ScreenLookups.texts;
import static com.dravania.xycp.ui.teacher.ScreenLookups.views;
import static com.dravania.xycp.ui.teacher.ScreenLookups.textView;
import static com.dravania.xycp.ui.teacher.ScreenLookups.row;
import static com.dravania.xycp.ui.teacher.ScreenLookups.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.StandIn;
import com.dravania.xycp.app.MyAppApplication;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.model.req.exam.GetPeoplesExamListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherLaunchExamReq;
import com.dravania.xycp.model.resp.exam.GetPeoplesExamListResp;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** A teacher launches tests, manages them and follows their progress. */
@RunWith(RobolectricTestRunner.class)
public class TeacherExamTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // Every test starts as teacher1, and a test that logs in as a student switches back before
        // it uses teacher screens again.
        StandIn.saveLogin("teacher1", "123456");
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
    }

    /** Launch a test to a class through the three launch screens. */
    @Test
    public void aTestLaunchedToAClassReachesItsStudents() throws Exception {
        // Step 1: period, grade, subject and exam type (test type and level keep their defaults).
        Activity first = StandIn.open(new Intent(MyAppApplication.getInstance(), TeacherLaunchFirstActivity.class));
        TextView level1 = first.findViewById(R.id.teacher_exam_launcher_level1);
        // The default level text appearing shows the first screen has loaded before any button is
        // clicked.
        StandIn.waitUntil(() -> "等级性测试".contentEquals(level1.getText()));
        first.findViewById(R.id.teacher_exam_launcher_xueduan_btn_chuzhong).performClick();
        first.findViewById(R.id.teacher_exam_launcher_xueduan_grade).performClick();
        // Each picker opens a list dialog, which choose() finds by its title.
        choose("年级选择", "七年级");
        first.findViewById(R.id.teacher_exam_launcher_xueduan_subject).performClick();
        choose("科目选择", "数学");
        first.findViewById(R.id.teacher_exam_launcher_exam_type).performClick();
        choose("测试类型选择", "单元测试");
        first.findViewById(R.id.teacher_exam_launcher_examtype_btn_xianxia).performClick();
        first.findViewById(R.id.teacher_exam_launcher_next_btn1).performClick();

        // Step 2: the name, a paper from the filtered paper list, the times from the picker.
        Activity second = StandIn.open(started(first, TeacherLaunchSecondActivity.class));
        ((EditText) second.findViewById(R.id.teacher_exam_launcher_second_exam_title)).setText("有理数周测");
        second.findViewById(R.id.teacher_exam_launcher_second_test_title_btn).performClick();
        // The request is kept because its intent is needed again to deliver the paper screen's
        // result.
        ShadowActivity.IntentForResult paperRequest = startedForResult(second, ExamTestListActivity.class);
        Activity papers = StandIn.open(paperRequest.intent);
        // Before filtering, the list includes a practice paper that the test-type filter must
        // remove.
        StandIn.waitUntil(() -> texts(papers, R.id.main_recyclerview).contains("1.2 有理数 课时练"));
        // The menu item is passed straight to onOptionsItemSelected instead of being clicked on
        // the toolbar.
        papers.onOptionsItemSelected(menuItem(papers, R.id.action_exam_test_list_flit));
        RecyclerView types = papers.findViewById(R.id.rl_drawerlayout_teacher_exam_test_type);
        StandIn.waitUntil(() -> row(types, "单元测试卷") != null);
        tap(types, "单元测试卷");
        papers.findViewById(R.id.btn_drawerlayout_teacher_exam_test_submit).performClick();
        // Both conditions are needed: the wanted paper appears and the other one is gone, which
        // holds only once the filter is applied.
        StandIn.waitUntil(() -> texts(papers, R.id.main_recyclerview).contains("七年级数学第一章单元测试")
                && !texts(papers, R.id.main_recyclerview).contains("1.2 有理数 课时练"));
        tap(papers.findViewById(R.id.main_recyclerview), "七年级数学第一章单元测试");
        // Hands the paper screen's result code and data to the second screen's onActivityResult.
        // The length field is checked right after, so it must be filled from that result.
        shadowOf(second).receiveResult(paperRequest.intent, shadowOf(papers).getResultCode(), shadowOf(papers).getResultIntent());
        assertEquals("45", ((EditText) second.findViewById(R.id.teacher_exam_launcher_second_exam_length)).getText().toString());
        // The test runs today from 00:00 to 23:59 (the wheels are month, day, hour, minute).
        second.findViewById(R.id.teacher_exam_launcher_second_exam_start_time_ll).performClick();
        // pickTime sets only the hour and minute wheels, so the date part stays as the picker
        // shows it.
        pickTime(0, 0);
        second.findViewById(R.id.teacher_exam_launcher_second_exam_end_time_ll).performClick();
        pickTime(23, 59);
        String start = ((TextView) second.findViewById(R.id.teacher_exam_launcher_second_exam_start_time)).getText().toString();
        assertTrue(start, start.endsWith(" 00:00"));
        // The first ten characters are the date part, so this checks that both times fall on the
        // same date.
        assertEquals(start.substring(0, 10) + " 23:59",
                ((TextView) second.findViewById(R.id.teacher_exam_launcher_second_exam_end_time)).getText().toString());
        second.findViewById(R.id.teacher_exam_launcher_next_btn2).performClick();

        // Step 3: the class choice, then the launch.
        Activity third = StandIn.open(started(second, TeacherLaunchThirdActivity.class));
        chooseClassAndSave(third);
        // The started list screen is consumed only to wait for the save to finish; it is not
        // opened.
        started(third, TeacherExamListActivity.class);

        // The server holds the test for class c1 with a schedule for each of its students ...
        JsonObject exam = server.store().find("exams", "name", "有理数周测");
        assertEquals("paper1", exam.get("paperUuid").getAsString());
        assertEquals("线下测试", server.store().find("testTypes", "uuid", exam.get("type").getAsString()).get("name").getAsString());
        // classUuids is stored as a JSON array, so its text form is compared.
        assertEquals("[\"c1\"]", exam.get("classUuids").toString());
        String examUuid = exam.get("uuid").getAsString();
        // Class c1 is expected to have exactly these two students, each with one schedule for the
        // test.
        for (String student : new String[] {"u-s1", "u-s2"}) {
            assertEquals(1, server.store().where("schedules", r -> examUuid.equals(r.get("examUuid").getAsString())
                    && student.equals(r.get("userUuid").getAsString())).size());
        }
        // ... and it is in a student's list of tests to take.
        StandIn.saveLogin("student1", "123456");
        // The token is read after the switch to student1, so the request runs as that student.
        GetPeoplesExamListReq req = new GetPeoplesExamListReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        req.setLimit(15);
        List<String> names = new ArrayList<>();
        // blockingFirst waits for the data layer's first response, so the list is complete before
        // it is read.
        for (GetPeoplesExamListResp test : MyAppApplication.getAppComponent().getDataManager()
                .getPeoplesExamSummary(req).blockingFirst().getData()) {
            names.add(test.getName());
        }
        assertTrue(names.toString(), names.contains("有理数周测"));
    }

    /** The list of launched tests, its filter, a test's details, editing and deleting it. */
    @Test
    public void aLaunchedTestIsFilteredViewedEditedAndDeleted() throws Exception {
        // A day a year ahead keeps the test's times in the future whenever the suite runs.
        String day = LocalDate.now().plusYears(1).toString();
        String examUuid = launch("英语词汇周测", "paper3", "03", day + " 08:00:00", day + " 09:00:00");
        Activity list = StandIn.open(new Intent(MyAppApplication.getInstance(), TeacherExamListActivity.class));
        // The second name belongs to a stored test outside English; it has to show now and vanish
        // after the filter.
        StandIn.waitUntil(() -> texts(list, R.id.main_recyclerview).contains("英语词汇周测")
                && texts(list, R.id.main_recyclerview).contains("有理数复习小测"));
        RecyclerView exams = list.findViewById(R.id.main_recyclerview);

        // The filter: English tests only.
        list.onOptionsItemSelected(menuItem(list, R.id.action_exam_test_list_flit));
        RecyclerView subjects = list.findViewById(R.id.rl_drawerlayout_exam_subject);
        RecyclerView grades = list.findViewById(R.id.rl_drawerlayout_exam_grade);
        // Both drawer lists must have rows before one can be tapped.
        StandIn.waitUntil(() -> row(subjects, "英语") != null && row(grades, "七年级") != null);
        tap(subjects, "英语");
        list.findViewById(R.id.btn_drawerlayout_exam_submit).performClick();
        StandIn.waitUntil(() -> texts(list, R.id.main_recyclerview).contains("英语词汇周测")
                && !texts(list, R.id.main_recyclerview).contains("有理数复习小测"));

        // The details.
        tap(exams, "英语词汇周测");
        Activity details = StandIn.open(started(list, ExamDetailsInfoActivity.class));
        StandIn.waitUntil(() -> "英语词汇周测".contentEquals(((TextView) details.findViewById(R.id.exam_details_info_title)).getText()));
        assertEquals("七年级英语词汇自测", ((TextView) details.findViewById(R.id.exam_details_info_test_title)).getText().toString());
        // rowTexts lays the class list out first, so its rows exist to be read.
        assertTrue(rowTexts(details.findViewById(R.id.exam_details_info_class_recycleview)).contains("七年级(1)班"));

        // Editing: the same settings under a new name.
        row(exams, "英语词汇周测").findViewById(R.id.teacher_exam_list_modify).performClick();
        Activity modify = StandIn.open(started(list, TeacherModifyFirstActivity.class));
        // Waiting for the stored subject shows the edit screen has loaded the test before next is
        // clicked.
        StandIn.waitUntil(() -> "英语".contentEquals(((TextView) modify.findViewById(R.id.teacher_exam_launcher_xueduan_subject)).getText()));
        modify.findViewById(R.id.teacher_exam_launcher_next_btn1).performClick();
        Activity second = StandIn.open(started(modify, TeacherLaunchSecondActivity.class));
        EditText title = second.findViewById(R.id.teacher_exam_launcher_second_exam_title);
        assertEquals("英语词汇周测", title.getText().toString());
        title.setText("英语词汇月测");
        second.findViewById(R.id.teacher_exam_launcher_next_btn2).performClick();
        Activity third = StandIn.open(started(second, TeacherLaunchThirdActivity.class));
        chooseClassAndSave(third);
        // The save starts a new list screen, opened here as list2 for the deletion.
        Activity list2 = StandIn.open(started(third, TeacherExamListActivity.class));
        // The same uuid now carries the new name, so editing changed the record instead of adding
        // one.
        assertEquals("英语词汇月测", server.store().find("exams", "uuid", examUuid).get("name").getAsString());

        // Deleting.
        StandIn.waitUntil(() -> texts(list2, R.id.main_recyclerview).contains("英语词汇月测"));
        // The delete button asks for confirmation in a MaterialDialog, and its positive button
        // carries the delete out.
        row(list2.findViewById(R.id.main_recyclerview), "英语词汇月测").findViewById(R.id.teacher_exam_list_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        StandIn.waitUntil(() -> !texts(list2, R.id.main_recyclerview).contains("英语词汇月测"));
        assertNull(server.store().find("exams", "uuid", examUuid));
        // Deleting the test also removes every schedule that points at it.
        assertTrue(server.store().where("schedules", r -> examUuid.equals(r.get("examUuid").getAsString())).isEmpty());
    }

    /** A test's progress per student, its class report and a student's reset. */
    @Test
    public void progressPerStudentAClassReportAndAReset() throws Exception {
        // A test of class c1 runs from yesterday to tomorrow; student 1 has handed it in (all
        // right), student 2 has not started it.
        String examUuid = launch("有理数小测", "paper1", "02", LocalDate.now().minusDays(1) + " 08:00:00",
                LocalDate.now().plusDays(1) + " 18:00:00");
        // Student 1's schedule uuid ties the submission, the per-student report and the reset
        // checks together.
        String schedule = server.store().where("schedules", r -> examUuid.equals(r.get("examUuid").getAsString())
                && "u-s1".equals(r.get("userUuid").getAsString())).get(0).get("uuid").getAsString();
        submitAsStudent("student1", schedule, "paper1-q1", "A", "paper1-q2", "B", "paper1-q3", "3",
                "paper1-q4-1", "-6", "paper1-q4-2", "-2");
        // submitAsStudent logged in as student1, so the teacher login is restored before teacher
        // screens are opened.
        StandIn.saveLogin("teacher1", "123456");
        Activity progress = StandIn.open(new Intent(MyAppApplication.getInstance(), ExamStudentScheduleListActivity.class)
                .putExtra("examUuid", examUuid).putExtra("type", 1));
        TextView summary = progress.findViewById(R.id.teacher_exam_test_list_gonggong_line);
        // Waits for the handed-in score to show in the rows before the summary is read.
        StandIn.waitUntil(() -> texts(progress, R.id.main_recyclerview).contains("王小红")
                && texts(progress, R.id.main_recyclerview).contains("100分"));
        RecyclerView students = progress.findViewById(R.id.main_recyclerview);
        assertEquals("共2人,进行中0人,已完成1人,未参加测试1人。", summary.getText().toString());

        // The class report: one student is missing, which the teacher confirms.
        progress.findViewById(R.id.student_schedule_list_create_report).performClick();
        // The report needs a class chosen on a screen opened for a result, and that result is
        // handed back the same way as the paper above.
        ShadowActivity.IntentForResult classRequest = startedForResult(progress, TeacherReportSelectClassActivity.class);
        Activity classes = StandIn.open(classRequest.intent);
        tap(classes.findViewById(R.id.teacher_launche_exam_select_class_list_recycle), "七年级(1)班");
        classes.findViewById(R.id.teacher_launche_exam_select_class_list_select_all_ll).performClick();
        classes.findViewById(R.id.teacher_launche_exam_select_class_list_confirm).performClick();
        shadowOf(progress).receiveResult(classRequest.intent, shadowOf(classes).getResultCode(), shadowOf(classes).getResultIntent());
        // One student has not handed in, so the app asks before it builds the report, and ok
        // confirms.
        StandIn.waitUntil(() -> dialogShows("还有1名学生未完成测试，现在生成报告将不包含他们的成绩，确定生成吗？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        StandIn.waitUntil(() -> dialogShows("生成报告成功！"));
        // Two kinds of report record are expected: one of type "2" for class c1, and one for the
        // handed-in schedule.
        assertEquals(1, server.store().where("reports", r -> examUuid.equals(r.get("examUuid").getAsString())
                && "2".equals(r.get("type").getAsString()) && "c1".equals(r.get("objectUuid").getAsString())).size());
        assertEquals(1, server.store().where("reports", r -> schedule.equals(r.get("scheduleUuid").getAsString())).size());

        // The reset: student 1 takes the test again from the start.
        row(students, "张小明").findViewById(R.id.teacher_exam_list_btn3).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The third row button and its confirmation reset student 1, so the summary moves the
        // finished student back to not taken.
        StandIn.waitUntil(() -> "共2人,进行中0人,已完成0人,未参加测试2人。".contentEquals(summary.getText()));
        assertTrue(dialogShows("重置测试状态成功！"));
        // The reset sets the schedule's status back to 0 and deletes its stored answers.
        assertEquals(0, server.store().find("schedules", "uuid", schedule).get("status").getAsInt());
        assertTrue(server.store().where("answers", r -> schedule.equals(r.get("scheduleUuid").getAsString())).isEmpty());
    }

    /** Launches a test of the paper to class c1 through the data layer. */
    private String launch(String name, String paper, String subject, String start, String end) {
        // Fills every field the launch request carries. Only the name, paper, subject and times
        // vary, and the rest is fixed for every test launched this way.
        TeacherLaunchExamReq req = new TeacherLaunchExamReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        req.setName(name);
        req.setPaperUuid(paper);
        req.setPeriod("02");
        req.setGrade("07");
        req.setSubjectCode(subject);
        req.setCategory("et2");
        req.setType("1");
        req.setLevelGrade("l1");
        req.setLimitedTime("20");
        req.setStartTime(start);
        req.setEndTime(end);
        req.setClassroomUuids("c1");
        // Status 0 is taken as success; any other status fails the test here, before the store is
        // read.
        assertEquals(0, MyAppApplication.getAppComponent().getDataManager().publishExam(req).blockingFirst().getStatus());
        // The uuid is found by name, so each test gives what it launches a name that no other
        // stored test has.
        return server.store().find("exams", "name", name).get("uuid").getAsString();
    }

    /** A student hands in a test on its H5 page with the given item/answer pairs. */
    private void submitAsStudent(String account, String schedule, String... answers) throws Exception {
        // Logging in as the student both switches the account and gives the token sent in the
        // form.
        StringBuilder form = new StringBuilder("uuid=" + schedule + "&token=" + StandIn.saveLogin(account, "123456").getToken());
        // Answers come in item/answer pairs, and an odd count makes answers[i + 1] run past the
        // end. For example, paper1-q1 with A and paper1-q3 with 3 append
        // &a_paper1-q1=A&a_paper1-q3=3; only the answers are URL-encoded.
        for (int i = 0; i < answers.length; i += 2) {
            form.append("&a_").append(answers[i]).append('=').append(URLEncoder.encode(answers[i + 1], "UTF-8"));
        }
        // The hand-in goes straight to the server's H5 submit page over HTTP instead of through
        // the app.
        HttpURLConnection page = (HttpURLConnection) new URL(server.url() + "/project/hbs_app/student/exam/submit.php").openConnection();
        page.setRequestMethod("POST");
        page.setDoOutput(true);
        page.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = page.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Only a 200 status is required, and the response body is closed unread.
        assertEquals(200, page.getResponseCode());
        page.getInputStream().close();
    }

    /** On the third launch screen: picks class c1 in the class picker, then saves. */
    private static void chooseClassAndSave(Activity third) throws Exception {
        // Order matters: the picker's result must reach the third screen before the chosen class
        // row appears and the save is clicked.
        third.findViewById(R.id.teacher_exam_launcher_select_class).performClick();
        ShadowActivity.IntentForResult classRequest = startedForResult(third, TeacherLauncherExamSelectClassActivity.class);
        Activity classes = StandIn.open(classRequest.intent);
        tap(classes.findViewById(R.id.teacher_launche_exam_select_class_list_recycle), "七年级(1)班");
        classes.findViewById(R.id.teacher_launche_exam_select_class_list_confirm).performClick();
        shadowOf(third).receiveResult(classRequest.intent, shadowOf(classes).getResultCode(), shadowOf(classes).getResultIntent());
        // The chosen class shows in the third screen's list as a row joining grade and class.
        assertNotNull(row(third.findViewById(R.id.teacher_exam_launcher_recycleview), "七年级-七年级(1)班"));
        third.findViewById(R.id.teacher_exam_launcher_save).performClick();
    }

    private static MenuItem menuItem(Activity screen, int id) {
        // Returns null when the toolbar's menu has no item with the id.
        return ((Toolbar) screen.findViewById(R.id.tool_bar)).getMenu().findItem(id);
    }

    /** Waits until the screen starts the other screen for a result and returns the request. */
    private static ShadowActivity.IntentForResult startedForResult(Activity from, Class<? extends Activity> screen)
            throws InterruptedException {
        // Same pattern as ScreenLookups.started, but on the queue of starts made for a result,
        // which keeps the request with its intent and request code.
        StandIn.waitUntil(() -> shadowOf(from).peekNextStartedActivityForResult() != null && screen.getName()
                .equals(shadowOf(from).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        return shadowOf(from).getNextStartedActivityForResult();
    }

    /** Sets the hour and minute wheels of the time picker shown last and confirms. */
    private static void pickTime(int hour, int minute) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // views() returns the wheels in layout order, so indexes 2 and 3 are the hour and minute
        // wheels.
        List<View> wheels = views(picker, NumberPicker.class);
        ((NumberPicker) wheels.get(2)).setValue(hour);
        ((NumberPicker) wheels.get(3)).setValue(minute);
        textView(picker, "确定").performClick();
    }

    /** Picks an item of the list dialog with the title and confirms it. */
    private static void choose(String title, String item) throws InterruptedException {
        // The latest dialog may still be an earlier one, so the title check makes sure this is the
        // wanted picker before an item is tapped.
        StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && title.contentEquals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText()));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        tap(dialog.getRecyclerView(), item);
        // The positive button confirms the item tapped just before it.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static boolean dialogShows(String text) {
        // False while no dialog has been shown, or while the latest dialog is hidden or lacks the
        // text, so waitUntil can poll it.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
    }

    /** The texts of a screen's list, none while the list is not shown (loading, empty). */
    private static List<String> texts(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        // Returns an empty list when the screen has no such list, so polling conditions stay false
        // instead of throwing.
        return list == null ? new ArrayList<>() : rowTexts(list);
    }

}
