/*
 * Dagger members injector that gives an ExamMainPeopleListActivity its ExamListPresenter: create
 * or the constructor stores the provider, and injectMembers checks the target and then hands the
 * field assignment to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.exam;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.exam.ExamListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamMainPeopleListActivityMembersInjector implements MembersInjector<ExamMainPeopleListActivity> {
  private final Provider<ExamListPresenter> presenterProvider;

  public ExamMainPeopleListActivityMembersInjector(Provider<ExamListPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled; without them a null provider is stored
    // unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExamMainPeopleListActivity> create(
      Provider<ExamListPresenter> presenterProvider) {
    return new ExamMainPeopleListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExamMainPeopleListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
