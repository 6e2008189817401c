/*
 * Performs member injection for ImproveCategoryListActivity by delegating to
 * BaseActivityMembersInjector.injectPresenter with a KnowledgePresenter provider. Both create and
 * the constructor produce an injector holding that provider, and each injectMembers call reuses
 * it.
 */
package com.dravania.xycp.ui.improve;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.improve.presenter.KnowledgePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ImproveCategoryListActivityInjector
    implements MembersInjector<ImproveCategoryListActivity> {
  private final Provider<KnowledgePresenter> presenterProvider;

  public ImproveCategoryListActivityInjector(Provider<KnowledgePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ImproveCategoryListActivity> create(
      Provider<KnowledgePresenter> presenterProvider) {
    return new ImproveCategoryListActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ImproveCategoryListActivity instance) {
    // A null target is rejected here with an explicit message before the shared helper is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }

}
