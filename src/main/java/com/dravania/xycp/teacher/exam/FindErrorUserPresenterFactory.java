/*
 * Produces FindErrorUserPresenterImpl objects on demand. get() and newInstance both build a new
 * presenter from a repository obtained from dataSourceProvider and then hand it to membersInjector
 * for member injection.
 */
package com.dravania.xycp.teacher.exam;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindErrorUserPresenterFactory
    implements Factory<FindErrorUserPresenterImpl> {
  private static final boolean assertionsOff;

  private final MembersInjector<FindErrorUserPresenterImpl> membersInjector;

  private final Provider<DataRepository> dataSourceProvider;

  static {
    // Assigned true once here, so neither constructor check can throw and a null argument is
    // stored as given.
    assertionsOff = true;
  }

  @Override
  public FindErrorUserPresenterImpl get() {
    return newInstance();
  }

  public FindErrorUserPresenterFactory(
      MembersInjector<FindErrorUserPresenterImpl> membersInjector,
      Provider<DataRepository> dataSourceProvider) {
    if (!assertionsOff && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsOff && dataSourceProvider == null) {
      throw new AssertionError();
    }
    this.dataSourceProvider = dataSourceProvider;
  }

  public FindErrorUserPresenterImpl newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new FindErrorUserPresenterImpl(dataSourceProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor with the same two arguments.
   */
  public static Factory<FindErrorUserPresenterImpl> create(
      MembersInjector<FindErrorUserPresenterImpl> membersInjector,
      Provider<DataRepository> dataSourceProvider) {
    return new FindErrorUserPresenterFactory(membersInjector, dataSourceProvider);
  }
}
