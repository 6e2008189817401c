/*
 * Dagger factory that builds a new ClassInfoPresenter2 on every get call. It uses the
 * DataRepository from repositoryProvider, then passes the presenter through presenterInjector.
 */
package com.dravania.xycp.presenter2;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassInfoPresenterFactory implements Factory<ClassInfoPresenter2> {
  /**
   * Passed with each new presenter to MembersInjectors.injectMembers.
   */
  private final MembersInjector<ClassInfoPresenter2> presenterInjector;
  /**
   * Queried once per get call, so each presenter receives whatever repository the provider returns
   * at that moment.
   */
  private final Provider<DataRepository> repositoryProvider;

  /**
   * The asserts check for null only when the JVM runs with assertions enabled; otherwise a null
   * argument is stored as is.
   */
  public ClassInfoPresenterFactory(MembersInjector<ClassInfoPresenter2> presenterInjector, Provider<DataRepository> repositoryProvider) {
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClassInfoPresenter2 get() {
    // Each call builds a new presenter from whatever the provider returns, hands it with
    // presenterInjector to MembersInjectors.injectMembers, and returns that result.
    return MembersInjectors.injectMembers(presenterInjector, new ClassInfoPresenter2(repositoryProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<ClassInfoPresenter2> create(MembersInjector<ClassInfoPresenter2> presenterInjector, Provider<DataRepository> repositoryProvider) {
    return new ClassInfoPresenterFactory(presenterInjector, repositoryProvider);
  }
}
