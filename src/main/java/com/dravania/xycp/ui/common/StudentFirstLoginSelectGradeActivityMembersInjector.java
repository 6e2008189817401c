/*
 * Injects a StudyInfoPresenter into StudentFirstLoginSelectGradeActivity;
 * StudentMainSelectGradeActivity gets the same presenter type from its own injector. Here create
 * wraps the Provider, and injectMembers delegates to injectActivity, which forwards to the shared
 * base activity injector.
 */
package com.dravania.xycp.ui.common;

import com.dravania.xycp.presenter.StudyInfoPresenter;

import javax.inject.Provider;

public final class StudentFirstLoginSelectGradeActivityMembersInjector implements dagger.MembersInjector<StudentFirstLoginSelectGradeActivity> {
    private final Provider<StudyInfoPresenter> provider;

    public StudentFirstLoginSelectGradeActivityMembersInjector(Provider<StudyInfoPresenter> provider2) {
        assert provider2 != null;
        this.provider = provider2;
    }

    public static dagger.MembersInjector<StudentFirstLoginSelectGradeActivity> create(Provider<StudyInfoPresenter> provider2) {
        return new StudentFirstLoginSelectGradeActivityMembersInjector(provider2);
    }

    @Override
    public void injectMembers(StudentFirstLoginSelectGradeActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(StudentFirstLoginSelectGradeActivity instance) {
        // A null activity is rejected with NullPointerException before the base injector is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.dravania.xycp.base.BaseActivityMembersInjector.injectPresenter(instance, this.provider);
    }
}
