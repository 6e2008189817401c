package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory. Each get() creates a new ItemCollectPresenter and runs member injection on it.
 */
public final class ItemCollectPresenterFactory implements Factory<ItemCollectPresenter> {
  private final MembersInjector<ItemCollectPresenter> membersInjector;

  private final Provider<DataRepository> dataServiceProvider;

  public ItemCollectPresenterFactory(
      MembersInjector<ItemCollectPresenter> membersInjector,
      Provider<DataRepository> dataServiceProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null is stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public ItemCollectPresenter get() {
    // A DataRepository is taken from the provider on every call.
    return MembersInjectors.injectMembers(
        membersInjector, new ItemCollectPresenter(dataServiceProvider.get()));
  }

  public static Factory<ItemCollectPresenter> create(
      MembersInjector<ItemCollectPresenter> membersInjector,
      Provider<DataRepository> dataServiceProvider) {
    return new ItemCollectPresenterFactory(membersInjector, dataServiceProvider);
  }
}
