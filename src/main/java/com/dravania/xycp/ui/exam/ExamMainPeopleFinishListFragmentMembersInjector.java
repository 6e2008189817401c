/*
 * Injects a PeopleExamListPresenter into an ExamMainPeopleFinishListFragment through Dagger's
 * MembersInjector contract. create wraps the provider, injectMembers casts and forwards to
 * injectFragment, and that method throws NullPointerException on a null target and otherwise lets
 * BaseFragmentMembersInjector.injectPresenter set the presenter.
 */
package com.dravania.xycp.ui.exam;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.presenter.exam.PeopleExamListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamMainPeopleFinishListFragmentMembersInjector implements MembersInjector {
    private final Provider<PeopleExamListPresenter> presenterProvider;
    /**
     * The static block leaves this true, so the constructor's provider check never fires and null
     * is stored unchanged.
     */
    private static final boolean $assertionsDisabled;

    static {
        $assertionsDisabled = true;
    }

    @Override
    public void injectMembers(Object instance) {
        // A non-matching argument type fails here with ClassCastException.
        this.injectFragment((ExamMainPeopleFinishListFragment)instance);
    }

    public ExamMainPeopleFinishListFragmentMembersInjector(Provider<PeopleExamListPresenter> presenterProvider) {
        if(!$assertionsDisabled && presenterProvider == null) {
            throw new AssertionError();
        } else {
            this.presenterProvider = presenterProvider;
        }
    }

    public static MembersInjector<ExamMainPeopleFinishListFragment> create(Provider<PeopleExamListPresenter> presenterProvider) {
        return new ExamMainPeopleFinishListFragmentMembersInjector(presenterProvider);
    }

    public void injectFragment(ExamMainPeopleFinishListFragment instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragmentMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
