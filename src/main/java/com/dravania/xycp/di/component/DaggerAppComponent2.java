package com.dravania.xycp.di.component;

import com.dravania.xycp.app.MyAppApplication;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.HttpRemoteDataSource;
import com.dravania.xycp.data.http.XycpApiService;
import com.dravania.xycp.data.http.api.ApiService;
import com.dravania.xycp.data.http.api.WechatApi;
import com.dravania.xycp.data.prefs.SharedUserSettings;
import com.dravania.xycp.data.prefs.UserSettings;
import com.dravania.xycp.data.prefs.UserSettingsFactory;
import com.dravania.xycp.di.module.AppModule;
import com.dravania.xycp.di.module.AppModule_ProvideApplicationFactory;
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

import d.n;

import javax.inject.Provider;

import okhttp3.z;

/**
 * All providers are assigned once, in the constructor. The builder requires an AppModule and falls
 * back to a new NetworkModule.
 */
public final class DaggerAppComponent2 implements AppComponent {
  private Provider<MyAppApplication> applicationProvider;

  private Provider<n.a_2> retrofitBuilderProvider;

  private Provider<z.a_2> okHttpBuilderProvider;

  private Provider<z> okHttpClientProvider;

  private Provider<d.n> retrofitProvider;

  private Provider<ApiService> httpApiProvider;

  private Provider<z> secondOkHttpClientProvider;

  private Provider<d.n> apiRetrofitProvider;

  private Provider<WechatApi> apiServiceProvider;

  private Provider<HttpRemoteDataSource> httpRepositoryProvider;

  private Provider<XycpApiService> httpDataSourceProvider;

  private Provider<UserSettings> localDataSourceProvider;

  private Provider<DataRepository> dataManagerProvider;

  private DaggerAppComponent2(Builder builder) {
    // A Java assert is checked only when assertions are enabled. Otherwise a null builder is
    // caught only when initialize reads its fields.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives the current value of the provider fields passed to
   * it, so a provider must be assigned before any later step that takes it. Moving a step earlier
   * would pass null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.applicationProvider =
        b.a.d_2.a(AppModule_ProvideApplicationFactory.create(builder.appModule));

    this.retrofitBuilderProvider =
        b.a.d_2.a(NetworkModule_ProvideRetrofitBuilderFactory.create(builder.activityModule));

    this.okHttpBuilderProvider =
        b.a.d_2.a(NetworkModule_ProvideOkHttpBuilderFactory.create(builder.activityModule));

    this.okHttpClientProvider =
        b.a.d_2.a(
            NetworkModule_ProvideOkHttpClientFactory.create(
                builder.activityModule, okHttpBuilderProvider));

    this.retrofitProvider =
        b.a.d_2.a(
            NetworkModule_ProvideRetrofitFactory.create(
                builder.activityModule, retrofitBuilderProvider, okHttpClientProvider));

    this.httpApiProvider =
        b.a.d_2.a(NetworkModule_ProvideApiServiceFactory.create(builder.activityModule, retrofitProvider));

    // This client is built from the same okHttpBuilderProvider as okHttpClientProvider.
    this.secondOkHttpClientProvider =
        b.a.d_2.a(
            NetworkModule_ProvideDownloadOkHttpClientFactory.create(
                builder.activityModule, okHttpBuilderProvider));

    // This reuses retrofitBuilderProvider, pairing it with the second client instead of
    // okHttpClientProvider.
    this.apiRetrofitProvider =
        b.a.d_2.a(
            NetworkModule_ProvideWeixinRetrofitFactory.create(
                builder.activityModule, retrofitBuilderProvider, secondOkHttpClientProvider));

    this.apiServiceProvider =
        b.a.d_2.a(NetworkModule_ProvideWeixinApiServiceFactory.create(builder.activityModule, apiRetrofitProvider));

    // Unlike the neighbouring fields, this factory is assigned without the b.a.d_2.a wrapper.
    this.httpRepositoryProvider =
        RepositoryFactory.create(httpApiProvider, apiServiceProvider);

    this.httpDataSourceProvider =
        b.a.d_2.a(AppModule_ProvideHttpDataSourceFactory.create(builder.appModule, httpRepositoryProvider));

    this.localDataSourceProvider = b.a.d_2.a(
            AppModule_ProvideLocalDataSourceFactory.create(builder.appModule, UserSettingsFactory.getInstance()));

    this.dataManagerProvider =
        b.a.d_2.a(
            AppModule_ProvideDataManagerFactory.create(
                builder.appModule, httpDataSourceProvider, localDataSourceProvider));
  }

  @Override
  public MyAppApplication getApplication() {
    return applicationProvider.get();
  }

  @Override
  public DataRepository getDataManager() {
    return dataManagerProvider.get();
  }

  @Override
  public HttpRemoteDataSource getHttpRepository() {
    // A new HttpRemoteDataSource is built on each call; httpRepositoryProvider is not used here.
    return new HttpRemoteDataSource(httpApiProvider.get(), apiServiceProvider.get());
  }

  @Override
  public SharedUserSettings getLocalDataSource() {
    // A new SharedUserSettings is returned on each call, separate from localDataSourceProvider.
    return new SharedUserSettings();
  }

  public static final class Builder {
    private AppModule appModule;
    private NetworkModule activityModule;

    private Builder() {}

    /**
     * A missing appModule throws IllegalStateException naming AppModule. The activityModule field
     * holds a NetworkModule and is defaulted when it was never set.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (activityModule == null) {
        this.activityModule = new NetworkModule();
      }
      return new DaggerAppComponent2(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = b.a.k.a(appModule);
      return this;
    }

    public Builder activityModule(NetworkModule activityModule) {
      this.activityModule = b.a.k.a(activityModule);
      return this;
    }
  }
}
