/*
 * Gives a TeacherExamStatisticErrorListFragment its presenter: the stored
 * TestStatisticsPresenterImpl provider and the fragment go to
 * BaseFragmentMembersInjector.injectPresenter, the fragment counterpart of the activity injectors.
 */
package com.dravania.xycp.ui.teacher.mashu;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.teacher.exam.TestStatisticsPresenterImpl;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TeacherExamStatisticErrorListFragment_MembersInjector implements MembersInjector<TeacherExamStatisticErrorListFragment> {
  private final Provider<TestStatisticsPresenterImpl> presenterProvider;

  public TeacherExamStatisticErrorListFragment_MembersInjector(
      Provider<TestStatisticsPresenterImpl> presenterProvider) {
    // The assert only fires when assertions are enabled, so a null provider may still be stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeacherExamStatisticErrorListFragment> create(
      Provider<TestStatisticsPresenterImpl> presenterProvider) {
    return new TeacherExamStatisticErrorListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeacherExamStatisticErrorListFragment instance) {
    // A null fragment fails fast with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
