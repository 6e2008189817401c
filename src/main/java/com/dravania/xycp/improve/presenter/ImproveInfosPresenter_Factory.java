/*
 * Supplies ImproveInfosPresenter instances for Dagger. get() asks dataManagerProvider for a
 * DataRepository, constructs the presenter with it, and then passes the new object through the
 * members injector before returning it. The static create method builds the same factory as the
 * constructor.
 */
package com.dravania.xycp.improve.presenter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

public final class ImproveInfosPresenter_Factory implements Factory<ImproveInfosPresenter> {
  private static final boolean $assertionsOff;

  private final MembersInjector<ImproveInfosPresenter> membersInjector;

  private final Provider<DataRepository> dataManagerProvider;

  static {
    $assertionsOff = true;
  }

  public ImproveInfosPresenter_Factory(MembersInjector<ImproveInfosPresenter> membersInjector,
      Provider<DataRepository> dataManagerProvider) {

    assert $assertionsOff || membersInjector != null;
    this.membersInjector = membersInjector;

    assert $assertionsOff || dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Each call builds a new presenter and the factory keeps none of its own, so any reuse is up to
   * whoever calls get().
   */
  public ImproveInfosPresenter get() {
    return MembersInjectors.injectMembers(
            membersInjector, new ImproveInfosPresenter(dataManagerProvider.get()));
  }

  public static Factory<ImproveInfosPresenter> create(MembersInjector<ImproveInfosPresenter> membersInjector,
                                                Provider<DataRepository> dataManagerProvider) {
    return new ImproveInfosPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
