/*
 * Supplies UserRegistStudentGradeActivity with a StudentRegistPresenter provider through Dagger's
 * MembersInjector. create wraps the provider, and injectMembers rejects a null activity with
 * NullPointerException before passing the activity and the provider to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.user.regist;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter2.StudentRegistPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRegistStudentGradeActivity_MembersInjector
    implements MembersInjector<UserRegistStudentGradeActivity> {
  private static final boolean assertionsDisabled;
  private final Provider<StudentRegistPresenter> presenterProvider;

  static {
    // Always true, so the constructor skips the provider null check and stores a null provider
    // unchanged.
    assertionsDisabled = true;
  }

  public UserRegistStudentGradeActivity_MembersInjector(
      Provider<StudentRegistPresenter> presenterProvider) {
    if (!assertionsDisabled && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserRegistStudentGradeActivity> create(
      Provider<StudentRegistPresenter> presenterProvider) {
    return new UserRegistStudentGradeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserRegistStudentGradeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }

}
