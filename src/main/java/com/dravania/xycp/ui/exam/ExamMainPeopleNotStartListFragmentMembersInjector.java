/*
 * Dagger members injector for ExamMainPeopleNotStartListFragment: it keeps one
 * StudentExamPresenter provider, and on injectMembers it passes the fragment and that provider to
 * BaseFragmentMembersInjector.injectPresenter, which does the assignment.
 */
package com.dravania.xycp.ui.exam;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.presenter.exam.StudentExamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamMainPeopleNotStartListFragmentMembersInjector
    implements MembersInjector<ExamMainPeopleNotStartListFragment> {
  private final Provider<StudentExamPresenter> presenterProvider;

  public ExamMainPeopleNotStartListFragmentMembersInjector(
      Provider<StudentExamPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExamMainPeopleNotStartListFragment> create(
      Provider<StudentExamPresenter> presenterProvider) {
    return new ExamMainPeopleNotStartListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExamMainPeopleNotStartListFragment instance) {
    // A null target fails fast with NullPointerException before injectPresenter is reached, so
    // nothing is delegated for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
