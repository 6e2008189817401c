/*
 * Dagger factory that creates a new ExamParameterPresenter on each get(). It takes the
 * DataRepository from its provider, then applies the members injector to the new object before
 * returning it. create simply wraps the constructor.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExamParameterPresenterFactory implements Factory<ExamParameterPresenter> {
  private final MembersInjector<ExamParameterPresenter> membersInjector;

  private final Provider<DataRepository> dataManagerProvider;

  public ExamParameterPresenterFactory(
      MembersInjector<ExamParameterPresenter> membersInjector,
      Provider<DataRepository> dataManagerProvider) {
    // These null checks only take effect when Java assertions are enabled; without them a null
    // provider would surface as an exception in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ExamParameterPresenter get() {
    // The presenter is fully constructed before member injection, so injected members are
    // unavailable inside its constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new ExamParameterPresenter(dataManagerProvider.get()));
  }

  public static Factory<ExamParameterPresenter> create(
      MembersInjector<ExamParameterPresenter> membersInjector,
      Provider<DataRepository> dataManagerProvider) {
    return new ExamParameterPresenterFactory(membersInjector, dataManagerProvider);
  }
}
