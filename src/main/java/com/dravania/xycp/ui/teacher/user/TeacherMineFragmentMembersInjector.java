/*
 * Gives a TeacherMineFragment its MinePresenter through Dagger's MembersInjector contract. Unlike
 * the activity injectors nearby, each injectMembers call passes the stored provider and the
 * fragment to the shared base fragment injector.
 */
package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.presenter.teacher.mine.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherMineFragmentMembersInjector implements MembersInjector<TeacherMineFragment> {
  private final Provider<MinePresenter> presenterProvider;

  public TeacherMineFragmentMembersInjector(Provider<MinePresenter> presenterProvider) {
    // Enforced only when assertions are turned on at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeacherMineFragment> create(Provider<MinePresenter> presenterProvider) {
    return new TeacherMineFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeacherMineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to the fragment base injector, passing the provider rather than a presenter
    // instance.
    com.dravania.xycp.base.BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
