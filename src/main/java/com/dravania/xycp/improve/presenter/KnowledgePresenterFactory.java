/*
 * Builds KnowledgePresenter instances for Dagger. Each get call takes a DataRepository from the
 * stored provider and passes it to the constructor. It then runs the members injector on the new
 * presenter and returns it. The non-null checks on both constructor arguments are assertions, so
 * they are skipped unless assertions are enabled.
 */
package com.dravania.xycp.improve.presenter;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KnowledgePresenterFactory implements Factory<KnowledgePresenter> {
  private final MembersInjector<KnowledgePresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;

  public KnowledgePresenterFactory(MembersInjector<KnowledgePresenter> membersInjector, Provider<DataRepository> repositoryProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public KnowledgePresenter get() {  
    return MembersInjectors.injectMembers(membersInjector, new KnowledgePresenter(repositoryProvider.get()));
  }

  public static Factory<KnowledgePresenter> create(MembersInjector<KnowledgePresenter> membersInjector, Provider<DataRepository> repositoryProvider) {  
    return new KnowledgePresenterFactory(membersInjector, repositoryProvider);
  }
}
