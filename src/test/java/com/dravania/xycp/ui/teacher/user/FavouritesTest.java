/*
 * Exercises the favourites screen against the local StandInServer for a teacher and a student.
 * Each test logs in, opens the screen from the home's mine tab, then switches tabs, filters and
 * removes entries, checking both the views and the rows in the server's store. Pages are found
 * through shown(), which searches nested fragment managers for the visible page of a fragment
 * class, because tab pages and the micro-lesson subject pages are child fragments made on demand.
 * Filtering runs the filter screen as its own activity and hands its result back by hand.
 */
package com.dravania.xycp.ui.teacher.user;

import static org.junit.Assert.assertEquals;
import static com.dravania.xycp.StandIn.findShown;
import static com.dravania.xycp.StandIn.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.StandIn;
import com.dravania.xycp.ui.common.MainActivity;
import com.dravania.xycp.ui.teacher.common.TeacherMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The favourite papers, questions and micro-lessons, their filters, and removing one. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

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
    public void aTeacherBrowsesFiltersAndRemovesHisFavourites() throws Exception {
        FragmentActivity favourites = favourites("teacher1", TeacherMainActivity.class, R.id.teacher_main_mineLL);
        View tabs = favourites.findViewById(R.id.my_favourity_tabs);

        // papers: none in 语文, the subject they start with; his two in 初中, one removed
        View papers = shown(favourites, MyFavouriteExamListFragment.class);
        // Waiting for the empty message makes sure the first load is done before the filter
        // changes the request.
        StandIn.waitUntil(() -> findShown(papers, "暂无收藏信息") != null);
        filterToMiddleSchool(favourites, R.id.teacher_exam_filter_next_btn1);
        StandIn.waitUntil(() -> findShown(papers, "七年级数学第一章单元测试") != null && findShown(papers, "1.2 有理数 课时练") != null);
        // The image in the same row as the title is the remove control; row() climbs from the
        // title to the list item so this paper's own image is clicked.
        row(findShown(papers, "1.2 有理数 课时练")).findViewById(R.id.image_teacher_favourite_exam_list).performClick();
        StandIn.waitUntil(() -> findShown(papers, "1.2 有理数 课时练") == null);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        // The store must still hold the collect that was left alone and must have dropped the
        // removed one.
        assertEquals(1, server.store().where("paperCollects", c -> mine(c, "paperUuid", "paper1")).size());
        assertEquals(0, server.store().where("paperCollects", c -> mine(c, "paperUuid", "paper4")).size());

        // questions: none in 语文, so the empty state; in 初中 the total and the knowledge points
        // they were collected under; one opens them
        tap(tabs, "试题");
        View questions = shown(favourites, MyFavourityTestDetailsFragment.class);
        StandIn.waitUntil(() -> findShown(questions, "暂无数据") != null);
        filterToMiddleSchool(favourites, R.id.teacher_exam_launcher_next_btn1);
        // Each count in brackets is the number of questions under that knowledge point: 2 plus 1
        // gives the total of 3.
        StandIn.waitUntil(() -> findShown(questions, "全部收藏（3）") != null && findShown(questions, "有理数的加减法") != null
                && findShown(questions, "合并同类项") != null);
        assertEquals("(2)", ((TextView) row(findShown(questions, "有理数的加减法")).findViewById(R.id.improve_category_list_num)).getText().toString());
        assertEquals("(1)", ((TextView) row(findShown(questions, "合并同类项")).findViewById(R.id.improve_category_list_num)).getText().toString());
        tap(questions, "有理数的加减法");
        // The started screen receives the tapped knowledge point as its "uuid" extra.
        assertEquals("k-m-2", shadowOf(favourites).getNextStartedActivity().getStringExtra("uuid"));

        // micro-lessons: by subject and by grade, and removing one
        tap(tabs, "微课");
        StandIn.waitUntil(() -> lessonsShow(favourites, "正数和负数"));
        // Each subject or grade switch reloads the page, so every wait checks for the content of
        // the new choice, either a lesson or the empty message.
        tap(favourites.findViewById(R.id.new_weikeInfo_stl), "语文");
        StandIn.waitUntil(() -> lessonsShow(favourites, "暂无收藏信息"));
        tap(favourites.findViewById(R.id.new_weikeInfo_stl), "数学");
        StandIn.waitUntil(() -> lessonsShow(favourites, "正数和负数"));
        pickGrade(favourites, "八年级");
        StandIn.waitUntil(() -> lessonsShow(favourites, "暂无收藏信息"));
        pickGrade(favourites, "七年级");
        StandIn.waitUntil(() -> lessonsShow(favourites, "正数和负数"));
        // Looked up only after the last switch, since the page on show can change when the subject
        // changes.
        View lessons = shown(favourites, MyFavouriteWeikeListSonFragment.class);
        row(findShown(lessons, "正数和负数")).findViewById(R.id.image_weike_favourite).performClick();
        StandIn.waitUntil(() -> findShown(lessons, "正数和负数") == null);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store().where("weikeCollects", c -> mine(c, "weikeUuid", "wk1")).size());
    }

    @Test
    public void aStudentOpensTheMicroLessonTabStraightFromPapers() throws Exception {
        FragmentActivity favourites = favourites("student1", MainActivity.class, R.id.jxt_mineLL);
        // shown() runs inside the wait because the page may not exist yet; findShown takes a null
        // root and returns null, so the wait keeps polling.
        StandIn.waitUntil(() -> findShown(shown(favourites, MyFavouriteExamListFragment.class), "暂无收藏信息") != null);
        // his one paper is 较易, so filtering to 容易 leaves none
        View papers = shown(favourites, MyFavouriteExamListFragment.class);
        filterToMiddleSchool(favourites, R.id.teacher_exam_launcher_next_btn1);
        StandIn.waitUntil(() -> findShown(papers, "七年级数学第一章单元测试") != null);
        // The extra choice adds the easy difficulty on top of 初中.
        filterToMiddleSchool(favourites, R.id.teacher_exam_launcher_next_btn1, R.id.teacher_exam_filter_difficult_simple);
        StandIn.waitUntil(() -> findShown(papers, "七年级数学第一章单元测试") == null);

        tap(favourites.findViewById(R.id.my_favourity_tabs), "微课");
        StandIn.waitUntil(() -> lessonsShow(favourites, "合并同类项"));
        tap(favourites.findViewById(R.id.new_weikeInfo_stl), "数学");
        // Tapping 数学 while it is already the subject on show must not fetch the course list again.
        StandIn.waitUntil(() -> lessonsShow(favourites, "合并同类项"));
        StandIn.settle();
        // settle first lets every call finish, so the count covers opening the tab and the tap:
        // exactly one course-list request reached the server.
        assertEquals(1, server.calls("parameter/findCourseListByGrade"));
    }

    /** Logs the user in, opens the home, its mine tab and 我的收藏 from there. */
    private static FragmentActivity favourites(String account, Class<? extends Activity> home, int mineTabId) throws Exception {
        // Saving the login first means the home opens with this user's token already in place.
        StandIn.saveLogin(account, "123456");
        Activity activity = StandIn.open(new Intent(RuntimeEnvironment.getApplication(), home));
        activity.findViewById(mineTabId).performClick();
        // The teacher and student mine tabs use the same id for the favourites entry, so one
        // helper serves both homes.
        activity.findViewById(R.id.teacher_user_class_info_shoucang_ll).performClick();
        return (FragmentActivity) StandIn.open(shadowOf(activity).getNextStartedActivity());
    }

    /** Filters the tab on show from the toolbar: 初中 and any other choices on the filter screen, confirmed. */
    private static void filterToMiddleSchool(FragmentActivity favourites, int confirm, int... choices) throws Exception {
        // The menu click starts the filter screen with a plain intent, which is taken from the
        // recorded starts.
        shadowOf(favourites).clickMenuItem(R.id.action_exam_test_list_flit22);
        Activity filter = StandIn.open(shadowOf(favourites).getNextStartedActivity());
        // settle lets the filter screen's choices load from the server before any button is
        // pressed.
        StandIn.settle();
        filter.findViewById(R.id.teacher_exam_filter_xueduan_btn_chuzhong).performClick();
        for (int choice : choices) {
            filter.findViewById(choice).performClick();
        }
        filter.findViewById(confirm).performClick();
        // The filter's own intent serves as the request that the result answers, and its result
        // code and data are passed to the favourites screen unchanged.
        shadowOf(favourites).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    /** Picks a grade in the micro-lesson tab's grade popup. */
    private static void pickGrade(Activity favourites, String grade) {
        favourites.findViewById(R.id.new_weikeInfo_ll).performClick();
        // The grade chooser is a PopupWindow, found as the latest one the application shadow
        // recorded.
        View popup = shadowOf(favourites.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup, grade);
        popup.findViewById(R.id.tv_affirm_book).performClick();
        assertEquals(grade, ((TextView) favourites.findViewById(R.id.tv_new_weikeInfo_grade)).getText().toString());
    }

    /** Whether a row of the store is teacher1's and names this paper or lesson. */
    private static boolean mine(com.google.gson.JsonObject row, String field, String uuid) {
        return "u-t1".equals(row.get("userUuid").getAsString()) && uuid.equals(row.get(field).getAsString());
    }

    /** Whether the micro-lesson page on show shows this text. */
    private static boolean lessonsShow(FragmentActivity favourites, String text) {
        return findShown(shown(favourites, MyFavouriteWeikeListSonFragment.class), text) != null;
    }

    /** The view of the page on show that this kind of fragment makes, or null. */
    private static View shown(FragmentActivity activity, Class<? extends Fragment> kind) {
        // Idling first commits pending fragment transactions, so newly selected pages are found.
        shadowOf(Looper.getMainLooper()).idle();
        return shown(activity.getSupportFragmentManager().getFragments(), kind);
    }

    /** The same, among these fragments and the pages they hold. */
    private static View shown(java.util.List<Fragment> fragments, Class<? extends Fragment> kind) {
        for (Fragment fragment : fragments) {
            // getUserVisibleHint tells the page on show apart from other added fragments of the
            // same class; a fragment without a view yet is skipped.
            if (kind.isInstance(fragment) && fragment.getUserVisibleHint() && fragment.getView() != null) {
                return fragment.getView();
            }
            // The list may hold null entries; only an added fragment's child manager is searched,
            // depth first, and the first match wins.
            View page = fragment != null && fragment.isAdded() ? shown(fragment.getChildFragmentManager().getFragments(), kind) : null;
            if (page != null) {
                return page;
            }
        }
        return null;
    }

    /** The row of a list that holds this view. */
    private static View row(View view) {
        // Climbs until the parent is the list itself; a view outside any RecyclerView ends in an
        // exception once the parent is no longer a View.
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
