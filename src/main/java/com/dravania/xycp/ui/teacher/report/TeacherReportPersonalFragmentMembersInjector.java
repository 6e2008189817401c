/*
 * Injects a TeacherReportPresenter into a TeacherReportPersonalFragment for Dagger by passing the
 * stored provider to BaseFragmentMembersInjector.injectPresenter. The constructor and create only
 * wrap the provider. injectMembers is the Dagger entry point and delegates to injectFragment.
 */
package com.dravania.xycp.ui.teacher.report;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.presenter.report.TeacherReportPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TeacherReportPersonalFragmentMembersInjector implements MembersInjector<TeacherReportPersonalFragment> {

    private final Provider<TeacherReportPresenter> presenterProvider;

    public TeacherReportPersonalFragmentMembersInjector(Provider<TeacherReportPresenter> presenterProvider) {
        // The assert runs only when JVM assertions are enabled; otherwise a null provider is
        // stored without any check.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeacherReportPersonalFragment> create(Provider<TeacherReportPresenter> presenterProvider) {
        return new TeacherReportPersonalFragmentMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(TeacherReportPersonalFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(TeacherReportPersonalFragment instance) {
        // A null target is rejected here, before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
