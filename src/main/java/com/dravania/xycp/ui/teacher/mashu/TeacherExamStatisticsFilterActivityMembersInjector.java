/*
 * Dagger members injector for TeacherExamStatisticsFilterActivity, built through create or the
 * constructor with a provider of StatisticsInitPresenterImpl. On injectMembers it passes the
 * activity and the provider to BaseActivityMembersInjector.injectPresenter. The provider is only
 * stored here and never called, so when a presenter is obtained is left to injectPresenter.
 */
package com.dravania.xycp.ui.teacher.mashu;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.teacher.exam.StatisticsInitPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherExamStatisticsFilterActivityMembersInjector implements MembersInjector<TeacherExamStatisticsFilterActivity> {
  private final Provider<StatisticsInitPresenterImpl> dependencyProvider;

  @Override
  public void injectMembers(TeacherExamStatisticsFilterActivity instance) {
    injectActivity(instance);

  }

  public TeacherExamStatisticsFilterActivityMembersInjector(Provider<StatisticsInitPresenterImpl> dependencyProvider2) {  assert dependencyProvider2 != null;
    this.dependencyProvider = dependencyProvider2;
  }

  public static  MembersInjector<TeacherExamStatisticsFilterActivity> create(Provider<StatisticsInitPresenterImpl> dependencyProvider2 ) {
    return new TeacherExamStatisticsFilterActivityMembersInjector(dependencyProvider2);
  }

  public void injectActivity(TeacherExamStatisticsFilterActivity instance) {
    // A null activity fails here with a clear message before any delegation takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(
            instance, dependencyProvider);

  }
}
