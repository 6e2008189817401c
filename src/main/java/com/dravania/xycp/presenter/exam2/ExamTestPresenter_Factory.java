/*
 * Supplies ExamTestPresenter instances for dependency injection. Each get call builds a new
 * presenter from the repository provider, then runs the members injector on it.
 */
package com.dravania.xycp.presenter.exam2;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExamTestPresenter_Factory implements Factory<ExamTestPresenter> {
  private final MembersInjector<ExamTestPresenter> membersInjector;

  private final Provider<DataRepository> providerProvider;

  public ExamTestPresenter_Factory(
      MembersInjector<ExamTestPresenter> membersInjector,
      Provider<DataRepository> providerProvider) {
    // The asserts check for null only with assertions enabled. Otherwise a null provider is stored
    // and only fails when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public ExamTestPresenter get() {
    // The presenter is constructed first and members injection runs afterward on the finished
    // object.
    return MembersInjectors.injectMembers(
        membersInjector, new ExamTestPresenter(providerProvider.get()));
  }

  public static Factory<ExamTestPresenter> create(
      MembersInjector<ExamTestPresenter> membersInjector,
      Provider<DataRepository> providerProvider) {
    return new ExamTestPresenter_Factory(membersInjector, providerProvider);
  }
}
