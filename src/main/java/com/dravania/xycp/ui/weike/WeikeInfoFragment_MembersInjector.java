/*
 * Injects the search presenter into WeikeInfoFragment. create wraps the provider in an injector.
 * injectMembers casts the untyped target, and injectFields throws on a null instance, then calls
 * BaseFragmentMembersInjector.injectPresenter with that provider.
 */
package com.dravania.xycp.ui.weike;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.weike.SearchWeikePresenter;

import javax.inject.Provider;

public final class WeikeInfoFragment_MembersInjector implements dagger.MembersInjector {
  private final Provider<SearchWeikePresenter> presenterProvider;

  @Override
  public void injectMembers(Object arg0) {
    // A target of another type fails with ClassCastException at this cast.
    injectFields((WeikeInfoFragment) arg0);
  }

  public WeikeInfoFragment_MembersInjector(Provider<SearchWeikePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<WeikeInfoFragment> create(Provider<SearchWeikePresenter> presenterProvider) {
    return new WeikeInfoFragment_MembersInjector(presenterProvider);
  }

  public void injectFields(WeikeInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
