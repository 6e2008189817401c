/*
 * Dagger factory for SchoolSelectPresenter: get() builds a new presenter from the provider's
 * DataRepository and runs the members injector on it before returning it.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SchoolSelectPresenterFactory implements Factory<SchoolSelectPresenter> {

  private final MembersInjector<SchoolSelectPresenter> membersInjector;

  private final Provider<DataRepository> dataProvider;

  public SchoolSelectPresenterFactory(MembersInjector<SchoolSelectPresenter> membersInjector,
      Provider<DataRepository> dataProvider) {
    // These asserts reject null only when assertions are enabled; create() passes its arguments
    // straight to this constructor.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public SchoolSelectPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new SchoolSelectPresenter(dataProvider.get()));
  }

  public static Factory<SchoolSelectPresenter> create(MembersInjector<SchoolSelectPresenter> membersInjector, Provider<DataRepository> dataProvider) {
    return new SchoolSelectPresenterFactory(membersInjector, dataProvider);
  }
}
