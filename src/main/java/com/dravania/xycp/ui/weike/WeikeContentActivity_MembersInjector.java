/*
 * Injects the weike presenter into WeikeContentActivity. create builds the injector from a
 * presenter provider. injectMembers casts the raw target, and injectFields throws on null before
 * BaseActivityMembersInjector.injectPresenter assigns the presenter.
 */
package com.dravania.xycp.ui.weike;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.weike.WeikePresenter;

import javax.inject.Provider;

public final class WeikeContentActivity_MembersInjector implements dagger.MembersInjector {
  private final Provider<WeikePresenter> presenterProvider;

  @Override
  public void injectMembers(Object arg0) {
    // Other target classes fail on this cast with ClassCastException.
    injectFields((WeikeContentActivity) arg0);
  }

  public WeikeContentActivity_MembersInjector(Provider<WeikePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<WeikeContentActivity> create(Provider<WeikePresenter> presenterProvider) {
    return new WeikeContentActivity_MembersInjector(presenterProvider);
  }

  public void injectFields(WeikeContentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
