/*
 * Dagger members injector for ReportMainFragment that passes its ReportListPresenter provider to
 * BaseFragmentMembersInjector for presenter injection; create builds one around a provider.
 */
package com.dravania.xycp.ui.report;

import dagger.MembersInjector;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.injection.exam.ReportListPresenter;

import javax.inject.Provider;

public final class ReportMainFragmentMembersInjector implements MembersInjector<ReportMainFragment> {
  private final Provider<ReportListPresenter> presenterProvider;

  public ReportMainFragmentMembersInjector(Provider<ReportListPresenter> presenterProvider) {
    // Java assert only runs when assertions are enabled, so a null provider is otherwise accepted
    // here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReportMainFragment> create(Provider<ReportListPresenter> presenterProvider) {
    return new ReportMainFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReportMainFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed rather than an instance, so BaseFragmentMembersInjector
    // decides when get() is called.
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
