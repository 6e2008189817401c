/*
 * Builds ExamParameterPresenter instances for Dagger. Each get() takes a DataRepository from the
 * provider, calls the injected constructor, and then runs the members injector on the new object.
 * The constructor's null checks run only when assertions are enabled for this class, which the
 * static block decides once at class load.
 */
package com.dravania.xycp.presenter.report;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExamParameterPresenter_Factory implements Factory<ExamParameterPresenter> {
  private static final boolean $assertionsOff;

  private final MembersInjector<ExamParameterPresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;

  static {
    // This is read once at class load. With assertions disabled, the null checks are skipped, and
    // a null repositoryProvider would only fail when get() calls it.
    $assertionsOff = !ExamParameterPresenter_Factory.class.desiredAssertionStatus();
  }

  public ExamParameterPresenter_Factory(
      MembersInjector<ExamParameterPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    if (!$assertionsOff && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!$assertionsOff && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExamParameterPresenter get() {
    // Every call makes a new presenter and asks the provider again; nothing is cached here.
    return MembersInjectors.injectMembers(membersInjector, new ExamParameterPresenter(repositoryProvider.get()));
  }

  /**
   * This has the same effect as calling the constructor, and it returns the instance typed as the
   * Factory interface.
   */
  public static Factory<ExamParameterPresenter> create(
      MembersInjector<ExamParameterPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    return new ExamParameterPresenter_Factory(membersInjector, repositoryProvider);
  }
}
