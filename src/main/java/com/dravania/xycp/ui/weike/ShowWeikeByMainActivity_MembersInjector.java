/*
 * Injects the search presenter into ShowWeikeByMainActivity. create wraps a presenter provider in
 * a new injector. injectMembers casts the untyped target, and injectFields rejects null before
 * BaseActivityMembersInjector.injectPresenter fills the presenter from the provider.
 */
package com.dravania.xycp.ui.weike;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.weike.SearchWeikePresenter;

import javax.inject.Provider;

public final class ShowWeikeByMainActivity_MembersInjector implements dagger.MembersInjector {
  private final Provider<SearchWeikePresenter> presenterProvider;

  @Override
  public void injectMembers(Object arg0) {
    // A target of any other class fails here with a ClassCastException.
    injectFields((ShowWeikeByMainActivity) arg0);
  }

  public ShowWeikeByMainActivity_MembersInjector(Provider<SearchWeikePresenter> presenterProvider) {
    // The assert only runs when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<ShowWeikeByMainActivity> create(Provider<SearchWeikePresenter> presenterProvider) {
    return new ShowWeikeByMainActivity_MembersInjector(presenterProvider);
  }

  public void injectFields(ShowWeikeByMainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
