/*
 * Drives the teacher's report screens against a server started for each test. The flow runs from
 * the main screen's report tab into a test's details screen, then through its four tabs and into
 * one report's web page. openFilter records the result request of the filter screen it opens in
 * the shared field filterRequest, and closeFilter later delivers that screen's result back to the
 * details screen, so each closeFilter must follow its own openFilter. page and list read a tab's
 * rows through its fragment and return nothing while the page is not yet built, so wait conditions
 * can simply be tried again.
 */
package com.dravania.xycp.ui.teacher.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dravania.xycp.ui.teacher.ScreenLookups.started;
import static com.dravania.xycp.ui.teacher.ScreenLookups.fragment;
import static com.dravania.xycp.ui.teacher.ScreenLookups.rowTexts;
import static com.dravania.xycp.ui.teacher.ScreenLookups.texts;
import static com.dravania.xycp.ui.teacher.ScreenLookups.views;
import static com.dravania.xycp.ui.teacher.ScreenLookups.textView;
import static com.dravania.xycp.ui.teacher.ScreenLookups.row;
import static com.dravania.xycp.ui.teacher.ScreenLookups.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.StandIn;
import com.dravania.xycp.app.MyAppApplication;
import com.dravania.xycp.ui.common.ShowReportDetailsActivity;
import com.dravania.xycp.ui.teacher.common.TeacherMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** A teacher reads the reports of a test, per student, class, school and district. */
@RunWith(RobolectricTestRunner.class)
public class TeacherReportsTest {

    /**
     * Created in setUp and stopped in tearDown; the test reads its url and its store to check what
     * the app sent.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // The login is saved before the test opens any screen.
        StandIn.saveLogin("teacher1", "123456");
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
    }

    @Test
    public void theReportsOfATestWithTheirFiltersAndAReport() throws Exception {
        // The reports tab lists the tests with reports; its filter narrows them by subject.
        FragmentActivity main = (FragmentActivity) StandIn.open(new Intent(MyAppApplication.getInstance(), TeacherMainActivity.class));
        main.findViewById(R.id.teacher_main_report_ll).performClick();
        View tab = fragment(main, TeacherReportFragment.class).getView();
        // The report tab loads its list after the click, so the test waits for the test's title
        // before opening the filter.
        StandIn.waitUntil(() -> texts(tab).contains("第一章单元测验"));
        tab.findViewById(R.id.teacher_report_filter).performClick();
        RecyclerView subjects = tab.findViewById(R.id.rl_drawerlayout_teacher_report_subject);
        StandIn.waitUntil(() -> row(subjects, "英语") != null);
        StandIn.settle();
        tap(subjects, "英语");
        tab.findViewById(R.id.btn_drawerlayout_teacher_report_submit).performClick();
        // Choosing the other subject must empty the list, and choosing 数学 again must bring the
        // test back, so the filter is shown to both narrow and widen.
        StandIn.waitUntil(() -> texts(tab).contains("暂无报告信息"));
        tap(subjects, "数学");
        tab.findViewById(R.id.btn_drawerlayout_teacher_report_submit).performClick();
        StandIn.waitUntil(() -> texts(tab).contains("第一章单元测验"));
        tap(tab.findViewById(R.id.main_recyclerview), "第一章单元测验");
        // started takes the intent that main started for the tapped row, and that intent is opened
        // as the details screen.
        FragmentActivity details = (FragmentActivity) StandIn.open(started(main, TeacherDetailsActivity.class));

        // Personal reports: a search by name, then the school and class filter.
        StandIn.waitUntil(() -> page(details, TeacherReportPersonalFragment.class).contains("王小红")
                && page(details, TeacherReportPersonalFragment.class).contains("张小明"));
        ((SearchView) menu(details, R.id.action_exam_test_list_search).getActionView()).setQuery("王小红", true);
        // The search is submitted with the query. Waiting for one name to vanish while the other
        // stays proves the list was filtered and not just cleared.
        StandIn.waitUntil(() -> !page(details, TeacherReportPersonalFragment.class).contains("张小明")
                && page(details, TeacherReportPersonalFragment.class).contains("王小红"));
        // The school and class filter is its own screen, started for a result from the toolbar
        // item.
        Activity filter = openFilter(details, R.id.action_exam_test_list_flit, TeacherReportDetailsFilterActivity.class);
        choose(filter, R.id.teacher_reprot_school_name, "学校选择", "第一中学");
        choose(filter, R.id.teacher_reprot_class_name, "班级选择", "七年级(1)班");
        closeFilter(details, filter);
        // The bar above the list joins the chosen school and class with a hyphen, exactly as
        // asserted.
        assertEquals("第一中学-七年级(1)班", ((TextView) details.findViewById(R.id.net_bar_content)).getText().toString());
        // The student hidden by the earlier search shows again, so the filter's reload does not
        // keep the search.
        StandIn.waitUntil(() -> page(details, TeacherReportPersonalFragment.class).contains("张小明"));

        // A report's details: its page, and the read is counted on the server.
        tap(list(details, TeacherReportPersonalFragment.class), "王小红");
        // Tapping the row starts the shared report screen, which is opened from the intent the
        // details screen started.
        Activity report = StandIn.open(started(details, ShowReportDetailsActivity.class));
        WebView web = (WebView) views(report.getWindow().getDecorView(), WebView.class).get(0);
        // The assertion message is the URL itself, so a failure prints what was loaded. The URL
        // must start with the server's url, the report path and uuid=rp3, followed by a token.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl()
                .startsWith(server.url() + "/project/hbs_app/report/index.php?uuid=rp3&token="));
        // The hit count of report rp3 in the server's store must reach 1, so opening the page
        // records exactly one read.
        StandIn.waitUntil(() -> server.store().find("reports", "uuid", "rp3").get("hits").getAsInt() == 1);

        // Class, school and district reports, the last with its province/city/district filter.
        selectTab(details, 1);
        StandIn.waitUntil(() -> page(details, TeacherReportClassFragment.class).contains("七年级(1)班"));
        selectTab(details, 2);
        StandIn.waitUntil(() -> page(details, TeacherReportSchoolFragment.class).contains("第一中学"));
        selectTab(details, 3);
        StandIn.waitUntil(() -> page(details, TeacherReportDistritFragment.class).contains("东城区"));
        // The district tab uses a different menu item and a different filter screen from the
        // personal tab.
        filter = openFilter(details, R.id.action_exam_test_list_flit22, TeacherReportSchoolFilterActivity.class);
        choose(filter, R.id.teacher_reprot_district_provice, "省份选择", "北京市");
        choose(filter, R.id.teacher_reprot_district_city, "城市选择", "北京市");
        choose(filter, R.id.teacher_reprot_district_area, "区县选择", "东城区");
        closeFilter(details, filter);
        // All three chosen levels are joined with hyphens in the bar.
        assertEquals("北京市-北京市-东城区", ((TextView) details.findViewById(R.id.net_bar_content)).getText().toString());
        StandIn.waitUntil(() -> page(details, TeacherReportDistritFragment.class).contains("东城区"));
    }

    /**
     * Result request of the filter screen that openFilter opened last. closeFilter reuses its
     * intent, so it holds only until the next openFilter.
     */
    private ShadowActivity.IntentForResult filterRequest;

    private Activity openFilter(FragmentActivity details, int item, Class<? extends Activity> screen) throws Exception {
        // The item is handed to onOptionsItemSelected directly, as if it were picked from the
        // toolbar.
        details.onOptionsItemSelected(menu(details, item));
        // peek leaves the request in the queue until it is the expected screen class. Only then
        // does getNextStartedActivityForResult take it.
        StandIn.waitUntil(() -> shadowOf(details).peekNextStartedActivityForResult() != null && screen.getName()
                .equals(shadowOf(details).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        filterRequest = shadowOf(details).getNextStartedActivityForResult();
        return StandIn.open(filterRequest.intent);
    }

    private void closeFilter(Activity details, Activity filter) {
        // The filter's confirm button sets its result. receiveResult then hands the result code
        // and data to the details screen as though the filter had finished.
        filter.findViewById(R.id.teacher_reprot_btn1).performClick();
        shadowOf(details).receiveResult(filterRequest.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    /** Taps the button, then picks the item of the list dialog it shows and confirms it. */
    private static void choose(Activity screen, int button, String title, String item) throws InterruptedException {
        // The click is inside the wait, so it is retried on each try until a list dialog with the
        // expected title is showing. Idling the main looper lets the dialog the click opens appear
        // before the check.
        StandIn.waitUntil(() -> {
            screen.findViewById(button).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                    && title.contentEquals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText());
        });
        // The latest dialog is the one the wait just matched by title.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        tap(dialog.getRecyclerView(), item);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static void selectTab(Activity details, int index) {
        ((TabLayout) details.findViewById(R.id.sliding_tabs)).getTabAt(index).select();
        // Idling the main looper runs the tab change and its page switch before the caller's next
        // wait.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Items are looked up by id on the toolbar's menu.
     */
    private static android.view.MenuItem menu(Activity screen, int id) {
        return ((Toolbar) screen.findViewById(R.id.tool_bar)).getMenu().findItem(id);
    }

    /** The list of a tab's page, or null while the page is not there or its list not shown. */
    private static RecyclerView list(FragmentActivity screen, Class<? extends Fragment> page) {
        Fragment shown = fragment(screen, page);
        return shown == null || shown.getView() == null ? null : shown.getView().findViewById(R.id.main_recyclerview);
    }

    /**
     * An empty list stands for a page that is not built yet, so contains checks in wait conditions
     * never meet null.
     */
    private static List<String> page(FragmentActivity screen, Class<? extends Fragment> page) {
        RecyclerView list = list(screen, page);
        return list == null ? new ArrayList<>() : rowTexts(list);
    }

}
