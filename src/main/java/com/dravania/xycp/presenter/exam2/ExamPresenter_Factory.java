package com.dravania.xycp.presenter.exam2;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

/**
 * Builds ExamPresenter from a DataRepository provider.
 */
public final class ExamPresenter_Factory implements b.a.e {
  private final b.g<ExamPresenter> presenterInjector;
  private final Provider<DataRepository> dataServiceProvider;

  public ExamPresenter_Factory(b.g<ExamPresenter> presenterInjector,
      Provider<DataRepository> dataServiceProvider) {  
    // Asserts only run when the JVM enables assertions. Otherwise a null argument is kept and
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
  public ExamPresenter a() {  
    return b.a.j.a(
        presenterInjector, new ExamPresenter(dataServiceProvider.b()));
  }

  public static b.a.e<ExamPresenter> a(b.g<ExamPresenter> presenterInjector,
      Provider<DataRepository> dataServiceProvider) {  
    return new ExamPresenter_Factory(presenterInjector, dataServiceProvider);
  }
}
