/*
 * Supplies TeacherDetailsEditInfoActivity with a UserInfoPresenter for Dagger. The provider held
 * since construction is passed, with the activity, to BaseActivityMembersInjector.injectPresenter
 * on every injectMembers call.
 */
package com.dravania.xycp.ui.user;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter2.UserInfoPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings("all")
public final class TeacherDetailsEditInfoActivityMembersInjector implements MembersInjector<TeacherDetailsEditInfoActivity> {
  private final Provider<UserInfoPresenter> presenterProvider;

  public TeacherDetailsEditInfoActivityMembersInjector(Provider<UserInfoPresenter> presenterProvider) {
    // This check applies only with assertions enabled; without them a null provider is accepted
    // here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeacherDetailsEditInfoActivity> create(Provider<UserInfoPresenter> presenterProvider) {
    return new TeacherDetailsEditInfoActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeacherDetailsEditInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
