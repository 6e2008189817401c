/*
 * Dagger members injector for TeacherReportClassFragment. The constructor stores a
 * TeacherReportPresenter provider. injectFragment passes the fragment and that provider to
 * BaseFragmentMembersInjector.injectPresenter, and injectMembers casts its argument to the
 * fragment type first.
 */
package com.dravania.xycp.ui.teacher.report;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.presenter.report.TeacherReportPresenter;

import javax.inject.Provider;

public final class TeacherReportClassFragmentMembersInjector implements dagger.MembersInjector {
    private final Provider<TeacherReportPresenter> provider;
    /**
     * Always true after static initialisation, which turns off the constructor's null-provider
     * check.
     */
    private static final boolean assertionsDisabled;

    @Override
    public void injectMembers(Object instance) {
        this.injectFragment((TeacherReportClassFragment) instance);
    }

    public TeacherReportClassFragmentMembersInjector(Provider<TeacherReportPresenter> provider) {
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        } else {
            this.provider = provider;
        }
    }

    public static dagger.MembersInjector<TeacherReportClassFragment> create(Provider<TeacherReportPresenter> provider) {
        return new TeacherReportClassFragmentMembersInjector(provider);
    }

    /**
     * Rejects a null fragment with NullPointerException. Otherwise presenter setup is handed to
     * the shared base injector.
     */
    public void injectFragment(TeacherReportClassFragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragmentMembersInjector.injectPresenter(fragment, this.provider);
        }
    }

    static {
        assertionsDisabled = true;
    }
}
