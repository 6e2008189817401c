/*
 * Dagger factory that creates a fresh RegisterPresenter on each get() using a DataRepository from
 * its provider, then applies member injection to it.
 */
package com.dravania.xycp.presenter2;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> membersInjector;

  private final Provider<DataRepository> dataManagerProvider;

  @Override
  public RegisterPresenter get() {
    // The repository is fetched from the provider again on every call before the presenter is
    // constructed.
    return MembersInjectors.injectMembers(
        membersInjector, new RegisterPresenter(dataManagerProvider.get()));
  }

  public RegisterPresenterFactory(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<DataRepository> dataManagerProvider) {
    // These checks take effect only with assertions enabled; create() is the static entry point
    // that wraps this constructor.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<DataRepository> dataManagerProvider) {
    return new RegisterPresenterFactory(membersInjector, dataManagerProvider);
  }
}
