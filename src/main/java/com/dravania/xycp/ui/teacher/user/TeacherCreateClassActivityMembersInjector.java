/*
 * Gives a TeacherCreateClassActivity its TeacherMainPresenter through Dagger's MembersInjector
 * contract. The injector stores one provider from its constructor or create, and each
 * injectMembers call hands that provider, with the activity, to the shared base activity injector.
 */
package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.presenter.teacher.mine.TeacherMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherCreateClassActivityMembersInjector implements MembersInjector<TeacherCreateClassActivity> {
  private final Provider<TeacherMainPresenter> presenterProvider;

  public TeacherCreateClassActivityMembersInjector(Provider<TeacherMainPresenter> presenterProvider) {
    // Enforced only when the JVM has assertions enabled; without them, a null provider is stored
    // as given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeacherCreateClassActivity> create(Provider<TeacherMainPresenter> presenterProvider) {
    return new TeacherCreateClassActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeacherCreateClassActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider, not an already built presenter, is what reaches the base activity injector.
    com.dravania.xycp.base.BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
