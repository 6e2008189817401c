/*
 * Dagger members injector for UserClassInfoActivity. It stores a ClassInfoPresenter2 provider and,
 * on each injectMembers call, forwards the activity and that provider to the shared base-activity
 * injection helper.
 */
package com.dravania.xycp.ui.user;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter2.ClassInfoPresenter2;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings("all")
public final class UserClassInfoActivityMembersInjector implements MembersInjector<UserClassInfoActivity> {
  private final Provider<ClassInfoPresenter2> presenterProvider;

  public UserClassInfoActivityMembersInjector(Provider<ClassInfoPresenter2> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserClassInfoActivity> create(Provider<ClassInfoPresenter2> presenterProvider) {
    return new UserClassInfoActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserClassInfoActivity instance) {
    // Rejects a null activity with an explicit NullPointerException before delegating.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
