/*
 * Dagger members injector for TeacherExamStatisticsStudentDetailsInfoActivity, the screen opened
 * from a statistics row. It keeps the AnswerDetailsPresenterImpl provider given to create or the
 * constructor. On injectMembers it forwards the activity and that provider to
 * BaseActivityMembersInjector.injectPresenter, which is left to obtain and set the presenter.
 */
package com.dravania.xycp.ui.teacher.mashu;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.teacher.exam.AnswerDetailsPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherExamStatisticsStudentDetailsInfoActivityMembersInjector implements MembersInjector<TeacherExamStatisticsStudentDetailsInfoActivity> {
  private final Provider<AnswerDetailsPresenterImpl> dependencyProvider;

  @Override
  public void injectMembers(TeacherExamStatisticsStudentDetailsInfoActivity instance) {
    injectActivity(instance);

  }

  public TeacherExamStatisticsStudentDetailsInfoActivityMembersInjector(Provider<AnswerDetailsPresenterImpl> dependencyProvider2) {  assert dependencyProvider2 != null;
    this.dependencyProvider = dependencyProvider2;
  }

  public static  MembersInjector<TeacherExamStatisticsStudentDetailsInfoActivity> create(Provider<AnswerDetailsPresenterImpl> dependencyProvider2 ) {
    return new TeacherExamStatisticsStudentDetailsInfoActivityMembersInjector(dependencyProvider2);
  }

  public void injectActivity(TeacherExamStatisticsStudentDetailsInfoActivity instance) {
    // Guards against a null activity with a NullPointerException that names the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(
            instance, dependencyProvider);

  }
}
