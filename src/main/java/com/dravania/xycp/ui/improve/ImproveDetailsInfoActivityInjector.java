/*
 * Injects ImproveDetailsInfoActivity through BaseActivityMembersInjector.injectPresenter,
 * supplying the ImproveInfosPresenter provider stored at construction. The static create method is
 * a plain factory that calls the constructor.
 */
package com.dravania.xycp.ui.improve;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.improve.presenter.ImproveInfosPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ImproveDetailsInfoActivityInjector
    implements MembersInjector<ImproveDetailsInfoActivity> {
  private final Provider<ImproveInfosPresenter> presenterProvider;

  public ImproveDetailsInfoActivityInjector(Provider<ImproveInfosPresenter> presenterProvider) {
    // The non-null check is an assert, so it only fails when the JVM runs with assertions enabled;
    // otherwise a null provider is stored as given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ImproveDetailsInfoActivity> create(
      Provider<ImproveInfosPresenter> presenterProvider) {
    return new ImproveDetailsInfoActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ImproveDetailsInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }

}
