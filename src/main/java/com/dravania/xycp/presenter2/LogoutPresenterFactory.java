package com.dravania.xycp.presenter2;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

public final class LogoutPresenterFactory implements b.a.e<LogoutPresenter> {
  private final b.g<LogoutPresenter> presenterInjector;
  private final Provider<DataRepository> repositoryProvider;

  /**
   * These asserts run only when assertions are enabled. Otherwise a null provider is stored and
   * first fails when get() calls it.
   */
  public LogoutPresenterFactory(b.g<LogoutPresenter> presenterInjector, Provider<DataRepository> repositoryProvider) {
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LogoutPresenter get() {
    // Each call builds a new presenter from whatever the provider returns and hands it with
    // presenterInjector to b.a.j.a.
    return b.a.j.a(presenterInjector, new LogoutPresenter(repositoryProvider.get()));
  }

  public static b.a.e<LogoutPresenter> create(b.g<LogoutPresenter> presenterInjector, Provider<DataRepository> repositoryProvider) {
    return new LogoutPresenterFactory(presenterInjector, repositoryProvider);
  }
}
