/*
 * Builds HomePresenter instances for Dagger. Each get call takes a DataRepository from the stored
 * provider and passes it to the constructor. It then applies the members injector to the new
 * presenter and returns it. The null checks on both arguments are assertions and run only when
 * assertions are enabled.
 */
package com.dravania.xycp.presenter.exam;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;

  public HomePresenterFactory(MembersInjector<HomePresenter> membersInjector, Provider<DataRepository> repositoryProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomePresenter get() {  
    return MembersInjectors.injectMembers(membersInjector, new HomePresenter(repositoryProvider.get()));
  }

  public static Factory<HomePresenter> create(MembersInjector<HomePresenter> membersInjector, Provider<DataRepository> repositoryProvider) {  
    return new HomePresenterFactory(membersInjector, repositoryProvider);
  }
}
