/*
 * Dagger members injector for TeacherDetailsActivity. It keeps a provider of
 * TeacherReportListInitPresenter and, on injection, passes the activity and that provider to
 * BaseActivityMembersInjector.injectPresenter. create is the factory the component uses.
 */
package com.dravania.xycp.ui.teacher.report;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.report.TeacherReportListInitPresenter;

import javax.inject.Provider;

public final class TeacherDetailsActivityMembersInjector implements dagger.MembersInjector {
    private final Provider<TeacherReportListInitPresenter> provider;
    /**
     * Set to true in the static block, so the constructor's null check on the provider never runs
     * and any provider, null included, is stored.
     */
    private static final boolean assertionsDisabled;

    @Override
    public void injectMembers(Object instance) {
        this.injectActivity((TeacherDetailsActivity) instance);
    }

    public TeacherDetailsActivityMembersInjector(Provider<TeacherReportListInitPresenter> provider) {
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        } else {
            this.provider = provider;
        }
    }

    public static dagger.MembersInjector<TeacherDetailsActivity> create(Provider<TeacherReportListInitPresenter> provider) {
        return new TeacherDetailsActivityMembersInjector(provider);
    }

    /**
     * A null activity throws NullPointerException before any injection takes place.
     */
    public void injectActivity(TeacherDetailsActivity activity) {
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
