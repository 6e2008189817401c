/*
 * Dagger members injector that supplies NewModifyClassActivity with a ClassManagePresenter2.
 * create returns a new injector around the provider. injectMembers delegates to injectActivity,
 * which null-checks the activity and hands it with the provider to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.ClassManagePresenter2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewModifyClassActivityInjector implements MembersInjector<NewModifyClassActivity> {
  private final Provider<ClassManagePresenter2> presenterProvider;

  public NewModifyClassActivityInjector(Provider<ClassManagePresenter2> presenterProvider) {
    // The check applies only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NewModifyClassActivity instance) {
    injectActivity(instance);
  }

  public static MembersInjector<NewModifyClassActivity> create(Provider<ClassManagePresenter2> presenterProvider) {
      return new NewModifyClassActivityInjector(presenterProvider);
  }
  
  public void injectActivity(NewModifyClassActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
