/*
 * Dagger members injector that provides SelectPeriodAndGradeActivity with a
 * SchoolPeriodGradePresenter. The static create factory wraps the provider in a new injector.
 * injectMembers forwards to injectActivity, which rejects a null activity and passes the activity
 * and provider to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.SchoolPeriodGradePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectPeriodAndGradeActivityInjector implements MembersInjector<SelectPeriodAndGradeActivity> {
  private final Provider<SchoolPeriodGradePresenter> presenterProvider;

  public SelectPeriodAndGradeActivityInjector(Provider<SchoolPeriodGradePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SelectPeriodAndGradeActivity instance) {
    injectActivity(instance);
  }

  public static MembersInjector<SelectPeriodAndGradeActivity> create(Provider<SchoolPeriodGradePresenter> presenterProvider) {
      return new SelectPeriodAndGradeActivityInjector(presenterProvider);
  }
  
  public void injectActivity(SelectPeriodAndGradeActivity instance) {
    // Raises an explicit NullPointerException, so the shared helper is never called with a null
    // activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
