/*
 * Dagger members injector for StudentExamMainFragment that supplies a HomePresenter: the provider
 * given to create is kept in a final field and handed, with the fragment, to
 * BaseFragmentMembersInjector.injectPresenter on each injectMembers call.
 */
package com.dravania.xycp.ui.exam;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.presenter.exam.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentExamMainFragmentMembersInjector
    implements MembersInjector<StudentExamMainFragment> {
  private final Provider<HomePresenter> presenterProvider;

  public StudentExamMainFragmentMembersInjector(Provider<HomePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudentExamMainFragment> create(
      Provider<HomePresenter> presenterProvider) {
    return new StudentExamMainFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudentExamMainFragment instance) {
    // Null targets are rejected here with NullPointerException instead of being passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
