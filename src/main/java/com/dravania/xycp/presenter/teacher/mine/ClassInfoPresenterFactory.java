/*
 * Builds ClassInfoPresenter instances for Dagger. get() constructs a new presenter from the
 * provider's DataRepository on every call. It then runs the members injector over it through
 * MembersInjectors.injectMembers and returns the result. create is a static shorthand for the
 * constructor.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassInfoPresenterFactory implements Factory<ClassInfoPresenter> {
  private final MembersInjector<ClassInfoPresenter> memberInjector;
  private final Provider<DataRepository> repositoryProvider;

  public ClassInfoPresenterFactory(
      MembersInjector<ClassInfoPresenter> memberInjector,
      Provider<DataRepository> repositoryProvider) {
    // These assert checks only take effect when assertions are enabled at run time; otherwise
    // nulls are stored as given.
    assert memberInjector != null;
    this.memberInjector = memberInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClassInfoPresenter get() {
    // Member injection happens after construction, so injected members are not yet set while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        memberInjector, new ClassInfoPresenter(repositoryProvider.get()));
  }

  public static Factory<ClassInfoPresenter> create(
      MembersInjector<ClassInfoPresenter> memberInjector,
      Provider<DataRepository> repositoryProvider) {
    return new ClassInfoPresenterFactory(memberInjector, repositoryProvider);
  }
}
