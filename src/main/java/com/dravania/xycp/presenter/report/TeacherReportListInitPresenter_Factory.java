/*
 * Builds TeacherReportListInitPresenter instances for Dagger. get() asks the provider for a
 * DataRepository, calls the injected constructor, and then runs the members injector on the
 * result. The null checks in the constructor apply only when assertions are enabled for this
 * class, as decided in the static block.
 */
package com.dravania.xycp.presenter.report;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeacherReportListInitPresenter_Factory implements Factory<TeacherReportListInitPresenter> {
  private static final boolean $assertionsOff;

  private final MembersInjector<TeacherReportListInitPresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;

  static {
    // Computed once at class load. When assertions are disabled, a null repositoryProvider is
    // accepted here and only fails when get() calls it.
    $assertionsOff = !TeacherReportListInitPresenter_Factory.class.desiredAssertionStatus();
  }

  public TeacherReportListInitPresenter_Factory(
      MembersInjector<TeacherReportListInitPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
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
  public TeacherReportListInitPresenter get() {
    // No caching: every call creates a new presenter with whatever repository the provider returns
    // at that moment.
    return MembersInjectors.injectMembers(membersInjector, new TeacherReportListInitPresenter(repositoryProvider.get()));
  }

  public static Factory<TeacherReportListInitPresenter> create(
      MembersInjector<TeacherReportListInitPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    return new TeacherReportListInitPresenter_Factory(membersInjector, repositoryProvider);
  }
}
