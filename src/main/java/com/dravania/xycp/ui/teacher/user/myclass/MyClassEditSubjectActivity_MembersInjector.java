/*
 * Gives MyClassEditSubjectActivity its TeachInfoPresenter: the constructor or create keeps a
 * Provider, and each injectMembers or injectActivity call hands the activity and that Provider to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.user.myclass;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.TeachInfoPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyClassEditSubjectActivity_MembersInjector implements MembersInjector {
  private final Provider<TeachInfoPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    // Any argument that is not a MyClassEditSubjectActivity fails this cast with
    // ClassCastException before injection starts.
    injectActivity((MyClassEditSubjectActivity) instance);
  }

  public MyClassEditSubjectActivity_MembersInjector(
      Provider<TeachInfoPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is accepted and stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyClassEditSubjectActivity> create(Provider<TeachInfoPresenter> presenterProvider) {
    return new MyClassEditSubjectActivity_MembersInjector(presenterProvider);
  }

  public void injectActivity(MyClassEditSubjectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
