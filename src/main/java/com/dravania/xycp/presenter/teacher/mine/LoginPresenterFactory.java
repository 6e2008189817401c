/*
 * Builds LoginPresenter instances for Dagger. Each get call constructs a presenter around a
 * repository from the provider and then runs the members injector on it. create is a static
 * shortcut to the constructor.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private static final boolean assertionsDisabled;

  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;


  static {
    // Because the flag is fixed to true, the constructor's null checks below are skipped.
    assertionsDisabled = true;
  }

  public LoginPresenterFactory(
      MembersInjector<LoginPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    if (!assertionsDisabled && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsDisabled && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
  }

  public LoginPresenter get() {
    // A new presenter and a fresh provider lookup are made on every call; no instance is cached.
    return MembersInjectors.injectMembers(membersInjector, new LoginPresenter(repositoryProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    return new LoginPresenterFactory(membersInjector, repositoryProvider);
  }
}
