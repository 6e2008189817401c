/*
 * Dagger factory for ClassroomPresenter2. Each get builds a new presenter around the repository
 * taken from dataServiceProvider, runs membersInjector on it, and returns that same instance.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ClassroomPresenterFactory2 implements Factory<ClassroomPresenter2> {
  private final MembersInjector<ClassroomPresenter2> membersInjector;

  private final Provider<DataRepository> dataServiceProvider;

  public ClassroomPresenterFactory2(
      MembersInjector<ClassroomPresenter2> membersInjector,
      Provider<DataRepository> dataServiceProvider) {
    // These null checks run only when the JVM has assertions enabled. Otherwise a null is stored
    // and fails only once get is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public ClassroomPresenter2 get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ClassroomPresenter2(dataServiceProvider.get()));
  }

  public static Factory<ClassroomPresenter2> create(
      MembersInjector<ClassroomPresenter2> membersInjector,
      Provider<DataRepository> dataServiceProvider) {
    // Static entry point that does the same as calling the constructor directly.
    return new ClassroomPresenterFactory2(membersInjector, dataServiceProvider);
  }
}
