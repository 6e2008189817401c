/*
 * Dagger members injector that provides MyTeacherFavouriteExamListActivity with a
 * FavouriteExamPresenter. create wraps the given provider in a new injector. injectMembers calls
 * injectActivity, which rejects a null activity before handing it and the provider to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.FavouriteExamPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyTeacherFavouriteExamListActivityInjector implements MembersInjector<MyTeacherFavouriteExamListActivity> {
  private final Provider<FavouriteExamPresenter> presenterProvider;

  public MyTeacherFavouriteExamListActivityInjector(Provider<FavouriteExamPresenter> presenterProvider) {
    // Checked only when Java assertions are enabled, so with them off a null provider is stored as
    // is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyTeacherFavouriteExamListActivity instance) {
    injectActivity(instance);
  }

  public static MembersInjector<MyTeacherFavouriteExamListActivity> create(Provider<FavouriteExamPresenter> presenterProvider) {
      return new MyTeacherFavouriteExamListActivityInjector(presenterProvider);
  }
  
  public void injectActivity(MyTeacherFavouriteExamListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
