/*
 * Creates BookListPresenterImpl instances for the injector. Each get() call goes through
 * newInstance, constructs a presenter with the repository currently returned by
 * dataSourceProvider, and then applies membersInjector before returning it.
 */
package com.dravania.xycp.teacher.exam;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BookListPresenterFactory
    implements Factory<BookListPresenterImpl> {
  private static final boolean assertionsOff;

  private final MembersInjector<BookListPresenterImpl> membersInjector;

  private final Provider<DataRepository> dataSourceProvider;

  static {
    // Always true after class loading, which disables both null checks in the constructor. Nulls
    // are kept and fail later at their first use in newInstance.
    assertionsOff = true;
  }

  @Override
  public BookListPresenterImpl get() {
    return newInstance();
  }

  public BookListPresenterFactory(
      MembersInjector<BookListPresenterImpl> membersInjector,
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

  public BookListPresenterImpl newInstance() {
    // The provider is queried on every call, so whether presenters share one repository depends on
    // that provider's binding.
    return MembersInjectors.injectMembers(
        membersInjector, new BookListPresenterImpl(dataSourceProvider.get()));
  }

  public static Factory<BookListPresenterImpl> create(
      MembersInjector<BookListPresenterImpl> membersInjector,
      Provider<DataRepository> dataSourceProvider) {
    return new BookListPresenterFactory(membersInjector, dataSourceProvider);
  }
}
