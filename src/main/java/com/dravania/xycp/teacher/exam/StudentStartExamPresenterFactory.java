/*
 * Provides StudentStartExamPresenterImpl instances. get() calls newInstance, which creates the
 * presenter from dataSourceProvider's current repository and then lets membersInjector fill its
 * injected members before returning it.
 */
package com.dravania.xycp.teacher.exam;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StudentStartExamPresenterFactory
    implements Factory<StudentStartExamPresenterImpl> {
  private static final boolean assertionsOff;

  private final MembersInjector<StudentStartExamPresenterImpl> membersInjector;

  private final Provider<DataRepository> dataSourceProvider;

  static {
    // Hard-set to true, so the two AssertionError branches in the constructor are unreachable and
    // any null passes straight into the fields.
    assertionsOff = true;
  }

  @Override
  public StudentStartExamPresenterImpl get() {
    return newInstance();
  }

  public StudentStartExamPresenterFactory(
      MembersInjector<StudentStartExamPresenterImpl> membersInjector,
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

  public StudentStartExamPresenterImpl newInstance() {
    // Each call creates a new presenter and requests a repository anew from the provider.
    return MembersInjectors.injectMembers(
        membersInjector, new StudentStartExamPresenterImpl(dataSourceProvider.get()));
  }

  public static Factory<StudentStartExamPresenterImpl> create(
      MembersInjector<StudentStartExamPresenterImpl> membersInjector,
      Provider<DataRepository> dataSourceProvider) {
    // Same result as the public constructor, offered as a static factory method.
    return new StudentStartExamPresenterFactory(membersInjector, dataSourceProvider);
  }
}
