/*
 * Gives MyClassSearchResultListActivity its ClassroomPresenter2: the constructor or create keeps a
 * Provider, and each injectMembers or injectActivity call hands the activity and that Provider to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.user.myclass;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.ClassroomPresenter2;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyClassSearchResultListActivity_MembersInjector implements MembersInjector {
  private final Provider<ClassroomPresenter2> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    // Any argument that is not a MyClassSearchResultListActivity fails this cast with
    // ClassCastException before injection starts.
    injectActivity((MyClassSearchResultListActivity) instance);
  }

  public MyClassSearchResultListActivity_MembersInjector(
      Provider<ClassroomPresenter2> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is accepted and stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyClassSearchResultListActivity> create(Provider<ClassroomPresenter2> presenterProvider) {
    return new MyClassSearchResultListActivity_MembersInjector(presenterProvider);
  }

  public void injectActivity(MyClassSearchResultListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
