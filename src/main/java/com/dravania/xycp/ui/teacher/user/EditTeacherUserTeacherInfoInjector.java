/*
 * Supplies the teacher-info editing fragment with its presenter during Dagger injection, using a
 * TeachPeriodPresenter provider. The static create factory and the constructor store the provider.
 * injectMembers throws NullPointerException for a null fragment, then passes the fragment and
 * provider to the shared fragment helper.
 */
package com.dravania.xycp.ui.teacher.user;

import javax.inject.Provider;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.TeachPeriodPresenter;

import dagger.MembersInjector;

public final class EditTeacherUserTeacherInfoInjector implements MembersInjector<EditTeacherUserDetailsInfoTeacherInfoFragment> {
  private final Provider<TeachPeriodPresenter> presenterProvider;

  public EditTeacherUserTeacherInfoInjector(
      Provider<TeachPeriodPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditTeacherUserDetailsInfoTeacherInfoFragment> create(
      Provider<TeachPeriodPresenter> presenterProvider) {
    return new EditTeacherUserTeacherInfoInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditTeacherUserDetailsInfoTeacherInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed, not a built presenter, so obtaining the instance is left to the
    // helper.
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
