/*
 * Dagger member injection for BindingAccountLoginActivity, using a provider of the teacher.mine
 * LoginPresenter. injectMembers rejects a null activity, then delegates to
 * BaseActivityMembersInjector.injectPresenter with the stored provider.
 */
package com.dravania.xycp.ui.user;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.LoginPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BindingAccountLoginMembersInjector implements MembersInjector<BindingAccountLoginActivity> {
  private final Provider<LoginPresenter> provider;

  public BindingAccountLoginMembersInjector(Provider<LoginPresenter> parameter) {
    assert parameter != null;
    this.provider = parameter;
  }

  /**
   * Static factory equivalent to calling the constructor, in the same create style as the other
   * injectors in this package.
   */
  public static MembersInjector<BindingAccountLoginActivity> create(
      Provider<LoginPresenter> parameter) {
    return new BindingAccountLoginMembersInjector(parameter);
  }

  @Override
  public void injectMembers(BindingAccountLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, provider);
  }

}
