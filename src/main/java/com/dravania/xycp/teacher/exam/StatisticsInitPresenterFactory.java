package com.dravania.xycp.teacher.exam;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

/**
 * Builds StatisticsInitPresenterImpl instances; get() and newInstance() both construct a fresh
 * presenter each time.
 */
public final class StatisticsInitPresenterFactory
    implements b.a.e<StatisticsInitPresenterImpl> {
  private static final boolean assertionsOff;

  private final b.g<StatisticsInitPresenterImpl> membersInjector;

  private final Provider<DataRepository> dataSourceProvider;

  static {
    assertionsOff = true;
  }

  @Override
  public StatisticsInitPresenterImpl get() {
    return newInstance();
  }

  public StatisticsInitPresenterFactory(
      b.g<StatisticsInitPresenterImpl> membersInjector,
      Provider<DataRepository> dataSourceProvider) {
    // assertionsOff is always true, so these checks are skipped and null arguments are stored as
    // given.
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
    // dataSourceProvider.get() runs on every call, so a null provider surfaces here, not in the
    // constructor.
    return b.a.j.a(
        membersInjector, new StatisticsInitPresenterImpl(dataSourceProvider.get()));
  }

  public static b.a.e<StatisticsInitPresenterImpl> create(
      b.g<StatisticsInitPresenterImpl> membersInjector,
      Provider<DataRepository> dataSourceProvider) {
    return new StatisticsInitPresenterFactory(membersInjector, dataSourceProvider);
  }
}
