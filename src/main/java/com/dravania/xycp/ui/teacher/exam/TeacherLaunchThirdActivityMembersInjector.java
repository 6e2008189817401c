/*
 * Dagger MembersInjector for TeacherLaunchThirdActivity. It stores a ClassroomPresenter provider
 * and, on each injectMembers call, passes the activity and that provider to
 * BaseActivityMembersInjector so the activity receives its presenter.
 */
package com.dravania.xycp.ui.teacher.exam;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.exam2.ClassroomPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherLaunchThirdActivityMembersInjector implements MembersInjector<TeacherLaunchThirdActivity> {
    private final Provider<ClassroomPresenter> presenterProvider;

    public TeacherLaunchThirdActivityMembersInjector(Provider<ClassroomPresenter> presenterProvider) {
        // The assert guards against a null provider only when assertions are turned on.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeacherLaunchThirdActivity> create(Provider<ClassroomPresenter> presenterProvider) {
        return new TeacherLaunchThirdActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TeacherLaunchThirdActivity instance) {
        // Fails fast with a NullPointerException when asked to inject into a null activity.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
