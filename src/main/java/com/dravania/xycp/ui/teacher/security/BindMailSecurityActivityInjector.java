/*
 * Dagger members injector for BindMailSecurityActivity. create stores a Provider of
 * MailSecurityPresenter, and injectMembers hands the activity and that provider to
 * BaseActivityMembersInjector.injectPresenter, which performs the actual field assignment.
 */
package com.dravania.xycp.ui.teacher.security;

import dagger.MembersInjector;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.MailSecurityPresenter;

import javax.inject.Provider;

public final class BindMailSecurityActivityInjector implements MembersInjector<BindMailSecurityActivity> {
  private final Provider<MailSecurityPresenter> presenterProvider;

  public BindMailSecurityActivityInjector(Provider<MailSecurityPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindMailSecurityActivity> create(Provider<MailSecurityPresenter> presenterProvider) {  
      return new BindMailSecurityActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindMailSecurityActivity instance) {  
    // A null activity throws NullPointerException, so injectPresenter never sees null.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);  
  }

}
