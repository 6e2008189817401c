/*
 * Supplies the @WeixinServer Retrofit to Dagger. A Retrofit.Builder and the download OkHttpClient
 * come from their providers and go to NetworkModule.provideWeixinRetrofit, which points them at
 * the Weixin base URL. The builder is the same singleton the main Retrofit factory receives, and
 * buildRetrofit resets its base URL and client before each build. A null result raises a
 * NullPointerException with the message shown.
 */
package com.dravania.xycp.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideWeixinRetrofitFactory implements Factory {
  private final NetworkModule module;
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;
  private final Provider<OkHttpClient> downloadOkHttpClientProvider;

  @Override
public Object get() {
    return provideWeixinRetrofit();}

  public NetworkModule_ProvideWeixinRetrofitFactory(
      NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> downloadOkHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert retrofitBuilderProvider != null;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    assert downloadOkHttpClientProvider != null;
    this.downloadOkHttpClientProvider = downloadOkHttpClientProvider;
  }

  public Retrofit provideWeixinRetrofit() {
    // Java evaluates the arguments left to right, so the builder is fetched before the client, and
    // both are fetched on every call.
    return Preconditions.checkNotNull(
        module.provideWeixinRetrofit(
            retrofitBuilderProvider.get(), downloadOkHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> downloadOkHttpClientProvider) {
    return new NetworkModule_ProvideWeixinRetrofitFactory(
        module, retrofitBuilderProvider, downloadOkHttpClientProvider);
  }

  /**
   * Proxies
   * {@link NetworkModule#provideWeixinRetrofit(
   * Retrofit.Builder, OkHttpClient)}.
   */
  public static Retrofit proxyProvideWeixinRetrofit(
      NetworkModule instance,
      Retrofit.Builder builder,
      OkHttpClient downLaodclient) {
    // Uses the caller's builder and client directly, without providers or the null check.
    return instance.provideWeixinRetrofit(builder, downLaodclient);
  }
}
