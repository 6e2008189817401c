/*
 * Supplies UserRegistSuccessActivity with a JoinClassroomPresenter provider through Dagger's
 * MembersInjector. create wraps the provider, and injectMembers rejects a null activity before
 * passing the activity and the provider to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.user.regist;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter2.JoinClassroomPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRegistSuccessActivity_MembersInjector
    implements MembersInjector<UserRegistSuccessActivity> {
  private static final boolean assertionsDisabled;
  private final Provider<JoinClassroomPresenter> presenterProvider;

  static {
    // Always true, so the constructor skips the provider null check and stores a null provider
    // unchanged.
    assertionsDisabled = true;
  }

  public UserRegistSuccessActivity_MembersInjector(
      Provider<JoinClassroomPresenter> presenterProvider) {
    if (!assertionsDisabled && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserRegistSuccessActivity> create(
      Provider<JoinClassroomPresenter> presenterProvider) {
    return new UserRegistSuccessActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserRegistSuccessActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }

}
