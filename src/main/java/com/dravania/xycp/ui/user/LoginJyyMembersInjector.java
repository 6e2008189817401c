/*
 * Dagger member injection for LoginJyyActivity, using the presenter2 LoginPresenter rather than
 * the teacher.mine one. The provider kept in provider5 is passed with the activity to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.user;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter2.LoginPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginJyyMembersInjector implements MembersInjector<LoginJyyActivity> {
  private final Provider<LoginPresenter> provider5;

  public LoginJyyMembersInjector(Provider<LoginPresenter> parameter) {
    // This is an assert, so the check disappears when assertions are disabled.
    assert parameter != null;
    this.provider5 = parameter;
  }

  public static MembersInjector<LoginJyyActivity> create(Provider<LoginPresenter> parameter) {
    return new LoginJyyMembersInjector(parameter);
  }

  @Override
  public void injectMembers(LoginJyyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, provider5);
  }

}
