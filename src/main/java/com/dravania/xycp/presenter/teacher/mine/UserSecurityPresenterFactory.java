/*
 * Builds UserSecurityPresenter instances for Dagger. Each get call constructs a presenter around a
 * repository from the provider and then runs the members injector on it. create is a static
 * shortcut to the constructor.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserSecurityPresenterFactory implements Factory<UserSecurityPresenter> {
  private static final boolean assertionsDisabled;

  private final MembersInjector<UserSecurityPresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;


  static {
    // Fixed to true, so the constructor's null checks are skipped and null arguments are stored as
    // passed.
    assertionsDisabled = true;
  }

  public UserSecurityPresenterFactory(
      MembersInjector<UserSecurityPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    if (!assertionsDisabled && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsDisabled && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
  }

  public UserSecurityPresenter get() {
    // A new presenter is made per call, with the repository fetched from the provider each time.
    return MembersInjectors.injectMembers(membersInjector, new UserSecurityPresenter(repositoryProvider.get()));
  }

  public static Factory<UserSecurityPresenter> create(
      MembersInjector<UserSecurityPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    return new UserSecurityPresenterFactory(membersInjector, repositoryProvider);
  }
}
