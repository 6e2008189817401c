/*
 * Injects a course presenter into ShowWeikeFavourityActivity. The static create builds an injector
 * around the provider. injectMembers casts its Object argument, and injectFields refuses a null
 * target and then lets BaseActivityMembersInjector.injectPresenter set the presenter from that
 * provider.
 */
package com.dravania.xycp.ui.weike;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.weike.CoursePresenter;

import javax.inject.Provider;

public final class ShowWeikeFavourityActivity_MembersInjector implements dagger.MembersInjector {
  private final Provider<CoursePresenter> presenterProvider;

  @Override
  public void injectMembers(Object arg0) {
    // Any target that is not a ShowWeikeFavourityActivity throws ClassCastException here.
    injectFields((ShowWeikeFavourityActivity) arg0);
  }

  public ShowWeikeFavourityActivity_MembersInjector(Provider<CoursePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<ShowWeikeFavourityActivity> create(
      Provider<CoursePresenter> presenterProvider) {
    return new ShowWeikeFavourityActivity_MembersInjector(presenterProvider);
  }

  public void injectFields(ShowWeikeFavourityActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
