/*
 * Injects a MemberManagePresenter provider into a MyClassSettingTeacherManagerFragment.
 * Construction stores the provider, and injectMembers forwards the fragment with it to
 * BaseFragmentMembersInjector.injectPresenter, so injectMembers must run after the fragment object
 * is created.
 */
package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.MemberManagePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyClassSettingTeacherManagerFragmentMembersInjector implements MembersInjector<MyClassSettingTeacherManagerFragment> {

    private final Provider<MemberManagePresenter> dependencyProvider;

    public MyClassSettingTeacherManagerFragmentMembersInjector(Provider<MemberManagePresenter> dependencyProvider) {
        assert dependencyProvider != null;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * This static factory does the same as the constructor and returns a fresh injector on each
     * call.
     */
    public static MembersInjector<MyClassSettingTeacherManagerFragment> create(Provider<MemberManagePresenter> dependencyProvider) {
        return new MyClassSettingTeacherManagerFragmentMembersInjector(dependencyProvider);
    }

    @Override
    public void injectMembers(MyClassSettingTeacherManagerFragment instance) {
        // A null fragment fails fast with a NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentMembersInjector.injectPresenter(instance, dependencyProvider);
    }
}
