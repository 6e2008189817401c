/*
 * Injects ImproveMainListFragment, whose initData calls presenter methods directly, by handing it
 * and an ImproveMainListPresenter provider to BaseFragmentMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.improve;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.improve.presenter.ImproveMainListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ImproveMainListFragmentInjector implements MembersInjector<ImproveMainListFragment> {
  private final Provider<ImproveMainListPresenter> presenterProvider;

  public ImproveMainListFragmentInjector(Provider<ImproveMainListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ImproveMainListFragment> create(
      Provider<ImproveMainListPresenter> presenterProvider) {
    return new ImproveMainListFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ImproveMainListFragment instance) {
    // A null instance is rejected with a NullPointerException; the provider itself was only
    // assert-checked at construction.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }

}
