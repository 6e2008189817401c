/*
 * Dagger members injector for TeacherReportFragment that provides a TeacherMainReportPresenter.
 * create builds the injector from a provider. injectMembers casts to the fragment, and
 * injectFragment passes it with the provider to BaseFragmentMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.report;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.presenter.report.TeacherMainReportPresenter;

import javax.inject.Provider;

public final class TeacherReportFragmentMembersInjector implements dagger.MembersInjector {
    private final Provider<TeacherMainReportPresenter> provider;
    /**
     * Set to true statically, which disables the provider null check in the constructor.
     */
    private static final boolean assertionsDisabled;

    @Override
    public void injectMembers(Object instance) {
        this.injectFragment((TeacherReportFragment) instance);
    }

    public TeacherReportFragmentMembersInjector(Provider<TeacherMainReportPresenter> provider) {
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        } else {
            this.provider = provider;
        }
    }

    public static dagger.MembersInjector<TeacherReportFragment> create(Provider<TeacherMainReportPresenter> provider) {
        return new TeacherReportFragmentMembersInjector(provider);
    }

    /**
     * Throws NullPointerException when the fragment is null, before touching the base injector.
     */
    public void injectFragment(TeacherReportFragment fragment) {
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
