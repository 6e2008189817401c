/*
 * Dagger members injector for MyClassMsgAllFragment, backed by a NoticePresenter provider. The
 * create factory wraps the constructor, and injectMembers rejects a null fragment with
 * NullPointerException, then leaves presenter injection to the shared fragment helper.
 */
package com.dravania.xycp.ui.teacher.user;

import javax.inject.Provider;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.NoticePresenter;

import dagger.MembersInjector;

public final class MyClassMsgAllFragmentInjector implements MembersInjector<MyClassMsgAllFragment> {
  private final Provider<NoticePresenter> presenterProvider;

  public MyClassMsgAllFragmentInjector(
      Provider<NoticePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyClassMsgAllFragment> create(
      Provider<NoticePresenter> presenterProvider) {
    return new MyClassMsgAllFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyClassMsgAllFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helper receives the provider rather than a presenter instance.
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
