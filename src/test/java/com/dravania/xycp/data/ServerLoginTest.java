package com.dravania.xycp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravania.xycp.app.MyAppApplication;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.di.module.AppModule;
import com.dravania.xycp.di.module.AppModule_ProvideDataManagerFactory;
import com.dravania.xycp.di.module.AppModule_ProvideHttpDataSourceFactory;
import com.dravania.xycp.di.module.AppModule_ProvideLocalDataSourceFactory;
import com.dravania.xycp.di.module.NetworkModule;
import com.dravania.xycp.di.module.NetworkModule_ProvideApiServiceFactory;
import com.dravania.xycp.di.module.NetworkModule_ProvideDownloadOkHttpClientFactory;
import com.dravania.xycp.di.module.NetworkModule_ProvideOkHttpBuilderFactory;
import com.dravania.xycp.di.module.NetworkModule_ProvideOkHttpClientFactory;
import com.dravania.xycp.di.module.NetworkModule_ProvideRetrofitBuilderFactory;
import com.dravania.xycp.di.module.NetworkModule_ProvideRetrofitFactory;
import com.dravania.xycp.di.module.NetworkModule_ProvideWeixinApiServiceFactory;
import com.dravania.xycp.di.module.NetworkModule_ProvideWeixinRetrofitFactory;
import com.dravania.xycp.data.http.RepositoryFactory;
import com.dravania.xycp.data.prefs.UserSettingsFactory;
import com.dravania.xycp.model.req.user.UserLoginReq;
import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dagger.internal.DoubleCheck;
import io.reactivex.subscribers.TestSubscriber;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ServerLoginTest {

    private StandInServer server;
    private DataRepository repository;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("xycp.server", server.url());
        NetworkModule network = new NetworkModule();
        AppModule app = new AppModule((MyAppApplication) RuntimeEnvironment.getApplication());
        javax.inject.Provider<retrofit2.Retrofit.Builder> retrofitBuilder =
                DoubleCheck.provider(NetworkModule_ProvideRetrofitBuilderFactory.create(network));
        javax.inject.Provider<okhttp3.OkHttpClient.Builder> okHttpBuilder =
                DoubleCheck.provider(NetworkModule_ProvideOkHttpBuilderFactory.create(network));
        repository = AppModule_ProvideDataManagerFactory.create(app,
                AppModule_ProvideHttpDataSourceFactory.create(app, RepositoryFactory.create(
                        NetworkModule_ProvideApiServiceFactory.create(network, NetworkModule_ProvideRetrofitFactory.create(
                                network, retrofitBuilder, NetworkModule_ProvideOkHttpClientFactory.create(network, okHttpBuilder))),
                        NetworkModule_ProvideWeixinApiServiceFactory.create(network, NetworkModule_ProvideWeixinRetrofitFactory.create(
                                network, retrofitBuilder, NetworkModule_ProvideDownloadOkHttpClientFactory.create(network, okHttpBuilder))))),
                AppModule_ProvideLocalDataSourceFactory.create(app, UserSettingsFactory.getInstance())).get();
    }

    @After
    public void tearDown() {
        System.clearProperty("xycp.server");
        server.stop();
    }

    private TestSubscriber<UserLoginResp> login(String account, String password) throws InterruptedException {
        UserLoginReq req = new UserLoginReq();
        req.setAccount(account);
        req.setPassword(password);
        TestSubscriber<UserLoginResp> subscriber = repository.userLogin(req)
                .compose(RxResponseTransformers.<UserLoginResp>mainResponseTransformer())
                .test();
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
        refused.assertError(ApiException.class);
        ApiException error = (ApiException) refused.errors().get(0);
        assertEquals(1, error.getStatus());
        assertEquals("用户名或密码错误", error.getMsg());
    }
}
