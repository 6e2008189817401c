/*
 * Builds ClassroomPresenter2 instances for injection. Each get() constructs a new presenter around
 * a repository taken from the provider, then lets the members injector fill its injected members
 * before returning it; create is the static way to wire both collaborators into a factory.
 */
package com.dravania.xycp.presenter.exam2;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

public final class ClassroomPresenter_Factory2 implements dagger.internal.Factory<ClassroomPresenter2> {
  private final dagger.MembersInjector<ClassroomPresenter2> presenterInjector;
  private final Provider<DataRepository> dataServiceProvider;

  public ClassroomPresenter_Factory2(dagger.MembersInjector<ClassroomPresenter2> presenterInjector,
      Provider<DataRepository> dataServiceProvider) {  
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // unchecked.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public ClassroomPresenter2 get() {  
    // dataServiceProvider.get() is called on every get(), so whether presenters share one
    // repository depends on that provider.
    return dagger.internal.MembersInjectors.injectMembers(
        presenterInjector, new ClassroomPresenter2(dataServiceProvider.get()));
  }

  public static dagger.internal.Factory<ClassroomPresenter2> create(dagger.MembersInjector<ClassroomPresenter2> presenterInjector,
      Provider<DataRepository> dataServiceProvider) {  
    return new ClassroomPresenter_Factory2(presenterInjector, dataServiceProvider);
  }
}
