/*
 * Gives MySettingManagerActivity its ClassTeacherListPresenter: the constructor or create keeps a
 * Provider, and each injectMembers or injectActivity call hands the activity and that Provider to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.user.myclass;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.ClassTeacherListPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MySettingManagerActivity_MembersInjector implements MembersInjector {
  private final Provider<ClassTeacherListPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    // Any argument that is not a MySettingManagerActivity fails this cast with ClassCastException
    // before injection starts.
    injectActivity((MySettingManagerActivity) instance);
  }

  public MySettingManagerActivity_MembersInjector(
      Provider<ClassTeacherListPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is accepted and stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MySettingManagerActivity> create(Provider<ClassTeacherListPresenter> presenterProvider) {
    return new MySettingManagerActivity_MembersInjector(presenterProvider);
  }

  public void injectActivity(MySettingManagerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
