/*
 * Resolves XycpApiService for Dagger. It takes an HttpRemoteDataSource from its provider and
 * passes it through AppModule.provideHttpDataSource, which returns it unchanged as the interface
 * type. The untyped get() forwards to the typed method, which throws a NullPointerException if the
 * module returns null.
 */
package com.dravania.xycp.di.module;

import javax.inject.Provider;

import com.dravania.xycp.data.http.HttpRemoteDataSource;
import com.dravania.xycp.data.http.XycpApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideHttpDataSourceFactory implements Factory {
  private final AppModule module;
  private final Provider<HttpRemoteDataSource> httpDataSourceImplProvider;

  @Override
public Object get() {
    return provideHttpDataSource();}

  public AppModule_ProvideHttpDataSourceFactory(
      AppModule module,
      Provider<HttpRemoteDataSource> httpDataSourceImplProvider) {
    assert module != null;
    this.module = module;
    assert httpDataSourceImplProvider != null;
    this.httpDataSourceImplProvider = httpDataSourceImplProvider;
  }

  public XycpApiService provideHttpDataSource() {
    // The provider is queried on each call, so whether the same HttpRemoteDataSource comes back
    // depends on that provider's own scoping.
    return Preconditions.checkNotNull(
        module.provideHttpDataSource(httpDataSourceImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<XycpApiService> create(
      AppModule module,
      Provider<HttpRemoteDataSource> httpDataSourceImplProvider) {
    return new AppModule_ProvideHttpDataSourceFactory(module, httpDataSourceImplProvider);
  }

  /** Proxies {@link AppModule#provideHttpDataSource(HttpRemoteDataSource)}. */
  public static XycpApiService proxyProvideHttpDataSource(
      AppModule instance, HttpRemoteDataSource httpDataSourceImpl) {
    return instance.provideHttpDataSource(httpDataSourceImpl);
  }
}
