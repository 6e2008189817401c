/*
 * Lets the injection framework give a TeacherSelectGradeAndSubjectDialog its TeacherExamPresenter.
 * create builds an injector around the provider, and injectMembers casts the untyped instance and
 * calls injectActivity. injectActivity throws on a null activity, then passes the activity and the
 * provider to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.common;

import dagger.MembersInjector;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter2.TeacherExamPresenter;

import javax.inject.Provider;

public final class TeacherSelectGradeAndSubjectDialogInjector implements MembersInjector {
  private static final boolean $assertionsDisabled;

  private final Provider<TeacherExamPresenter> presenterProvider;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public void injectMembers(Object instance) {
    // A ClassCastException results if the instance is not a TeacherSelectGradeAndSubjectDialog.
    injectActivity((TeacherSelectGradeAndSubjectDialog) instance);
  }

  public TeacherSelectGradeAndSubjectDialogInjector(Provider<TeacherExamPresenter> presenterProvider) {
    if (!$assertionsDisabled && presenterProvider == null) throw new AssertionError();
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeacherSelectGradeAndSubjectDialog> create(
          Provider<TeacherExamPresenter> presenterProvider) {
    return new TeacherSelectGradeAndSubjectDialogInjector(presenterProvider);
  }


  public void injectActivity(TeacherSelectGradeAndSubjectDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, so obtaining the presenter from it happens inside
    // injectPresenter, not here.
    BaseActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
  }
}
