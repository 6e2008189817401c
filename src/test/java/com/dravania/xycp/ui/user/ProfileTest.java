/*
 * Edits a profile as a student and as a teacher, both starting from StudentDetailsInfoActivity,
 * and checks the saves in the server's store and on the reopened details screen. Every sub-screen
 * is opened from the intent its caller recorded. When a picker finishes, returnResult hands its
 * result code and data to the caller by hand, since Robolectric does not pass results between
 * activities. The details screen is kept as an ActivityController so openEditScreen can pause and
 * stop it while the edit screen works, and each test can restart and resume it to see the saved
 * values reloaded.
 */
package com.dravania.xycp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dravania.xycp.StandIn.row;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.StandIn;
import com.dravania.xycp.component.UserInfoManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;
import java.util.List;

import standin.StandInServer;

/** Viewing and editing one's profile, as a student and as a teacher. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** A 1x1 PNG, the picture picked as the new avatar. */
    private static final String PICTURE = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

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
    public void aStudentChangesNicknameGenderSchoolAndAvatar() throws Exception {
        // Adds a school in district 1608 offering period 02, so the school list shown after
        // picking the district includes 第二中学; the district code asserted later is this same 1608.
        server.store().table("schools").add(new JsonParser().parse("{uuid:'sch4',name:'第二中学',provinceCode:'1489',"
                + "cityCode:'1607',districtCode:'1608',periods:['02']}").getAsJsonObject());
        StandIn.saveLogin("student1", "123456");
        ActivityController<StudentDetailsInfoActivity> details = Robolectric.buildActivity(StudentDetailsInfoActivity.class).setup();
        Activity edit = openEditScreen(details);

        type(edit, R.id.edit_student_details_nickname, "明明");
        tap(edit, R.id.tv_student_details_gender);
        // The gender choice is a popup rather than a screen, found as the application's latest
        // popup window; a choice is picked and then confirmed.
        PopupWindow gender = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        gender.getContentView().findViewById(R.id.pop_gender_nv).performClick();
        gender.getContentView().findViewById(R.id.tv_affirm_gender).performClick();
        tap(edit, R.id.tv_student_detailsInfo_address);
        Activity address = next(edit);
        // Lets the address screen finish loading before its first tab is selected.
        StandIn.settle();
        ((TabLayout) address.findViewById(R.id.tlTabLayout)).getTabAt(0).select();
        // Province, city and district are all picked in turn from the same RecyclerView, each pick
        // waiting for its row to appear.
        pick(address.findViewById(R.id.rvList), "山东省");
        pick(address.findViewById(R.id.rvList), "临沂市");
        pick(address.findViewById(R.id.rvList), "兰山区");
        returnResult(edit, address);
        tap(edit, R.id.tv_student_detailsInfo_scholl);
        Activity schools = next(edit);
        pick(schools.findViewById(R.id.rl_select_scholll), "第二中学");
        returnResult(edit, schools);
        pickAvatar(edit, R.id.iv_student_details_head);
        tap(edit, R.id.btn_query_ok);

        JsonObject user = server.store().find("users", "userUuid", "u-s1");
        // The row is fetched once and then polled, so this wait relies on find returning the
        // object the store itself updates.
        StandIn.waitUntil(() -> "明明".equals(user.get("nickname").getAsString()));
        // Picking pop_gender_nv is expected to save gender 0, shown later as 女.
        assertEquals("0", user.get("gender").getAsString());
        assertEquals("sch4", user.get("schoolUuid").getAsString());
        assertEquals("1608", user.get("districtCode").getAsString());
        List<JsonObject> avatars = server.store().table("avatars");
        // The newest avatar row must hold exactly the picked bytes, stored as the same Base64
        // text.
        assertEquals(PICTURE, avatars.get(avatars.size() - 1).get("data").getAsString());
        // The profile points at the uploaded picture under the server's /avatar/ path.
        assertTrue(user.get("avatar").getAsString().startsWith(server.url() + "/avatar/"));
        // the grade was not picked again, so the saved login keeps its grade and period
        StandIn.settle();
        assertEquals("七年级", UserInfoManager.getInstance().getUserInfo().getGradeName());
        assertEquals("初中", UserInfoManager.getInstance().getUserInfo().getPeriodName());

        // restart().resume() runs the details screen's restart, start and resume callbacks, as on
        // returning from the edit screen, so it must show the saved values again.
        details.restart().resume();
        StandIn.waitUntil(() -> "明明".equals(text(details.get(), R.id.edit_student_details_nickname)));
        assertEquals("女", text(details.get(), R.id.tv_student_details_gender));
        assertEquals("第二中学", text(details.get(), R.id.tv_student_detailsInfo_scholl));
    }

    @Test
    public void aTeacherChangesNicknameAndMainSubject() throws Exception {
        StandIn.saveLogin("teacher1", "123456");
        ActivityController<StudentDetailsInfoActivity> details = Robolectric.buildActivity(StudentDetailsInfoActivity.class).setup();
        Activity edit = openEditScreen(details);
        // The same details class opens the teacher's edit screen when a teacher is logged in.
        assertEquals(TeacherDetailsEditInfoActivity.class, edit.getClass());

        type(edit, R.id.edit_student_details_nickname, "李数学");
        tap(edit, R.id.tv_student_detailsInfo_subject);
        Activity subjects = next(edit);
        // The period is picked before the subject, each from its own list on the same screen.
        pick(subjects.findViewById(R.id.recycle_select_periodAndSubject_period), "高中");
        pick(subjects.findViewById(R.id.recycle_select_periodAndSubject_subject), "物理");
        tap(subjects, R.id.tv_select_periodAndSubject_confirm);
        // The confirm tap finishes the subject screen; its result must then read 高中·物理 on the edit
        // screen.
        returnResult(edit, subjects);
        assertEquals("高中·物理", text(edit, R.id.tv_student_detailsInfo_subject));
        tap(edit, R.id.btn_query_ok);

        StandIn.waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject user = server.store().find("users", "userUuid", "u-t1");
        assertEquals("李数学", user.get("nickname").getAsString());
        // 高中 and 物理 are expected to be saved as period 03 and subject 05.
        assertEquals("03", user.get("periodCode").getAsString());
        assertEquals("05", user.get("subjectCode").getAsString());

        details.restart().resume();
        StandIn.waitUntil(() -> "李数学".equals(text(details.get(), R.id.edit_student_details_nickname)));
        assertEquals("高中·物理", text(details.get(), R.id.tv_student_detailsInfo_subject));
    }

    /** Waits for the profile to show, then presses edit and opens the edit screen once it has loaded too. */
    private static Activity openEditScreen(ActivityController<StudentDetailsInfoActivity> details) throws Exception {
        StandIn.waitUntil(() -> !text(details.get(), R.id.edit_student_details_nickname).isEmpty());
        tap(details.get(), R.id.btn_query_bianji);
        Activity edit = next(details.get());
        // Pausing and stopping the details screen mirrors it being covered, so the later restart()
        // follows a stop as it would on a device.
        details.pause().stop();
        StandIn.waitUntil(() -> !text(edit, R.id.edit_student_details_nickname).isEmpty());
        return edit;
    }

    /** Picks a picture in the system's picker that the avatar button opens. */
    private static void pickAvatar(Activity edit, int avatar) throws Exception {
        tap(edit, avatar);
        // Taking the recorded intent both checks that it asks for content and gives receiveResult
        // the request to answer.
        Intent picker = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picture is written to the app's cache dir so the returned file URI points at real
        // bytes.
        File picture = new File(edit.getCacheDir(), "camera.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(Base64.getDecoder().decode(PICTURE));
        }
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Taps the row of a list that shows the text. */
    private static void pick(RecyclerView list, String text) throws Exception {
        // Rows appear after the list loads, so the row is looked up only once it shows.
        StandIn.waitUntil(() -> row(list, text) != null);
        row(list, text).performClick();
    }

    /** Hands the result a picker set back to the screen that started it. */
    private static void returnResult(Activity caller, Activity picker) throws Exception {
        // The picker sets its result before finishing, so once it is finishing the code and data
        // can be read.
        StandIn.waitUntil(picker::isFinishing);
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps a view, then lets the screen settle before the next tap, as a user's pause would. */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling the main looper runs what the click posted before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static Activity next(Activity screen) throws Exception {
        StandIn.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return StandIn.open(shadowOf(screen).getNextStartedActivity());
    }
}
