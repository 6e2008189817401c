/*
 * Builds SecurityQuestionPresenterImpl instances for Dagger. Each get() call creates a new
 * presenter with a DataRepository fetched from the provider, then applies the members injector to
 * it before returning it. create is a static wrapper around the constructor that takes the same
 * two arguments.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SecurityQuestionPresenterImpl_Factory implements Factory<SecurityQuestionPresenterImpl> {
  private final MembersInjector<SecurityQuestionPresenterImpl> presenterMembersInjector;

  private final Provider<DataRepository> dataServiceProvider;

  public SecurityQuestionPresenterImpl_Factory(
      MembersInjector<SecurityQuestionPresenterImpl> presenterMembersInjector,
      Provider<DataRepository> dataServiceProvider) {
    // Evaluated only when the JVM has assertions enabled; otherwise a null argument passes through
    // and is stored unchecked.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public SecurityQuestionPresenterImpl get() {
    // The constructor dependency is supplied first, and member injection then runs on the finished
    // presenter.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new SecurityQuestionPresenterImpl(dataServiceProvider.get()));
  }

  public static Factory<SecurityQuestionPresenterImpl> create(
      MembersInjector<SecurityQuestionPresenterImpl> presenterMembersInjector,
      Provider<DataRepository> dataServiceProvider) {
    return new SecurityQuestionPresenterImpl_Factory(presenterMembersInjector, dataServiceProvider);
  }
}
