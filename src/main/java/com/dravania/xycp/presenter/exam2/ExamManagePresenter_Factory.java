/*
 * Supplies ExamManagePresenter instances for dependency injection. Each get call builds a new
 * presenter from the repository provider, then applies the members injector to it.
 */
package com.dravania.xycp.presenter.exam2;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExamManagePresenter_Factory implements Factory<ExamManagePresenter> {
  private final MembersInjector<ExamManagePresenter> membersInjector;

  private final Provider<DataRepository> providerProvider;

  public ExamManagePresenter_Factory(
      MembersInjector<ExamManagePresenter> membersInjector,
      Provider<DataRepository> providerProvider) {
    // These null checks run only when assertions are enabled. Without them a null is stored, and a
    // null provider only fails when get uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public ExamManagePresenter get() {
    // Construction happens before members injection, so injected members are set on a fully
    // constructed presenter.
    return MembersInjectors.injectMembers(
        membersInjector, new ExamManagePresenter(providerProvider.get()));
  }

  public static Factory<ExamManagePresenter> create(
      MembersInjector<ExamManagePresenter> membersInjector,
      Provider<DataRepository> providerProvider) {
    return new ExamManagePresenter_Factory(membersInjector, providerProvider);
  }
}
