/*
 * Injects the class-joining activity's presenter through Dagger, holding a JoinClassroomPresenter
 * provider. create wraps the constructor, and injectMembers throws NullPointerException on a null
 * activity and otherwise delegates to the shared activity helper with the provider.
 */
package com.dravania.xycp.ui.teacher.user;

import javax.inject.Provider;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter2.JoinClassroomPresenter;

import dagger.MembersInjector;

public final class MyClassAddActivityInjector implements MembersInjector<MyClassAddActivity> {
  private final Provider<JoinClassroomPresenter> presenterProvider;

  public MyClassAddActivityInjector(
      Provider<JoinClassroomPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyClassAddActivity> create(
      Provider<JoinClassroomPresenter> presenterProvider) {
    return new MyClassAddActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyClassAddActivity instance) {
    // Null is rejected explicitly so the failure surfaces here rather than inside the helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
