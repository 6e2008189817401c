/*
 * Builds TeacherMainReportPresenter instances for Dagger. Each get() takes a DataRepository from
 * the provider, constructs the presenter, and then applies the members injector. The constructor
 * checks both arguments for null, but only when assertions are enabled for this class.
 */
package com.dravania.xycp.presenter.report;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeacherMainReportPresenter_Factory implements Factory<TeacherMainReportPresenter> {
  private static final boolean $assertionsOff;

  private final MembersInjector<TeacherMainReportPresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;

  static {
    // This is evaluated once when the class loads. With assertions off, a null argument is stored
    // without complaint.
    $assertionsOff = !TeacherMainReportPresenter_Factory.class.desiredAssertionStatus();
  }

  public TeacherMainReportPresenter_Factory(
      MembersInjector<TeacherMainReportPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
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
  public TeacherMainReportPresenter get() {
    // Each call returns a new presenter, so every instance has its own pageIndex starting at 0.
    return MembersInjectors.injectMembers(membersInjector, new TeacherMainReportPresenter(repositoryProvider.get()));
  }

  public static Factory<TeacherMainReportPresenter> create(
      MembersInjector<TeacherMainReportPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    return new TeacherMainReportPresenter_Factory(membersInjector, repositoryProvider);
  }
}
