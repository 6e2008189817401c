/*
 * Starts the app with no saved user, logs student1 in and opens the improve tab. The 语文 plan is
 * removed, then the filter moves to 数学, where one of the math plan's points is practised and
 * another is removed, each checked against the store and the URL the H5 page loads. The error book
 * tab follows: its 语文 knowledge points, the per-point and all-errors pages, and the category
 * screen filtered through its own drawer. 英语, with no errors, must show a toast and start nothing.
 * The helpers find fragments, tabs and texts, and they all share the one server started per test.
 */
package com.dravania.xycp.ui.improve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.StandIn;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.ui.common.H5WebViewActivity;
import com.dravania.xycp.ui.common.MainActivity;
import com.dravania.xycp.ui.common.SplashStartTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The improve plan (提分) with its points and practice, and the error book (错题本). */
@RunWith(RobolectricTestRunner.class)
public class ImprovePlanTest {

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
    public void aStudentPracticesAPointRemovesEntriesAndOpensTheErrorBook() throws Exception {
        // A first start: the splash without a saved user, then the login.
        SplashStartTest.reachedScreen();
        MainActivity main = StandIn.logInToHome(MainActivity.class, "student1", "123456").get();
        // Read after login, since every expected H5 URL ends with this token.
        String token = UserInfoManager.getInstance().getToken();
        main.findViewById(R.id.jxt_clsLL).performClick();
        ImproveMainFragment improve = fragment(main.getSupportFragmentManager().getFragments(), ImproveMainFragment.class);
        // The plan list lives in a fragment nested in the improve fragment's child fragment
        // manager, not in the activity's manager.
        RecyclerView plans = fragment(improve.getChildFragmentManager().getFragments(), ImproveMainListFragment.class).recyclerView;

        // The user's grade in 语文 first: the Chinese plan, which is removed from the list.
        StandIn.waitUntil(() -> row(plans, "七年级语文第一单元练习") != null);
        // The list first shows only the user's grade in 语文, so the math plan is absent until the
        // filter changes.
        assertNull(row(plans, "七年级数学第一单元测试"));
        row(plans, "七年级语文第一单元练习").findViewById(R.id.tv_impove_main_list_del).performClick();
        confirm();
        // Waits until the server has deleted the plan tied to schedule es-imp-2, then checks that
        // the adapter itself is empty.
        StandIn.waitUntil(() -> server.store().where("improvePlans", p -> "es-imp-2".equals(p.get("scheduleUuid").getAsString())).isEmpty());
        assertEquals(0, plans.getAdapter().getItemCount());

        // 数学 through the filter drawer: the math plan's points, one practised, another removed.
        filter(improve, "数学");
        StandIn.waitUntil(() -> row(plans, "七年级数学第一单元测试") != null);
        // The math plan lists three points, two of which are used below.
        assertEquals("共3个提分点", text(row(plans, "七年级数学第一单元测试"), R.id.tv_impove_main_list_tifen));
        row(plans, "七年级数学第一单元测试").performClick();
        ImproveDetailsInfoActivity details = (ImproveDetailsInfoActivity) next(main, ImproveDetailsInfoActivity.class);
        StandIn.waitUntil(() -> row(details.recyclerView, "正数和负数") != null && row(details.recyclerView, "绝对值") != null);
        row(details.recyclerView, "正数和负数").findViewById(R.id.improve_list_subitem_same).performClick();
        H5WebViewActivity practice = (H5WebViewActivity) next(details, H5WebViewActivity.class);
        // The practice URL carries the point's uuid, its report's uuid and its title, then the
        // token last.
        assertEquals(server.url() + "/project/hbs_app/student/practice/index.php?dimensionUuid=ipt1&reportUuid=er-imp-1&title=正数和负数&token=" + token,
                loadedUrl(practice));
        row(details.recyclerView, "绝对值").findViewById(R.id.improve_list_subitem_del).performClick();
        confirm();
        StandIn.waitUntil(() -> row(details.recyclerView, "绝对值") == null);
        // Removal deletes the point from the store as well as from the list.
        assertNull(server.store().find("improvePoints", "uuid", "ipt3"));
        details.finish();

        // The error book, in 语文 first: its knowledge points and all its errors.
        tabView(improve, 1).performClick();
        CuotiFragment book = fragment(improve.getChildFragmentManager().getFragments(), CuotiFragment.class);
        StandIn.waitUntil(() -> row(book.recyclerView, "现代文阅读") != null);
        assertNull(row(book.recyclerView, "有理数的加减法"));
        // The knowledge point's error count is shown in parentheses, here one error.
        assertEquals("(1)", text(row(book.recyclerView, "现代文阅读"), R.id.improve_category_list_num));
        StandIn.waitUntil(() -> "全部错题（1）".equals(book.allCountText.getText().toString()));
        row(book.recyclerView, "现代文阅读").performClick();
        assertEquals(server.url() + "/project/hbs_app/student/error/index.php?tagUuid=k-c-2&title=现代文阅读&tp=ct&type=dimension1&token="
                + token + "&grade=07&subject=01", loadedUrl((H5WebViewActivity) next(main, H5WebViewActivity.class)));
        book.allCountText.performClick();
        // The all-errors page uses empty tagUuid and title and leaves out type.
        assertEquals(server.url() + "/project/hbs_app/student/error/index.php?tagUuid=&title=&tp=ct&token=" + token + "&grade=07&subject=01",
                loadedUrl((H5WebViewActivity) next(main, H5WebViewActivity.class)));
        book.getView().findViewById(R.id.improve_cuoti_people_ll).performClick();
        ImproveCategoryListActivity points = (ImproveCategoryListActivity) next(main, ImproveCategoryListActivity.class);
        StandIn.waitUntil(() -> row(points.knowledgeRecycler, "现代文阅读") != null);
        // 筛选 offers the user's grade, so 数学 is picked with one tap.
        View drawer = points.findViewById(R.id.drawer_improve_category);
        StandIn.waitUntil(() -> find(drawer, "七年级") != null && find(drawer, "数学") != null);
        points.onOptionsItemSelected(new RoboMenuItem());
        find(drawer, "数学").performClick();
        points.findViewById(R.id.btn_drawerlayout_teacher_report_submit).performClick();
        StandIn.waitUntil(() -> row(points.knowledgeRecycler, "有理数的加减法") != null);
        // After the drawer's 数学 filter, the 语文 point is gone from the category list.
        assertNull(row(points.knowledgeRecycler, "现代文阅读"));
        points.finish();

        // 英语, in which there are no errors.
        filter(improve, "英语");
        StandIn.waitUntil(() -> "全部错题（0）".equals(book.allCountText.getText().toString()));
        book.allCountText.performClick();
        // With a count of 0, tapping the all-errors text only shows a toast, and no page is
        // started.
        assertEquals("暂无错题", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    /** Opens the improve tab's filter drawer, picks the subject and submits. */
    private static void filter(ImproveMainFragment improve, String subject) throws Exception {
        // The drawer is part of the improve fragment's view; subjects load asynchronously, so this
        // waits for the option before tapping it and submitting.
        improve.getView().findViewById(R.id.improve_main_select_grade).performClick();
        StandIn.waitUntil(() -> find(improve.getView(), subject) != null);
        find(improve.getView(), subject).performClick();
        improve.getView().findViewById(R.id.btn_drawerlayout_teacher_report_submit).performClick();
    }

    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static String loadedUrl(H5WebViewActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.JsBridgeWebView)).getLastLoadedUrl();
    }

    private static Activity next(Activity from, Class<? extends Activity> expected) throws Exception {
        // Waits for the start and consumes it, so the next call on this screen sees only later
        // starts.
        StandIn.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return StandIn.open(intent);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(java.util.List<Fragment> fragments, Class<T> type) {
        // Returns the first fragment of the type and fails the test if there is none.
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View tabView(ImproveMainFragment improve, int index) {
        // The tab strip is the TabLayout's first child, holding one view per tab.
        TabLayout tabs = improve.getView().findViewById(R.id.sliding_tabs);
        return ((ViewGroup) tabs.getChildAt(0)).getChildAt(index);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
