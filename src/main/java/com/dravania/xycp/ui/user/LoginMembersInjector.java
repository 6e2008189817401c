/*
 * Dagger member injection for LoginActivity: the presenter2 LoginPresenter provider held in
 * provider2 is handed, together with the activity, to BaseActivityMembersInjector.injectPresenter
 * on each injectMembers call.
 */
package com.dravania.xycp.ui.user;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter2.LoginPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginMembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> provider2;

  public LoginMembersInjector(Provider<LoginPresenter> parameter) {
    assert parameter != null;
    this.provider2 = parameter;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> parameter) {
    return new LoginMembersInjector(parameter);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Rejects a null activity with a NullPointerException before anything is delegated.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, provider2);
  }

}
