/*
 * Gives MainActivity its TeacherClassroomPresenter. The injector holds one Provider, the static
 * create builds an instance, and injectMembers routes through injectActivity to the shared base
 * activity injector.
 */
package com.dravania.xycp.ui.common;

import com.dravania.xycp.presenter.exam2.TeacherClassroomPresenter;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements dagger.MembersInjector<MainActivity> {
    private final Provider<TeacherClassroomPresenter> provider;

    public MainActivityMembersInjector(Provider<TeacherClassroomPresenter> provider2) {
        assert provider2 != null;
        this.provider = provider2;
    }

    public static dagger.MembersInjector<MainActivity> create(Provider<TeacherClassroomPresenter> provider2) {
        return new MainActivityMembersInjector(provider2);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(MainActivity instance) {
        // The null check comes first, so a missing activity raises NullPointerException with a
        // fixed message instead of reaching the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.dravania.xycp.base.BaseActivityMembersInjector.injectPresenter(instance, this.provider);
    }
}
