/*
 * Builds PhoneSecurityPresenter instances for Dagger. Each get call constructs a presenter around
 * a repository from the provider and then runs the members injector on it. create is a static
 * shortcut to the constructor.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PhoneSecurityPresenterFactory implements Factory<PhoneSecurityPresenter> {
  private static final boolean assertionsDisabled;

  private final MembersInjector<PhoneSecurityPresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;


  static {
    // Because this is fixed to true, the constructor's null checks never run, and null arguments
    // are stored as given.
    assertionsDisabled = true;
  }

  public PhoneSecurityPresenterFactory(
      MembersInjector<PhoneSecurityPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    if (!assertionsDisabled && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsDisabled && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
  }

  public PhoneSecurityPresenter get() {
    // Each call builds a new presenter with a repository taken from the provider at that moment.
    return MembersInjectors.injectMembers(membersInjector, new PhoneSecurityPresenter(repositoryProvider.get()));
  }

  public static Factory<PhoneSecurityPresenter> create(
      MembersInjector<PhoneSecurityPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    return new PhoneSecurityPresenterFactory(membersInjector, repositoryProvider);
  }
}
