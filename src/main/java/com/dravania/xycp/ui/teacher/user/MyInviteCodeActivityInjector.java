/*
 * Dagger members injector that gives MyInviteCodeActivity a MyQrCodePresenter. Both create and the
 * constructor store the provider. injectMembers goes through injectActivity, which rejects null
 * and delegates to BaseActivityMembersInjector.injectPresenter with the activity and provider.
 */
package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.MyQrCodePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyInviteCodeActivityInjector implements MembersInjector<MyInviteCodeActivity> {
  private final Provider<MyQrCodePresenter> presenterProvider;

  public MyInviteCodeActivityInjector(Provider<MyQrCodePresenter> presenterProvider) {
    // The assert guards the provider only when Java assertions are switched on.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyInviteCodeActivity instance) {
    injectActivity(instance);
  }

  public static MembersInjector<MyInviteCodeActivity> create(Provider<MyQrCodePresenter> presenterProvider) {
      return new MyInviteCodeActivityInjector(presenterProvider);
  }
  
  public void injectActivity(MyInviteCodeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
