/*
 * Dagger members injector for TeacherReportFilterActivity, supplying an ExamParameterPresenter
 * provider. injectMembers casts to the activity type and delegates to injectActivity.
 * injectActivity hands the activity and provider to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.report;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.report.ExamParameterPresenter;

import javax.inject.Provider;

public final class TeacherReportFilterMembersInjector implements dagger.MembersInjector {
    private final Provider<ExamParameterPresenter> provider;
    /**
     * Because this is always true, the constructor stores the provider without checking it for
     * null.
     */
    private static final boolean assertionsDisabled;

    @Override
    public void injectMembers(Object instance) {
        this.injectActivity((TeacherReportFilterActivity) instance);
    }

    public TeacherReportFilterMembersInjector(Provider<ExamParameterPresenter> provider) {
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        } else {
            this.provider = provider;
        }
    }

    public static dagger.MembersInjector<TeacherReportFilterActivity> create(Provider<ExamParameterPresenter> provider) {
        return new TeacherReportFilterMembersInjector(provider);
    }

    /**
     * Null input fails fast with NullPointerException, and no presenter is assigned.
     */
    public void injectActivity(TeacherReportFilterActivity activity) {
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectPresenter(activity, this.provider);
        }
    }

    static {
        assertionsDisabled = true;
    }
}
