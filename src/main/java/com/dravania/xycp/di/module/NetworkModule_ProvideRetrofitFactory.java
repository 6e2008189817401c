/*
 * Supplies the @MainServer Retrofit to Dagger. It fetches a Retrofit.Builder and an OkHttpClient
 * from their providers and passes both to NetworkModule.provideRetrofit. Both providers are asked
 * again on every get(), since this class keeps no instance. A null result raises a
 * NullPointerException with the message shown.
 */
package com.dravania.xycp.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory {
  private final NetworkModule module;
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  @Override
public Object get() {
    return provideRetrofit();}

  public NetworkModule_ProvideRetrofitFactory(
      NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // The asserts check only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert retrofitBuilderProvider != null;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public Retrofit provideRetrofit() {
    // Java evaluates arguments left to right, so the builder is fetched before the client.
    return Preconditions.checkNotNull(
        module.provideRetrofit(
            retrofitBuilderProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(
        module, retrofitBuilderProvider, okHttpClientProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideRetrofit(
   * Retrofit.Builder, OkHttpClient)}.
   */
  public static Retrofit proxyProvideRetrofit(
      NetworkModule instance,
      Retrofit.Builder builder,
      OkHttpClient httpClient) {
    // The static proxy skips both providers and the null check, using the builder and client the
    // caller passes.
    return instance.provideRetrofit(builder, httpClient);
  }
}
