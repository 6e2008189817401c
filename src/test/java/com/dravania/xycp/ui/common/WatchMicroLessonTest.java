/*
 * Drives student1 through the micro-lesson tab from the home screen. The stored grade is first set
 * to 08 and switched to 七年级 through the grade picker, then the lessons are browsed by subject tab,
 * by the textbook picker and by chapter. One lesson is opened, played, liked, collected and
 * shared, and the search screen is tried at the end. Each screen is opened from the intent the
 * previous one started, and picker results are handed back by hand with receiveResult, so starts
 * are consumed in the order they happen. The server's store is edited before login and read
 * afterwards, and look() lets delayed reloads run between steps.
 */
package com.dravania.xycp.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.dravania.xycp.StandIn.findShown;
import static com.dravania.xycp.StandIn.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.StandIn;
import com.dravania.xycp.ui.weike.WeikeContentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.jzvd.JZVideoPlayer;
import standin.StandInServer;

/** Browsing micro-lessons by grade, subject, book and chapter, searching, and watching one. */
@RunWith(RobolectricTestRunner.class)
public class WatchMicroLessonTest {

    /**
     * Started fresh before each test and stopped after it; the test edits and reads its store
     * directly.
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
    public void aStudentBrowsesByGradeSubjectAndBookWatchesLikesCollectsSharesAndSearches() throws Exception {
        // From 八年级 to 七年级 on the home: back there, the micro-lesson pages are built for the
        // new grade, and the tab is opened before their 600 ms reload has run.
        server.store().find("users", "userUuid", "u-s1").addProperty("grade", "08");
        // Saved before MainActivity is built, so the home comes up already logged in as student1
        // with the grade set just above.
        StandIn.saveLogin("student1", "123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.student_main_grade_tv_ll).performClick();
        // The picker may be started only after the click's work completes, so this waits for it;
        // getNextStartedActivity then consumes that start so later peeks see only newer ones.
        StandIn.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent change = shadowOf(main).getNextStartedActivity();
        Activity grades = StandIn.open(change);
        // The home stays paused while the picker is in front and is resumed only after the result
        // is delivered, matching Android's order of onActivityResult before onResume.
        controller.pause();
        RecyclerView gradeRows = grades.findViewById(R.id.teacher_launche_exam_select_class_list_recycle);
        StandIn.waitUntil(() -> StandIn.row(gradeRows, "七年级") != null);
        StandIn.row(gradeRows, "七年级").performClick();
        grades.findViewById(R.id.teacher_launche_exam_select_class_list_confirm).performClick();
        shadowOf(main).receiveResult(change, shadowOf(grades).getResultCode(), shadowOf(grades).getResultIntent());
        controller.resume();
        StandIn.settle();
        main.findViewById(R.id.teacher_main_weike_ll).performClick();
        TextView grade = main.findViewById(R.id.tv_new_weike_nianji);
        TextView book = main.findViewById(R.id.tv_new_weike_bookName);
        // Both labels must match: the grade alone can update before the book label is rebuilt for
        // 七年级's first subject, 语文.
        StandIn.waitUntil(() -> "七年级".equals(grade.getText().toString())
                && "语文七年级上册".equals(book.getText().toString()));
        look();

        // Switching the subject tab to 数学 moves the book label to that subject's 上册 for the same
        // grade.
        tap(main.findViewById(R.id.new_weike_stl), "数学");
        StandIn.waitUntil(() -> "数学七年级上册".equals(book.getText().toString()));
        look();
        View screen = main.getWindow().getDecorView();
        StandIn.waitUntil(() -> findShown(screen, "第一章 有理数") != null);

        // by book: the textbook picker returns the book chosen
        main.findViewById(R.id.ll_bookName).performClick();
        // Taken straight after the click with no wait, so the textbook picker must be started by
        // the click itself.
        Intent pick = shadowOf(main).getNextStartedActivity();
        Activity picker = StandIn.open(pick);
        StandIn.waitUntil(() -> findShown(picker.findViewById(R.id.recycle_selectBook_book), "数学七年级下册") != null);
        tap(picker.findViewById(R.id.recycle_selectBook_book), "数学七年级下册");
        picker.findViewById(R.id.tv_affirm_selectBook).performClick();
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Asserted without waiting: delivering the result updates the book label at once.
        assertEquals("数学七年级下册", book.getText().toString());

        // by chapter: the book's chapter opens on its lessons, a lesson opens its page
        look();
        // The 下册 book's chapters appear only after the delayed reload that look() let run.
        StandIn.waitUntil(() -> findShown(screen, "第五章 相交线与平行线") != null);
        // The chapter is a group row, so this tap expands it; the lesson named next is one of its
        // child rows and opens the lesson page.
        tapRow(screen, "第五章 相交线与平行线");
        tapRow(screen, "平行线的判定");
        WeikeContentActivity lesson = (WeikeContentActivity) StandIn.open(shadowOf(main).getNextStartedActivity());
        TextView score = lesson.findViewById(R.id.tv_content_score);
        // A score of 0分 shows that the lesson's details have loaded and that it has no likes yet.
        StandIn.waitUntil(() -> "0分".equals(score.getText().toString()));
        assertEquals("平行线的判定", ((TextView) lesson.findViewById(R.id.text_weike_name)).getText().toString());
        lesson.findViewById(R.id.tv_weikeContent_go).performClick(); // play on mobile data
        JZVideoPlayer player = lesson.findViewById(R.id.jc_video_weikeContent);
        // The player holds the lesson's video path as served, with no host prefix.
        assertEquals("/static/weike/wk5.mp4", player.getCurrentUrl());
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);

        // like, collect, share
        lesson.findViewById(R.id.image_weike_up).performClick();
        // Liking raises the shown score from 0分 to 1分.
        StandIn.waitUntil(() -> "1分".equals(score.getText().toString()));
        lesson.findViewById(R.id.image_weike_sc).performClick();
        StandIn.waitUntil(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        lesson.findViewById(R.id.ll_weike_share_content).performClick(); // the board's stand-in shows nothing
        assertFalse(lesson.isFinishing());
        // Exactly one like row and one collect row may exist for student1 and wk5, so a duplicate
        // insert would fail these checks.
        assertEquals(1, server.store().where("weikeLikes", r -> mine(r, "wk5")).size());
        assertEquals(1, server.store().where("weikeCollects", r -> mine(r, "wk5")).size());

        // by grade: another grade's subjects and books
        main.findViewById(R.id.new_weike_ll).performClick();
        // The grade chooser is a PopupWindow, found as the latest popup the application's shadow
        // recorded.
        View gradePopup = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        tap(gradePopup, "八年级");
        gradePopup.findViewById(R.id.tv_affirm_book).performClick();
        assertEquals("八年级", grade.getText().toString());
        // Right after the switch to 八年级 the book label reads 暂无数据; choosing the 物理 tab then fills
        // it with 物理八年级上册.
        StandIn.waitUntil(() -> "暂无数据".equals(book.getText().toString()));
        look();
        tap(main.findViewById(R.id.new_weike_stl), "物理");
        StandIn.waitUntil(() -> "物理八年级上册".equals(book.getText().toString()));

        // search
        main.findViewById(R.id.iv_newWeike_query).performClick();
        Activity query = StandIn.open(shadowOf(main).getNextStartedActivity());
        ((EditText) query.findViewById(R.id.edit_query_key)).setText("平行线");
        query.findViewById(R.id.btn_query_ok).performClick();
        Activity results = StandIn.open(shadowOf(query).getNextStartedActivity());
        // The results screen has loaded once its tab strip shows the 全部 tab.
        StandIn.waitUntil(() -> findShown(results.findViewById(R.id.new_weikeInfo_stl), "全部") != null);
        look();
        View list = results.getWindow().getDecorView();
        StandIn.waitUntil(() -> findShown(list, "平行线的判定") != null);
        tap(list, "平行线的判定");
        // The results screen passes the lesson's uuid, not its name, as the "lesson" extra.
        assertEquals("wk5", shadowOf(results).getNextStartedActivity().getStringExtra("lesson"));
    }

    /** The user looks at the screen for a second; the screens' delayed reloads run meanwhile. */
    private static void look() {
        // idleFor moves the main looper's clock on by a second and runs every task posted for that
        // span, so a reload delayed by 600 ms runs here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Whether a row of the store is student1's and names this lesson. */
    private static boolean mine(com.google.gson.JsonObject row, String lesson) {
        // A row counts only if both userUuid and weikeUuid match; Gson's get returns null for a
        // missing field, so a row without one of them throws here.
        return "u-s1".equals(row.get("userUuid").getAsString()) && lesson.equals(row.get("weikeUuid").getAsString());
    }

    /** Taps the row of an expandable list that shows this text. */
    private static void tapRow(View root, String text) {
        // Idles first so the list has bound its rows before the text is searched.
        shadowOf(Looper.getMainLooper()).idle();
        View row = findShown(root, text);
        // Climbs from the view showing the text up to the row that is a direct child of the
        // ExpandableListView, since only that row has a list position.
        while (!(row.getParent() instanceof ExpandableListView)) {
            row = (View) row.getParent();
        }
        ExpandableListView list = (ExpandableListView) row.getParent();
        // The flat position covers groups and expanded children alike; performItemClick on an
        // ExpandableListView expands or collapses a group row and sends a child row to the child
        // click listener.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        // Idles again so the expansion or the started screen has taken effect before the caller
        // looks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
