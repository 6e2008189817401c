/*
 * Injects the presenter of a TeacherLauncherExamSelectClassActivity. The constructor or create
 * keeps a TeacherSelectClassPresenter provider. Each injectMembers call checks the activity for
 * null and then delegates to BaseActivityMembersInjector.injectPresenter with the activity and
 * provider.
 */
package com.dravania.xycp.ui.teacher.exam;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.exam2.TeacherSelectClassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherLauncherExamSelectClassActivityMembersInjector implements MembersInjector<TeacherLauncherExamSelectClassActivity> {
    private final Provider<TeacherSelectClassPresenter> presenterProvider;

    public TeacherLauncherExamSelectClassActivityMembersInjector(Provider<TeacherSelectClassPresenter> presenterProvider) {
        // Evaluated only when Java assertions are enabled; in a normal run a null provider passes
        // unchecked.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeacherLauncherExamSelectClassActivity> create(Provider<TeacherSelectClassPresenter> presenterProvider) {
        return new TeacherLauncherExamSelectClassActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TeacherLauncherExamSelectClassActivity instance) {
        // A null activity is refused with a NullPointerException, so the helper only ever receives
        // a real instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
