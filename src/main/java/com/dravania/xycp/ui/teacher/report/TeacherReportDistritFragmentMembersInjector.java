/*
 * Dagger members injector for TeacherReportDistritFragment. It holds a TeacherReportPresenter
 * provider given at construction or through create. It forwards each injection to
 * BaseFragmentMembersInjector.injectPresenter after casting the instance and rejecting null.
 */
package com.dravania.xycp.ui.teacher.report;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.presenter.report.TeacherReportPresenter;

import javax.inject.Provider;

/**
 * <p>描述：区级</p>
 */

public final class TeacherReportDistritFragmentMembersInjector implements dagger.MembersInjector {
    private final Provider<TeacherReportPresenter> provider;
    /**
     * Fixed at true by the static initialiser, so a null provider passes the constructor
     * unchecked.
     */
    private static final boolean assertionsDisabled;

    @Override
    public void injectMembers(Object instance) {
        this.injectFragment((TeacherReportDistritFragment) instance);
    }

    public TeacherReportDistritFragmentMembersInjector(Provider<TeacherReportPresenter> provider) {
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        } else {
            this.provider = provider;
        }
    }

    public static dagger.MembersInjector<TeacherReportDistritFragment> create(Provider<TeacherReportPresenter> provider) {
        return new TeacherReportDistritFragmentMembersInjector(provider);
    }

    /**
     * A null fragment stops injection with NullPointerException. Otherwise the base fragment
     * injector sets up the presenter.
     */
    public void injectFragment(TeacherReportDistritFragment fragment) {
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
