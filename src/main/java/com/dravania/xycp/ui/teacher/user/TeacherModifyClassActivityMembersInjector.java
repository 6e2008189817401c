/*
 * Gives a TeacherModifyClassActivity its ClassManagePresenter2 through Dagger's MembersInjector
 * contract. The provider from the constructor or create is kept, and every injectMembers call
 * passes it, with the activity, to the shared base activity injector.
 */
package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.presenter.teacher.mine.ClassManagePresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherModifyClassActivityMembersInjector implements MembersInjector<TeacherModifyClassActivity> {
  private final Provider<ClassManagePresenter2> presenterProvider;

  public TeacherModifyClassActivityMembersInjector(Provider<ClassManagePresenter2> presenterProvider) {
    // The assert only guards against null when the JVM runs with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeacherModifyClassActivity> create(Provider<ClassManagePresenter2> presenterProvider) {
    return new TeacherModifyClassActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeacherModifyClassActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity injector receives the provider object itself rather than a presenter.
    com.dravania.xycp.base.BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
