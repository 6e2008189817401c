/*
 * Dagger member injection for RegisterActivity with a UserRegistPresenter provider stored in
 * provider3. injectMembers checks the activity for null, then passes it and the provider to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.user;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter2.UserRegistPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterMembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<UserRegistPresenter> provider3;

  public RegisterMembersInjector(Provider<UserRegistPresenter> parameter) {
    assert parameter != null;
    this.provider3 = parameter;
  }

  /**
   * Static factory that only wraps the constructor, so the same assert applies.
   */
  public static MembersInjector<RegisterActivity> create(Provider<UserRegistPresenter> parameter) {
    return new RegisterMembersInjector(parameter);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, provider3);
  }

}
