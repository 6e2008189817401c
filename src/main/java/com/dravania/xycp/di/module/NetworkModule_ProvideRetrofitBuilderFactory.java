/*
 * Supplies Dagger the Retrofit.Builder returned by NetworkModule.provideRetrofitBuilder, a new
 * builder per module call. Both the main and Weixin Retrofit factories take a builder through a
 * provider of this type. get() forwards to the typed method, which rejects null with a
 * NullPointerException.
 */
package com.dravania.xycp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitBuilderFactory implements Factory {
  private final NetworkModule module;

  @Override
public Object get() {
    return provideRetrofitBuilder();}

  public NetworkModule_ProvideRetrofitBuilderFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  public Retrofit.Builder provideRetrofitBuilder() {
    return Preconditions.checkNotNull(
        module.provideRetrofitBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit.Builder> create(NetworkModule module) {
    return new NetworkModule_ProvideRetrofitBuilderFactory(module);
  }

  /** Proxies {@link NetworkModule#provideRetrofitBuilder()}. */
  public static Retrofit.Builder proxyProvideRetrofitBuilder(NetworkModule instance) {
    return instance.provideRetrofitBuilder();
  }
}
