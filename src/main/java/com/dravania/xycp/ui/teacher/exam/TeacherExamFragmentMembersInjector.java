/*
 * Injects the presenter of a TeacherExamFragment through Dagger. The injector keeps a
 * TeacherClassroomPresenter provider. On each injectMembers call it hands the fragment and
 * provider to BaseFragmentMembersInjector, the fragment-side helper, rather than to the activity
 * one.
 */
package com.dravania.xycp.ui.teacher.exam;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.presenter.exam2.TeacherClassroomPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherExamFragmentMembersInjector implements MembersInjector<TeacherExamFragment> {
    private final Provider<TeacherClassroomPresenter> presenterProvider;

    public TeacherExamFragmentMembersInjector(Provider<TeacherClassroomPresenter> presenterProvider) {
        // Checked only when assertions are on; otherwise a null provider is kept as is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeacherExamFragment> create(Provider<TeacherClassroomPresenter> presenterProvider) {
        return new TeacherExamFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TeacherExamFragment instance) {
        // A null fragment raises a NullPointerException before any injection happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragmentMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
