/*
 * Dagger members injector for MyFavourityTestDetailsFragment, which takes a CategoryListPresenter.
 * Unlike the activity injectors, it goes through injectFragment and
 * BaseFragmentMembersInjector.injectPresenter. injectFragment first throws if the fragment
 * reference is null.
 */
package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.CategoryListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyFavourityTestDetailsFragmentInjector implements MembersInjector<MyFavourityTestDetailsFragment> {
  private final Provider<CategoryListPresenter> presenterProvider;

  public MyFavourityTestDetailsFragmentInjector(Provider<CategoryListPresenter> presenterProvider) {
    // Runs only with Java assertions enabled, so a null provider can reach the field when they are
    // off.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyFavourityTestDetailsFragment instance) {
    injectFragment(instance);
  }

  public static MembersInjector<MyFavourityTestDetailsFragment> create(Provider<CategoryListPresenter> presenterProvider) {
      return new MyFavourityTestDetailsFragmentInjector(presenterProvider);
  }
  
  public void injectFragment(MyFavourityTestDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
    
  }
}
