/*
 * Calls the app's DataRepository directly against StandInServer, with no screen involved. setUp
 * starts a server instance and takes the repository from the app's component, and tearDown stops
 * it through StandIn. Replies go either through mainResponseTransformer, which unwraps data or
 * raises ApiException, or are read raw for their status.
 */
package com.dravania.xycp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravania.xycp.StandIn;
import com.dravania.xycp.app.MyAppApplication;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.model.req.exam.GetPeoplesExamListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherLaunchExamReq;
import com.dravania.xycp.model.req.user.UserLoginReq;
import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.model.resp.exam.GetPeoplesExamListResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.reactivex.subscribers.TestSubscriber;
import standin.StandInServer;

/** The data layer as the app's DI builds it, pointed at the stand-in server by the setting. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerServerTest {

    private StandInServer server;
    private DataRepository repository;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // Taken after start(), so the server setting and io handler are in place first.
        repository = MyAppApplication.getAppComponent().getDataManager();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
    }

    private TestSubscriber<UserLoginResp> login(String account, String password) throws InterruptedException {
        UserLoginReq req = new UserLoginReq();
        req.setAccount(account);
        req.setPassword(password);
        // The transformer turns a reply with a failed status into an ApiException error instead of
        // a value, as the refused login below shows.
        TestSubscriber<UserLoginResp> subscriber = repository.userLogin(req)
                .compose(RxResponseTransformers.<UserLoginResp>mainResponseTransformer())
                .test();
        // await() blocks this thread until the subscriber ends with a value or an error.
        subscriber.await();
        return subscriber;
    }

    @Test
    public void seededAccountLogsInAndWrongPasswordIsRefused() throws Exception {
        TestSubscriber<UserLoginResp> ok = login("student1", "123456");
        ok.assertNoErrors();
        UserLoginResp user = ok.values().get(0);
        assertEquals("u-s1", user.getUserUuid());
        assertEquals(1, user.getType());
        assertEquals("张小明", user.getName());
        assertFalse(user.getToken().isEmpty());

        TestSubscriber<UserLoginResp> refused = login("student1", "wrong");
        // A wrong password ends the stream with an error carrying status 1 and the server's
        // message, not with a value.
        refused.assertError(ApiException.class);
        ApiException error = (ApiException) refused.errors().get(0);
        assertEquals(1, error.getStatus());
        assertEquals("用户名或密码错误", error.getMsg());
    }

    @Test
    public void aTestLaunchedToAClassReachesItsStudentsTestList() throws Exception {
        TeacherLaunchExamReq launch = new TeacherLaunchExamReq();
        // The teacher's token comes from a real login. saveLogin also stores that teacher as the
        // current user.
        launch.setToken(StandIn.saveLogin("teacher1", "123456").getToken());
        launch.setName("第一章测验");
        launch.setPaperUuid("paper1");
        launch.setClassroomUuids("c1");
        // The window opened in the past and closes far ahead, so the launched test counts as
        // running now.
        launch.setStartTime("2026-01-01 08:00:00");
        launch.setEndTime("2099-01-01 08:00:00");
        // Read raw without the transformer: status 0 marks a successful launch.
        assertEquals(0, repository.publishExam(launch).blockingFirst().getStatus());

        GetPeoplesExamListReq list = new GetPeoplesExamListReq();
        // The launch targeted classroom c1, and student2's list is expected to include it.
        list.setToken(StandIn.saveLogin("student2", "123456").getToken());
        list.setLimit(15);
        List<GetPeoplesExamListResp> tests = repository.getPeoplesExamSummary(list)
                .compose(RxResponseTransformers.<List<GetPeoplesExamListResp>>mainResponseTransformer())
                .blockingFirst();
        // Scans the whole list with |=, so other tests in the list, and their order, don't matter.
        boolean found = false;
        for (GetPeoplesExamListResp test : tests) {
            found |= "第一章测验".equals(test.getName());
        }
        assertTrue(found);
    }
}
