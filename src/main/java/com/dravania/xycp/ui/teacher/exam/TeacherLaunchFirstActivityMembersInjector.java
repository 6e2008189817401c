/*
 * Gives a TeacherLaunchFirstActivity its TeacherExamPresenter through Dagger's MembersInjector.
 * The provider is kept from the constructor or create, and each injectMembers call forwards the
 * activity and provider to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.exam;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.exam2.TeacherExamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherLaunchFirstActivityMembersInjector implements MembersInjector<TeacherLaunchFirstActivity> {
    private final Provider<TeacherExamPresenter> presenterProvider;

    public TeacherLaunchFirstActivityMembersInjector(Provider<TeacherExamPresenter> presenterProvider) {
        // Only checked with assertions enabled, so a null provider can otherwise be stored.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeacherLaunchFirstActivity> create(Provider<TeacherExamPresenter> presenterProvider) {
        return new TeacherLaunchFirstActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TeacherLaunchFirstActivity instance) {
        // A null activity throws a NullPointerException here instead of reaching the helper.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
