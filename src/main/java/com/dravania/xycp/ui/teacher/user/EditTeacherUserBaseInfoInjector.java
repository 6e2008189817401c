/*
 * Dagger members injector for the base-info editing fragment. create builds it around a
 * UserInfoPresenter provider, and injectMembers refuses a null fragment with NullPointerException
 * before handing the fragment and the provider itself to the shared fragment injection helper.
 */
package com.dravania.xycp.ui.teacher.user;

import javax.inject.Provider;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.presenter2.UserInfoPresenter;

import dagger.MembersInjector;

public final class EditTeacherUserBaseInfoInjector implements MembersInjector<EditTeacherUserDetailsInfoBaseInfoFragment> {
  private final Provider<UserInfoPresenter> presenterProvider;

  public EditTeacherUserBaseInfoInjector(
      Provider<UserInfoPresenter> presenterProvider) {
    // Only checked when assertions are enabled; otherwise a null provider is stored without
    // complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditTeacherUserDetailsInfoBaseInfoFragment> create(
      Provider<UserInfoPresenter> presenterProvider) {
    return new EditTeacherUserBaseInfoInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditTeacherUserDetailsInfoBaseInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
