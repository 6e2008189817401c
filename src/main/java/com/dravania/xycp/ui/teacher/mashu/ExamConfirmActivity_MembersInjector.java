/*
 * Gives an ExamConfirmActivity its presenter through Dagger's MembersInjector interface: it holds
 * a StudentStartExamPresenterImpl provider from construction, and each injectMembers call passes
 * the activity and that provider to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.mashu;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.teacher.exam.StudentStartExamPresenterImpl;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ExamConfirmActivity_MembersInjector implements MembersInjector<ExamConfirmActivity> {
  private final Provider<StudentStartExamPresenterImpl> presenterProvider;

  public ExamConfirmActivity_MembersInjector(
      Provider<StudentStartExamPresenterImpl> presenterProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExamConfirmActivity> create(
      Provider<StudentStartExamPresenterImpl> presenterProvider) {
    return new ExamConfirmActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExamConfirmActivity instance) {
    // A null activity is rejected here, before anything reaches the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
