/*
 * Builds SchoolPresenter instances for Dagger. Each get call constructs a presenter around a
 * repository from the provider and then runs the members injector on it. create is a static
 * shortcut to the constructor.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SchoolPresenterFactory implements Factory<SchoolPresenter> {
  private static final boolean assertionsDisabled;

  private final MembersInjector<SchoolPresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;


  static {
    // Fixed to true, so both null checks in the constructor are skipped.
    assertionsDisabled = true;
  }

  public SchoolPresenterFactory(
      MembersInjector<SchoolPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    if (!assertionsDisabled && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsDisabled && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
  }

  public SchoolPresenter get() {
    // A new presenter and a new provider lookup are made on every call.
    return MembersInjectors.injectMembers(membersInjector, new SchoolPresenter(repositoryProvider.get()));
  }

  public static Factory<SchoolPresenter> create(
      MembersInjector<SchoolPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    return new SchoolPresenterFactory(membersInjector, repositoryProvider);
  }
}
