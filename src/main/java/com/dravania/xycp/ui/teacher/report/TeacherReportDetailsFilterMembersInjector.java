/*
 * Dagger members injector for TeacherReportDetailsFilterActivity that supplies a
 * ScheduleClassroomPresenter provider. injectMembers casts its argument to that activity, so
 * passing any other type throws ClassCastException. injectActivity then forwards the activity and
 * provider to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.report;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.exam2.ScheduleClassroomPresenter;

import javax.inject.Provider;

public final class TeacherReportDetailsFilterMembersInjector implements dagger.MembersInjector {
    private final Provider<ScheduleClassroomPresenter> provider;
    /**
     * True from the static block onward, so the AssertionError branch in the constructor is never
     * reached.
     */
    private static final boolean assertionsDisabled;

    @Override
    public void injectMembers(Object instance) {
        this.injectActivity((TeacherReportDetailsFilterActivity) instance);
    }

    public TeacherReportDetailsFilterMembersInjector(Provider<ScheduleClassroomPresenter> provider) {
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        } else {
            this.provider = provider;
        }
    }

    public static dagger.MembersInjector<TeacherReportDetailsFilterActivity> create(Provider<ScheduleClassroomPresenter> provider) {
        return new TeacherReportDetailsFilterMembersInjector(provider);
    }

    /**
     * Throws NullPointerException for a null activity. Otherwise injection is handled by the base
     * activity injector.
     */
    public void injectActivity(TeacherReportDetailsFilterActivity activity) {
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
