/*
 * Dagger members injector that wires a ScheduleClassroomPresenter into
 * ExamStudentScheduleListFilterActivity. The provider is kept from construction or from create,
 * and each injectMembers call forwards the activity and the provider to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.exam;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.exam2.ScheduleClassroomPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ExamStudentScheduleListFilterActivity_MembersInjector implements MembersInjector<ExamStudentScheduleListFilterActivity> {
  private final Provider<ScheduleClassroomPresenter> presenterProvider;

  public ExamStudentScheduleListFilterActivity_MembersInjector(Provider<ScheduleClassroomPresenter> presenterProvider) {  
    // The null check depends on assertions being enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExamStudentScheduleListFilterActivity> create(Provider<ScheduleClassroomPresenter> presenterProvider) {  
      return new ExamStudentScheduleListFilterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExamStudentScheduleListFilterActivity instance) {  
    // Injection into a null reference is refused with NullPointerException.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);  
  }
}
