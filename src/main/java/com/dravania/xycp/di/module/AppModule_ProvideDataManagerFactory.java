/*
 * Builds the DataRepository for Dagger. It pulls one XycpApiService and one UserSettings from
 * their providers and passes them to AppModule.provideDataManager. The factory keeps no instance,
 * so every get() asks both providers again and makes a new repository through the module.
 * One-per-component reuse depends on the scoping applied around this factory. A null result
 * becomes a NullPointerException carrying the message shown.
 */
package com.dravania.xycp.di.module;

import javax.inject.Provider;

import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.prefs.UserSettings;
import com.dravania.xycp.data.http.XycpApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDataManagerFactory implements Factory {
  private final AppModule module;
  private final Provider<XycpApiService> httpDataSourceProvider;
  private final Provider<UserSettings> localDataSourceProvider;

  @Override
public Object get() {
    return provideDataManager();}

  public AppModule_ProvideDataManagerFactory(
      AppModule module,
      Provider<XycpApiService> httpDataSourceProvider,
      Provider<UserSettings> localDataSourceProvider) {
    // These asserts run only when Java assertions are enabled. Without them, a null provider shows
    // up as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert httpDataSourceProvider != null;
    this.httpDataSourceProvider = httpDataSourceProvider;
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  public DataRepository provideDataManager() {
    return Preconditions.checkNotNull(
        module.provideDataManager(httpDataSourceProvider.get(), localDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataRepository> create(
      AppModule module,
      Provider<XycpApiService> httpDataSourceProvider,
      Provider<UserSettings> localDataSourceProvider) {
    return new AppModule_ProvideDataManagerFactory(
        module, httpDataSourceProvider, localDataSourceProvider);
  }

  /** Proxies {@link AppModule#provideDataManager(XycpApiService, UserSettings)}. */
  public static DataRepository proxyProvideDataManager(
      AppModule instance, XycpApiService httpDataSource, UserSettings localDataSource) {
    return instance.provideDataManager(httpDataSource, localDataSource);
  }
}
