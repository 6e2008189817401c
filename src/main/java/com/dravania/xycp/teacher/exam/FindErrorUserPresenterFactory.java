package com.dravania.xycp.teacher.exam;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

/**
 * Builds FindErrorUserPresenterImpl instances; get() delegates to newInstance(), so each call
 * returns a new presenter.
 */
public final class FindErrorUserPresenterFactory
    implements b.a.e<FindErrorUserPresenterImpl> {
  private static final boolean assertionsOff;

  private final b.g<FindErrorUserPresenterImpl> membersInjector;

  private final Provider<DataRepository> dataSourceProvider;

  static {
    assertionsOff = true;
  }

  @Override
  public FindErrorUserPresenterImpl get() {
    return newInstance();
  }

  public FindErrorUserPresenterFactory(
      b.g<FindErrorUserPresenterImpl> membersInjector,
      Provider<DataRepository> dataSourceProvider) {
    // With assertionsOff fixed at true, the null checks are skipped and null arguments are stored.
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
    // A DataRepository is requested from dataSourceProvider on each call; a null provider fails
    // only here.
    return b.a.j.a(
        membersInjector, new FindErrorUserPresenterImpl(dataSourceProvider.get()));
  }

  public static b.a.e<FindErrorUserPresenterImpl> create(
      b.g<FindErrorUserPresenterImpl> membersInjector,
      Provider<DataRepository> dataSourceProvider) {
    return new FindErrorUserPresenterFactory(membersInjector, dataSourceProvider);
  }
}
