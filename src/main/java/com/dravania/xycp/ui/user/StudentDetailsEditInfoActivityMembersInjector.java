/*
 * Gives StudentDetailsEditInfoActivity its UserInfoPresenter for Dagger. The provider is kept from
 * construction, and each injectMembers call passes it, with the activity, to the shared
 * base-activity injection helper.
 */
package com.dravania.xycp.ui.user;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter2.UserInfoPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings("all")
public final class StudentDetailsEditInfoActivityMembersInjector implements MembersInjector<StudentDetailsEditInfoActivity> {
  private final Provider<UserInfoPresenter> presenterProvider;

  public StudentDetailsEditInfoActivityMembersInjector(Provider<UserInfoPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled, so otherwise a null provider is stored
    // unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudentDetailsEditInfoActivity> create(Provider<UserInfoPresenter> presenterProvider) {
    return new StudentDetailsEditInfoActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudentDetailsEditInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
