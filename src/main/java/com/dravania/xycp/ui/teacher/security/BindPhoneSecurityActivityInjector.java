/*
 * Dagger members injector for BindPhoneSecurityActivity. create builds one around a Provider of
 * PhoneSecurityPresenter, and injectMembers forwards the activity and provider to
 * BaseActivityMembersInjector.injectPresenter to set its presenter.
 */
package com.dravania.xycp.ui.teacher.security;

import dagger.MembersInjector;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.PhoneSecurityPresenter;

import javax.inject.Provider;

public final class BindPhoneSecurityActivityInjector implements MembersInjector<BindPhoneSecurityActivity> {
  private final Provider<PhoneSecurityPresenter> presenterProvider;

  public BindPhoneSecurityActivityInjector(Provider<PhoneSecurityPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindPhoneSecurityActivity> create(Provider<PhoneSecurityPresenter> presenterProvider) {  
      return new BindPhoneSecurityActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindPhoneSecurityActivity instance) {  
    // Null input throws NullPointerException here, before the provider is touched by the shared
    // injection helper.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);  
  }

}
