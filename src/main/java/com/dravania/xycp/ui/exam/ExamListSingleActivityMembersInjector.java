/*
 * Injects an ExamListPresenter into an ExamListSingleActivity through Dagger's MembersInjector
 * contract. create wraps the provider, injectMembers casts and forwards to injectActivity, and
 * that method rejects null before BaseActivityMembersInjector.injectPresenter assigns the
 * presenter.
 */
package com.dravania.xycp.ui.exam;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.exam.ExamListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamListSingleActivityMembersInjector implements MembersInjector {
    private final Provider<ExamListPresenter> presenterProvider;
    /**
     * The static block makes this true, so the provider null check in the constructor is skipped
     * and a null provider is kept as given.
     */
    private static final boolean $assertionsDisabled;

    static {
        $assertionsDisabled = true;
    }

    @Override
    public void injectMembers(Object instance) {
        // A wrongly typed argument fails here with ClassCastException before any injection
        // happens.
        this.injectActivity((ExamListSingleActivity)instance);
    }

    public ExamListSingleActivityMembersInjector(Provider<ExamListPresenter> presenterProvider) {
        if(!$assertionsDisabled && presenterProvider == null) {
            throw new AssertionError();
        } else {
            this.presenterProvider = presenterProvider;
        }
    }

    public static MembersInjector<ExamListSingleActivity> create(Provider<ExamListPresenter> presenterProvider) {
        return new ExamListSingleActivityMembersInjector(presenterProvider);
    }

    public void injectActivity(ExamListSingleActivity instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
