package com.dravania.xycp.presenter.exam2;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

/**
 * Builds ClassroomPresenter2 from a DataRepository provider.
 */
public final class ClassroomPresenter_Factory2 implements b.a.e {
  private final b.g<ClassroomPresenter2> presenterInjector;
  private final Provider<DataRepository> dataServiceProvider;

  public ClassroomPresenter_Factory2(b.g<ClassroomPresenter2> presenterInjector,
      Provider<DataRepository> dataServiceProvider) {  
    // Asserts only run when the JVM enables assertions. Otherwise a null argument is stored and
    // fails later on first use.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public Object b() {
    return a();
  }

  /**
   * Every call fetches a DataRepository from the provider and constructs a new presenter.
   */
  public ClassroomPresenter2 a() {  
    return b.a.j.a(
        presenterInjector, new ClassroomPresenter2(dataServiceProvider.b()));
  }

  public static b.a.e<ClassroomPresenter2> a(b.g<ClassroomPresenter2> presenterInjector,
      Provider<DataRepository> dataServiceProvider) {  
    return new ClassroomPresenter_Factory2(presenterInjector, dataServiceProvider);
  }
}
