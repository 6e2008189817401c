/*
 * Injects a TeacherClassroomPresenter into an ExamMainFragment through Dagger's MembersInjector
 * contract. create wraps the provider, injectMembers casts and forwards to injectFragment, and
 * that method throws on null before BaseFragmentMembersInjector.injectPresenter assigns the
 * presenter.
 */
package com.dravania.xycp.ui.exam;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.presenter.exam2.TeacherClassroomPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamMainFragmentMembersInjector implements MembersInjector {
    private final Provider<TeacherClassroomPresenter> presenterProvider;
    /**
     * The static block sets this to true, so the constructor never raises AssertionError and a
     * null provider is accepted as is.
     */
    private static final boolean $assertionsDisabled;

    static {
        $assertionsDisabled = true;
    }

    @Override
    public void injectMembers(Object instance) {
        // Anything other than an ExamMainFragment fails here with ClassCastException.
        this.injectFragment((ExamMainFragment)instance);
    }

    public ExamMainFragmentMembersInjector(Provider<TeacherClassroomPresenter> presenterProvider) {
        if(!$assertionsDisabled && presenterProvider == null) {
            throw new AssertionError();
        } else {
            this.presenterProvider = presenterProvider;
        }
    }

    public static MembersInjector<ExamMainFragment> create(Provider<TeacherClassroomPresenter> presenterProvider) {
        return new ExamMainFragmentMembersInjector(presenterProvider);
    }

    public void injectFragment(ExamMainFragment instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragmentMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
