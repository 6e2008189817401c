/*
 * Builds ImproveListPresenter instances for Dagger. Each get call takes a DataRepository from the
 * stored provider and passes it to the constructor. It then runs the members injector on the new
 * object and returns it. The null checks on the constructor arguments are Java assertions, so they
 * run only when assertions are enabled.
 */
package com.dravania.xycp.improve.presenter;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ImproveListPresenterFactory implements Factory<ImproveListPresenter> {
  private final MembersInjector<ImproveListPresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;

  public ImproveListPresenterFactory(MembersInjector<ImproveListPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ImproveListPresenter get() {  
    return MembersInjectors.injectMembers(membersInjector, new ImproveListPresenter(repositoryProvider.get()));
  }

  public static Factory<ImproveListPresenter> create(MembersInjector<ImproveListPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {  
    return new ImproveListPresenterFactory(membersInjector, repositoryProvider);
  }
}
