/*
 * Dagger members injector for BindMibaoSecurityActivity. The factory method create keeps a
 * Provider of SecurityQuestionPresenter, and injectMembers delegates to
 * BaseActivityMembersInjector.injectPresenter with the activity and that provider.
 */
package com.dravania.xycp.ui.teacher.security;

import dagger.MembersInjector;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.SecurityQuestionPresenter;

import javax.inject.Provider;

public final class BindMibaoSecurityActivityInjector implements MembersInjector<BindMibaoSecurityActivity> {
  private final Provider<SecurityQuestionPresenter> presenterProvider;

  public BindMibaoSecurityActivityInjector(Provider<SecurityQuestionPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindMibaoSecurityActivity> create(Provider<SecurityQuestionPresenter> presenterProvider) {  
      return new BindMibaoSecurityActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindMibaoSecurityActivity instance) {  
    // Rejects a null activity with NullPointerException before delegating, so the provider is
    // never queried for it.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);  
  }

}
