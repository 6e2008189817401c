/*
 * Builds ClassroomPresenter instances for Dagger. get() creates a new presenter from the
 * provider's DataRepository on each call. It then applies the members injector through
 * MembersInjectors.injectMembers and returns the injected instance. create is a static alternative
 * to calling the constructor.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassroomPresenterFactory implements Factory<ClassroomPresenter> {
  private final MembersInjector<ClassroomPresenter> memberInjector;
  private final Provider<DataRepository> repositoryProvider;

  public ClassroomPresenterFactory(
      MembersInjector<ClassroomPresenter> memberInjector,
      Provider<DataRepository> repositoryProvider) {
    // These asserts check for null arguments only when assertions are enabled; without them, null
    // values are kept as passed.
    assert memberInjector != null;
    this.memberInjector = memberInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClassroomPresenter get() {
    // repositoryProvider.get() runs again on every call, so each presenter receives whatever
    // DataRepository the provider returns at that moment.
    return MembersInjectors.injectMembers(
        memberInjector, new ClassroomPresenter(repositoryProvider.get()));
  }

  public static Factory<ClassroomPresenter> create(
      MembersInjector<ClassroomPresenter> memberInjector,
      Provider<DataRepository> repositoryProvider) {
    return new ClassroomPresenterFactory(memberInjector, repositoryProvider);
  }
}
