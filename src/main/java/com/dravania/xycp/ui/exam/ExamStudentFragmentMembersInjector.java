/*
 * Dagger members injector for ExamStudentFragment that supplies an ExamListPresenter by forwarding
 * the fragment and the stored provider to BaseFragmentMembersInjector.injectPresenter; create is a
 * static shortcut for the constructor.
 */
package com.dravania.xycp.ui.exam;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.presenter.exam.ExamListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamStudentFragmentMembersInjector
    implements MembersInjector<ExamStudentFragment> {
  private final Provider<ExamListPresenter> presenterProvider;

  public ExamStudentFragmentMembersInjector(Provider<ExamListPresenter> presenterProvider) {
    // This is checked only when assertions are enabled; otherwise a null provider is accepted as
    // is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExamStudentFragment> create(
      Provider<ExamListPresenter> presenterProvider) {
    return new ExamStudentFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExamStudentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
