/*
 * Implements AppComponent by wiring factory objects into a chain of providers when the component
 * is constructed. The Builder takes an AppModule, which must be set, and a NetworkModule, which
 * defaults to a new instance. initialize then assigns the providers in dependency order: the
 * Retrofit and OkHttp builders, two OkHttpClient/Retrofit pairs, the two API services, the HTTP
 * data source, user settings and finally DataRepository. All providers but one are wrapped in
 * DoubleCheck, so each yields one shared instance per component. getHttpRepository and
 * getLocalDataSource, however, construct a new object on every call instead of reading a provider.
 */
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class DaggerAppComponent2 implements AppComponent {
  private Provider<MyAppApplication> applicationProvider;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiService> httpApiProvider;

  private Provider<OkHttpClient> secondOkHttpClientProvider;

  private Provider<Retrofit> apiRetrofitProvider;

  private Provider<WechatApi> apiServiceProvider;

  private Provider<HttpRemoteDataSource> httpRepositoryProvider;

  private Provider<XycpApiService> httpDataSourceProvider;

  private Provider<UserSettings> localDataSourceProvider;

  private Provider<DataRepository> dataManagerProvider;

  /**
   * The assert only runs when assertions are enabled. The constructor is private and is reached
   * only from Builder.build, which passes itself.
   */
  private DaggerAppComponent2(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck.provider memoizes the factory. The first get() creates the value under a lock,
    // and every later get() returns that same object, which gives the singleton behaviour within
    // one component instance.
    this.applicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));

    // Each provider is built from fields assigned above it, and a factory keeps the provider
    // references it receives at create time. Moving an assignment below its first use would
    // therefore pass null into a factory.
    this.retrofitBuilderProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitBuilderFactory.create(builder.activityModule));

    // This single memoized OkHttpClient.Builder feeds both okHttpClientProvider and
    // secondOkHttpClientProvider. Both clients therefore start from the same builder object.
    this.okHttpBuilderProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpBuilderFactory.create(builder.activityModule));

    this.okHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(
                builder.activityModule, okHttpBuilderProvider));

    this.retrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                builder.activityModule, retrofitBuilderProvider, okHttpClientProvider));

    this.httpApiProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideApiServiceFactory.create(
                builder.activityModule, retrofitProvider));

    this.secondOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideDownloadOkHttpClientFactory.create(
                builder.activityModule, okHttpBuilderProvider));

    // Reuses the memoized Retrofit.Builder that retrofitProvider also uses, but pairs it with the
    // second OkHttp client instead of the first.
    this.apiRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideWeixinRetrofitFactory.create(
                builder.activityModule, retrofitBuilderProvider, secondOkHttpClientProvider));

    this.apiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideWeixinApiServiceFactory.create(
                builder.activityModule, apiRetrofitProvider));

    // Unlike the neighbouring fields, this factory is assigned without the DoubleCheck.provider
    // wrapper.
    this.httpRepositoryProvider =
        RepositoryFactory.create(httpApiProvider, apiServiceProvider);

    // The HttpRemoteDataSource provider underneath is not wrapped, but this DoubleCheck wrapper
    // still keeps a single data source per component.
    this.httpDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideHttpDataSourceFactory.create(
                builder.appModule, httpRepositoryProvider));

    // UserSettingsFactory.getInstance() serves as the UserSettings provider. The DoubleCheck
    // wrapper keeps the resulting local data source as one instance.
    this.localDataSourceProvider = DoubleCheck.provider(
            AppModule_ProvideLocalDataSourceFactory.create(
                builder.appModule, UserSettingsFactory.getInstance()));

    // Assigned last because it needs both data-source providers. getDataManager returns this one
    // memoized DataRepository on every call.
    this.dataManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideDataManagerFactory.create(
                builder.appModule, httpDataSourceProvider, localDataSourceProvider));
  }

  @Override
  public MyAppApplication getApplication() {
    // Returns the same application object on every call, through the memoized provider.
    return applicationProvider.get();
  }

  @Override
  public DataRepository getDataManager() {
    return dataManagerProvider.get();
  }

  @Override
  public HttpRemoteDataSource getHttpRepository() {
    // Builds a new HttpRemoteDataSource on each call without going through httpRepositoryProvider.
    // The ApiService and WechatApi it receives are still the shared memoized instances.
    return new HttpRemoteDataSource(httpApiProvider.get(), apiServiceProvider.get());
  }

  @Override
  public SharedUserSettings getLocalDataSource() {
    // Creates a fresh SharedUserSettings per call. It is not taken from localDataSourceProvider,
    // which is the provider that backs DataRepository.
    return new SharedUserSettings();
  }

  /**
   * Collects the two modules before construction. The setters may be called in any order, and a
   * later call replaces the earlier value.
   */
  public static final class Builder {
    private AppModule appModule;
    private NetworkModule activityModule;

    private Builder() {}

    public AppComponent build() {
      // AppModule has no default, so calling build() without appModule(...) fails at once with
      // IllegalStateException.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The field named activityModule holds the NetworkModule. When none was supplied, a new
      // NetworkModule is created here.
      if (activityModule == null) {
        this.activityModule = new NetworkModule();
      }
      return new DaggerAppComponent2(this);
    }

    public Builder appModule(AppModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module is
      // rejected at this call rather than later in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder activityModule(NetworkModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }
}
