/*
 * Creates CoursePresenter objects for Dagger. get() takes a DataRepository from
 * repositoryProvider, builds a new CoursePresenter with it and lets membersInjector inject its
 * members before returning it. create is a static alternative to the constructor, and the two
 * stored providers serve every call.
 */
package com.dravania.xycp.weike;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoursePresenter_Factory implements Factory<CoursePresenter> {
  private final MembersInjector<CoursePresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;

  public CoursePresenter_Factory(
      MembersInjector<CoursePresenter> membersInjector,
      Provider<DataRepository> repositoryProvider) {
    // These asserts take effect only with assertions enabled; otherwise a null provider is kept
    // without any check.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A new presenter is built on every call; nothing is cached.
   */
  @Override
  public CoursePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CoursePresenter(repositoryProvider.get()));
  }

  public static Factory<CoursePresenter> create(
      MembersInjector<CoursePresenter> membersInjector,
      Provider<DataRepository> repositoryProvider) {
    return new CoursePresenter_Factory(membersInjector, repositoryProvider);
  }
}
