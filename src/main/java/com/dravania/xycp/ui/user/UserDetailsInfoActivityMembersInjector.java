/*
 * Gives UserDetailsInfoActivity its UserInfoPresenter for Dagger. The stored provider goes, with
 * the activity, to BaseActivityMembersInjector.injectPresenter each time injectMembers runs.
 */
package com.dravania.xycp.ui.user;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter2.UserInfoPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings("all")
public final class UserDetailsInfoActivityMembersInjector implements MembersInjector<UserDetailsInfoActivity> {
  /**
   * Stored as is, and the constructor never calls get() on it.
   */
  private final Provider<UserInfoPresenter> presenterProvider;

  public UserDetailsInfoActivityMembersInjector(Provider<UserInfoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserDetailsInfoActivity> create(Provider<UserInfoPresenter> presenterProvider) {
    return new UserDetailsInfoActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserDetailsInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
