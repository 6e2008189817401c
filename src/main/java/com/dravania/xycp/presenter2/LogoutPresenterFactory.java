/*
 * Dagger factory that builds a new LogoutPresenter on every get call. It uses the DataRepository
 * from repositoryProvider, then passes the presenter through presenterInjector.
 */
package com.dravania.xycp.presenter2;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LogoutPresenterFactory implements Factory<LogoutPresenter> {
  /**
   * Passed with each new presenter to MembersInjectors.injectMembers.
   */
  private final MembersInjector<LogoutPresenter> presenterInjector;
  /**
   * Queried once per get call, so each presenter gets the repository the provider returns at that
   * moment.
   */
  private final Provider<DataRepository> repositoryProvider;

  /**
   * The asserts reject null only when assertions are enabled; otherwise nulls are kept.
   */
  public LogoutPresenterFactory(MembersInjector<LogoutPresenter> presenterInjector, Provider<DataRepository> repositoryProvider) {
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LogoutPresenter get() {
    // Each call builds a new presenter from whatever the provider returns and hands it with
    // presenterInjector to MembersInjectors.injectMembers.
    return MembersInjectors.injectMembers(presenterInjector, new LogoutPresenter(repositoryProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<LogoutPresenter> create(MembersInjector<LogoutPresenter> presenterInjector, Provider<DataRepository> repositoryProvider) {
    return new LogoutPresenterFactory(presenterInjector, repositoryProvider);
  }
}
