/*
 * Performs member injection for CuotiFragment by passing it, together with the KnowledgePresenter
 * provider given at construction, to BaseFragmentMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.improve;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.improve.presenter.KnowledgePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CuotiFragmentInjector implements MembersInjector<CuotiFragment> {
  private final Provider<KnowledgePresenter> presenterProvider;

  public CuotiFragmentInjector(Provider<KnowledgePresenter> presenterProvider) {
    // This check is an assert, so it only runs when the JVM has assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CuotiFragment> create(
      Provider<KnowledgePresenter> presenterProvider) {
    return new CuotiFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CuotiFragment instance) {
    // A null fragment is rejected here before the shared helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }

}
