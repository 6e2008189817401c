/*
 * Supplies UserRegistStudentCodeActivity with an ImageValidateCodePresenter provider through
 * Dagger's MembersInjector. create wraps the provider, and injectMembers rejects a null activity
 * with NullPointerException before passing the activity and the provider to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.user.regist;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter2.ImageValidateCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRegistStudentCodeActivity_MembersInjector
    implements MembersInjector<UserRegistStudentCodeActivity> {
  private static final boolean assertionsDisabled;
  private final Provider<ImageValidateCodePresenter> presenterProvider;

  static {
    // Always true, so the constructor skips the provider null check and stores a null provider
    // unchanged.
    assertionsDisabled = true;
  }

  public UserRegistStudentCodeActivity_MembersInjector(
      Provider<ImageValidateCodePresenter> presenterProvider) {
    if (!assertionsDisabled && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserRegistStudentCodeActivity> create(
      Provider<ImageValidateCodePresenter> presenterProvider) {
    return new UserRegistStudentCodeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserRegistStudentCodeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }

}
