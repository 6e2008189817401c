/*
 * Dagger factory for SecurityQuestionPresenter: each get() constructs a new presenter with a
 * repository from the provider, then runs the members injector on it. create() wraps the two
 * providers in a new factory.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SecurityQuestionPresenterFactory implements Factory<SecurityQuestionPresenter>{
  private final MembersInjector<SecurityQuestionPresenter> membersInjector;

  private final Provider<DataRepository> dataProvider;

  public SecurityQuestionPresenterFactory(
      MembersInjector<SecurityQuestionPresenter> membersInjector,
      Provider<DataRepository> dataProvider) {
    // These asserts reject null dependencies only when the JVM runs with assertions on.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public SecurityQuestionPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SecurityQuestionPresenter(dataProvider.get()));
  }

  public static Factory<SecurityQuestionPresenter> create(
      MembersInjector<SecurityQuestionPresenter> membersInjector, Provider<DataRepository> dataProvider) {
    return new SecurityQuestionPresenterFactory(membersInjector, dataProvider);
  }

}
