/*
 * Supplies WechatApi to Dagger. It passes the Retrofit from its provider to
 * NetworkModule.provideWeixinApiService, which takes the @WeixinServer Retrofit and creates the
 * interface from it. get() forwards to the typed method, and a null result raises a
 * NullPointerException with the message shown.
 */
package com.dravania.xycp.di.module;

import javax.inject.Provider;

import com.dravania.xycp.data.http.api.WechatApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideWeixinApiServiceFactory implements Factory {
  private final NetworkModule module;
  private final Provider<Retrofit> weixinRetrofitProvider;

  @Override
public Object get() {
    return provideWeixinApiService();}

  public NetworkModule_ProvideWeixinApiServiceFactory(
      NetworkModule module, Provider<Retrofit> weixinRetrofitProvider) {
    assert module != null;
    this.module = module;
    assert weixinRetrofitProvider != null;
    this.weixinRetrofitProvider = weixinRetrofitProvider;
  }

  public WechatApi provideWeixinApiService() {
    // No instance is stored here, so every call asks the provider and the module again.
    return Preconditions.checkNotNull(
        module.provideWeixinApiService(weixinRetrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WechatApi> create(
      NetworkModule module, Provider<Retrofit> weixinRetrofitProvider) {
    return new NetworkModule_ProvideWeixinApiServiceFactory(module, weixinRetrofitProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideWeixinApiService(Retrofit)}.
   */
  public static WechatApi proxyProvideWeixinApiService(
      NetworkModule instance, Retrofit retrofit) {
    // Bypasses the provider and the null check.
    return instance.provideWeixinApiService(retrofit);
  }
}
