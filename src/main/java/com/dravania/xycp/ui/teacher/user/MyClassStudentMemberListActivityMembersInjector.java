package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.MemberManagePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Puts a MemberManagePresenter from the provider into MyClassStudentMemberListActivity through
 * BaseActivityMembersInjector.
 */
public final class MyClassStudentMemberListActivityMembersInjector implements MembersInjector<MyClassStudentMemberListActivity> {

    private final Provider<MemberManagePresenter> dependencyProvider;

    public MyClassStudentMemberListActivityMembersInjector(Provider<MemberManagePresenter> dependencyProvider) {
        // This check runs only when assertions are enabled; otherwise a null provider is stored as
        // is.
        assert dependencyProvider != null;
        this.dependencyProvider = dependencyProvider;
    }

    public static MembersInjector<MyClassStudentMemberListActivity> create(Provider<MemberManagePresenter> dependencyProvider) {
        return new MyClassStudentMemberListActivityMembersInjector(dependencyProvider);
    }

    @Override
    public void injectMembers(MyClassStudentMemberListActivity instance) {
        // A null activity is rejected before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectPresenter(instance, dependencyProvider);
    }
}
