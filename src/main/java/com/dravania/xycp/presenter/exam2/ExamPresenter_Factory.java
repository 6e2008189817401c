/*
 * Supplies ExamPresenter instances. get() builds a fresh presenter around the provider's current
 * repository, runs the members injector over it and returns it, and the static create wraps both
 * collaborators in a new factory.
 */
package com.dravania.xycp.presenter.exam2;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

public final class ExamPresenter_Factory implements dagger.internal.Factory<ExamPresenter> {
  private final dagger.MembersInjector<ExamPresenter> presenterInjector;
  private final Provider<DataRepository> dataServiceProvider;

  public ExamPresenter_Factory(dagger.MembersInjector<ExamPresenter> presenterInjector,
      Provider<DataRepository> dataServiceProvider) {  
    // Checked only when assertions are enabled; without them null arguments are stored unchecked.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public ExamPresenter get() {  
    // A new presenter is built on each call, so nothing is cached between requests for an
    // ExamPresenter.
    return dagger.internal.MembersInjectors.injectMembers(
        presenterInjector, new ExamPresenter(dataServiceProvider.get()));
  }

  public static dagger.internal.Factory<ExamPresenter> create(dagger.MembersInjector<ExamPresenter> presenterInjector,
      Provider<DataRepository> dataServiceProvider) {  
    return new ExamPresenter_Factory(presenterInjector, dataServiceProvider);
  }
}
