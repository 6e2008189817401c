package com.dravania.xycp.ui.teacher.security;

import dagger.MembersInjector;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.SecurityInfoPresenter;

import javax.inject.Provider;

/**
 * Dagger members injector for MySecurityInfoActivity. create wraps a Provider of
 * SecurityInfoPresenter, and injectMembers passes the activity and that provider to
 * BaseActivityMembersInjector.injectPresenter, which sets the presenter that initData later uses.
 */
public final class MySecurityInfoActivityInjector implements MembersInjector<MySecurityInfoActivity> {
  private final Provider<SecurityInfoPresenter> presenterProvider;

  public MySecurityInfoActivityInjector(Provider<SecurityInfoPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MySecurityInfoActivity> create(Provider<SecurityInfoPresenter> presenterProvider) {  
      return new MySecurityInfoActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MySecurityInfoActivity instance) {  
    // A null activity is rejected with NullPointerException before any injection is attempted.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);  
  }

}
