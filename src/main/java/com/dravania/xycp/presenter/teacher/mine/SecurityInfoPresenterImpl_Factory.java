/*
 * Builds SecurityInfoPresenterImpl instances for Dagger. Each get() call creates a new presenter
 * from the DataRepository the provider returns at that moment, then runs the members injector on
 * it. create is a static convenience around the constructor.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SecurityInfoPresenterImpl_Factory implements Factory<SecurityInfoPresenterImpl> {
  private final MembersInjector<SecurityInfoPresenterImpl> presenterMembersInjector;

  private final Provider<DataRepository> dataServiceProvider;

  public SecurityInfoPresenterImpl_Factory(
      MembersInjector<SecurityInfoPresenterImpl> presenterMembersInjector,
      Provider<DataRepository> dataServiceProvider) {
    // Active only with JVM assertions enabled; without them a null provider or injector is kept
    // and fails later, on use.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public SecurityInfoPresenterImpl get() {
    // The presenter is built with its constructor dependency first, then member injection runs on
    // it before it is returned.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new SecurityInfoPresenterImpl(dataServiceProvider.get()));
  }

  public static Factory<SecurityInfoPresenterImpl> create(
      MembersInjector<SecurityInfoPresenterImpl> presenterMembersInjector,
      Provider<DataRepository> dataServiceProvider) {
    return new SecurityInfoPresenterImpl_Factory(presenterMembersInjector, dataServiceProvider);
  }
}
