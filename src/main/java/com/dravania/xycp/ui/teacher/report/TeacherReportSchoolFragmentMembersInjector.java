/*
 * Injects a TeacherReportPresenter into a TeacherReportSchoolFragment for Dagger. It passes the
 * stored provider to BaseFragmentMembersInjector.injectPresenter. create and the constructor only
 * hold the provider, and injectMembers delegates to injectFragment.
 */
package com.dravania.xycp.ui.teacher.report;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.presenter.report.TeacherReportPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TeacherReportSchoolFragmentMembersInjector implements MembersInjector<TeacherReportSchoolFragment> {

    private final Provider<TeacherReportPresenter> presenterProvider;

    public TeacherReportSchoolFragmentMembersInjector(Provider<TeacherReportPresenter> presenterProvider) {
        // Checked only when JVM assertions are on; with them off, a null provider is accepted
        // silently.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeacherReportSchoolFragment> create(Provider<TeacherReportPresenter> presenterProvider) {
        return new TeacherReportSchoolFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TeacherReportSchoolFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(TeacherReportSchoolFragment instance) {
        // Null fragments are refused with a NullPointerException before any injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
