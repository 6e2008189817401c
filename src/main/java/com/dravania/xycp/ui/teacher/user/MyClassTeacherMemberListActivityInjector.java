/*
 * Supplies a MyClassTeacherMemberListActivity with its MemberManagePresenter as a Dagger
 * MembersInjector. The provider is kept from construction or create. injectMembers delegates to
 * injectActivity, which stops on a null activity and otherwise passes the provider to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.MemberManagePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyClassTeacherMemberListActivityInjector implements MembersInjector<MyClassTeacherMemberListActivity> {
    private final Provider<MemberManagePresenter> presenterProvider;

    public MyClassTeacherMemberListActivityInjector(Provider<MemberManagePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyClassTeacherMemberListActivity> create(Provider<MemberManagePresenter> presenterProvider) {
        return new MyClassTeacherMemberListActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyClassTeacherMemberListActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(MyClassTeacherMemberListActivity activity) {
        // This throws before the provider is touched, so a null activity never reaches
        // injectPresenter.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectPresenter(activity, presenterProvider);
    }
}
