/*
 * Injects a ReportDetailPresenter into an H5WebViewActivity. create wraps the Provider,
 * injectMembers delegates to injectActivity, and that method passes the activity and the provider
 * to the shared base activity injector.
 */
package com.dravania.xycp.ui.common;

import com.dravania.xycp.injection.exam.ReportDetailPresenter;

import javax.inject.Provider;

public final class H5WebViewActivityMembersInjector implements dagger.MembersInjector<H5WebViewActivity> {
    private final Provider<ReportDetailPresenter> provider;

    public H5WebViewActivityMembersInjector(Provider<ReportDetailPresenter> provider2) {
        // A null provider is caught here only when Java assertions are enabled; otherwise it is
        // stored as given.
        assert provider2 != null;
        this.provider = provider2;
    }

    public static dagger.MembersInjector<H5WebViewActivity> create(Provider<ReportDetailPresenter> provider2) {
        return new H5WebViewActivityMembersInjector(provider2);
    }

    @Override
    public void injectMembers(H5WebViewActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(H5WebViewActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.dravania.xycp.base.BaseActivityMembersInjector.injectPresenter(instance, this.provider);
    }
}
