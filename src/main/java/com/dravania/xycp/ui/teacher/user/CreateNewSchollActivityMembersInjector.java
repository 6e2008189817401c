/*
 * Gives a CreateNewSchollActivity its SchoolPresenter through Dagger's MembersInjector contract.
 * One provider is held for the injector's lifetime, and each injectMembers call passes it, with
 * the target activity, to the shared base activity injector.
 */
package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.presenter.teacher.mine.SchoolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateNewSchollActivityMembersInjector implements MembersInjector<CreateNewSchollActivity> {
  private final Provider<SchoolPresenter> presenterProvider;

  public CreateNewSchollActivityMembersInjector(Provider<SchoolPresenter> presenterProvider) {
    // This null check only takes effect when assertions are enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateNewSchollActivity> create(Provider<SchoolPresenter> presenterProvider) {
    return new CreateNewSchollActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateNewSchollActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The work is delegated: the base activity injector receives the provider rather than a ready
    // presenter.
    com.dravania.xycp.base.BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
