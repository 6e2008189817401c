package com.dravania.xycp.teacher.exam;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

/**
 * Builds StudentStartExamPresenterImpl instances; get() and newInstance() each construct a new
 * presenter.
 */
public final class StudentStartExamPresenterFactory
    implements b.a.e<StudentStartExamPresenterImpl> {
  private static final boolean assertionsOff;

  private final b.g<StudentStartExamPresenterImpl> membersInjector;

  private final Provider<DataRepository> dataSourceProvider;

  static {
    assertionsOff = true;
  }

  @Override
  public StudentStartExamPresenterImpl get() {
    return newInstance();
  }

  public StudentStartExamPresenterFactory(
      b.g<StudentStartExamPresenterImpl> membersInjector,
      Provider<DataRepository> dataSourceProvider) {
    // assertionsOff is always true, so neither null check runs and null arguments are stored as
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

  public StudentStartExamPresenterImpl newInstance() {
    // Each call asks dataSourceProvider for a DataRepository, so a null provider only fails here,
    // not in the constructor.
    return b.a.j.a(
        membersInjector, new StudentStartExamPresenterImpl(dataSourceProvider.get()));
  }

  public static b.a.e<StudentStartExamPresenterImpl> create(
      b.g<StudentStartExamPresenterImpl> membersInjector,
      Provider<DataRepository> dataSourceProvider) {
    return new StudentStartExamPresenterFactory(membersInjector, dataSourceProvider);
  }
}
