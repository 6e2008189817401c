/*
 * Dagger members injector that gives ExamDetailsInfoActivity its ExamDetailsPresenter. The
 * provider is stored by the constructor or by create, and injectMembers hands the activity and
 * that provider to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.exam;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.exam2.ExamDetailsPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ExamDetailsInfoActivity_MembersInjector implements MembersInjector<ExamDetailsInfoActivity> {
  private final Provider<ExamDetailsPresenter> presenterProvider;

  public ExamDetailsInfoActivity_MembersInjector(Provider<ExamDetailsPresenter> presenterProvider) {  
    // Java assertions run only when they are enabled, so a null provider may otherwise be stored
    // without any error.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExamDetailsInfoActivity> create(Provider<ExamDetailsPresenter> presenterProvider) {  
      return new ExamDetailsInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExamDetailsInfoActivity instance) {  
    // A null activity is rejected before anything is delegated.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);  
  }
}
