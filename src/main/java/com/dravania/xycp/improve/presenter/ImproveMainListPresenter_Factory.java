package com.dravania.xycp.improve.presenter;

import b.a.e;
import b.a.j;
import b.g;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new ImproveMainListPresenter. Its DataRepository is taken from
 * dataManagerProvider at that moment.
 */
public final class ImproveMainListPresenter_Factory implements e<ImproveMainListPresenter> {
  private static final boolean $assertionsOff;
  
  private final g<ImproveMainListPresenter> membersInjector;
  
  private final Provider<DataRepository> dataManagerProvider;

  static {
    // Because this is true, the constructor asserts always pass and null arguments are stored
    // unchanged.
    $assertionsOff = true;
  }

  public ImproveMainListPresenter_Factory(g<ImproveMainListPresenter> membersInjector,
                                          Provider<DataRepository> dataManagerProvider) {
    assert $assertionsOff || membersInjector != null;
    this.membersInjector = membersInjector;

    assert $assertionsOff || dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ImproveMainListPresenter b() {
    // Only forwards to get().
    return get();
  }

  public ImproveMainListPresenter get() {
    return j.a(
            membersInjector, new ImproveMainListPresenter(dataManagerProvider.b()));
  }

  public static e<ImproveMainListPresenter> create(g<ImproveMainListPresenter> membersInjector,
                                                 Provider<DataRepository> dataManagerProvider) {
    return new ImproveMainListPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
