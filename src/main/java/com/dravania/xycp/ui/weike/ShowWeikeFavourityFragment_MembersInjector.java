/*
 * Injects the collect presenter into ShowWeikeFavourityFragment. create stores a presenter
 * provider in a new injector. injectMembers casts the untyped object, and injectFields throws on
 * null before delegating to BaseFragmentMembersInjector.injectPresenter, the fragment counterpart
 * of the activity helper.
 */
package com.dravania.xycp.ui.weike;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.weike.WeikeCollectPresenter;

import javax.inject.Provider;

public final class ShowWeikeFavourityFragment_MembersInjector implements dagger.MembersInjector {
  private final Provider<WeikeCollectPresenter> presenterProvider;

  @Override
  public void injectMembers(Object arg0) {
    // The cast fails with ClassCastException for any other target type.
    injectFields((ShowWeikeFavourityFragment) arg0);
  }

  public ShowWeikeFavourityFragment_MembersInjector(Provider<WeikeCollectPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<ShowWeikeFavourityFragment> create(
      Provider<WeikeCollectPresenter> presenterProvider) {
    return new ShowWeikeFavourityFragment_MembersInjector(presenterProvider);
  }

  public void injectFields(ShowWeikeFavourityFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
