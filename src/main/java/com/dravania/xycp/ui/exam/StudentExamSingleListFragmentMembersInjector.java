/*
 * Dagger members injector for StudentExamSingleListFragment that wires an ExamListPresenter the
 * same way as the other fragment injectors: after a null check, the stored provider and the
 * fragment go to BaseFragmentMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.exam;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.presenter.exam.ExamListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentExamSingleListFragmentMembersInjector
    implements MembersInjector<StudentExamSingleListFragment> {
  /**
   * The field is final and set once in the constructor, so one injector uses the same provider for
   * every fragment it injects.
   */
  private final Provider<ExamListPresenter> presenterProvider;

  public StudentExamSingleListFragmentMembersInjector(
      Provider<ExamListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudentExamSingleListFragment> create(
      Provider<ExamListPresenter> presenterProvider) {
    return new StudentExamSingleListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudentExamSingleListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
