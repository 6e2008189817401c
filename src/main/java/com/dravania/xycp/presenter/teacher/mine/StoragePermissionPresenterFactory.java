/*
 * Dagger factory for StoragePermissionPresenter. Each get makes a new presenter around the
 * repository from dataServiceProvider, runs membersInjector on it, and returns that same object.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class StoragePermissionPresenterFactory implements Factory<StoragePermissionPresenter> {
  private final MembersInjector<StoragePermissionPresenter> membersInjector;

  private final Provider<DataRepository> dataServiceProvider;

  public StoragePermissionPresenterFactory(
      MembersInjector<StoragePermissionPresenter> membersInjector,
      Provider<DataRepository> dataServiceProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled. Otherwise null
    // arguments are accepted here and fail later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public StoragePermissionPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new StoragePermissionPresenter(dataServiceProvider.get()));
  }

  public static Factory<StoragePermissionPresenter> create(
      MembersInjector<StoragePermissionPresenter> membersInjector,
      Provider<DataRepository> dataServiceProvider) {
    // Static creation method, equivalent to the constructor.
    return new StoragePermissionPresenterFactory(membersInjector, dataServiceProvider);
  }
}
