package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

/**
 * Makes a new SchoolPresenter on every get() call. It asks repositoryProvider for the repository
 * each time and keeps no instance.
 */
public final class SchoolPresenterFactory implements b.a.e {
  private static final boolean assertionsDisabled;

  private final b.g<SchoolPresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;

  /**
   * Untyped form of get(), returning the same object.
   */
  @Override
  public Object b() {
    return get();
  }

  static {
    assertionsDisabled = true;
  }

  public SchoolPresenterFactory(
      b.g<SchoolPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    if (!assertionsDisabled && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsDisabled && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
  }

  public SchoolPresenter get() {
    // Returns whatever b.a.j.a yields for membersInjector and the new presenter.
    return b.a.j.a(membersInjector, new SchoolPresenter(repositoryProvider.get()));
  }

  public static b.a.e<SchoolPresenter> create(
      b.g<SchoolPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    return new SchoolPresenterFactory(membersInjector, repositoryProvider);
  }
}
