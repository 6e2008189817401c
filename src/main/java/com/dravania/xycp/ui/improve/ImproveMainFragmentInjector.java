/*
 * Injects ImproveMainFragment with an ExamListPresenter provider via
 * BaseFragmentMembersInjector.injectPresenter; here the provider type comes from the exam
 * presenter package, unlike the other improve injectors.
 */
package com.dravania.xycp.ui.improve;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.presenter.exam.ExamListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ImproveMainFragmentInjector implements MembersInjector<ImproveMainFragment> {
  /**
   * Held for the injector's lifetime and passed unchanged to every injectMembers call.
   */
  private final Provider<ExamListPresenter> presenterProvider;

  public ImproveMainFragmentInjector(Provider<ExamListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ImproveMainFragment> create(
      Provider<ExamListPresenter> presenterProvider) {
    return new ImproveMainFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ImproveMainFragment instance) {
    // A null fragment throws before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }

}
