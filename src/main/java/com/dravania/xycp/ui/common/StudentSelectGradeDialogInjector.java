/*
 * A Dagger members injector that supplies a StudyInfoPresenter to a StudentSelectGradeDialog:
 * create builds it around a provider, and injectMembers hands the dialog and provider to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.common;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.StudyInfoPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StudentSelectGradeDialogInjector implements MembersInjector<StudentSelectGradeDialog> {
  private final Provider<StudyInfoPresenter> presenterProvider;

  public StudentSelectGradeDialogInjector(Provider<StudyInfoPresenter> presenterProvider) {
    // This null check runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudentSelectGradeDialog> create(
      Provider<StudyInfoPresenter> presenterProvider) {
    return new StudentSelectGradeDialogInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudentSelectGradeDialog instance) {
    // A null dialog fails with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
