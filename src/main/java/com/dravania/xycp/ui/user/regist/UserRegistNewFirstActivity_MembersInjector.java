/*
 * Supplies UserRegistNewFirstActivity with an SmsCodePresenter provider through Dagger's
 * MembersInjector. create wraps the provider, and injectMembers rejects a null activity before
 * passing the activity and the provider to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.user.regist;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.SmsCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRegistNewFirstActivity_MembersInjector
    implements MembersInjector<UserRegistNewFirstActivity> {
  private static final boolean assertionsDisabled;
  private final Provider<SmsCodePresenter> presenterProvider;

  static {
    // Always true, so the constructor skips the provider null check and stores a null provider
    // unchanged.
    assertionsDisabled = true;
  }

  public UserRegistNewFirstActivity_MembersInjector(
      Provider<SmsCodePresenter> presenterProvider) {
    if (!assertionsDisabled && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserRegistNewFirstActivity> create(
      Provider<SmsCodePresenter> presenterProvider) {
    return new UserRegistNewFirstActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserRegistNewFirstActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }

}
