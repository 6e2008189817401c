/*
 * Dagger members injector that supplies ExamStudentScheduleListActivity with a
 * StudentSchedulePresenter. The provider arrives through the constructor or the static create
 * factory, and injectMembers delegates the actual assignment to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.exam;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.exam2.StudentSchedulePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ExamStudentScheduleListActivity_MembersInjector implements MembersInjector<ExamStudentScheduleListActivity> {
  private final Provider<StudentSchedulePresenter> presenterProvider;

  public ExamStudentScheduleListActivity_MembersInjector(Provider<StudentSchedulePresenter> presenterProvider) {  
    // This guard has effect only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExamStudentScheduleListActivity> create(Provider<StudentSchedulePresenter> presenterProvider) {  
      return new ExamStudentScheduleListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExamStudentScheduleListActivity instance) {  
    // A null activity throws before delegation happens.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);  
  }
}
