/*
 * Dagger members injector for TeacherExamStatisticsSelectSubjectActivity. create and the
 * constructor take a provider of BookListPresenterImpl and keep it. injectMembers then calls
 * injectActivity, which checks the activity and hands it with the provider to
 * BaseActivityMembersInjector.injectPresenter, the shared step that sets the presenter.
 */
package com.dravania.xycp.ui.teacher.mashu;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.teacher.exam.BookListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherExamStatisticsSelectSubjectActivityMembersInjector implements MembersInjector<TeacherExamStatisticsSelectSubjectActivity> {
  private final Provider<BookListPresenterImpl> dependencyProvider;

  @Override
  public void injectMembers(TeacherExamStatisticsSelectSubjectActivity instance) {
    injectActivity(instance);

  }

  public TeacherExamStatisticsSelectSubjectActivityMembersInjector(Provider<BookListPresenterImpl> dependencyProvider2) {  assert dependencyProvider2 != null;
    this.dependencyProvider = dependencyProvider2;
  }

  public static  MembersInjector<TeacherExamStatisticsSelectSubjectActivity> create(Provider<BookListPresenterImpl> dependencyProvider2 ) {
    return new TeacherExamStatisticsSelectSubjectActivityMembersInjector(dependencyProvider2);
  }

  public void injectActivity(TeacherExamStatisticsSelectSubjectActivity instance) {
    // Null is refused up front with a NullPointerException, so injectPresenter only ever gets a
    // real activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(
            instance, dependencyProvider);

  }
}
