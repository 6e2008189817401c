/*
 * Builds BookPresenter instances for Dagger. get() asks repositoryProvider for a DataRepository,
 * constructs a new presenter with it, then passes the presenter through membersInjector before
 * returning it. create is a static shortcut for the constructor, and both providers are kept for
 * every later get() call.
 */
package com.dravania.xycp.weike;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BookPresenter_Factory implements Factory<BookPresenter> {
  private final MembersInjector<BookPresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;

  public BookPresenter_Factory(
      MembersInjector<BookPresenter> membersInjector,
      Provider<DataRepository> repositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null is stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call makes a fresh presenter; no instance is cached here.
   */
  @Override
  public BookPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new BookPresenter(repositoryProvider.get()));
  }

  public static Factory<BookPresenter> create(
      MembersInjector<BookPresenter> membersInjector,
      Provider<DataRepository> repositoryProvider) {
    return new BookPresenter_Factory(membersInjector, repositoryProvider);
  }
}
