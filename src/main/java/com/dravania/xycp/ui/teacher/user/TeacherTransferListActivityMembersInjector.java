/*
 * Gives a TeacherTransferListActivity its MyClassTeacherPresenter through Dagger's MembersInjector
 * contract. The stored provider is reused for every injectMembers call, which passes it, with the
 * activity, to the shared base activity injector.
 */
package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.presenter.teacher.mine.MyClassTeacherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherTransferListActivityMembersInjector implements MembersInjector<TeacherTransferListActivity> {
  private final Provider<MyClassTeacherPresenter> presenterProvider;

  public TeacherTransferListActivityMembersInjector(Provider<MyClassTeacherPresenter> presenterProvider) {
    // The assert is checked only when the JVM has assertions enabled; otherwise a null is stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeacherTransferListActivity> create(Provider<MyClassTeacherPresenter> presenterProvider) {
    return new TeacherTransferListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeacherTransferListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity injector gets the provider itself rather than a ready presenter.
    com.dravania.xycp.base.BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
