/*
 * Supplies ChapterPresenter objects to Dagger. Each get() pulls a DataRepository from
 * repositoryProvider, creates a new ChapterPresenter with it and runs membersInjector over it
 * before returning it. The static create method only wraps the constructor, and both providers are
 * reused for every call.
 */
package com.dravania.xycp.weike;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChapterPresenter_Factory implements Factory<ChapterPresenter> {
  private final MembersInjector<ChapterPresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;

  public ChapterPresenter_Factory(
      MembersInjector<ChapterPresenter> membersInjector,
      Provider<DataRepository> repositoryProvider) {
    // Checked only when assertions are enabled at runtime; without them a null provider is stored
    // as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * No caching: every call returns a new presenter.
   */
  @Override
  public ChapterPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ChapterPresenter(repositoryProvider.get()));
  }

  public static Factory<ChapterPresenter> create(
      MembersInjector<ChapterPresenter> membersInjector,
      Provider<DataRepository> repositoryProvider) {
    return new ChapterPresenter_Factory(membersInjector, repositoryProvider);
  }
}
