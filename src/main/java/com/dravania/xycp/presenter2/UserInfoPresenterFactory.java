/*
 * Dagger factory that builds a new UserInfoPresenter on every get call. It uses the DataRepository
 * from repositoryProvider, then passes the presenter through presenterInjector.
 */
package com.dravania.xycp.presenter2;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
  /**
   * Passed with each new presenter to MembersInjectors.injectMembers.
   */
  private final MembersInjector<UserInfoPresenter> presenterInjector;
  /**
   * Queried once per get call, so each presenter gets the repository the provider returns at that
   * moment.
   */
  private final Provider<DataRepository> repositoryProvider;

  /**
   * The asserts reject null only when assertions are enabled; otherwise nulls are kept.
   */
  public UserInfoPresenterFactory(MembersInjector<UserInfoPresenter> presenterInjector, Provider<DataRepository> repositoryProvider) {
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserInfoPresenter get() {
    // Each call builds a new presenter from whatever the provider returns, hands it with
    // presenterInjector to MembersInjectors.injectMembers, and returns that result.
    return MembersInjectors.injectMembers(presenterInjector, new UserInfoPresenter(repositoryProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<UserInfoPresenter> create(MembersInjector<UserInfoPresenter> presenterInjector, Provider<DataRepository> repositoryProvider) {
    return new UserInfoPresenterFactory(presenterInjector, repositoryProvider);
  }
}
