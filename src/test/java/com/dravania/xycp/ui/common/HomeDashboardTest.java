package com.dravania.xycp.ui.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.StandIn;
import com.dravania.xycp.ui.teacher.common.TeacherMainActivity;
import com.dravania.xycp.ui.teacher.exam.TeacherLaunchFirstActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The student's and the teacher's home pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
    }

    private static Activity home(String account, Class<? extends Activity> screen) throws Exception {
        StandIn.saveLogin(account, "123456");
        return StandIn.open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** How many pictures a banner shows. */
    private static int pictures(Activity activity, int bannerId) {
        // The banner's first child is used as its ViewPager. Until images arrive it has no
        // adapter, which counts as zero pictures.
        ViewPager pages = (ViewPager) ((Banner) activity.findViewById(bannerId)).getChildAt(0);
        return pages.getAdapter() == null ? 0 : pages.getAdapter().getCount();
    }

    @Test
    public void theHomePagesShowBannersPlayCountAndClassrooms() throws Exception {
        Activity student = home("student1", MainActivity.class);
        TextView plays = student.findViewById(R.id.student_main_weike_play_count);
        // Both checks are polled together, so the wait ends only once both have loaded. The play
        // count is shown in units of 万 (ten thousand).
        StandIn.waitUntil(() -> pictures(student, R.id.student_main_banner) == 2
                && plays.getText().toString().equals("0.0005万人次播放"));

        Activity teacher = home("teacher1", TeacherMainActivity.class);
        StandIn.waitUntil(() -> pictures(teacher, R.id.teacher_main_banner) == 1);
        teacher.findViewById(R.id.teacher_exam_main_launcher).performClick();
        // The launcher button's target screen is waited for, then identified by class name.
        StandIn.waitUntil(() -> shadowOf(teacher).peekNextStartedActivity() != null);
        assertEquals(TeacherLaunchFirstActivity.class.getName(),
                shadowOf(teacher).getNextStartedActivity().getComponent().getClassName());
    }
}
