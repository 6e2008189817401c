/*
 * Dagger factory for SmsCodePresenter: get() creates a new presenter with the provider's
 * repository and runs the members injector on it. The bus subscription does not start here; it
 * begins only when a view is attached.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SmsCodePresenterFactory implements Factory<SmsCodePresenter> {
  private final MembersInjector<SmsCodePresenter> membersInjector;

  private final Provider<DataRepository> dataProvider;

  public SmsCodePresenterFactory(
      MembersInjector<SmsCodePresenter> membersInjector,
      Provider<DataRepository> dataProvider) {
    // These null checks happen only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public SmsCodePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SmsCodePresenter(dataProvider.get()));
  }

  public static Factory<SmsCodePresenter> create(
      MembersInjector<SmsCodePresenter> membersInjector,
      Provider<DataRepository> dataProvider) {
    return new SmsCodePresenterFactory(membersInjector, dataProvider);
  }

}
