/*
 * Dagger factory that builds a new LoginPresenter on every get call. It uses the DataRepository
 * from repositoryProvider, then passes the presenter through presenterInjector.
 */
package com.dravania.xycp.presenter2;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  /**
   * Passed with each new presenter to MembersInjectors.injectMembers.
   */
  private final MembersInjector<LoginPresenter> presenterInjector;
  /**
   * Queried once per get call, so each presenter gets the repository the provider returns at that
   * moment.
   */
  private final Provider<DataRepository> repositoryProvider;

  /**
   * The asserts reject null only when assertions are enabled; otherwise nulls are kept.
   */
  public LoginPresenterFactory(MembersInjector<LoginPresenter> presenterInjector, Provider<DataRepository> repositoryProvider) {
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call builds a new presenter from whatever the provider returns and hands it with
    // presenterInjector to MembersInjectors.injectMembers.
    return MembersInjectors.injectMembers(presenterInjector, new LoginPresenter(repositoryProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> presenterInjector, Provider<DataRepository> repositoryProvider) {
    return new LoginPresenterFactory(presenterInjector, repositoryProvider);
  }
}
