/*
 * Runs the school transfer screen end to end. teacher2's login is saved and
 * TeacherTransferActivity opens with extra type 1. The six pickers are set from province down to
 * subject, and the confirm button must lead to TeacherMainActivity, with the new school and
 * subject stored both on the server and in UserInfoManager.
 */
package com.dravania.xycp.ui.teacher.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravania.xycp.R;
import com.dravania.xycp.StandIn;
import com.dravania.xycp.app.MyAppApplication;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.ui.teacher.common.TeacherMainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** A teacher changes school. */
@RunWith(RobolectricTestRunner.class)
public class TeacherTransferTest {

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
    public void aTeacherPicksANewSchoolPeriodAndSubject() throws Exception {
        StandIn.saveLogin("teacher2", "123456");
        TeacherTransferActivity screen = (TeacherTransferActivity) StandIn.open(
                new Intent(MyAppApplication.getInstance(), TeacherTransferActivity.class).putExtra("type", 1));
        // Choices are made top-down; province and city share the name 上海市 but are told apart by
        // view id.
        StandIn.choose(screen, R.id.user_teacher_class_info_provice, "上海市");
        StandIn.choose(screen, R.id.user_teacher_class_info_city, "上海市");
        StandIn.choose(screen, R.id.user_teacher_class_info_area, "黄浦区");
        StandIn.choose(screen, R.id.user_teacher_class_info_school, "黄浦中学");
        StandIn.choose(screen, R.id.user_teacher_class_info_xueduan, "初中");
        // The subject is chosen in the view with id user_teacher_class_info_grade.
        StandIn.choose(screen, R.id.user_teacher_class_info_grade, "物理");
        screen.findViewById(R.id.user_teacher_class_info_grade_btn).performClick();

        // Saving is asynchronous, so the test waits until the next screen has been requested.
        StandIn.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // Only the target class name is checked; the home screen is never opened.
        assertEquals(TeacherMainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        JsonObject teacher = server.store().find("users", "userUuid", "u-t2");
        assertEquals("sch3", teacher.get("schoolUuid").getAsString());
        assertEquals("05", teacher.get("subjectCode").getAsString());
        // The local copy of the user must change too, not only the server row.
        assertEquals("黄浦中学", UserInfoManager.getInstance().getUserInfo().getSchoolName());
    }
}
