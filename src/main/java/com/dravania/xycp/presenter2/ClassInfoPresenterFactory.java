package com.dravania.xycp.presenter2;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

public final class ClassInfoPresenterFactory implements b.a.e<ClassInfoPresenter2> {
  private final b.g<ClassInfoPresenter2> presenterInjector;
  private final Provider<DataRepository> repositoryProvider;

  public ClassInfoPresenterFactory(b.g<ClassInfoPresenter2> presenterInjector, Provider<DataRepository> repositoryProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // first fails when get() calls it.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClassInfoPresenter2 get() {
    // Each call builds a new presenter from whatever the provider returns, hands it with
    // presenterInjector to b.a.j.a, and returns that result.
    return b.a.j.a(presenterInjector, new ClassInfoPresenter2(repositoryProvider.get()));
  }

  public static b.a.e<ClassInfoPresenter2> create(b.g<ClassInfoPresenter2> presenterInjector, Provider<DataRepository> repositoryProvider) {
    return new ClassInfoPresenterFactory(presenterInjector, repositoryProvider);
  }
}
