/*
 * Hands Dagger the main ApiService. It takes a Retrofit from its provider and passes it to
 * NetworkModule.provideApiService, which creates the service interface from it. get() forwards to
 * the typed method, and a null result raises a NullPointerException with the message shown.
 */
package com.dravania.xycp.di.module;

import javax.inject.Provider;

import com.dravania.xycp.data.http.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiServiceFactory implements Factory {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofitProvider;

  @Override
public Object get() {
    return provideApiService();}

  public NetworkModule_ProvideApiServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public ApiService provideApiService() {
    // Each call asks the provider and the module again, so reuse of one ApiService comes only from
    // scoping applied outside this class.
    return Preconditions.checkNotNull(
        module.provideApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideApiService(Retrofit)}.
   */
  public static ApiService proxyProvideApiService(
      NetworkModule instance, Retrofit retrofit) {
    return instance.provideApiService(retrofit);
  }
}
