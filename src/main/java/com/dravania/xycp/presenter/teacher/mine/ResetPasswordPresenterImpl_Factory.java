/*
 * Builds ResetPasswordPresenterImpl instances for Dagger. Every get() call creates a new presenter
 * with a DataRepository taken from the provider at that moment, then applies the members injector.
 * The static create method just wraps the constructor.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ResetPasswordPresenterImpl_Factory implements Factory<ResetPasswordPresenterImpl> {
  private final MembersInjector<ResetPasswordPresenterImpl> presenterMembersInjector;

  private final Provider<DataRepository> dataServiceProvider;

  public ResetPasswordPresenterImpl_Factory(
      MembersInjector<ResetPasswordPresenterImpl> presenterMembersInjector,
      Provider<DataRepository> dataServiceProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null is stored without
    // complaint.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public ResetPasswordPresenterImpl get() {
    // Constructor injection happens first, then member injection on the built presenter before it
    // is returned.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new ResetPasswordPresenterImpl(dataServiceProvider.get()));
  }

  public static Factory<ResetPasswordPresenterImpl> create(
      MembersInjector<ResetPasswordPresenterImpl> presenterMembersInjector,
      Provider<DataRepository> dataServiceProvider) {
    return new ResetPasswordPresenterImpl_Factory(presenterMembersInjector, dataServiceProvider);
  }
}
