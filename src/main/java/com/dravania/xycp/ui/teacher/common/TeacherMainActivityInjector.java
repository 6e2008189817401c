/*
 * Lets the injection framework give a TeacherMainActivity its ClassroomPresenter2. create wraps
 * the provider in a new injector, and injectMembers casts the untyped instance and forwards it to
 * injectActivity. injectActivity rejects a null activity, then passes the activity and the
 * provider to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.common;

import dagger.MembersInjector;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.exam2.ClassroomPresenter2;

import javax.inject.Provider;

/**
 * TeacherMainActivity 的成员注入器
 */

public final class TeacherMainActivityInjector implements MembersInjector {
  private static final boolean $assertionsDisabled;
  
  private final Provider<ClassroomPresenter2> presenterProvider;
  
  static {
    $assertionsDisabled = true;
  }
  
  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException if anything other than a TeacherMainActivity is passed
    // in.
    injectActivity((TeacherMainActivity) instance);
  }
  
  public TeacherMainActivityInjector(Provider<ClassroomPresenter2> presenterProvider) {
    if (!$assertionsDisabled && presenterProvider == null) throw new AssertionError();
    this.presenterProvider = presenterProvider;
  }
  
  public static MembersInjector<TeacherMainActivity> create(
          Provider<ClassroomPresenter2> presenterProvider) {
    return new TeacherMainActivityInjector(presenterProvider);
  }
  
  
  public void injectActivity(TeacherMainActivity instance) {
    // A null activity fails here with a clear message, before anything is handed to the shared
    // helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
  }
}
