/*
 * Gives a SettingActivity its BlankRequestPresenter. The injector keeps one Provider and create is
 * its factory. injectMembers goes through injectActivity to the shared base activity injector,
 * which receives the provider itself rather than a presenter built here.
 */
package com.dravania.xycp.ui.common;

import com.dravania.xycp.presenter.BlankRequestPresenter;

import javax.inject.Provider;

public final class SettingActivityMembersInjector implements dagger.MembersInjector<SettingActivity> {
    private final Provider<BlankRequestPresenter> provider;

    public SettingActivityMembersInjector(Provider<BlankRequestPresenter> provider2) {
        assert provider2 != null;
        this.provider = provider2;
    }

    public static dagger.MembersInjector<SettingActivity> create(Provider<BlankRequestPresenter> provider2) {
        return new SettingActivityMembersInjector(provider2);
    }

    @Override
    public void injectMembers(SettingActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(SettingActivity instance) {
        // Fails fast on a null activity with NullPointerException, so the base injector only ever
        // sees a real instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.dravania.xycp.base.BaseActivityMembersInjector.injectPresenter(instance, this.provider);
    }
}
