/*
 * Hooks MyClassMsgManagerFragment up to a TeacherClassAuditPresenter during Dagger injection. The
 * provider is stored at construction, and create is a static shortcut to the constructor.
 * injectMembers throws NullPointerException on null before delegating to the shared fragment
 * helper.
 */
package com.dravania.xycp.ui.teacher.user;

import javax.inject.Provider;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.TeacherClassAuditPresenter;

import dagger.MembersInjector;

public final class MyClassMsgManagerFragmentInjector implements MembersInjector<MyClassMsgManagerFragment> {
  private final Provider<TeacherClassAuditPresenter> presenterProvider;

  public MyClassMsgManagerFragmentInjector(
      Provider<TeacherClassAuditPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is kept as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyClassMsgManagerFragment> create(
      Provider<TeacherClassAuditPresenter> presenterProvider) {
    return new MyClassMsgManagerFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyClassMsgManagerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
