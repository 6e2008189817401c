/*
 * Constructs TestStatisticsPresenterImpl objects for injection, building a new presenter on each
 * get() call through newInstance. A repository comes from dataSourceProvider and goes to the
 * constructor, and membersInjector then runs on the new object.
 */
package com.dravania.xycp.teacher.exam;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TestStatisticsPresenterFactory
    implements Factory<TestStatisticsPresenterImpl> {
  private static final boolean assertionsOff;

  private final MembersInjector<TestStatisticsPresenterImpl> membersInjector;

  private final Provider<DataRepository> dataSourceProvider;

  static {
    // Always true, so the constructor accepts null for either argument. A null dataSourceProvider
    // fails only when newInstance calls get() on it.
    assertionsOff = true;
  }

  @Override
  public TestStatisticsPresenterImpl get() {
    return newInstance();
  }

  public TestStatisticsPresenterFactory(
      MembersInjector<TestStatisticsPresenterImpl> membersInjector,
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

  public TestStatisticsPresenterImpl newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new TestStatisticsPresenterImpl(dataSourceProvider.get()));
  }

  /**
   * Returns the factory under its Factory interface type and behaves the same as the constructor.
   */
  public static Factory<TestStatisticsPresenterImpl> create(
      MembersInjector<TestStatisticsPresenterImpl> membersInjector,
      Provider<DataRepository> dataSourceProvider) {
    return new TestStatisticsPresenterFactory(membersInjector, dataSourceProvider);
  }
}
