/*
 * Builds StatisticsPresenterImpl objects. Each get() forwards to newInstance, which constructs the
 * presenter with a repository drawn from dataSourceProvider and then completes it with
 * membersInjector.
 */
package com.dravania.xycp.teacher.exam;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StatisticsPresenterFactory
    implements Factory<StatisticsPresenterImpl> {
  private static final boolean assertionsOff;

  private final MembersInjector<StatisticsPresenterImpl> membersInjector;

  private final Provider<DataRepository> dataSourceProvider;

  static {
    // Set to true in the static initializer, which turns off the constructor's null assertions for
    // every instance of this factory.
    assertionsOff = true;
  }

  @Override
  public StatisticsPresenterImpl get() {
    return newInstance();
  }

  public StatisticsPresenterFactory(
      MembersInjector<StatisticsPresenterImpl> membersInjector,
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

  public StatisticsPresenterImpl newInstance() {
    // Constructor injection happens before member injection, so the repository is in place before
    // any injected members are set.
    return MembersInjectors.injectMembers(
        membersInjector, new StatisticsPresenterImpl(dataSourceProvider.get()));
  }

  public static Factory<StatisticsPresenterImpl> create(
      MembersInjector<StatisticsPresenterImpl> membersInjector,
      Provider<DataRepository> dataSourceProvider) {
    return new StatisticsPresenterFactory(membersInjector, dataSourceProvider);
  }
}
