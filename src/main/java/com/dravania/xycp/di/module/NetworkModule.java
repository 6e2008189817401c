/*
 * Builds the network stack for Dagger as singletons, in two chains qualified @MainServer and
 * @WeixinServer. The main chain adds logging, header interceptors and timeouts to the shared
 * OkHttpClient.Builder, wraps the client in a Retrofit for its base URL and creates ApiService.
 * The Weixin chain builds its own client with a DownloadInterceptor, wraps it in a second Retrofit
 * and creates WechatApi. Both Retrofits come from buildRetrofit and share one Retrofit.Builder.
 */
package com.dravania.xycp.di.module;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

import com.dravania.xycp.component.HttpLogger;
import com.dravania.xycp.component.rxdownload.DownloadInterceptor;
import com.dravania.xycp.data.http.api.ApiService;
import com.dravania.xycp.data.http.api.WechatApi;
import com.dravania.xycp.di.qualifier.MainServer;
import com.dravania.xycp.di.qualifier.WeixinServer;
import com.dravania.xycp.utils.AppUtils;
import com.dravania.xycp.utils.ServerUrls;

///////////////////////////////////////////////////////////////////////////
// 网络模块
///////////////////////////////////////////////////////////////////////////

@Module
public class NetworkModule {

    /**
     * @return a Retrofit.Builder
     */
    @Provides
    @Singleton
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    /**
     * @return a OkHttpClient.Builder
     */
    @Provides
    @Singleton
    OkHttpClient.Builder provideOkHttpBuilder() {
        // Singleton scope: both OkHttpClient providers below receive this same builder; only the
        // main client adds to it.
        return new OkHttpClient.Builder();
    }

    /**
     * Both Retrofit providers pass the same singleton builder here, and baseUrl and client are set
     * again on every call so each Retrofit gets its own server and client. The RxJava2 adapter
     * lets service methods return RxJava 2 types, and Gson converts bodies.
     */
    private Retrofit buildRetrofit(Retrofit.Builder builder, OkHttpClient client, String baseUrl) {
        return builder.baseUrl(ServerUrls.of(baseUrl))
                .client(client)
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
    }

    /**
     * Provides a OkHttpClient
     *
     * @param builder an OkHttpClient.Builder
     * @return a OkHttpClient
     */
    @Provides
    @Singleton
    @MainServer
    OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        // Level NONE passes every call through unlogged. This interceptor is added first, so at a
        // higher level it would log each request before the later interceptors add the
        // Content-Type and Admin-Token headers.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(loggingInterceptor);
        //添加header
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // addHeader appends rather than replacing an existing Content-Type header.
                Request request = chain.request().newBuilder()
                        .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                        .build();
                return chain.proceed(request);
            }
        });
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                // The token is read from the private preferences on every request, so a token
                // saved after the client is built applies at once. When none is stored, the
                // default empty value is sent.
                String token = AppUtils.getApplication().getSharedPreferences("tokenfile", 0).getString("token", "");

                // header() replaces any Admin-Token already on the request instead of adding a
                // second one.
                request = request.newBuilder()
                        .header("Admin-Token", token)
                        .build();
                return chain.proceed(request);
            }
        });
        // These timeouts (10 s connect, 20 s read and write) apply only to the main client. The
        // Weixin client, built from a fresh builder, keeps OkHttp's defaults.
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        // The interceptors are appended to the shared builder, so running this method again on it
        // would add each one a second time.
        return builder.build();
    }

    /**
     * @param builder    a Retrofit.Builder
     * @param httpClient a OkHttpClient
     * @return a Retrofit
     */
    @Provides
    @Singleton
    @MainServer
    Retrofit provideRetrofit(Retrofit.Builder builder,
                      @MainServer OkHttpClient httpClient) {
        return buildRetrofit(builder, httpClient, "https://api.app-backend.example/v1/");
    }

    /**
     * Provides the main api service
     *
     * @return the main api service
     */
    @Provides
    @Singleton
    ApiService provideApiService(@MainServer Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    @Provides
    @Singleton
    @WeixinServer
    OkHttpClient provideDownloadOkHttpClient(OkHttpClient.Builder builder) {
        // DownloadInterceptor is added to a builder of its own, kept apart from the shared one.
        return new OkHttpClient.Builder().addInterceptor(new DownloadInterceptor()).build();
    }


    @Provides
    @Singleton
    @WeixinServer
    Retrofit provideWeixinRetrofit(Retrofit.Builder builder,
                            @WeixinServer OkHttpClient downLaodclient) {
        return buildRetrofit(builder, downLaodclient, "https://api.weixin.qq.com/");
    }

    /**
     * Provides a Weixin api service
     *
     * @return a Weixin api service
     */
    @Provides
    @Singleton
    WechatApi provideWeixinApiService(@WeixinServer Retrofit retrofit) {
        return retrofit.create(WechatApi.class);
    }
}
