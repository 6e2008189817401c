/*
 * Drives the app's class-joining screens against a server that StandIn.start creates fresh for
 * each test and tearDown stops. Each test saves a login, opens a screen, and takes the next intent
 * Robolectric records as started. It opens that intent with StandIn.open and hands the screen's
 * result code and intent back through receiveResult, since Robolectric does not deliver activity
 * results by itself. Outcomes are checked on screen through toasts, lists and labels, and in the
 * server's store tables classMembers and classAudits. The helpers confirmCode, confirm,
 * pickFirstSubject and joinWays chain these hops so each test follows one user's path.
 */
package com.dravania.xycp.ui.teacher.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.StandIn;
import com.dravania.xycp.app.MyAppApplication;
import com.dravania.xycp.component.qrcode.QrScanningActivity;
import com.dravania.xycp.ui.common.MainActivity;
import com.dravania.xycp.ui.common.StudentShowAddClassInfoActivity;
import com.dravania.xycp.ui.teacher.common.TeacherMainActivity;
import com.dravania.xycp.ui.teacher.user.myclass.MyClassAddWayActivity;
import com.dravania.xycp.ui.teacher.user.myclass.MyClassSearchResultListActivity;
import com.dravania.xycp.ui.teacher.user.myclass.MyClassSearchResultListSelectSubjectActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import standin.StandInServer;

/** Joining a class from "my classes" by its code, its QR code or by browsing schools. */
@RunWith(RobolectricTestRunner.class)
public class JoinClassTest {

    /**
     * Replaced in every setUp; store() exposes the records that the app's requests have changed,
     * and the assertions read them.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        // Stopping after every test keeps one test's joins out of the next test's store.
        StandIn.stop(server);
    }

    @Test
    public void aStudentJoinsByCodeAndARepeatedJoinIsRefused() throws Exception {
        // The account student3 shows up as user uuid u-s3 in the store checks below.
        StandIn.saveLogin("student3", "123456");
        MyClassInfoActivity myClasses = openMyClasses();
        // Code 100001 is class c1, the class that the list and store checks below look for.
        Activity confirm = confirmCode(myClasses, "100001");
        // The confirm screen already shows the class found for the code, before anything is
        // joined.
        assertEquals("七年级(1)班", ((TextView) confirm.findViewById(R.id.teacher_launche_exam_select_class_list_className)).getText().toString());
        // Checked through waitUntil rather than asserted at once, because the join result and the
        // list refresh only arrive after the confirm click.
        StandIn.waitUntil(() -> "加入班级成功~".equals(ShadowToast.getTextOfLatestToast()));
        StandIn.waitUntil(() -> myClasses.classList.size() == 1);
        assertEquals("c1", myClasses.classList.get(0).getUuid());
        // Exactly one membership row for u-s3 in c1, which the repeated join below must leave
        // unchanged.
        assertEquals(1, server.store().where("classMembers", m -> "u-s3".equals(m.get("userUuid").getAsString())
                && "c1".equals(m.get("classUuid").getAsString())).size());

        // The same code goes through the same dialog and confirm path; this time only the refusal
        // toast is expected.
        confirmCode(myClasses, "100001");
        StandIn.waitUntil(() -> "您已加入本班级，无需重复加入。".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aTeacherScansAClassQrCodeAndPicksTheSubjectsTaught() throws Exception {
        StandIn.saveLogin("teacher1", "123456");
        MyClassInfoActivity myClasses = openMyClasses();
        // The second option in the join dialog starts QrScanningActivity, as the next assertion
        // checks.
        joinWays(myClasses).getCustomView().findViewById(R.id.action_myclss_add_2).performClick();
        Intent scan = shadowOf(myClasses).getNextStartedActivity();
        assertEquals(QrScanningActivity.class.getName(), scan.getComponent().getClassName());
        // Builds the intent a zxing capture screen returns. The scanned text is put both into the
        // barcode result and into the qrcodedata extra, so whichever of the two the app reads, it
        // gets class 100002's link.
        Intent scanned = CaptureManager.resultIntent(new BarcodeResult(
                new Result("http://campus.example/qr.php?b=100002", null, null, BarcodeFormat.QR_CODE), null), null);
        scanned.putExtra("qrcodedata", "http://campus.example/qr.php?b=100002");
        shadowOf(myClasses).receiveResult(scan, Activity.RESULT_OK, scanned);
        // After the scan result, my classes starts the subject picker only once the class is
        // looked up, so the test waits for that intent.
        StandIn.waitUntil(() -> shadowOf(myClasses).peekNextStartedActivity() != null);
        Intent pick = shadowOf(myClasses).getNextStartedActivity();
        MyClassSearchResultListSelectSubjectActivity subjects = (MyClassSearchResultListSelectSubjectActivity) StandIn.open(pick);
        // Code 100002 is class c2, as the audit record below confirms.
        assertEquals("七年级(2)班", ((TextView) subjects.findViewById(R.id.myclass_select_subject_class_name)).getText().toString());
        subjects.findViewById(R.id.myclass_select_subject_confirm).performClick();
        // Confirming with no subject checked is refused with a toast on the click itself, so this
        // is asserted without waiting.
        assertEquals("至少选择一个科目", ShadowToast.getTextOfLatestToast());
        // The row at position 1 is subject code 02, which the audit record below must carry.
        subjects.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        subjects.findViewById(R.id.myclass_select_subject_confirm).performClick();
        // Hands the picked subjects back to my classes, and the join is sent from there.
        shadowOf(myClasses).receiveResult(pick, shadowOf(subjects).getResultCode(), shadowOf(subjects).getResultIntent());
        StandIn.waitUntil(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        // teacher1's scan of c2 ends up as a classAudits record for u-t1 rather than a membership
        // row.
        JsonObject audit = server.store().find("classAudits", "userUuid", "u-t1");
        assertEquals("c2", audit.get("classUuid").getAsString());
        assertEquals("02", audit.get("subjectCode").getAsString());

        // teacher2 scans class 1's card on the teacher home's exam tab.
        StandIn.saveLogin("teacher2", "123456");
        // The same scan flow is reached from the teacher home screen instead of my classes.
        Activity home = StandIn.open(new Intent(MyAppApplication.getInstance(), TeacherMainActivity.class));
        StandIn.scan(home, R.id.teacher_exam_main_scan_qrcode, "http://campus.example/qr.php?b=100001");
        pickFirstSubject(home);
        // teacher2 joining c1 is checked as a second classMembers row for u-t2.
        StandIn.waitUntil(() -> server.store().where("classMembers", m -> "u-t2".equals(m.get("userUuid").getAsString())).size() == 2);
        MyClassInfoActivity teacherClasses = openMyClasses();
        // A fresh my classes screen lists c1 once the membership exists.
        StandIn.waitUntil(() -> teacherClasses.classList.stream().anyMatch(c -> "c1".equals(c.getUuid())));
    }

    @Test
    public void aStudentScansAClassCardOnTheHomeTabAndJoinsOnce() throws Exception {
        StandIn.saveLogin("student3", "123456");
        Activity home = StandIn.open(new Intent(MyAppApplication.getInstance(), MainActivity.class));
        // The student home has its own scan button, and the scan leads to the same confirm screen
        // as typing a code.
        StandIn.scan(home, R.id.student_main_qrcode, "http://campus.example/qr.php?b=100001");
        confirm(home);
        StandIn.waitUntil(() -> "加入班级成功~".equals(ShadowToast.getTextOfLatestToast()));
        // settle lets any remaining work run, so a second join fired by the same scan would have
        // shown the refusal toast. The assertFalse proves none did.
        StandIn.settle();
        assertFalse(ShadowToast.showedToast("您已加入本班级，无需重复加入。"));
        // Only one membership row for u-s3 in any class.
        assertEquals(1, server.store().where("classMembers", m -> "u-s3".equals(m.get("userUuid").getAsString())).size());
    }

    @Test
    public void aTeacherBrowsesSchoolsToAClassAndJoinsIt() throws Exception {
        StandIn.saveLogin("teacher2", "123456");
        MyClassInfoActivity myClasses = openMyClasses();
        // The third option in the join dialog opens the browse-by-school screen.
        joinWays(myClasses).getCustomView().findViewById(R.id.action_myclss_add_3).performClick();
        MyClassAddWayActivity browse = (MyClassAddWayActivity) StandIn.open(shadowOf(myClasses).getNextStartedActivity());
        Button region = browse.findViewById(R.id.btn_creat_new_class_address);
        // The region button is filled in without user input; the test waits for it before picking
        // a school.
        StandIn.waitUntil(() -> region.getText().toString().equals("北京市北京市东城区"));

        browse.findViewById(R.id.user_teacher_class_info_school).performClick();
        Intent pickSchool = shadowOf(browse).getNextStartedActivity();
        SelectSchollActivity schools = (SelectSchollActivity) StandIn.open(pickSchool);
        // The picker lists a single school for that region.
        StandIn.waitUntil(() -> schools.schools.size() == 1);
        row((RecyclerView) schools.findViewById(R.id.rl_select_scholll), 0).performClick();
        // Tapping a school finishes the picker, and only then is its result handed back to the
        // browse screen.
        StandIn.waitUntil(() -> schools.isFinishing());
        shadowOf(browse).receiveResult(pickSchool, shadowOf(schools).getResultCode(), shadowOf(schools).getResultIntent());

        browse.findViewById(R.id.user_teacher_class_info_xueduan_grade).performClick();
        Intent pickGrade = shadowOf(browse).getNextStartedActivity();
        SelectPeriodAndGradeActivity grades = (SelectPeriodAndGradeActivity) StandIn.open(pickGrade);
        RecyclerView periodRows = grades.findViewById(R.id.recycle_select_periodAndSubject_period);
        // Two periods are listed; picking the first loads three grades into the second list.
        StandIn.waitUntil(() -> periodRows.getChildCount() == 2);
        row(periodRows, 0).performClick();
        RecyclerView gradeRows = grades.findViewById(R.id.recycle_select_periodAndSubject_subject);
        StandIn.waitUntil(() -> gradeRows.getChildCount() == 3);
        row(gradeRows, 0).performClick();
        grades.findViewById(R.id.tv_select_periodAndSubject_confirm).performClick();
        shadowOf(browse).receiveResult(pickGrade, shadowOf(grades).getResultCode(), shadowOf(grades).getResultIntent());

        // Searching with the school and grade picked lists two classes, and row 0 is c1, as the
        // store check below shows.
        browse.findViewById(R.id.my_class_search_btn).performClick();
        MyClassSearchResultListActivity found = (MyClassSearchResultListActivity) StandIn.open(shadowOf(browse).getNextStartedActivity());
        StandIn.waitUntil(() -> found.classes.size() == 2);
        // The status label on a row starts the join, which goes through the subject picker.
        row(found.recyclerView, 0).findViewById(R.id.item_my_class_info_list_status).performClick();
        pickFirstSubject(found);
        // The row's status label switches to its joined text once the join succeeds.
        StandIn.waitUntil(() -> "已加入".equals(((TextView) row(found.recyclerView, 0).findViewById(R.id.item_my_class_info_list_status)).getText().toString()));
        JsonObject member = server.store().where("classMembers", m -> "u-t2".equals(m.get("userUuid").getAsString())
                && "c1".equals(m.get("classUuid").getAsString())).get(0);
        // The first subject on the picker is code 01.
        assertEquals("01", member.get("subjectCode").getAsString());
    }

    /** Types a class code in the join dialog and confirms the class found. */
    private static Activity confirmCode(MyClassInfoActivity myClasses, String code) throws Exception {
        // The first option opens a MaterialDialog with an input field for the class code.
        joinWays(myClasses).getCustomView().findViewById(R.id.action_myclss_add_1).performClick();
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        input.getInputEditText().setText(code);
        // Submitting the code makes my classes start the confirm screen, which confirm then
        // handles.
        input.getActionButton(DialogAction.POSITIVE).performClick();
        return confirm(myClasses);
    }

    /** Picks the first subject on the subject screen that the activity starts and hands the result back. */
    private static void pickFirstSubject(Activity from) throws Exception {
        // Peeks first, so the intent is taken only once it exists. getNextStartedActivity removes
        // it, so later hops do not see it again.
        StandIn.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent pick = shadowOf(from).getNextStartedActivity();
        MyClassSearchResultListSelectSubjectActivity subjects = (MyClassSearchResultListSelectSubjectActivity) StandIn.open(pick);
        // Position 0 must already be laid out; otherwise findViewHolderForAdapterPosition returns
        // null and this throws.
        subjects.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        subjects.findViewById(R.id.myclass_select_subject_confirm).performClick();
        shadowOf(from).receiveResult(pick, shadowOf(subjects).getResultCode(), shadowOf(subjects).getResultIntent());
    }

    /** Confirms the class on the join screen that the activity starts and hands the result back. */
    private static Activity confirm(Activity from) throws Exception {
        // Same peek-then-take order as pickFirstSubject, for the confirm screen started after a
        // code or a scan.
        StandIn.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent found = shadowOf(from).getNextStartedActivity();
        Activity confirm = StandIn.open(found);
        // Both the code path and the scan path must end on StudentShowAddClassInfoActivity.
        assertEquals(StudentShowAddClassInfoActivity.class, confirm.getClass());
        confirm.findViewById(R.id.teacher_launche_exam_select_class_list_confirm).performClick();
        // Passing the result back is what lets the starting screen go on and send the join.
        shadowOf(from).receiveResult(found, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        return confirm;
    }

    /**
     * Opens my classes for whichever account saveLogin stored last.
     */
    private static MyClassInfoActivity openMyClasses() throws Exception {
        return (MyClassInfoActivity) StandIn.open(new Intent(MyAppApplication.getInstance(), MyClassInfoActivity.class));
    }

    /**
     * Returns the item view of the laid-out holder at position; throws NullPointerException if
     * that row is not bound yet, so callers wait for the list first.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The add menu item, then the dialog with the ways of joining. */
    private static MaterialDialog joinWays(MyClassInfoActivity myClasses) throws Exception {
        // Counting the dialogs shown before the menu click means a dialog left open from an
        // earlier step cannot satisfy the wait. Only a newer MaterialDialog does.
        int shown = ShadowDialog.getShownDialogs().size();
        // Menu item 0 of the toolbar is passed straight to onOptionsItemSelected instead of being
        // clicked in the toolbar.
        myClasses.onOptionsItemSelected(((Toolbar) myClasses.findViewById(R.id.tool_bar)).getMenu().getItem(0));
        StandIn.waitUntil(() -> ShadowDialog.getShownDialogs().size() > shown && ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }
}
