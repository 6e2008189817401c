/*
 * Supplies TeacherSelectGradeAndSubjectActivity with a TeacherExamPresenter provider through
 * Dagger's MembersInjector. create wraps the provider, and injectMembers throws
 * NullPointerException for a null activity, otherwise handing the activity and the provider to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.user.regist;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter2.TeacherExamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherSelectGradeAndSubjectActivity_MembersInjector
    implements MembersInjector<TeacherSelectGradeAndSubjectActivity> {
  private static final boolean assertionsDisabled;
  private final Provider<TeacherExamPresenter> presenterProvider;

  static {
    // Set to true here, so the null check in the constructor never throws, even for a null
    // provider.
    assertionsDisabled = true;
  }

  public TeacherSelectGradeAndSubjectActivity_MembersInjector(
      Provider<TeacherExamPresenter> presenterProvider) {
    if (!assertionsDisabled && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeacherSelectGradeAndSubjectActivity> create(
      Provider<TeacherExamPresenter> presenterProvider) {
    return new TeacherSelectGradeAndSubjectActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeacherSelectGradeAndSubjectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }

}
