/*
 * Dagger members injector for the password-changing activity that keeps a ModifyPasswordPresenter
 * provider. injectMembers first rejects a null activity with NullPointerException, then passes the
 * activity and that provider to the shared activity injection helper.
 */
package com.dravania.xycp.ui.teacher.user;

import javax.inject.Provider;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.ModifyPasswordPresenter;

import dagger.MembersInjector;

public final class ModifyPasswdActivityInjector implements MembersInjector<ModifyPasswdActivity> {
  private final Provider<ModifyPasswordPresenter> presenterProvider;

  public ModifyPasswdActivityInjector(
      Provider<ModifyPasswordPresenter> presenterProvider) {
    // The assert runs only with assertions enabled, so in normal builds a null provider is
    // accepted here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModifyPasswdActivity> create(
      Provider<ModifyPasswordPresenter> presenterProvider) {
    return new ModifyPasswdActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ModifyPasswdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
