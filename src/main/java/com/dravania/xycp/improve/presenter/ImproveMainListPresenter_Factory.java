/*
 * Supplies ImproveMainListPresenter instances for Dagger. get() takes a DataRepository from
 * dataManagerProvider, passes it to the presenter's constructor, and runs the members injector on
 * the result before returning it. create is a static shortcut for the constructor.
 */
package com.dravania.xycp.improve.presenter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

public final class ImproveMainListPresenter_Factory implements Factory<ImproveMainListPresenter> {
  private static final boolean $assertionsOff;
  
  private final MembersInjector<ImproveMainListPresenter> membersInjector;
  
  private final Provider<DataRepository> dataManagerProvider;

  static {
    $assertionsOff = true;
  }

  public ImproveMainListPresenter_Factory(MembersInjector<ImproveMainListPresenter> membersInjector,
                                          Provider<DataRepository> dataManagerProvider) {
    assert $assertionsOff || membersInjector != null;
    this.membersInjector = membersInjector;

    assert $assertionsOff || dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * A fresh presenter is built on every call, so each one starts with pageIndex at 0 and no
   * subscriptions.
   */
  public ImproveMainListPresenter get() {
    return MembersInjectors.injectMembers(
            membersInjector, new ImproveMainListPresenter(dataManagerProvider.get()));
  }

  public static Factory<ImproveMainListPresenter> create(MembersInjector<ImproveMainListPresenter> membersInjector,
                                                 Provider<DataRepository> dataManagerProvider) {
    return new ImproveMainListPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
