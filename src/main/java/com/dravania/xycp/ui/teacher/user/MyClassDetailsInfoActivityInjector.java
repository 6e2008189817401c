/*
 * Dagger members injector for the class details activity, built around a ClassroomPresenter
 * provider. injectMembers guards against a null activity with NullPointerException, then lets the
 * shared activity helper inject the presenter using that provider.
 */
package com.dravania.xycp.ui.teacher.user;

import javax.inject.Provider;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.ClassroomPresenter;

import dagger.MembersInjector;

public final class MyClassDetailsInfoActivityInjector implements MembersInjector<MyClassDetailsInfoActivity> {
  private final Provider<ClassroomPresenter> presenterProvider;

  public MyClassDetailsInfoActivityInjector(
      Provider<ClassroomPresenter> presenterProvider) {
    // This is an assertion-only check, so with assertions off a null provider passes through.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyClassDetailsInfoActivity> create(
      Provider<ClassroomPresenter> presenterProvider) {
    return new MyClassDetailsInfoActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyClassDetailsInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
