/*
 * Resolves UserSettings for Dagger. It fetches a SharedUserSettings from its provider and hands it
 * to AppModule.provideLocalDataSource, which returns the same object typed as the interface. Code
 * that asks only for the interface thus receives this implementation. A null from the module
 * becomes a NullPointerException with the message shown.
 */
package com.dravania.xycp.di.module;

import javax.inject.Provider;

import com.dravania.xycp.data.prefs.SharedUserSettings;
import com.dravania.xycp.data.prefs.UserSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLocalDataSourceFactory implements Factory {
  private final AppModule module;
  private final Provider<SharedUserSettings> localDataSourceImplProvider;

  @Override
public Object get() {
    return provideLocalDataSource();}

  public AppModule_ProvideLocalDataSourceFactory(
      AppModule module,
      Provider<SharedUserSettings> localDataSourceImplProvider) {
    assert module != null;
    this.module = module;
    assert localDataSourceImplProvider != null;
    this.localDataSourceImplProvider = localDataSourceImplProvider;
  }

  public UserSettings provideLocalDataSource() {
    return Preconditions.checkNotNull(
        module.provideLocalDataSource(localDataSourceImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserSettings> create(
      AppModule module,
      Provider<SharedUserSettings> localDataSourceImplProvider) {
    return new AppModule_ProvideLocalDataSourceFactory(module, localDataSourceImplProvider);
  }

  /** Proxies {@link AppModule#provideLocalDataSource(SharedUserSettings)}. */
  public static UserSettings proxyProvideLocalDataSource(
      AppModule instance, SharedUserSettings localDataSourceImpl) {
    // The static proxy calls the module directly with a caller-supplied implementation, so neither
    // the provider nor the null check is involved.
    return instance.provideLocalDataSource(localDataSourceImpl);
  }
}
