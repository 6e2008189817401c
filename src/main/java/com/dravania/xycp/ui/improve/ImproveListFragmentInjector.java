/*
 * Routes member injection for ImproveListFragment to BaseFragmentMembersInjector.injectPresenter,
 * passing the ImproveListPresenter provider fixed when the injector was built.
 */
package com.dravania.xycp.ui.improve;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.improve.presenter.ImproveListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ImproveListFragmentInjector implements MembersInjector<ImproveListFragment> {
  private final Provider<ImproveListPresenter> presenterProvider;

  public ImproveListFragmentInjector(Provider<ImproveListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ImproveListFragment> create(
      Provider<ImproveListPresenter> presenterProvider) {
    return new ImproveListFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ImproveListFragment instance) {
    // Null instances fail fast with a NullPointerException; otherwise the fragment and the stored
    // provider go to the shared fragment helper, which does the actual work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }

}
