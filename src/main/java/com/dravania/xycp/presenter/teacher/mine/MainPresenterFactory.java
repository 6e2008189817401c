/*
 * Dagger factory for BindJyySecurityPresenter. Each get constructs one around the repository from
 * dataServiceProvider, runs membersInjector on it, and returns that instance.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MainPresenterFactory implements Factory<BindJyySecurityPresenter> {
  private final MembersInjector<BindJyySecurityPresenter> membersInjector;

  private final Provider<DataRepository> dataServiceProvider;

  public MainPresenterFactory(
      MembersInjector<BindJyySecurityPresenter> membersInjector,
      Provider<DataRepository> dataServiceProvider) {
    // These asserts are checked only when assertions are enabled. Without them, a null provider or
    // injector is stored silently and fails later inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public BindJyySecurityPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new BindJyySecurityPresenter(dataServiceProvider.get()));
  }

  public static Factory<BindJyySecurityPresenter> create(
      MembersInjector<BindJyySecurityPresenter> membersInjector,
      Provider<DataRepository> dataServiceProvider) {
    // Static creation method, equivalent to the public constructor.
    return new MainPresenterFactory(membersInjector, dataServiceProvider);
  }
}
