/*
 * Dagger members injector that supplies MyStudentFavouriteExamListFilterActivity with an
 * ExamParameterPresenter. The static create factory returns a new injector holding the provider.
 * injectMembers forwards to injectActivity, which throws on a null activity and then passes the
 * activity and provider to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.ExamParameterPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyStudentFavouriteExamListFilterActivityInjector implements MembersInjector<MyStudentFavouriteExamListFilterActivity> {
  private final Provider<ExamParameterPresenter> presenterProvider;

  public MyStudentFavouriteExamListFilterActivityInjector(Provider<ExamParameterPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyStudentFavouriteExamListFilterActivity instance) {
    injectActivity(instance);
  }

  public static MembersInjector<MyStudentFavouriteExamListFilterActivity> create(Provider<ExamParameterPresenter> presenterProvider) {
      return new MyStudentFavouriteExamListFilterActivityInjector(presenterProvider);
  }
  
  public void injectActivity(MyStudentFavouriteExamListFilterActivity instance) {
    // An explicit NullPointerException with a message is raised here, so a null activity never
    // reaches the helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
