/*
 * Dagger members injector that gives MyFavourityActivity its ExamListPresenter. create builds the
 * injector, and injectMembers calls injectActivity. injectActivity rejects a null activity, then
 * passes the activity and the stored provider to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.exam.ExamListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyFavourityActivityInjector implements MembersInjector<MyFavourityActivity> {
  private final Provider<ExamListPresenter> presenterProvider;

  public MyFavourityActivityInjector(Provider<ExamListPresenter> presenterProvider) {
    // This check only runs when Java assertions are enabled; otherwise a null provider is accepted
    // and stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyFavourityActivity instance) {
    injectActivity(instance);
  }

  public static MembersInjector<MyFavourityActivity> create(Provider<ExamListPresenter> presenterProvider) {
      return new MyFavourityActivityInjector(presenterProvider);
  }
  
  public void injectActivity(MyFavourityActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
