/*
 * Tests two creation flows against the local server: teacher1 creates a class from the class list,
 * and teacher2 creates a school after picking its province, city and district. Each flow submits
 * its form, waits for the new record in the server's store, and then idles the main looper in 300
 * ms steps until the screen finishes. Finally it checks the stored fields.
 */
package com.dravania.xycp.ui.teacher.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dravania.xycp.R;
import com.dravania.xycp.StandIn;
import com.dravania.xycp.app.MyAppApplication;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

import standin.StandInServer;

/** A teacher creates a class, and a school that is missing. */
@RunWith(RobolectricTestRunner.class)
public class CreateClassTest {

    /**
     * Created in setUp and stopped in tearDown; its store holds the created class and school.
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
    public void aTeacherCreatesAClassInHisSchool() throws Exception {
        StandIn.saveLogin("teacher1", "123456");
        // The class list is opened first, so its list size can be checked after the new class is
        // made.
        MyClassInfoActivity myClasses = (MyClassInfoActivity) StandIn.open(new Intent(MyAppApplication.getInstance(), MyClassInfoActivity.class));
        myClasses.findViewById(R.id.teacher_create_class).performClick();
        StandIn.waitUntil(() -> shadowOf(myClasses).peekNextStartedActivity() != null);
        CreatNewClassActivity create = (CreatNewClassActivity) StandIn.open(shadowOf(myClasses).getNextStartedActivity());
        // School and period are filled in from the account without input, so the test waits for
        // both before touching the form.
        StandIn.waitUntil(() -> create.tvSchool.getText().toString().equals("第一中学") && create.tvPeriod.getText().toString().equals("初中"));

        create.tvYear.performClick();
        // The year picker is a popup window, found as the application's latest popup.
        PopupWindow years = shadowOf(MyAppApplication.getInstance()).getLatestPopupWindow();
        RecyclerView yearRows = years.getContentView().findViewById(R.id.pop_regist_grade_recycle);
        StandIn.waitUntil(() -> yearRows.getChildCount() > 0);
        // The first row must be the current year, as the next assertion requires.
        yearRows.findViewHolderForAdapterPosition(0).itemView.performClick();
        years.getContentView().findViewById(R.id.tv_affirm_book).performClick();
        // The year is computed at run time, so the expected label and the stored year follow the
        // clock.
        String thisYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertEquals(thisYear + "年", create.tvYear.getText().toString());
        ((EditText) create.findViewById(R.id.edit_creat_new_class_num)).setText("3");
        ((EditText) create.findViewById(R.id.edit_creat_new_class_name)).setText("星光班");
        create.findViewById(R.id.btn_creat_new_class_ok).performClick();

        StandIn.waitUntil(() -> server.store().find("classes", "classNick", "星光班") != null);
        // The screen finishes some time after the save, so each try advances the main looper by
        // 300 ms and then checks whether it is finishing.
        StandIn.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return create.isFinishing();
        });
        JsonObject created = server.store().find("classes", "classNick", "星光班");
        assertEquals("3", created.get("classNum").getAsString());
        assertEquals(thisYear, created.get("year").getAsString());
        // The creator is the logged-in teacher's uuid.
        assertEquals("u-t1", created.get("creatorUuid").getAsString());
        // The list grows to two: the class it already showed plus the new one.
        StandIn.waitUntil(() -> myClasses.classList.size() == 2);
    }

    @Test
    public void aTeacherCreatesASchoolThatIsMissing() throws Exception {
        StandIn.saveLogin("teacher2", "123456");
        CreateNewSchollActivity create = (CreateNewSchollActivity) StandIn.open(new Intent(MyAppApplication.getInstance(), CreateNewSchollActivity.class));
        // confirming the province list with none chosen leaves the screen as it was
        create.findViewById(R.id.btn_create_new_scholl_province).performClick();
        // The dialog may appear only after the click's work runs, so the test waits for it before
        // confirming with nothing chosen.
        StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Each level can be chosen only after the one above it, so province, city and district are
        // picked in this order.
        StandIn.choose(create, R.id.btn_create_new_scholl_province, "上海市");
        StandIn.choose(create, R.id.btn_create_new_scholl_city, "上海市");
        StandIn.choose(create, R.id.btn_create_new_scholl_district, "黄浦区");
        ((EditText) create.findViewById(R.id.edit_create_new_scholl_name)).setText("黄浦第二中学");
        create.findViewById(R.id.btn_create_new_scholl_ok).performClick();

        StandIn.waitUntil(() -> server.store().find("schools", "name", "黄浦第二中学") != null);
        // As in the class flow, the main looper is advanced in 300 ms steps until the screen
        // finishes.
        StandIn.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return create.isFinishing();
        });
        JsonObject school = server.store().find("schools", "name", "黄浦第二中学");
        // The stored region codes must equal these exact strings for the three picked names.
        assertEquals("310000", school.get("provinceCode").getAsString());
        assertEquals("310100", school.get("cityCode").getAsString());
        assertEquals("310101", school.get("districtCode").getAsString());
    }
}
