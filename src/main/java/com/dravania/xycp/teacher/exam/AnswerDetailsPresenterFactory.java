/*
 * Supplies AnswerDetailsPresenterImpl objects for injection. get() delegates to newInstance, which
 * builds a fresh presenter around a repository from dataSourceProvider and then runs
 * membersInjector on it, so no presenter is cached between calls.
 */
package com.dravania.xycp.teacher.exam;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AnswerDetailsPresenterFactory
    implements Factory<AnswerDetailsPresenterImpl> {
  private static final boolean assertionsOff;

  private final MembersInjector<AnswerDetailsPresenterImpl> membersInjector;

  private final Provider<DataRepository> dataSourceProvider;

  static {
    // Fixed at true, so the constructor's null checks never throw. A null provider shows up only
    // as a NullPointerException once newInstance calls get() on it.
    assertionsOff = true;
  }

  @Override
  public AnswerDetailsPresenterImpl get() {
    return newInstance();
  }

  public AnswerDetailsPresenterFactory(
      MembersInjector<AnswerDetailsPresenterImpl> membersInjector,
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

  public AnswerDetailsPresenterImpl newInstance() {
    // The constructor runs before membersInjector, so injected members are still unset while the
    // constructor executes.
    return MembersInjectors.injectMembers(
        membersInjector, new AnswerDetailsPresenterImpl(dataSourceProvider.get()));
  }

  public static Factory<AnswerDetailsPresenterImpl> create(
      MembersInjector<AnswerDetailsPresenterImpl> membersInjector,
      Provider<DataRepository> dataSourceProvider) {
    return new AnswerDetailsPresenterFactory(membersInjector, dataSourceProvider);
  }
}
