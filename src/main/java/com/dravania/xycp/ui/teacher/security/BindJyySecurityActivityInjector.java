/*
 * Dagger members injector for BindJyySecurityActivity. create wraps the given Provider, and
 * injectMembers passes the activity and that provider to
 * BaseActivityMembersInjector.injectPresenter, so each injection draws its presenter from the
 * provider.
 */
package com.dravania.xycp.ui.teacher.security;

import dagger.MembersInjector;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.BindJyySecurityPresenter;

import javax.inject.Provider;

public final class BindJyySecurityActivityInjector implements MembersInjector<BindJyySecurityActivity> {
  private final Provider<BindJyySecurityPresenter> presenterProvider;

  public BindJyySecurityActivityInjector(Provider<BindJyySecurityPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindJyySecurityActivity> create(Provider<BindJyySecurityPresenter> presenterProvider) {  
      return new BindJyySecurityActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindJyySecurityActivity instance) {  
    // A null target fails fast with NullPointerException before the provider is touched.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);  
  }

}
