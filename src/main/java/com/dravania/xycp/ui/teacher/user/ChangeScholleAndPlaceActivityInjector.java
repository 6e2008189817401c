/*
 * Supplies a ChangeScholleAndPlaceActivity with its ClassInfoPresenter as a Dagger
 * MembersInjector. The provider is stored once, through the constructor or create. injectMembers
 * forwards to injectActivity, which refuses a null activity and then hands the provider to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.ClassInfoPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChangeScholleAndPlaceActivityInjector implements MembersInjector<ChangeScholleAndPlaceActivity> {
    private final Provider<ClassInfoPresenter> presenterProvider;

    public ChangeScholleAndPlaceActivityInjector(Provider<ClassInfoPresenter> presenterProvider) {
        // This check runs only when the JVM has assertions enabled; otherwise a null provider is
        // stored as given.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChangeScholleAndPlaceActivity> create(Provider<ClassInfoPresenter> presenterProvider) {
        return new ChangeScholleAndPlaceActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ChangeScholleAndPlaceActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(ChangeScholleAndPlaceActivity activity) {
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectPresenter(activity, presenterProvider);
    }
}
