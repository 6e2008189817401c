/*
 * Makes SearchWeikePresenter objects for Dagger. get() obtains a DataRepository from
 * repositoryProvider, creates a new SearchWeikePresenter with it and runs membersInjector on it
 * before returning it. create is a static wrapper around the constructor, and the two providers it
 * is given are reused on every get().
 */
package com.dravania.xycp.weike;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchWeikePresenter_Factory implements Factory<SearchWeikePresenter> {
  private final MembersInjector<SearchWeikePresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;

  public SearchWeikePresenter_Factory(
      MembersInjector<SearchWeikePresenter> membersInjector,
      Provider<DataRepository> repositoryProvider) {
    // Active only when assertions are enabled; without them a null provider is stored and only
    // fails when it is used.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds a fresh presenter on each call; nothing is cached here.
   */
  @Override
  public SearchWeikePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SearchWeikePresenter(repositoryProvider.get()));
  }

  public static Factory<SearchWeikePresenter> create(
      MembersInjector<SearchWeikePresenter> membersInjector,
      Provider<DataRepository> repositoryProvider) {
    return new SearchWeikePresenter_Factory(membersInjector, repositoryProvider);
  }
}
