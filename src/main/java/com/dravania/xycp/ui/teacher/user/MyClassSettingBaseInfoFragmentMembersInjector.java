/*
 * Injects a TeacherClassManagePresenter provider into a MyClassSettingBaseInfoFragment. The
 * provider is fixed at construction, and each injectMembers call hands the fragment and the
 * provider to BaseFragmentMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.TeacherClassManagePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyClassSettingBaseInfoFragmentMembersInjector implements MembersInjector<MyClassSettingBaseInfoFragment> {

    private final Provider<TeacherClassManagePresenter> dependencyProvider;

    public MyClassSettingBaseInfoFragmentMembersInjector(Provider<TeacherClassManagePresenter> dependencyProvider) {
        assert dependencyProvider != null;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Each call builds a new injector; none are cached.
     */
    public static MembersInjector<MyClassSettingBaseInfoFragment> create(Provider<TeacherClassManagePresenter> dependencyProvider) {
        return new MyClassSettingBaseInfoFragmentMembersInjector(dependencyProvider);
    }

    @Override
    public void injectMembers(MyClassSettingBaseInfoFragment instance) {
        // A null target is rejected here, before the shared helper or the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentMembersInjector.injectPresenter(instance, dependencyProvider);
    }
}
