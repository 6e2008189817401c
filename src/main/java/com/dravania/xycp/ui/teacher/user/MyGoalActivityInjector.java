/*
 * Dagger members injector that provides MyGoalActivity with a GoalExamPresenter. create wraps the
 * provider in a new injector. injectMembers delegates to injectActivity, which null-checks the
 * activity and passes it with the provider to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.GoalExamPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyGoalActivityInjector implements MembersInjector<MyGoalActivity> {
  private final Provider<GoalExamPresenter> presenterProvider;

  public MyGoalActivityInjector(Provider<GoalExamPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyGoalActivity instance) {
    injectActivity(instance);
  }

  public static MembersInjector<MyGoalActivity> create(Provider<GoalExamPresenter> presenterProvider) {
      return new MyGoalActivityInjector(presenterProvider);
  }
  
  public void injectActivity(MyGoalActivity instance) {
    // Fails fast on a null activity so that the shared helper is never handed a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
