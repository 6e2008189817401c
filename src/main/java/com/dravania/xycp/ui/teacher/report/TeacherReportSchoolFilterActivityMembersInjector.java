/*
 * Injects a ReportListInitPresenter into a TeacherReportSchoolFilterActivity for Dagger by handing
 * the stored provider to BaseActivityMembersInjector.injectPresenter. create and the constructor
 * just wrap that provider. injectMembers, the method Dagger calls, forwards to injectActivity.
 */
package com.dravania.xycp.ui.teacher.report;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.report.ReportListInitPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TeacherReportSchoolFilterActivityMembersInjector implements MembersInjector<TeacherReportSchoolFilterActivity> {

    private final Provider<ReportListInitPresenter> presenterProvider;

    public TeacherReportSchoolFilterActivityMembersInjector(Provider<ReportListInitPresenter> presenterProvider) {
        // This check is skipped unless JVM assertions are enabled, so without them a null provider
        // is kept as is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeacherReportSchoolFilterActivity> create(Provider<ReportListInitPresenter> presenterProvider) {
        return new TeacherReportSchoolFilterActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TeacherReportSchoolFilterActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(TeacherReportSchoolFilterActivity instance) {
        // A null activity throws NullPointerException before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
