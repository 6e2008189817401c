package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory. Each get() creates a new GoalExamPresenter and runs member injection.
 */
public final class GoalExamPresenterFactory implements Factory<GoalExamPresenter> {
  private final MembersInjector<GoalExamPresenter> membersInjector;

  private final Provider<DataRepository> dataServiceProvider;

  public GoalExamPresenterFactory(
      MembersInjector<GoalExamPresenter> membersInjector,
      Provider<DataRepository> dataServiceProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null is stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public GoalExamPresenter get() {
    // A DataRepository is taken from the provider on every call.
    return MembersInjectors.injectMembers(
        membersInjector, new GoalExamPresenter(dataServiceProvider.get()));
  }

  public static Factory<GoalExamPresenter> create(
      MembersInjector<GoalExamPresenter> membersInjector,
      Provider<DataRepository> dataServiceProvider) {
    return new GoalExamPresenterFactory(membersInjector, dataServiceProvider);
  }
}
