/*
 * Dagger members injector for TeacherExamStatisticUserErrorListActivity, the screen the error
 * list's action button opens. It keeps a provider of FindErrorUserPresenterImpl given to create or
 * the constructor. injectMembers then forwards the activity with that provider to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.mashu;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.teacher.exam.FindErrorUserPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserErrorListActivityMembersInjector implements MembersInjector<TeacherExamStatisticUserErrorListActivity> {
  private final Provider<FindErrorUserPresenterImpl> dependencyProvider;

  @Override
  public void injectMembers(TeacherExamStatisticUserErrorListActivity instance) {
    injectActivity(instance);

  }

  public UserErrorListActivityMembersInjector(Provider<FindErrorUserPresenterImpl> dependencyProvider2) {  assert dependencyProvider2 != null;
    this.dependencyProvider = dependencyProvider2;
  }

  public static  MembersInjector<TeacherExamStatisticUserErrorListActivity> create(Provider<FindErrorUserPresenterImpl> dependencyProvider2 ) {
    return new UserErrorListActivityMembersInjector(dependencyProvider2);
  }

  public void injectActivity(TeacherExamStatisticUserErrorListActivity instance) {
    // The null check comes first so a missing activity fails with this message and not inside the
    // base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(
            instance, dependencyProvider);

  }
}
