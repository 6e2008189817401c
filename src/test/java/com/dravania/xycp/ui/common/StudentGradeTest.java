/*
 * Takes one student through the forced grade choice and a later change, checking both the screens
 * and the server's stored user. The grade is cleared in the store before login, and the home is
 * reached through logInToHome. Each picker is opened from the intent the home started, and its
 * result is handed back by hand with receiveResult.
 */
package com.dravania.xycp.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dravania.xycp.StandIn.row;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.StandIn;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** A student without a grade is made to choose one on the home screen, and changes it later. */
@RunWith(RobolectricTestRunner.class)
public class StudentGradeTest {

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
    public void aStudentChoosesAGradeAndChangesItFromTheHome() throws Exception {
        // The test relies on edits to this record reaching the server's copy, and on the app's
        // later writes showing up in it.
        JsonObject student = server.store().find("users", "userUuid", "u-s3");
        student.addProperty("grade", "");
        student.addProperty("gradeName", "");
        ActivityController<MainActivity> controller = StandIn.logInToHome(MainActivity.class, "student3", "123456");
        MainActivity home = controller.get();
        // The tip is closed before looking for the picker the home starts.
        StandIn.closeBannerTip(home);

        Activity choose = next(home);
        assertEquals(StudentFirstLoginSelectGradeActivity.class, choose.getClass());
        // Lets the picker's grade list load before confirm is pressed with no row picked.
        StandIn.settle();
        choose.findViewById(R.id.teacher_launche_exam_select_class_list_confirm).performClick();
        // Confirming with nothing picked shows a toast and keeps the picker open.
        assertEquals("请选择一个年级", ShadowToast.getTextOfLatestToast());
        assertFalse(choose.isFinishing());
        pick(choose, "七年级");
        StandIn.waitUntil(choose::isFinishing);
        // The picker only finishes itself. Its result reaches the home here.
        returnResult(home, choose);
        // 七年级 is stored on the server as the grade code 07.
        assertEquals("07", student.get("grade").getAsString());

        home.findViewById(R.id.student_main_grade_tv_ll).performClick();
        Activity change = next(home);
        assertEquals(StudentMainSelectGradeActivity.class, change.getClass());
        // Paused while the picker is up, as the system would, so the resume below runs the home's
        // resume path.
        controller.pause();
        pick(change, "八年级");
        returnResult(home, change);
        // Back on the home, whose micro-lesson tab has not been opened yet.
        controller.resume();
        assertEquals("八年级", ((TextView) home.findViewById(R.id.student_main_grade_tv)).getText().toString());
        // The server update may arrive after the label has changed, so it is waited for.
        StandIn.waitUntil(() -> "08".equals(student.get("grade").getAsString()));
        // Changing the grade also updates periodName in the server record.
        assertEquals("初中", student.get("periodName").getAsString());
    }

    /** Taps the grade's row in the picker's list and confirms. */
    private static void pick(Activity picker, String grade) throws Exception {
        // Both picker screens use this list id and confirm button.
        RecyclerView list = picker.findViewById(R.id.teacher_launche_exam_select_class_list_recycle);
        // Waits until a row with the grade's text has been laid out.
        StandIn.waitUntil(() -> row(list, grade) != null);
        row(list, grade).performClick();
        picker.findViewById(R.id.teacher_launche_exam_select_class_list_confirm).performClick();
    }

    /** Hands the result the picker set back to the screen that started it. */
    private static void returnResult(Activity caller, Activity picker) {
        assertTrue(picker.isFinishing());
        // picker.getIntent() is the intent the caller started it with, which Robolectric matches
        // to the caller's request.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static Activity next(Activity screen) throws Exception {
        // peek in the wait leaves the intent queued for the get below.
        StandIn.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return StandIn.open(shadowOf(screen).getNextStartedActivity());
    }
}
