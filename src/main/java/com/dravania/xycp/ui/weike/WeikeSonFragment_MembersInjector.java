/*
 * Injects the chapter presenter into WeikeSonFragment, which loadChapters later calls. create
 * wraps the provider in an injector. injectMembers casts the untyped target, and injectFields
 * throws on null before BaseFragmentMembersInjector.injectPresenter sets the presenter.
 */
package com.dravania.xycp.ui.weike;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.weike.ChapterPresenter;

import javax.inject.Provider;

public final class WeikeSonFragment_MembersInjector implements dagger.MembersInjector {
  private final Provider<ChapterPresenter> presenterProvider;

  @Override
  public void injectMembers(Object arg0) {
    // Any target other than a WeikeSonFragment fails with ClassCastException here.
    injectFields((WeikeSonFragment) arg0);
  }

  public WeikeSonFragment_MembersInjector(Provider<ChapterPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<WeikeSonFragment> create(Provider<ChapterPresenter> presenterProvider) {
    return new WeikeSonFragment_MembersInjector(presenterProvider);
  }

  public void injectFields(WeikeSonFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
