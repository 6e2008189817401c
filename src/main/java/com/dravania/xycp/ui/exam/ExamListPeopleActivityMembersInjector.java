/*
 * Injects a StudentExamPresenter into an ExamListPeopleActivity through Dagger's MembersInjector
 * contract. create wraps a presenter provider, injectMembers casts its argument and forwards it to
 * injectActivity, and that method rejects null and delegates the assignment to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.exam;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.exam.StudentExamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamListPeopleActivityMembersInjector implements MembersInjector {
    private final Provider<StudentExamPresenter> presenterProvider;
    /**
     * The static block sets this to true, so the constructor's null check never throws and a null
     * provider is stored as given.
     */
    private static final boolean $assertionsDisabled;

    static {
        $assertionsDisabled = true;
    }

    @Override
    public void injectMembers(Object instance) {
        // An argument that is not an ExamListPeopleActivity fails here with ClassCastException.
        this.injectActivity((ExamListPeopleActivity)instance);
    }

    public ExamListPeopleActivityMembersInjector(Provider<StudentExamPresenter> presenterProvider) {
        if(!$assertionsDisabled && presenterProvider == null) {
            throw new AssertionError();
        } else {
            this.presenterProvider = presenterProvider;
        }
    }

    public static MembersInjector<ExamListPeopleActivity> create(Provider<StudentExamPresenter> presenterProvider) {
        return new ExamListPeopleActivityMembersInjector(presenterProvider);
    }

    public void injectActivity(ExamListPeopleActivity instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
