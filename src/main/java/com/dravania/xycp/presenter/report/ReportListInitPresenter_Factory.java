/*
 * Builds ReportListInitPresenter instances for Dagger. get() takes a DataRepository from the
 * provider, constructs the presenter, and applies the members injector to it. The null checks on
 * the constructor arguments run only when assertions are enabled for this class.
 */
package com.dravania.xycp.presenter.report;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReportListInitPresenter_Factory implements Factory<ReportListInitPresenter> {
  private static final boolean $assertionsOff;

  private final MembersInjector<ReportListInitPresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;

  static {
    // This is fixed at class load. When assertions are off, the checks below never throw, and a
    // null repositoryProvider would only fail later, inside get().
    $assertionsOff = !ReportListInitPresenter_Factory.class.desiredAssertionStatus();
  }

  public ReportListInitPresenter_Factory(
      MembersInjector<ReportListInitPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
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
  public ReportListInitPresenter get() {
    // A fresh presenter and a fresh repositoryProvider.get() call on every invocation.
    return MembersInjectors.injectMembers(membersInjector, new ReportListInitPresenter(repositoryProvider.get()));
  }

  public static Factory<ReportListInitPresenter> create(
      MembersInjector<ReportListInitPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    return new ReportListInitPresenter_Factory(membersInjector, repositoryProvider);
  }
}
