/*
 * Dagger factory that makes a new SecurityInfoPresenter on each get(). It gives the presenter a
 * DataRepository from the provider, then applies the members injector. create only calls the
 * constructor.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SecurityInfoPresenterFactory implements Factory<SecurityInfoPresenter> {
  private final MembersInjector<SecurityInfoPresenter> membersInjector;

  private final Provider<DataRepository> dataManagerProvider;

  public SecurityInfoPresenterFactory(
      MembersInjector<SecurityInfoPresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
    // Null checks via assert run only with assertions enabled; otherwise a null is kept and fails
    // when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SecurityInfoPresenter get() {
    // Member injection follows construction, so injected members are not available inside the
    // constructor, and attachView is not called here.
    return MembersInjectors.injectMembers(
        membersInjector, new SecurityInfoPresenter(dataManagerProvider.get()));
  }

  public static Factory<SecurityInfoPresenter> create(
      MembersInjector<SecurityInfoPresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
    return new SecurityInfoPresenterFactory(membersInjector, dataManagerProvider);
  }
}
