/*
 * Dagger members injector that supplies MyFavourityTestDetailsFilterActivity with an
 * ItemCollectPresenter. The static create factory returns a new injector around the provider.
 * injectMembers forwards to injectActivity, which guards against a null activity and hands the
 * activity and provider to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.ItemCollectPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyFavourityTestDetailsFilterActivityInjector implements MembersInjector<MyFavourityTestDetailsFilterActivity> {
  private final Provider<ItemCollectPresenter> presenterProvider;

  public MyFavourityTestDetailsFilterActivityInjector(Provider<ItemCollectPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyFavourityTestDetailsFilterActivity instance) {
    injectActivity(instance);
  }

  public static MembersInjector<MyFavourityTestDetailsFilterActivity> create(Provider<ItemCollectPresenter> presenterProvider) {
      return new MyFavourityTestDetailsFilterActivityInjector(presenterProvider);
  }
  
  public void injectActivity(MyFavourityTestDetailsFilterActivity instance) {
    // A null target fails here with an explicit NullPointerException, before the shared helper is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
    
  }
}
