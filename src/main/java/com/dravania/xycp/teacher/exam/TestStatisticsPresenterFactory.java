package com.dravania.xycp.teacher.exam;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

/**
 * Builds TestStatisticsPresenterImpl instances; every get() call goes through newInstance() and
 * constructs a new presenter.
 */
public final class TestStatisticsPresenterFactory
    implements b.a.e<TestStatisticsPresenterImpl> {
  private static final boolean assertionsOff;

  private final b.g<TestStatisticsPresenterImpl> membersInjector;

  private final Provider<DataRepository> dataSourceProvider;

  static {
    assertionsOff = true;
  }

  @Override
  public TestStatisticsPresenterImpl get() {
    return newInstance();
  }

  public TestStatisticsPresenterFactory(
      b.g<TestStatisticsPresenterImpl> membersInjector,
      Provider<DataRepository> dataSourceProvider) {
    // assertionsOff never changes from true, so these null checks never run and null arguments are
    // kept.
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
    // dataSourceProvider is queried on every call; a null provider fails here rather than at
    // construction.
    return b.a.j.a(
        membersInjector, new TestStatisticsPresenterImpl(dataSourceProvider.get()));
  }

  public static b.a.e<TestStatisticsPresenterImpl> create(
      b.g<TestStatisticsPresenterImpl> membersInjector,
      Provider<DataRepository> dataSourceProvider) {
    return new TestStatisticsPresenterFactory(membersInjector, dataSourceProvider);
  }
}
