/*
 * Gives a TeacherTransferActivity its SchoolSelectPresenter through Dagger's MembersInjector
 * contract. One provider is held, and each injectMembers call hands it, with the activity, to the
 * shared base activity injector.
 */
package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.presenter.teacher.mine.SchoolSelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherTransferActivityMembersInjector implements MembersInjector<TeacherTransferActivity> {
  private final Provider<SchoolSelectPresenter> presenterProvider;

  public TeacherTransferActivityMembersInjector(Provider<SchoolSelectPresenter> presenterProvider) {
    // The assert guards against a null provider only when assertions are enabled in the running
    // JVM.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeacherTransferActivity> create(Provider<SchoolSelectPresenter> presenterProvider) {
    return new TeacherTransferActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeacherTransferActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider, not a presenter it creates, on to the base activity injector.
    com.dravania.xycp.base.BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
