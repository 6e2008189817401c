/*
 * Builds MailCodePresenterImpl instances for Dagger. Each get() call creates a new presenter from
 * a freshly requested DataRepository, then runs the members injector on it. create is a static
 * shortcut for the constructor.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MailCodePresenterImpl_Factory implements Factory<MailCodePresenterImpl> {
  private final MembersInjector<MailCodePresenterImpl> presenterMembersInjector;

  private final Provider<DataRepository> dataServiceProvider;

  public MailCodePresenterImpl_Factory(
      MembersInjector<MailCodePresenterImpl> presenterMembersInjector,
      Provider<DataRepository> dataServiceProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null argument is
    // stored as is.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public MailCodePresenterImpl get() {
    // Constructor injection comes first, and member injection then runs on the finished object,
    // which is returned.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new MailCodePresenterImpl(dataServiceProvider.get()));
  }

  public static Factory<MailCodePresenterImpl> create(
      MembersInjector<MailCodePresenterImpl> presenterMembersInjector,
      Provider<DataRepository> dataServiceProvider) {
    return new MailCodePresenterImpl_Factory(presenterMembersInjector, dataServiceProvider);
  }
}
