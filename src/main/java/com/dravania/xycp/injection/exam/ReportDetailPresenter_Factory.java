/*
 * Supplies ReportDetailPresenter instances for Dagger. get() builds the presenter from the
 * DataRepository that dataManagerProvider returns, then applies the members injector and returns
 * the injected object. The static create method is equivalent to calling the constructor.
 */
package com.dravania.xycp.injection.exam;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

public final class ReportDetailPresenter_Factory implements Factory<ReportDetailPresenter> {
  private static final boolean $assertionsOff;
  
  private final MembersInjector<ReportDetailPresenter> membersInjector;
  
  private final Provider<DataRepository> dataManagerProvider;

  static {
    $assertionsOff = true;
  }

  public ReportDetailPresenter_Factory(MembersInjector<ReportDetailPresenter> membersInjector,
                                       Provider<DataRepository> dataManagerProvider) {
    assert $assertionsOff || membersInjector != null;
    this.membersInjector = membersInjector;

    assert $assertionsOff || dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Every call yields a new presenter backed by whatever repository the provider hands out at that
   * moment.
   */
  public ReportDetailPresenter get() {
    return MembersInjectors.injectMembers(
            membersInjector, new ReportDetailPresenter(dataManagerProvider.get()));
  }

  public static Factory<ReportDetailPresenter> create(MembersInjector<ReportDetailPresenter> membersInjector,
                                                Provider<DataRepository> dataManagerProvider) {
    return new ReportDetailPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
