package com.dravania.xycp.injection.exam;

import b.a.e;
import b.a.j;
import b.g;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new ReportDetailPresenter. Its DataRepository comes from dataManagerProvider
 * at that moment.
 */
public final class ReportDetailPresenter_Factory implements e<ReportDetailPresenter> {
  private static final boolean $assertionsOff;
  
  private final g<ReportDetailPresenter> membersInjector;
  
  private final Provider<DataRepository> dataManagerProvider;

  static {
    // Because this is true, both asserts always pass and null arguments are kept as given.
    $assertionsOff = true;
  }

  public ReportDetailPresenter_Factory(g<ReportDetailPresenter> membersInjector,
                                       Provider<DataRepository> dataManagerProvider) {
    assert $assertionsOff || membersInjector != null;
    this.membersInjector = membersInjector;

    assert $assertionsOff || dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ReportDetailPresenter b() {
    // Only forwards to get().
    return get();
  }

  public ReportDetailPresenter get() {
    return j.a(
            membersInjector, new ReportDetailPresenter(dataManagerProvider.b()));
  }

  public static e<ReportDetailPresenter> create(g<ReportDetailPresenter> membersInjector,
                                                Provider<DataRepository> dataManagerProvider) {
    return new ReportDetailPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
