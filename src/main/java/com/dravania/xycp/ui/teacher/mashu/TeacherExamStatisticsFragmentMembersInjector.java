/*
 * Dagger members injector for TeacherExamStatisticsFragment. It holds a provider of
 * StatisticsPresenterImpl given to create or the constructor, and injectMembers forwards the
 * fragment and that provider to BaseFragmentMembersInjector.injectPresenter. This is the fragment
 * counterpart of the activity injectors alongside it.
 */
package com.dravania.xycp.ui.teacher.mashu;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.teacher.exam.StatisticsPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherExamStatisticsFragmentMembersInjector implements MembersInjector<TeacherExamStatisticsFragment> {
  private final Provider<StatisticsPresenterImpl> dependencyProvider;

  @Override
  public void injectMembers(TeacherExamStatisticsFragment instance) {
    injectFragment(instance);

  }

  public TeacherExamStatisticsFragmentMembersInjector(Provider<StatisticsPresenterImpl> dependencyProvider2) {  assert dependencyProvider2 != null;
    this.dependencyProvider = dependencyProvider2;
  }

  public static  MembersInjector<TeacherExamStatisticsFragment> create(Provider<StatisticsPresenterImpl> dependencyProvider2 ) {
    return new TeacherExamStatisticsFragmentMembersInjector(dependencyProvider2);
  }

  public void injectFragment(TeacherExamStatisticsFragment instance) {
    // Rejects a null fragment with a NullPointerException before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(
            instance, dependencyProvider);

  }
}
