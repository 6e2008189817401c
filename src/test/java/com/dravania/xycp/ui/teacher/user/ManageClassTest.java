/*
 * Runs the class management screens against the local StandInServer, each test on a fresh server
 * with one or two users saved as logged in. Every test opens "my classes", picks a row through
 * openDetails, drives a screen the details page starts, and checks both the activity's list fields
 * and the rows in the server's store. Two tests first call join so teacher2 enters class 100001
 * through the data layer, then log in as teacher1; the last saveLogin decides whose token the
 * screens use. Each confirmation goes through confirm(), which presses the positive button of the
 * latest MaterialDialog.
 */
package com.dravania.xycp.ui.teacher.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.StandIn;
import com.dravania.xycp.app.MyAppApplication;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.model.req.teacher.mine.JoinClassroomReq;
import com.dravania.xycp.ui.teacher.user.myclass.MyClassEditSubjectActivity;
import com.dravania.xycp.ui.teacher.user.myclass.MySettingManagerActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/** Managing my classes, from "my classes" to a class's details and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class ManageClassTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
    }

    /**
     * Native graphics draws the QR bitmap with real pixels, which the reader needs in order to
     * decode it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCreatorSeesTheDetailsAndQrCodeAndDisbandsTheClass() throws Exception {
        StandIn.saveLogin("teacher1", "123456");
        // For teacher1, row 0 is the class stored under uuid c1, whose status is checked at the
        // end.
        MyClassDetailsInfoActivity details = openDetails(0);
        assertEquals("100001", text(details, R.id.myclass_details_info_num));
        assertEquals("第一中学", text(details, R.id.myclass_details_info_schoolname));
        assertEquals("学生 (2人)", text(details, R.id.myclass_details_info_student_num));
        // The activity's student list must match the count its header shows.
        assertEquals(2, details.students.size());

        details.findViewById(R.id.myclass_details_info_qrcode_iv).performClick();
        Activity qr = StandIn.open(shadowOf(details).getNextStartedActivity());
        // Checks both the text handed to the QR screen and the text read back from the drawn
        // image, so a picture drawn from any other text fails.
        assertEquals("http://campus.example/qr.php?b=100001", qr.getIntent().getStringExtra("code"));
        assertEquals("http://campus.example/qr.php?b=100001", StandIn.qrText(qr.findViewById(R.id.my_class_qrcode_iv)));

        details.findViewById(R.id.myclass_details_info_jiesan_btn).performClick();
        confirm();
        StandIn.waitUntil(() -> "解散班级成功".equals(ShadowToast.getTextOfLatestToast()));
        // The details screen closes itself once the disband succeeds.
        assertTrue(details.isFinishing());
        assertEquals("0", server.store().find("classes", "uuid", "c1").get("status").getAsString());
    }

    @Test
    public void theCreatorRemovesAStudentAndATeacher() throws Exception {
        // teacher2 joins before teacher1 logs in, so the class has two teachers and the screens
        // run with teacher1's token.
        join("teacher2", "100001");
        StandIn.saveLogin("teacher1", "123456");
        MyClassDetailsInfoActivity details = openDetails(0);

        details.findViewById(R.id.myclass_details_info_student_all).performClick();
        MyClassStudentMemberListActivity students = (MyClassStudentMemberListActivity) StandIn.open(shadowOf(details).getNextStartedActivity());
        StandIn.waitUntil(() -> students.students.size() == 2);
        // The row at position 1 is removed, and the store must then hold only u-s1 among the
        // students.
        row(students.recyclerView, 1).findViewById(R.id.item_class_info_list_transfer).performClick();
        confirm();
        StandIn.waitUntil(() -> students.students.size() == 1);
        assertEquals(Arrays.asList("u-s1"), memberUuids("student"));

        details.findViewById(R.id.myclass_details_info_teacher_all).performClick();
        MyClassTeacherMemberListActivity teachers = (MyClassTeacherMemberListActivity) StandIn.open(shadowOf(details).getNextStartedActivity());
        StandIn.waitUntil(() -> teachers.teachers.size() == 2);
        // Likewise the teacher at position 1 goes, leaving only u-t1.
        row(teachers.recyclerView, 1).findViewById(R.id.item_class_info_list_transfer).performClick();
        confirm();
        StandIn.waitUntil(() -> teachers.teachers.size() == 1);
        assertEquals(Arrays.asList("u-t1"), memberUuids("teacher"));
    }

    @Test
    public void theCreatorMakesATeacherAdminThenTransfersTheClassToHim() throws Exception {
        join("teacher2", "100001");
        StandIn.saveLogin("teacher1", "123456");
        MyClassDetailsInfoActivity details = openDetails(0);

        details.findViewById(R.id.myclass_details_info_setting).performClick();
        MySettingManagerActivity admins = (MySettingManagerActivity) StandIn.open(shadowOf(details).getNextStartedActivity());
        // The admin list holds a single teacher, although the class has two after the join.
        StandIn.waitUntil(() -> admins.teachers.size() == 1);
        TextView action = row(admins.recyclerView, 0).findViewById(R.id.item_class_info_list_transfer);
        assertEquals("设为管理员", action.getText().toString());
        action.performClick();
        confirm();
        // The row is looked up again on every poll, since the adapter may rebind it when the label
        // flips to 取消管理员.
        StandIn.waitUntil(() -> "取消管理员".equals(((TextView) row(admins.recyclerView, 0).findViewById(R.id.item_class_info_list_transfer)).getText().toString()));
        // The store marks the new admin with "1".
        assertEquals("1", member("u-t2").get("admin").getAsString());

        details.findViewById(R.id.myclass_details_info_transfer).performClick();
        TeacherTransferListActivity transfer = (TeacherTransferListActivity) StandIn.open(shadowOf(details).getNextStartedActivity());
        StandIn.waitUntil(() -> transfer.teacherList.size() == 1);
        row(transfer.recyclerView, 0).findViewById(R.id.item_class_info_list_transfer).performClick();
        confirm();
        // The transfer is proved by the class's creatorUuid in the store changing to u-t2.
        StandIn.waitUntil(() -> "u-t2".equals(server.store().find("classes", "uuid", "c1").get("creatorUuid").getAsString()));
    }

    @Test
    public void theCreatorAgreesToAJoinRequestAndSeesItInTheNotices() throws Exception {
        // For teacher2, row 0 is the class stored as c2, which holds the join request accepted
        // below.
        StandIn.saveLogin("teacher2", "123456");
        MyClassDetailsInfoActivity details = openDetails(0);
        Toolbar toolbar = details.findViewById(R.id.tool_bar);
        // The message item appears only after the details load, so the wait runs before it is
        // looked up.
        StandIn.waitUntil(() -> toolbar.getMenu().findItem(R.id.action_myclss_details_info_msg2) != null);
        MenuItem messages = toolbar.getMenu().findItem(R.id.action_myclss_details_info_msg2);
        // Calls the menu handler directly with the found item, so the inbox screen is started.
        details.onOptionsItemSelected(messages);
        MyClassMsgActivity inbox = (MyClassMsgActivity) StandIn.open(shadowOf(details).getNextStartedActivity());
        MyClassMsgManagerFragment requests = fragment(inbox, MyClassMsgManagerFragment.class);
        StandIn.waitUntil(() -> requests.audits.size() == 1);
        assertEquals("张小明", requests.audits.get(0).getUserName());
        row(requests.recyclerView, 0).findViewById(R.id.myclass_msg_manager_list_accept_btn).performClick();
        confirm();
        // An accepted request leaves the audit list, and its student becomes a member of c2.
        StandIn.waitUntil(() -> requests.audits.isEmpty());
        assertEquals(Arrays.asList("u-s1"), memberUuids("c2", "student"));

        ((TabLayout) inbox.findViewById(R.id.sliding_tabs)).getTabAt(1).select();
        // The notices fragment is looked up after the tab switch and must list one notice for the
        // request just handled.
        MyClassMsgAllFragment notices = fragment(inbox, MyClassMsgAllFragment.class);
        StandIn.waitUntil(() -> notices.notices.size() == 1);
        assertEquals("张小明 申请加入班级", notices.notices.get(0).getTitle());
        assertEquals("已同意", ((TextView) row(notices.recyclerView, 0).findViewById(R.id.myclass_teacher_list_item_status)).getText().toString());
    }

    @Test
    public void aTeacherEditsTheSubjectsHeTeachesInTheClass() throws Exception {
        StandIn.saveLogin("teacher1", "123456");
        MyClassDetailsInfoActivity details = openDetails(0);
        assertEquals("数学", text(details, R.id.myclass_details_info_change_subject_details));
        details.findViewById(R.id.myclass_details_info_change_subject).performClick();
        MyClassEditSubjectActivity subjects = (MyClassEditSubjectActivity) StandIn.open(shadowOf(details).getNextStartedActivity());
        // Five subjects are offered to choose from.
        StandIn.waitUntil(() -> subjects.teachInfoList.size() == 5);
        // Tapping the row at position 2 selects that subject alongside 数学. After saving, the
        // stored codes hold two entries.
        row(subjects.recyclerView, 2).performClick();
        subjects.findViewById(R.id.item_my_class_edit_subject_btn).performClick();
        // The subject screen finishes once the save succeeds, so waiting for that is enough to
        // read the store.
        StandIn.waitUntil(() -> subjects.isFinishing());
        assertEquals("02,03", member("u-t1").get("subjectCode").getAsString());
    }

    @Test
    public void aStudentLeavesHisClass() throws Exception {
        StandIn.saveLogin("student1", "123456");
        MyClassDetailsInfoActivity details = openDetails(0);
        details.findViewById(R.id.myclass_details_info_exit_btn).performClick();
        confirm();
        StandIn.waitUntil(() -> "退出班级成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(details.isFinishing());
        // After student1 leaves, only u-s2 stays among c1's students.
        assertEquals(Arrays.asList("u-s2"), memberUuids("student"));
    }

    /** Opens "my classes" and the details of the class in the given row. */
    private MyClassDetailsInfoActivity openDetails(int row) throws Exception {
        MyClassInfoActivity myClasses = (MyClassInfoActivity) StandIn.open(new Intent(MyAppApplication.getInstance(), MyClassInfoActivity.class));
        // The row's view holder exists only after the list has loaded from the server; until then
        // the lookup gives null.
        StandIn.waitUntil(() -> myClasses.recyclerView.findViewHolderForAdapterPosition(row) != null);
        myClasses.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        MyClassDetailsInfoActivity details = (MyClassDetailsInfoActivity) StandIn.open(shadowOf(myClasses).getNextStartedActivity());
        // The details are loaded once the class number is no longer empty.
        StandIn.waitUntil(() -> !text(details, R.id.myclass_details_info_num).isEmpty());
        return details;
    }

    /** A user joins a class by its code through the app's data layer. */
    private static void join(String account, String classCode) {
        StandIn.saveLogin(account, "123456");
        JoinClassroomReq req = new JoinClassroomReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        req.setClassCode(classCode);
        req.setType(2);
        // The join must report status 0, so a failed join stops the test before any screen opens.
        assertEquals(0, MyAppApplication.getAppComponent().getDataManager().joinClassroom(req).blockingFirst().getStatus());
    }

    /**
     * Defaults to class c1, which most tests use.
     */
    private List<String> memberUuids(String role) {
        return memberUuids("c1", role);
    }

    private List<String> memberUuids(String classUuid, String role) {
        List<String> uuids = new ArrayList<>();
        // Members are kept in insertion order, filtered by class and by the role string.
        for (JsonObject member : server.store().where("classMembers", m -> classUuid.equals(m.get("classUuid").getAsString())
                && role.equals(m.get("role").getAsString()))) {
            uuids.add(member.get("userUuid").getAsString());
        }
        return uuids;
    }

    private JsonObject member(String userUuid) {
        // get(0) throws if the user is not a member of c1.
        return server.store().where("classMembers", m -> "c1".equals(m.get("classUuid").getAsString())
                && userUuid.equals(m.get("userUuid").getAsString())).get(0);
    }

    /**
     * Searches only the inbox's top-level fragments and fails the test when the type is missing.
     */
    private static <T extends Fragment> T fragment(MyClassMsgActivity inbox, Class<T> type) {
        for (Fragment fragment : inbox.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Assumes the latest dialog is a MaterialDialog; any other dialog throws a ClassCastException.
     */
    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the row must already be bound.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
