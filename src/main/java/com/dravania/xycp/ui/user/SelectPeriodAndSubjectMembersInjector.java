/*
 * Dagger member injection for SelectPeriodAndSubjectActivity, backed by a TeachPeriodPresenter
 * provider. The constructor or create stores it, and injectMembers forwards the activity and that
 * provider to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.user;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.TeachPeriodPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectPeriodAndSubjectMembersInjector implements MembersInjector<SelectPeriodAndSubjectActivity> {
  private final Provider<TeachPeriodPresenter> provider;

  public SelectPeriodAndSubjectMembersInjector(Provider<TeachPeriodPresenter> parameter) {
    // Checked only when JVM assertions are on; in other runs a null provider is stored without
    // complaint.
    assert parameter != null;
    this.provider = parameter;
  }

  public static MembersInjector<SelectPeriodAndSubjectActivity> create(
      Provider<TeachPeriodPresenter> parameter) {
    return new SelectPeriodAndSubjectMembersInjector(parameter);
  }

  @Override
  public void injectMembers(SelectPeriodAndSubjectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, provider);
  }

}
