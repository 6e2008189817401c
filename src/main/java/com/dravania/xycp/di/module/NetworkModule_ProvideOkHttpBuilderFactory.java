/*
 * Supplies Dagger an OkHttpClient.Builder from NetworkModule.provideOkHttpBuilder, which makes a
 * new builder on each call. This class caches nothing, so one shared builder relies on the
 * @Singleton scope on that binding.
 */
package com.dravania.xycp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpBuilderFactory implements Factory {
  private final NetworkModule module;

  @Override
  public Object get() {
    return provideOkHttpBuilder();
  }

  public NetworkModule_ProvideOkHttpBuilderFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  public OkHttpClient.Builder provideOkHttpBuilder() {
    // A null builder throws a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideOkHttpBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient.Builder> create(NetworkModule module) {
    return new NetworkModule_ProvideOkHttpBuilderFactory(module);
  }

  /**
   * Proxies {@link NetworkModule#provideOkHttpBuilder()}.
   */
  public static OkHttpClient.Builder proxyProvideOkHttpBuilder(NetworkModule instance) {
    return instance.provideOkHttpBuilder();
  }
}
