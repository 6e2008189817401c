/*
 * Gives StudentMainSelectGradeActivity its StudyInfoPresenter. The injector stores one Provider
 * and the static create builds it. injectMembers runs injectActivity, which forwards the activity
 * and the provider to the shared base activity injector.
 */
package com.dravania.xycp.ui.common;

import com.dravania.xycp.presenter.StudyInfoPresenter;

import javax.inject.Provider;

public final class StudentMainSelectGradeActivityMembersInjector implements dagger.MembersInjector<StudentMainSelectGradeActivity> {
    private final Provider<StudyInfoPresenter> provider;

    public StudentMainSelectGradeActivityMembersInjector(Provider<StudyInfoPresenter> provider2) {
        // This is checked only when Java assertions are enabled; otherwise a null provider is kept
        // as is.
        assert provider2 != null;
        this.provider = provider2;
    }

    public static dagger.MembersInjector<StudentMainSelectGradeActivity> create(Provider<StudyInfoPresenter> provider2) {
        return new StudentMainSelectGradeActivityMembersInjector(provider2);
    }

    @Override
    public void injectMembers(StudentMainSelectGradeActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(StudentMainSelectGradeActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.dravania.xycp.base.BaseActivityMembersInjector.injectPresenter(instance, this.provider);
    }
}
