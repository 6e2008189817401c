/*
 * Supplies SplashActivity with a UserInfoPresenter. create is the static factory, and the Provider
 * it wraps is passed through injectMembers and injectActivity to the shared base activity
 * injector.
 */
package com.dravania.xycp.ui.common;

import com.dravania.xycp.presenter.UserInfoPresenter;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements dagger.MembersInjector<SplashActivity> {
    private final Provider<UserInfoPresenter> provider;

    public SplashActivityMembersInjector(Provider<UserInfoPresenter> provider2) {
        assert provider2 != null;
        this.provider = provider2;
    }

    public static dagger.MembersInjector<SplashActivity> create(Provider<UserInfoPresenter> provider2) {
        return new SplashActivityMembersInjector(provider2);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(SplashActivity instance) {
        // A null activity stops here with NullPointerException; otherwise the base injector
        // receives the provider itself, not a presenter created here.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.dravania.xycp.base.BaseActivityMembersInjector.injectPresenter(instance, this.provider);
    }
}
