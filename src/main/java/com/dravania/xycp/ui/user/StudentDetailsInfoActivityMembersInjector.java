/*
 * Dagger members injector for StudentDetailsInfoActivity. It stores a UserInfoPresenter provider
 * and, on each injectMembers call, forwards the activity and that provider to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.user;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter2.UserInfoPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings("all")
public final class StudentDetailsInfoActivityMembersInjector implements MembersInjector<StudentDetailsInfoActivity> {
  private final Provider<UserInfoPresenter> presenterProvider;

  public StudentDetailsInfoActivityMembersInjector(Provider<UserInfoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudentDetailsInfoActivity> create(Provider<UserInfoPresenter> presenterProvider) {
    return new StudentDetailsInfoActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudentDetailsInfoActivity instance) {
    // A null target fails fast with an explicit message before the helper is ever reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
