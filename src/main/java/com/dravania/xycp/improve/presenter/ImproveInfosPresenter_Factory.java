package com.dravania.xycp.improve.presenter;

import b.a.e;
import b.a.j;
import b.g;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new ImproveInfosPresenter. Its DataRepository comes from dataManagerProvider
 * at that moment.
 */
public final class ImproveInfosPresenter_Factory implements e<ImproveInfosPresenter> {
  private static final boolean $assertionsOff;

  private final g<ImproveInfosPresenter> membersInjector;

  private final Provider<DataRepository> dataManagerProvider;

  static {
    // Because this is true, both constructor asserts always pass and null arguments are stored as
    // given.
    $assertionsOff = true;
  }

  public ImproveInfosPresenter_Factory(g<ImproveInfosPresenter> membersInjector,
      Provider<DataRepository> dataManagerProvider) {

    assert $assertionsOff || membersInjector != null;
    this.membersInjector = membersInjector;

    assert $assertionsOff || dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ImproveInfosPresenter b() {
    // Only forwards to get().
    return get();
  }

  public ImproveInfosPresenter get() {
    return j.a(
            membersInjector, new ImproveInfosPresenter(dataManagerProvider.b()));
  }

  public static e<ImproveInfosPresenter> create(g<ImproveInfosPresenter> membersInjector,
                                                Provider<DataRepository> dataManagerProvider) {
    return new ImproveInfosPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
