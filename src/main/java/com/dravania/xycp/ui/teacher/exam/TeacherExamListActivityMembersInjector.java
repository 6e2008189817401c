/*
 * Wires an ExamManagePresenter provider into TeacherExamListActivity as its MembersInjector.
 * create is the static factory, and injectMembers passes each non-null activity, with the
 * provider, to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.exam;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.exam2.ExamManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherExamListActivityMembersInjector implements MembersInjector<TeacherExamListActivity> {
    private final Provider<ExamManagePresenter> presenterProvider;

    public TeacherExamListActivityMembersInjector(Provider<ExamManagePresenter> presenterProvider) {
        // A plain assert, so this null check is skipped when assertions are disabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeacherExamListActivity> create(Provider<ExamManagePresenter> presenterProvider) {
        return new TeacherExamListActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TeacherExamListActivity instance) {
        // Keeps a null target from reaching the helper by throwing a NullPointerException first.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
