/*
 * Builds TeachPeriodPresenter instances for Dagger. Each get call constructs a presenter around a
 * repository from the provider and then runs the members injector on it. create is a static
 * shortcut to the constructor.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TeachPeriodPresenterFactory implements Factory<TeachPeriodPresenter> {
  private static final boolean assertionsDisabled;

  private final MembersInjector<TeachPeriodPresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;


  static {
    // This is always true, so neither null check in the constructor can throw, and null arguments
    // are kept.
    assertionsDisabled = true;
  }

  public TeachPeriodPresenterFactory(
      MembersInjector<TeachPeriodPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    if (!assertionsDisabled && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsDisabled && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
  }

  public TeachPeriodPresenter get() {
    // Every call produces a separate presenter with its own provider lookup.
    return MembersInjectors.injectMembers(membersInjector, new TeachPeriodPresenter(repositoryProvider.get()));
  }

  public static Factory<TeachPeriodPresenter> create(
      MembersInjector<TeachPeriodPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    return new TeachPeriodPresenterFactory(membersInjector, repositoryProvider);
  }
}
