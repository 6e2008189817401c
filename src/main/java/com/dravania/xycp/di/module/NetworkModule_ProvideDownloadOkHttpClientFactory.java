/*
 * Supplies the @WeixinServer OkHttpClient to Dagger. It fetches the OkHttpClient.Builder from its
 * provider and passes it to NetworkModule.provideDownloadOkHttpClient, whose body builds the
 * client from a fresh builder of its own. A null result raises a NullPointerException with the
 * message shown.
 */
package com.dravania.xycp.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideDownloadOkHttpClientFactory implements Factory {
  private final NetworkModule module;
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  @Override
public Object get() {
    return provideDownloadOkHttpClient();}

  public NetworkModule_ProvideDownloadOkHttpClientFactory(
      NetworkModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    assert module != null;
    this.module = module;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  public OkHttpClient provideDownloadOkHttpClient() {
    // The provider's get() still runs, so the shared builder is created here if no other binding
    // has requested it yet.
    return Preconditions.checkNotNull(
        module.provideDownloadOkHttpClient(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new NetworkModule_ProvideDownloadOkHttpClientFactory(module, okHttpBuilderProvider);
  }

  /** Proxies {@link NetworkModule#provideDownloadOkHttpClient(OkHttpClient.Builder)}. */
  public static OkHttpClient proxyProvideDownloadOkHttpClient(
      NetworkModule instance, OkHttpClient.Builder builder) {
    return instance.provideDownloadOkHttpClient(builder);
  }
}
