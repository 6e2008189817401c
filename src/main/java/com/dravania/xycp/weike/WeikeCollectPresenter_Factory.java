/*
 * Provides WeikeCollectPresenter objects to Dagger. Each get() pulls a DataRepository from
 * repositoryProvider, constructs a new WeikeCollectPresenter with it and lets membersInjector fill
 * its injected members before returning it. The static create method only forwards to the
 * constructor, and both providers are held for all later requests.
 */
package com.dravania.xycp.weike;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WeikeCollectPresenter_Factory implements Factory<WeikeCollectPresenter> {
  private final MembersInjector<WeikeCollectPresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;

  public WeikeCollectPresenter_Factory(
      MembersInjector<WeikeCollectPresenter> membersInjector,
      Provider<DataRepository> repositoryProvider) {
    // These checks apply only with assertions enabled; otherwise null providers are stored as
    // given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call gives a new presenter, so the page counter starts at 0 in every instance.
   */
  @Override
  public WeikeCollectPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new WeikeCollectPresenter(repositoryProvider.get()));
  }

  public static Factory<WeikeCollectPresenter> create(
      MembersInjector<WeikeCollectPresenter> membersInjector,
      Provider<DataRepository> repositoryProvider) {
    return new WeikeCollectPresenter_Factory(membersInjector, repositoryProvider);
  }
}
