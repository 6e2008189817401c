/*
 * Gives a SelectSchollActivity its SchoolGradePresenter through Dagger's MembersInjector contract.
 * The provider passed to the constructor or to create is kept, and each injectMembers call passes
 * it, with the activity, to the shared base activity injector.
 */
package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.presenter.teacher.mine.SchoolGradePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectSchollActivityMembersInjector implements MembersInjector<SelectSchollActivity> {
  private final Provider<SchoolGradePresenter> presenterProvider;

  public SelectSchollActivityMembersInjector(Provider<SchoolGradePresenter> presenterProvider) {
    // This null check only runs when the JVM has assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectSchollActivity> create(Provider<SchoolGradePresenter> presenterProvider) {
    return new SelectSchollActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectSchollActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity injector is handed the provider itself rather than a presenter instance.
    com.dravania.xycp.base.BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
