package com.dravania.xycp.presenter2;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

public final class UserInfoPresenterFactory implements b.a.e<UserInfoPresenter> {
  private final b.g<UserInfoPresenter> presenterInjector;
  private final Provider<DataRepository> repositoryProvider;

  /**
   * These asserts run only when assertions are enabled. Otherwise a null provider is stored and
   * first fails when get() calls it.
   */
  public UserInfoPresenterFactory(b.g<UserInfoPresenter> presenterInjector, Provider<DataRepository> repositoryProvider) {
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserInfoPresenter get() {
    // Each call builds a new presenter from whatever the provider returns, hands it with
    // presenterInjector to b.a.j.a, and returns that result.
    return b.a.j.a(presenterInjector, new UserInfoPresenter(repositoryProvider.get()));
  }

  public static b.a.e<UserInfoPresenter> create(b.g<UserInfoPresenter> presenterInjector, Provider<DataRepository> repositoryProvider) {
    return new UserInfoPresenterFactory(presenterInjector, repositoryProvider);
  }
}
