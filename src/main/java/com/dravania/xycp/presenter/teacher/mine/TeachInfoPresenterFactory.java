/*
 * Builds TeachInfoPresenter instances for Dagger. get() makes a new presenter from the provider's
 * DataRepository on each call. It then applies the members injector through
 * MembersInjectors.injectMembers and returns it. create is a static alternative to the
 * constructor.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeachInfoPresenterFactory implements Factory<TeachInfoPresenter> {
  private final MembersInjector<TeachInfoPresenter> memberInjector;
  private final Provider<DataRepository> repositoryProvider;

  public TeachInfoPresenterFactory(
      MembersInjector<TeachInfoPresenter> memberInjector,
      Provider<DataRepository> repositoryProvider) {
    // These null checks are Java asserts and are skipped unless assertions are enabled, in which
    // case nulls are stored as passed.
    assert memberInjector != null;
    this.memberInjector = memberInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TeachInfoPresenter get() {
    // Construction comes first and member injection second, so the constructor cannot rely on
    // injected members.
    return MembersInjectors.injectMembers(
        memberInjector, new TeachInfoPresenter(repositoryProvider.get()));
  }

  public static Factory<TeachInfoPresenter> create(
      MembersInjector<TeachInfoPresenter> memberInjector,
      Provider<DataRepository> repositoryProvider) {
    return new TeachInfoPresenterFactory(memberInjector, repositoryProvider);
  }
}
