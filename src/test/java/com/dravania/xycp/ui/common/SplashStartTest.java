/*
 * Checks where the launcher screen sends a user, with and without a saved login. reachedScreen()
 * builds the splash, advances the main looper's clock so its delayed start has run, then opens the
 * screen the splash started.
 */
package com.dravania.xycp.ui.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravania.xycp.StandIn;
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.ui.teacher.common.TeacherMainActivity;
import com.dravania.xycp.ui.user.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.StandInServer;

/** The start, from the launcher screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
    }

    /** Runs the splash to its end, opens the screen it starts and returns that screen's name. */
    public static String reachedScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor moves the looper clock five seconds ahead and runs every post due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // If the splash started nothing, the intent is null and open throws.
        return StandIn.open(shadowOf(splash).getNextStartedActivity()).getClass().getName();
    }

    @Test
    public void withoutSavedUserTheSplashLeadsToLogin() throws Exception {
        String reached = reachedScreen();
        System.out.println("reached: " + reached);
        assertEquals(LoginActivity.class.getName(), reached);
        // The token refresh of a first start still caches the grades for the pickers.
        StandIn.waitUntil(() -> DataSupport.where().find(GetGradeListResp.class).size() == 12);
    }

    @Test
    public void aSavedTeacherGoesToTheTeacherHome() throws Exception {
        // Saved before the splash is built, so the splash finds the teacher when it starts.
        StandIn.saveLogin("teacher1", "123456");
        assertEquals(TeacherMainActivity.class.getName(), reachedScreen());
    }
}
