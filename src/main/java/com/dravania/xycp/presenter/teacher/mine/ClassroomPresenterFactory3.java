/*
 * Builds ClassroomPresenter3 instances for Dagger. Each get call constructs a presenter with a
 * repository taken from the provider, then runs the members injector on it. create is a static
 * shortcut to the constructor.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ClassroomPresenterFactory3 implements Factory<ClassroomPresenter3> {
  /**
   * This is set to true in the static block, so the constructor's null checks never throw, and
   * null arguments are stored as given.
   */
  private static final boolean assertionsDisabled;

  private final MembersInjector<ClassroomPresenter3> membersInjector;

  private final Provider<DataRepository> repositoryProvider;


  static {
    assertionsDisabled = true;
  }

  public ClassroomPresenterFactory3(
      MembersInjector<ClassroomPresenter3> membersInjector, Provider<DataRepository> repositoryProvider) {
    if (!assertionsDisabled && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsDisabled && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
  }

  public ClassroomPresenter3 get() {
    // Every call creates a fresh presenter and asks the provider for a repository again, so
    // presenters are never reused between calls.
    return MembersInjectors.injectMembers(membersInjector, new ClassroomPresenter3(repositoryProvider.get()));
  }

  public static Factory<ClassroomPresenter3> create(
      MembersInjector<ClassroomPresenter3> membersInjector, Provider<DataRepository> repositoryProvider) {
    return new ClassroomPresenterFactory3(membersInjector, repositoryProvider);
  }
}
