/*
 * Gives a TeacherUserDetailsInfoActivity its UserDetailsPresenter through Dagger's MembersInjector
 * contract. The provider captured by the constructor or create is passed, with the target
 * activity, to the shared base activity injector on every injectMembers call.
 */
package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.presenter.teacher.mine.UserDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherUserDetailsInfoActivityMembersInjector implements MembersInjector<TeacherUserDetailsInfoActivity> {
  private final Provider<UserDetailsPresenter> presenterProvider;

  public TeacherUserDetailsInfoActivityMembersInjector(Provider<UserDetailsPresenter> presenterProvider) {
    // This guard only runs when the JVM has assertions enabled, so it cannot be relied on in
    // normal builds.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeacherUserDetailsInfoActivity> create(Provider<UserDetailsPresenter> presenterProvider) {
    return new TeacherUserDetailsInfoActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeacherUserDetailsInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Hands the base activity injector the provider itself rather than a presenter instance.
    com.dravania.xycp.base.BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
