/*
 * Injects a course presenter into ShowWeikeInfoActivity. create wraps the provider in an injector.
 * injectMembers casts its argument, and injectFields rejects a null instance and then hands
 * instance and provider to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.weike;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.weike.CoursePresenter;

import javax.inject.Provider;

public final class ShowWeikeInfoActivity_MembersInjector implements dagger.MembersInjector {
  private final Provider<CoursePresenter> presenterProvider;

  @Override
  public void injectMembers(Object arg0) {
    // Passing anything other than a ShowWeikeInfoActivity raises ClassCastException.
    injectFields((ShowWeikeInfoActivity) arg0);
  }

  public ShowWeikeInfoActivity_MembersInjector(Provider<CoursePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<ShowWeikeInfoActivity> create(Provider<CoursePresenter> presenterProvider) {
    return new ShowWeikeInfoActivity_MembersInjector(presenterProvider);
  }

  public void injectFields(ShowWeikeInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
