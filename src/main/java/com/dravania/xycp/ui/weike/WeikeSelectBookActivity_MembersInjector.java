/*
 * Injects the book presenter into WeikeSelectBookActivity. create builds an injector holding the
 * provider. injectMembers casts the Object argument, and injectFields rejects null and then
 * delegates to BaseActivityMembersInjector.injectPresenter, which fills the presenter.
 */
package com.dravania.xycp.ui.weike;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.weike.BookPresenter;

import javax.inject.Provider;

public final class WeikeSelectBookActivity_MembersInjector implements dagger.MembersInjector {
  private final Provider<BookPresenter> presenterProvider;

  @Override
  public void injectMembers(Object arg0) {
    // This cast throws ClassCastException for any other target class.
    injectFields((WeikeSelectBookActivity) arg0);
  }

  public WeikeSelectBookActivity_MembersInjector(Provider<BookPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<WeikeSelectBookActivity> create(Provider<BookPresenter> presenterProvider) {
    return new WeikeSelectBookActivity_MembersInjector(presenterProvider);
  }

  public void injectFields(WeikeSelectBookActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
