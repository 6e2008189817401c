/*
 * Plugs HttpRemoteDataSource into dependency injection. The factory keeps the two API providers;
 * on each get it asks both for an instance and passes them to the data source's constructor, main
 * API first, then the WeChat API.
 */
package com.dravania.xycp.data.http;

import com.dravania.xycp.data.http.api.ApiService;
import com.dravania.xycp.data.http.api.WechatApi;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds an HttpRemoteDataSource from the two API services on each get().
 */
public final class RepositoryFactory implements Factory<HttpRemoteDataSource> {
  private final Provider<ApiService> mainApiProvider;
  private final Provider<WechatApi> wxApiProvider;

  public RepositoryFactory(Provider<ApiService> mainApiProvider, Provider<WechatApi> wxApiProvider) {
    this.mainApiProvider = mainApiProvider;
    this.wxApiProvider = wxApiProvider;
  }

  @Override
  public HttpRemoteDataSource get() {
    // Nothing is cached here, so every get yields a new data source built from whatever the
    // providers return.
    return new HttpRemoteDataSource(mainApiProvider.get(), wxApiProvider.get());
  }

  public static Factory<HttpRemoteDataSource> create(
      Provider<ApiService> mainApiProvider, Provider<WechatApi> wxApiProvider) {
    return new RepositoryFactory(mainApiProvider, wxApiProvider);
  }
}
