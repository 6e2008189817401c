/*
 * Builds WeikePresenter objects for Dagger. get() asks repositoryProvider for a DataRepository,
 * creates a new WeikePresenter with it and passes the presenter through membersInjector before
 * returning it. create is a static shortcut for the constructor, and both providers are reused on
 * every call.
 */
package com.dravania.xycp.weike;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WeikePresenter_Factory implements Factory<WeikePresenter> {
  private final MembersInjector<WeikePresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;

  public WeikePresenter_Factory(
      MembersInjector<WeikePresenter> membersInjector,
      Provider<DataRepository> repositoryProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is kept
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * No instance is cached, so each call returns a separate presenter.
   */
  @Override
  public WeikePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new WeikePresenter(repositoryProvider.get()));
  }

  public static Factory<WeikePresenter> create(
      MembersInjector<WeikePresenter> membersInjector,
      Provider<DataRepository> repositoryProvider) {
    return new WeikePresenter_Factory(membersInjector, repositoryProvider);
  }
}
