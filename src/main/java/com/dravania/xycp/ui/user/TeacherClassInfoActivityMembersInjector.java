/*
 * Dagger members injector for TeacherClassInfoActivity. It keeps a ClassInfoPresenter provider and
 * hands it, together with the activity, to the shared base-activity helper whenever injectMembers
 * is called.
 */
package com.dravania.xycp.ui.user;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter2.ClassInfoPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings("all")
public final class TeacherClassInfoActivityMembersInjector implements MembersInjector<TeacherClassInfoActivity> {
  private final Provider<ClassInfoPresenter> presenterProvider;

  public TeacherClassInfoActivityMembersInjector(Provider<ClassInfoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<TeacherClassInfoActivity> create(Provider<ClassInfoPresenter> presenterProvider) {
    return new TeacherClassInfoActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeacherClassInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
