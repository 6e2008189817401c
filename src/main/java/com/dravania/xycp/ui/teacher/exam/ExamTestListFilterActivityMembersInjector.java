/*
 * Supplies an ExamTestListFilterActivity with its presenter through Dagger's MembersInjector
 * contract. The stored provider is of ExamPaperPresenter, unlike the ExamTestPresenter of the list
 * activity. Every injectMembers call forwards it, with the activity, to
 * BaseActivityMembersInjector.
 */
package com.dravania.xycp.ui.teacher.exam;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.exam2.ExamPaperPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamTestListFilterActivityMembersInjector implements MembersInjector<ExamTestListFilterActivity> {
    private final Provider<ExamPaperPresenter> presenterProvider;

    public ExamTestListFilterActivityMembersInjector(Provider<ExamPaperPresenter> presenterProvider) {
        // This null check is active only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ExamTestListFilterActivity> create(Provider<ExamPaperPresenter> presenterProvider) {
        return new ExamTestListFilterActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ExamTestListFilterActivity instance) {
        // Null instances are rejected with a NullPointerException rather than passed on to the
        // helper.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
