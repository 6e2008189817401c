/*
 * Supplies UserRegistPhoneActivity with a RegistValueValidatePresenter provider through Dagger's
 * MembersInjector. create wraps the provider, and injectMembers throws NullPointerException on a
 * null activity, then passes the activity and the provider to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.user.regist;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter2.RegistValueValidatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRegistPhoneActivity_MembersInjector
    implements MembersInjector<UserRegistPhoneActivity> {
  private static final boolean assertionsDisabled;
  private final Provider<RegistValueValidatePresenter> presenterProvider;

  static {
    // Always true, so the constructor skips the provider null check and stores a null provider
    // unchanged.
    assertionsDisabled = true;
  }

  public UserRegistPhoneActivity_MembersInjector(
      Provider<RegistValueValidatePresenter> presenterProvider) {
    if (!assertionsDisabled && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserRegistPhoneActivity> create(
      Provider<RegistValueValidatePresenter> presenterProvider) {
    return new UserRegistPhoneActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserRegistPhoneActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }

}
