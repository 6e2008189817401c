/*
 * Makes StatisticsInitPresenterImpl instances for injection. newInstance, reached from get(), asks
 * dataSourceProvider for a repository, passes it to the presenter's constructor, then runs
 * membersInjector on the result and returns that same object.
 */
package com.dravania.xycp.teacher.exam;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StatisticsInitPresenterFactory
    implements Factory<StatisticsInitPresenterImpl> {
  private static final boolean assertionsOff;

  private final MembersInjector<StatisticsInitPresenterImpl> membersInjector;

  private final Provider<DataRepository> dataSourceProvider;

  static {
    // Because this is always true, the constructor skips both checks. Passing null is not rejected
    // here and only fails once the value is used.
    assertionsOff = true;
  }

  @Override
  public StatisticsInitPresenterImpl get() {
    return newInstance();
  }

  public StatisticsInitPresenterFactory(
      MembersInjector<StatisticsInitPresenterImpl> membersInjector,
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

  public StatisticsInitPresenterImpl newInstance() {
    // A new presenter is built per call; nothing is reused across get() invocations.
    return MembersInjectors.injectMembers(
        membersInjector, new StatisticsInitPresenterImpl(dataSourceProvider.get()));
  }

  public static Factory<StatisticsInitPresenterImpl> create(
      MembersInjector<StatisticsInitPresenterImpl> membersInjector,
      Provider<DataRepository> dataSourceProvider) {
    return new StatisticsInitPresenterFactory(membersInjector, dataSourceProvider);
  }
}
