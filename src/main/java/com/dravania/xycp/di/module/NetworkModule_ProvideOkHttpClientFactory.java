/*
 * Supplies the @MainServer OkHttpClient to Dagger. The builder from its provider goes to
 * NetworkModule.provideOkHttpClient, which adds interceptors and timeouts to it and builds the
 * client. get() forwards to the typed method, and a null result raises a NullPointerException with
 * the message shown.
 */
package com.dravania.xycp.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory {
  private final NetworkModule module;
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  @Override
public Object get() {
    return provideOkHttpClient();}

  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    assert module != null;
    this.module = module;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  public OkHttpClient provideOkHttpClient() {
    // The module appends interceptors to the builder it is given, so each extra call made with the
    // same builder adds them again.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, okHttpBuilderProvider);
  }

  /** Proxies {@link NetworkModule#provideOkHttpClient(OkHttpClient.Builder)}. */
  public static OkHttpClient proxyProvideOkHttpClient(
      NetworkModule instance, OkHttpClient.Builder builder) {
    return instance.provideOkHttpClient(builder);
  }
}
