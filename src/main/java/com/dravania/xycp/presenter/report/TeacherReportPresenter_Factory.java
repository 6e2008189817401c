/*
 * Builds TeacherReportPresenter instances for Dagger. Each get() takes a DataRepository from the
 * provider, constructs the presenter, and then applies the members injector. The null checks on
 * both constructor arguments run only when assertions are enabled for this class.
 */
package com.dravania.xycp.presenter.report;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeacherReportPresenter_Factory implements Factory<TeacherReportPresenter> {
  private static final boolean $assertionsOff;

  private final MembersInjector<TeacherReportPresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;

  static {
    // Read once at class load. With assertions off, both null checks are skipped.
    $assertionsOff = !TeacherReportPresenter_Factory.class.desiredAssertionStatus();
  }

  public TeacherReportPresenter_Factory(
      MembersInjector<TeacherReportPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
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
  public TeacherReportPresenter get() {
    // Each call gives a separate presenter with its own pageIndex.
    return MembersInjectors.injectMembers(membersInjector, new TeacherReportPresenter(repositoryProvider.get()));
  }

  public static Factory<TeacherReportPresenter> create(
      MembersInjector<TeacherReportPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    return new TeacherReportPresenter_Factory(membersInjector, repositoryProvider);
  }
}
