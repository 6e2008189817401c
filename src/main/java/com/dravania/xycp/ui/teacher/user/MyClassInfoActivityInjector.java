/*
 * Dagger members injector for MyClassInfoActivity that keeps a ClassManagePresenter provider.
 * create constructs it, and injectMembers throws NullPointerException for a null activity before
 * the shared activity helper injects through the provider.
 */
package com.dravania.xycp.ui.teacher.user;

import javax.inject.Provider;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.ClassManagePresenter;

import dagger.MembersInjector;

public final class MyClassInfoActivityInjector implements MembersInjector<MyClassInfoActivity> {
  private final Provider<ClassManagePresenter> presenterProvider;

  public MyClassInfoActivityInjector(
      Provider<ClassManagePresenter> presenterProvider) {
    // A null provider gets past this line unless assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyClassInfoActivity> create(
      Provider<ClassManagePresenter> presenterProvider) {
    return new MyClassInfoActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyClassInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
