/*
 * Dagger members injector for ExamExamListFilterActivity, whose presenter is an
 * ExamParameterPresenter. The constructor or create keeps the provider, and injectMembers passes
 * the activity with it to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.exam;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.exam2.ExamParameterPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ExamExamListFilterActivity_MembersInjector implements MembersInjector<ExamExamListFilterActivity> {
  private final Provider<ExamParameterPresenter> presenterProvider;

  public ExamExamListFilterActivity_MembersInjector(Provider<ExamParameterPresenter> presenterProvider) {  
    // The check is skipped when assertions are disabled, which leaves a null provider unreported.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExamExamListFilterActivity> create(Provider<ExamParameterPresenter> presenterProvider) {  
      return new ExamExamListFilterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExamExamListFilterActivity instance) {  
    // Fails fast with NullPointerException on a null target.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);  
  }
}
