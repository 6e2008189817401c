/*
 * Dagger members injector that gives MyTeacherFavouriteExamListFilterActivity a
 * PaperCollectPresenter. The static create factory builds the injector from the provider.
 * injectMembers routes through injectActivity, which throws on null and then passes the activity
 * and provider to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.PaperCollectPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyTeacherFavouriteExamListFilterActivityInjector implements MembersInjector<MyTeacherFavouriteExamListFilterActivity> {
  private final Provider<PaperCollectPresenter> presenterProvider;

  public MyTeacherFavouriteExamListFilterActivityInjector(Provider<PaperCollectPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyTeacherFavouriteExamListFilterActivity instance) {
    injectActivity(instance);
  }

  public static MembersInjector<MyTeacherFavouriteExamListFilterActivity> create(Provider<PaperCollectPresenter> presenterProvider) {
      return new MyTeacherFavouriteExamListFilterActivityInjector(presenterProvider);
  }
  
  public void injectActivity(MyTeacherFavouriteExamListFilterActivity instance) {
    // Stops with an explicit NullPointerException before the shared helper can receive a null
    // activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
    
  }
}
