/*
 * Supplies StudentSelectGradeActivity with a StudyInfoPresenter provider through Dagger's
 * MembersInjector. create wraps the provider, and injectMembers rejects a null activity before
 * passing the activity and the provider to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.user.regist;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter2.StudyInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentSelectGradeActivity_MembersInjector
    implements MembersInjector<StudentSelectGradeActivity> {
  private static final boolean assertionsDisabled;
  private final Provider<StudyInfoPresenter> presenterProvider;

  static {
    // Always true, so the constructor skips the provider null check and stores a null provider
    // unchanged.
    assertionsDisabled = true;
  }

  public StudentSelectGradeActivity_MembersInjector(
      Provider<StudyInfoPresenter> presenterProvider) {
    if (!assertionsDisabled && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudentSelectGradeActivity> create(
      Provider<StudyInfoPresenter> presenterProvider) {
    return new StudentSelectGradeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudentSelectGradeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }

}
