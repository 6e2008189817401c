/*
 * Lets Dagger fill the presenter of an ExamTestListActivity. The constructor or create keeps an
 * ExamTestPresenter provider, and each injectMembers call passes the activity and that provider to
 * the shared activity injection helper.
 */
package com.dravania.xycp.ui.teacher.exam;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.exam2.ExamTestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamTestListActivityMembersInjector implements MembersInjector<ExamTestListActivity> {
    private final Provider<ExamTestPresenter> presenterProvider;

    public ExamTestListActivityMembersInjector(Provider<ExamTestPresenter> presenterProvider) {
        // This assert only checks when Java assertions are enabled; otherwise a null provider is
        // stored without a check.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ExamTestListActivity> create(Provider<ExamTestPresenter> presenterProvider) {
        return new ExamTestListActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ExamTestListActivity instance) {
        // A null activity is rejected here with a NullPointerException, before the helper is
        // reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
