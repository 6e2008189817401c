/*
 * Drives a teacher's paper statistics flow against the local StandInServer: setUp starts it and
 * saves teacher1's login, so a token exists before any screen opens, and tearDown lets background
 * calls finish before stopping it. The single test goes from the confirm page to the statistics
 * screen, then through the score list, its sorting and filter, and on to the wrong-answer tab and
 * its detail screen. Most helpers poll through StandIn.waitUntil before reading views, because
 * each list fills only after a server reply. Results from screens started for a result are passed
 * back by hand with receiveResult.
 */
package com.dravania.xycp.ui.teacher.mashu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dravania.xycp.ui.teacher.ScreenLookups.started;
import static com.dravania.xycp.ui.teacher.ScreenLookups.fragment;
import static com.dravania.xycp.ui.teacher.ScreenLookups.texts;
import static com.dravania.xycp.ui.teacher.ScreenLookups.views;
import static com.dravania.xycp.ui.teacher.ScreenLookups.textView;
import static com.dravania.xycp.ui.teacher.ScreenLookups.row;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.StandIn;
import com.dravania.xycp.app.MyAppApplication;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.model.req.teacher.mashu.GetCodeInfoReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.StandInServer;

/** A teacher reads a scanned paper's statistics for a class and who got an item wrong. */
@RunWith(RobolectricTestRunner.class)
public class PaperStatisticsTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // Must come after start(), because the login goes through the data layer, which now
        // targets the new server; the token it saves is read back when the scan request is built.
        StandIn.saveLogin("teacher1", "123456");
    }

    @After
    public void tearDown() throws Exception {
        // stop settles before anything shuts down, so calls still in flight cannot hit a server
        // that has stopped.
        StandIn.stop(server);
    }

    @Test
    public void aScannedPapersScoresForAClassAndTheStudentsWithAnItemWrong() throws Exception {
        // The confirm page opens with what the scan of the paper's code returns (as the home tab does).
        GetCodeInfoReq scan = new GetCodeInfoReq();
        // The code has to name a paper the server knows; the subject and paper name asserted below
        // come from its reply.
        scan.setCode("MB-P4-STAT");
        scan.setToken(UserInfoManager.getInstance().getToken());
        // blockingFirst runs the lookup on the test thread, so the intent already carries the
        // parsed reply under "data" when the screen is built.
        Activity confirm = StandIn.open(new Intent(MyAppApplication.getInstance(), TeacherExamConfirmActivity.class).putExtra("data",
                MyAppApplication.getAppComponent().getDataManager().getCodeInfoDetail(scan).blockingFirst().getData()));
        assertEquals("科目：数学", text(confirm, R.id.exam_confirm_subject_name));
        assertEquals("试卷：1.2 有理数 课时练", text(confirm, R.id.exam_confirm_exam_name));
        assertEquals("成绩查看", text(confirm, R.id.exam_confirm_btn));
        // The click only records an intent to start the statistics screen, which is then built and
        // opened explicitly.
        confirm.findViewById(R.id.exam_confirm_btn).performClick();
        FragmentActivity statistics = (FragmentActivity) StandIn.open(started(confirm, TeacherExamStatisticsActivity.class));

        // The scores: student 2 handed the paper in (80 of 100, level B), student 1 did not.
        View scores = fragment(statistics, TeacherExamStatisticsFragment.class).getView();
        // Waiting for both names keeps the test from reading an empty or half-filled list.
        StandIn.waitUntil(() -> texts(scores).contains("王小红") && texts(scores).contains("张小明"));
        assertEquals("1.2 有理数 课时练", ((TextView) scores.findViewById(R.id.fragment_teacher_exam_statistic_details_title)).getText().toString());
        assertEquals("已测试：1人    未测试：1人", ((TextView) scores.findViewById(R.id.fragment_teacher_exam_statistic_details_num)).getText().toString());
        assertEquals("B", ((TextView) row(list(scores), "王小红").findViewById(R.id.item_teacher_exam_statistics_mark)).getText().toString());

        // By score, highest first, then lowest first; rows that arrive after that are sorted
        // again in the direction the next tap shows.
        View byScore = scores.findViewById(R.id.fragment_teacher_exam_statistic_details_sort_scole);
        // The first tap sorts highest first, so 王小红 with 80 comes above 张小明, who handed nothing
        // in; the second tap reverses this.
        byScore.performClick();
        assertTrue(above(scores, "王小红", "张小明"));
        byScore.performClick();
        assertTrue(above(scores, "张小明", "王小红"));
        // Empty bounds reload the unfiltered list. After two taps the next direction is highest
        // first, so one tap on the reloaded rows must put 王小红 on top again.
        filter(statistics, "", "");
        StandIn.waitUntil(() -> texts(scores).contains("王小红") && texts(scores).contains("张小明"));
        byScore.performClick();
        assertTrue(above(scores, "王小红", "张小明"));

        // The filter: class 七年级(1)班, scores 60 to 100.
        filter(statistics, "60", "100");
        // Only 王小红 falls in 60 to 100, so 张小明 must drop out while she stays.
        StandIn.waitUntil(() -> texts(scores).contains("王小红") && !texts(scores).contains("张小明"));
        assertEquals("七年级(1)班-60~100分", ((TextView) scores.findViewById(R.id.net_bar_content)).getText().toString());
        // Closing the filter bar reloads the full list. The sort has just gone highest first, so
        // this next tap gives lowest first and puts 张小明 on top.
        scores.findViewById(R.id.net_bar_close).performClick();
        StandIn.waitUntil(() -> texts(scores).contains("张小明"));
        byScore.performClick();
        assertTrue(above(scores, "张小明", "王小红"));

        // The items: 3(2) was answered wrong once; its students are grouped by the answer given.
        ((TabLayout) statistics.findViewById(R.id.sliding_tabs)).getTabAt(1).select();
        // Selecting a tab only posts the page change; idling the main looper lets the error-list
        // fragment be created before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View errors = fragment(statistics, TeacherExamStatisticErrorListFragment.class).getView();
        StandIn.waitUntil(() -> texts(errors).contains("3(2)"));
        View item = row(list(errors), "3(2)");
        // The count on the 3(2) row is the number of students who answered it wrong.
        assertEquals("1", ((TextView) item.findViewById(R.id.item_teacher_exam_statistic_error_list_people_total_num)).getText().toString());
        item.findViewById(R.id.myclass_manager_member_action_btn).performClick();
        Activity wrong = StandIn.open(started(statistics, TeacherExamStatisticUserErrorListActivity.class));
        StandIn.waitUntil(() -> texts(wrong.getWindow().getDecorView()).contains("王小红 七年级(1)班"));
        List<String> shown = texts(wrong.getWindow().getDecorView());
        // Using the shown texts as the message makes a failure print everything on the screen.
        assertTrue(shown.toString(), shown.contains("[-4]") && shown.contains("1人"));
    }

    /** Filters the scores to class 七年级(1)班 and the score range typed. */
    private static void filter(FragmentActivity statistics, String from, String to) throws Exception {
        // Calls the menu handler directly with the toolbar's filter item, so the statistics screen
        // starts the filter screen for a result.
        statistics.onOptionsItemSelected(((Toolbar) statistics.findViewById(R.id.tool_bar)).getMenu().findItem(R.id.action_exam_test_list_flit22));
        ShadowActivity.IntentForResult request = startedForResult(statistics, TeacherExamStatisticsFilterActivity.class);
        Activity filter = StandIn.open(request.intent);
        filter.findViewById(R.id.activity_teacher_exam_statistic_filter_class).performClick();
        // Clicking the class field opens a list dialog titled 班级选择.
        choose("班级选择", "七年级(1)班");
        ((EditText) filter.findViewById(R.id.activity_teacher_exam_statistic_filter_start)).setText(from);
        ((EditText) filter.findViewById(R.id.activity_teacher_exam_statistic_filter_end)).setText(to);
        filter.findViewById(R.id.activity_teacher_exam_statistic_filter_btn).performClick();
        // Feeds the filter screen's own result code and intent back as the reply to the request,
        // which makes the statistics screen reload with the chosen class and range.
        shadowOf(statistics).receiveResult(request.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    /** Whether the score list shows the first name above the second. */
    private static boolean above(View scores, String first, String second) {
        List<String> shown = texts(scores);
        // contains(first) is needed because indexOf gives -1 for a missing name, which would count
        // as above anything. If the second name is missing its index is -1 too, and the result is
        // false.
        return shown.contains(first) && shown.indexOf(first) < shown.indexOf(second);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static ShadowActivity.IntentForResult startedForResult(Activity from, Class<? extends Activity> screen)
            throws InterruptedException {
        // Peeking leaves the request queued until it matches. If the next for-result start is a
        // different screen, the wait times out rather than skipping it.
        StandIn.waitUntil(() -> shadowOf(from).peekNextStartedActivityForResult() != null && screen.getName()
                .equals(shadowOf(from).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        return shadowOf(from).getNextStartedActivityForResult();
    }

    /** Picks an item of the list dialog with the title and confirms it. */
    private static void choose(String title, String item) throws InterruptedException {
        // The title is matched too, so an earlier MaterialDialog is never used; isShowing skips
        // one already dismissed.
        StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && title.contentEquals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText()));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        View view = textView(row(dialog.getRecyclerView(), item), item);
        // The click listener may sit on a parent rather than on the text, so the loop climbs until
        // a view has one. If none does it fails with an exception once the parent is no longer a
        // View.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // The choice takes effect only when the positive button confirms it.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static RecyclerView list(View page) {
        // Both tabs use this same id for their list, so the page passed in decides which list is
        // returned.
        return page.findViewById(R.id.main_recyclerview);
    }

}
