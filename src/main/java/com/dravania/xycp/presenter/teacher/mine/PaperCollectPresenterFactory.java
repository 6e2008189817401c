/*
 * Dagger factory that creates a new PaperCollectPresenter per get(). It supplies the presenter's
 * DataRepository from a provider, then runs member injection on the new object. create is a static
 * alias for the constructor.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PaperCollectPresenterFactory implements Factory<PaperCollectPresenter> {
  private final MembersInjector<PaperCollectPresenter> membersInjector;

  private final Provider<DataRepository> dataManagerProvider;

  public PaperCollectPresenterFactory(
      MembersInjector<PaperCollectPresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
    // Assertions are disabled unless turned on, so these checks may not run and a null would only
    // fail inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PaperCollectPresenter get() {
    // The constructor runs before member injection, so injected members are not set during
    // construction.
    return MembersInjectors.injectMembers(
        membersInjector, new PaperCollectPresenter(dataManagerProvider.get()));
  }

  public static Factory<PaperCollectPresenter> create(
      MembersInjector<PaperCollectPresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
    return new PaperCollectPresenterFactory(membersInjector, dataManagerProvider);
  }
}
