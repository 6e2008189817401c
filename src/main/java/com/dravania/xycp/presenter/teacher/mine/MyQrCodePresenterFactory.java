/*
 * Dagger factory for MyQrCodePresenter. Each get builds a new presenter around the repository
 * taken from dataServiceProvider, then applies membersInjector to it before returning it.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyQrCodePresenterFactory implements Factory<MyQrCodePresenter> {
  private final MembersInjector<MyQrCodePresenter> membersInjector;

  private final Provider<DataRepository> dataServiceProvider;

  public MyQrCodePresenterFactory(
      MembersInjector<MyQrCodePresenter> membersInjector,
      Provider<DataRepository> dataServiceProvider) {
    // Both checks run only with assertions enabled; otherwise a null is kept and surfaces when get
    // is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public MyQrCodePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MyQrCodePresenter(dataServiceProvider.get()));
  }

  public static Factory<MyQrCodePresenter> create(
      MembersInjector<MyQrCodePresenter> membersInjector,
      Provider<DataRepository> dataServiceProvider) {
    // Static creation method that simply calls the constructor.
    return new MyQrCodePresenterFactory(membersInjector, dataServiceProvider);
  }
}
