/*
 * Gives a CreatNewClassActivity its ClassroomPresenter3 through Dagger's MembersInjector contract.
 * The provider is captured once when the injector is built, and each injectMembers call passes it,
 * with the target activity, to the shared base activity injector.
 */
package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.presenter.teacher.mine.ClassroomPresenter3;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateNewClassActivityMembersInjector implements MembersInjector<CreatNewClassActivity> {
  private final Provider<ClassroomPresenter3> presenterProvider;

  public CreateNewClassActivityMembersInjector(Provider<ClassroomPresenter3> presenterProvider) {
    // The assert is checked only when the JVM runs with assertions enabled; otherwise the provider
    // is stored as given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreatNewClassActivity> create(Provider<ClassroomPresenter3> presenterProvider) {
    return new CreateNewClassActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreatNewClassActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself, not a presenter built from it, is passed to the base injector.
    com.dravania.xycp.base.BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
