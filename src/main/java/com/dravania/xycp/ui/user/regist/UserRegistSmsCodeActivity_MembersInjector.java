/*
 * Supplies UserRegistSmsCodeActivity with a RegisterPresenter provider through Dagger's
 * MembersInjector. create wraps the provider, and injectMembers rejects a null activity before
 * passing the activity and the provider to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.user.regist;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter2.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRegistSmsCodeActivity_MembersInjector
    implements MembersInjector<UserRegistSmsCodeActivity> {
  private static final boolean assertionsDisabled;
  private final Provider<RegisterPresenter> presenterProvider;

  static {
    // Always true, so the constructor skips the provider null check and stores a null provider
    // unchanged.
    assertionsDisabled = true;
  }

  public UserRegistSmsCodeActivity_MembersInjector(
      Provider<RegisterPresenter> presenterProvider) {
    if (!assertionsDisabled && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserRegistSmsCodeActivity> create(
      Provider<RegisterPresenter> presenterProvider) {
    return new UserRegistSmsCodeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserRegistSmsCodeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }

}
