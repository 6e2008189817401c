package com.dravania.xycp.presenter2;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

public final class LoginPresenterFactory implements b.a.e<LoginPresenter> {
  private final b.g<LoginPresenter> presenterInjector;
  private final Provider<DataRepository> repositoryProvider;

  /**
   * These asserts run only when assertions are enabled. Otherwise a null provider is stored and
   * first fails when get() calls it.
   */
  public LoginPresenterFactory(b.g<LoginPresenter> presenterInjector, Provider<DataRepository> repositoryProvider) {
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call builds a new presenter from whatever the provider returns and hands it with
    // presenterInjector to b.a.j.a.
    return b.a.j.a(presenterInjector, new LoginPresenter(repositoryProvider.get()));
  }

  public static b.a.e<LoginPresenter> create(b.g<LoginPresenter> presenterInjector, Provider<DataRepository> repositoryProvider) {
    return new LoginPresenterFactory(presenterInjector, repositoryProvider);
  }
}
