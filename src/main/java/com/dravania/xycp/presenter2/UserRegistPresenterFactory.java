/*
 * Dagger factory that creates a fresh UserRegistPresenter on each get() from a provided
 * DataRepository, then applies member injection to it.
 */
package com.dravania.xycp.presenter2;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserRegistPresenterFactory implements Factory<UserRegistPresenter> {
  private final MembersInjector<UserRegistPresenter> membersInjector;

  private final Provider<DataRepository> dataManagerProvider;

  @Override
  public UserRegistPresenter get() {
    // The repository is fetched from the provider on every call, and members are injected only
    // after construction.
    return MembersInjectors.injectMembers(
        membersInjector, new UserRegistPresenter(dataManagerProvider.get()));
  }

  public UserRegistPresenterFactory(
      MembersInjector<UserRegistPresenter> membersInjector,
      Provider<DataRepository> dataManagerProvider) {
    // These assertions guard against null only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static Factory<UserRegistPresenter> create(
      MembersInjector<UserRegistPresenter> membersInjector,
      Provider<DataRepository> dataManagerProvider) {
    return new UserRegistPresenterFactory(membersInjector, dataManagerProvider);
  }
}
