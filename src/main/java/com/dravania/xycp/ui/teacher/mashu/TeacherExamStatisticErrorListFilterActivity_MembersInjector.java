/*
 * Gives a TeacherExamStatisticErrorListFilterActivity its presenter through Dagger's
 * MembersInjector interface: the StatisticsInitPresenterImpl provider passed in at construction is
 * handed, together with the activity, to BaseActivityMembersInjector.injectPresenter on each
 * injectMembers call.
 */
package com.dravania.xycp.ui.teacher.mashu;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.teacher.exam.StatisticsInitPresenterImpl;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TeacherExamStatisticErrorListFilterActivity_MembersInjector implements MembersInjector<TeacherExamStatisticErrorListFilterActivity> {
  private final Provider<StatisticsInitPresenterImpl> presenterProvider;

  public TeacherExamStatisticErrorListFilterActivity_MembersInjector(
      Provider<StatisticsInitPresenterImpl> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor; it returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<TeacherExamStatisticErrorListFilterActivity> create(
      Provider<StatisticsInitPresenterImpl> presenterProvider) {
    return new TeacherExamStatisticErrorListFilterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeacherExamStatisticErrorListFilterActivity instance) {
    // A null target throws a NullPointerException with a message of its own.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
