/*
 * Checks that a teacher whose stored record has blank period and subject codes is sent from the
 * home screen to the chooser dialog. The dialog refuses to close until both are chosen, and then
 * saves them. The record is edited in the server store before logging in, and the same JsonObject
 * is read again at the end to see what was saved.
 */
package com.dravania.xycp.ui.teacher.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.dravania.xycp.R;
import com.dravania.xycp.StandIn;
import com.dravania.xycp.component.UserInfoManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** A teacher without a main teaching period and subject is asked for them on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class TeachingSubjectTest {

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
    public void aTeacherSetsTheMainPeriodAndSubjectAfterLoggingIn() throws Exception {
        JsonObject teacher = server.store().find("users", "userUuid", "u-t2");
        // Blanked before login so the user info the login returns carries empty codes.
        teacher.addProperty("periodCode", "");
        teacher.addProperty("subjectCode", "");
        ActivityController<TeacherMainActivity> controller = StandIn.logInToHome(TeacherMainActivity.class, "teacher2", "123456");
        TeacherMainActivity home = controller.get();
        StandIn.closeBannerTip(home);
        // With the tip closed, the home asks for them when it is back in front.
        controller.pause().resume();

        Activity choose = next(home);
        assertEquals(TeacherSelectGradeAndSubjectDialog.class, choose.getClass());
        RecyclerView subjects = choose.findViewById(R.id.subject_recycle);
        // Waits until the subject list has loaded its rows.
        StandIn.waitUntil(() -> StandIn.find(subjects, "语文") != null);
        // With nothing chosen yet, next only shows the toast and the dialog stays open.
        choose.findViewById(R.id.regist_grade_next).performClick();
        assertEquals("学段和科目信息必须全部都选择", ShadowToast.getTextOfLatestToast());
        assertFalse(choose.isFinishing());
        // After the period is chosen, the test waits for the new subject to appear before clicking
        // it.
        choose.findViewById(R.id.teacher_exam_filter_xueduan_btn_gaozhong).performClick();
        StandIn.waitUntil(() -> StandIn.find(subjects, "化学") != null);
        StandIn.find(subjects, "化学").performClick();
        choose.findViewById(R.id.regist_grade_next).performClick();

        StandIn.waitUntil(choose::isFinishing);
        // The saved codes land in the server record, and the chosen subject's name lands in the
        // local user info.
        assertEquals("03", teacher.get("periodCode").getAsString());
        assertEquals("06", teacher.get("subjectCode").getAsString());
        assertEquals("化学", UserInfoManager.getInstance().getUserInfo().getSubjectName());
    }

    private static Activity next(Activity screen) throws Exception {
        // Takes whichever screen is started next without checking its class; the assertion after
        // the call does that check.
        StandIn.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return StandIn.open(shadowOf(screen).getNextStartedActivity());
    }
}
