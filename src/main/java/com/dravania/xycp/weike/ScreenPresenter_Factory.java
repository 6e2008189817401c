/*
 * Produces ScreenPresenter objects for Dagger. Every get() call asks repositoryProvider for a
 * DataRepository, constructs a new ScreenPresenter from it and passes the presenter through
 * membersInjector before returning it. The static create method just calls the constructor, and
 * both providers are stored for all later calls.
 */
package com.dravania.xycp.weike;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScreenPresenter_Factory implements Factory<ScreenPresenter> {
  private final MembersInjector<ScreenPresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;

  public ScreenPresenter_Factory(
      MembersInjector<ScreenPresenter> membersInjector,
      Provider<DataRepository> repositoryProvider) {
    // Enforced only when assertions are enabled; otherwise a null provider is accepted silently.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Returns a new ScreenPresenter each time; none is kept between calls.
   */
  @Override
  public ScreenPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ScreenPresenter(repositoryProvider.get()));
  }

  public static Factory<ScreenPresenter> create(
      MembersInjector<ScreenPresenter> membersInjector,
      Provider<DataRepository> repositoryProvider) {
    return new ScreenPresenter_Factory(membersInjector, repositoryProvider);
  }
}
