/*
 * Gives MyClassAddWayActivity its ClassInfoPresenter: create or the constructor keeps a Provider,
 * and injectMembers or injectActivity passes the activity and that Provider to
 * BaseActivityMembersInjector.injectPresenter, which does the assignment.
 */
package com.dravania.xycp.ui.teacher.user.myclass;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.ClassInfoPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyClassAddWayActivity_MembersInjector implements MembersInjector {
  private final Provider<ClassInfoPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    // Any argument that is not a MyClassAddWayActivity fails this cast with ClassCastException
    // before injection starts.
    injectActivity((MyClassAddWayActivity) instance);
  }

  public MyClassAddWayActivity_MembersInjector(Provider<ClassInfoPresenter> presenterProvider) {
    // This check runs only when assertions are enabled; without them a null provider is stored as
    // given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyClassAddWayActivity> create(Provider<ClassInfoPresenter> presenterProvider) {
    return new MyClassAddWayActivity_MembersInjector(presenterProvider);
  }

  public void injectActivity(MyClassAddWayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
