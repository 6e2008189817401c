/*
 * Injects a ReportDetailPresenter into a ShowReportDetailsActivity, the same target and presenter
 * type that ShowReportDetailsActivityMembersInjector handles. It takes the same path: create wraps
 * the Provider, injectMembers calls injectActivity, and injectActivity passes both on to the base
 * activity injector.
 */
package com.dravania.xycp.ui.common;

import com.dravania.xycp.injection.exam.ReportDetailPresenter;

import javax.inject.Provider;

/**
 * Hands the ReportDetailPresenter from the provider to a ShowReportDetailsActivity (which does the
 * job of the missing ReportDetailsActivity) through the shared base activity injector.
 */
public final class ReportDetailsActivityMembersInjector implements dagger.MembersInjector<ShowReportDetailsActivity> {
    private final Provider<ReportDetailPresenter> provider;

    public ReportDetailsActivityMembersInjector(Provider<ReportDetailPresenter> provider2) {
        assert provider2 != null;
        this.provider = provider2;
    }

    public static dagger.MembersInjector<ShowReportDetailsActivity> create(Provider<ReportDetailPresenter> provider2) {
        return new ReportDetailsActivityMembersInjector(provider2);
    }

    @Override
    public void injectMembers(ShowReportDetailsActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(ShowReportDetailsActivity instance) {
        // The null guard runs before the provider is used, so a null activity never reaches the
        // base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.dravania.xycp.base.BaseActivityMembersInjector.injectPresenter(instance, this.provider);
    }
}
