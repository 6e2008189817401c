/*
 * Hosts UserMainFragment alone in a bare FragmentActivity and follows two of its entries. The
 * questionnaire entry must open the H5 web view on the server's ask-list page with the saved
 * login's token, and that page's HTML is fetched directly; the settings entry must lead to
 * AboutActivity.
 */
package com.dravania.xycp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.StandIn;
import com.dravania.xycp.ui.common.H5WebViewActivity;
import com.dravania.xycp.ui.teacher.user.AboutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import standin.StandInServer;

/** The questionnaire list and About, from the user page. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireAndAboutTest {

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
    public void theUserPageOpensTheQuestionnaireListAndAbout() throws Exception {
        // The token is taken from the saved login so the expected URL can carry it.
        String token = StandIn.saveLogin("student1", "123456").getToken();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, and idling the main looper runs whatever its
        // setup posted, so its views can be clicked.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserMainFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        host.findViewById(R.id.user_main_wenjuan_layout).performClick();
        Activity questionnaires = next(host);
        assertEquals(H5WebViewActivity.class, questionnaires.getClass());
        // Robolectric's WebView only records the URL, so the page is read with a plain request
        // below.
        String url = shadowOf((WebView) questionnaires.findViewById(R.id.JsBridgeWebView)).getLastLoadedUrl();
        assertEquals(server.url() + "/project/hbs_app/profile/ask-list.php?token=" + token, url);
        String page = read(url);
        assertTrue(page, page.contains("问题列表") && page.contains("(张小明)"));

        // The fragment's starts are recorded on host; the questionnaire intent was already taken,
        // so next sees the settings one.
        host.findViewById(R.id.user_main_setting_layout).performClick();
        Activity settings = next(host);
        settings.findViewById(R.id.setting_about_layout).performClick();
        Activity about = next(settings);
        assertEquals(AboutActivity.class, about.getClass());
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.toolbar_title)).getText().toString());
    }

    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes next() return the whole response.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    private static Activity next(Activity screen) throws Exception {
        StandIn.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return StandIn.open(shadowOf(screen).getNextStartedActivity());
    }
}
