/*
 * Builds ModifyPasswordPresenter instances for Dagger. get() constructs a new presenter with the
 * DataRepository from the provider on each call. It then lets MembersInjectors.injectMembers apply
 * the members injector and returns the result. create is a static factory method that does the
 * same as the constructor.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyPasswordPresenterFactory implements Factory<ModifyPasswordPresenter> {
  private final MembersInjector<ModifyPasswordPresenter> memberInjector;
  private final Provider<DataRepository> repositoryProvider;

  public ModifyPasswordPresenterFactory(
      MembersInjector<ModifyPasswordPresenter> memberInjector,
      Provider<DataRepository> repositoryProvider) {
    // Both checks are plain Java asserts, so they only reject null arguments when assertions are
    // enabled at run time.
    assert memberInjector != null;
    this.memberInjector = memberInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ModifyPasswordPresenter get() {
    // The constructor sees only the repository; other injected members are applied afterwards by
    // the members injector.
    return MembersInjectors.injectMembers(
        memberInjector, new ModifyPasswordPresenter(repositoryProvider.get()));
  }

  public static Factory<ModifyPasswordPresenter> create(
      MembersInjector<ModifyPasswordPresenter> memberInjector,
      Provider<DataRepository> repositoryProvider) {
    return new ModifyPasswordPresenterFactory(memberInjector, repositoryProvider);
  }
}
