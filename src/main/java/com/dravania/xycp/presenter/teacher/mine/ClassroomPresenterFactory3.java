package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

/**
 * Makes a new ClassroomPresenter3 on every get() call, with the repository fetched from
 * repositoryProvider each time; no instance is cached.
 */
public final class ClassroomPresenterFactory3 implements b.a.e {
  private static final boolean assertionsDisabled;

  private final b.g<ClassroomPresenter3> membersInjector;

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

  public ClassroomPresenterFactory3(
      b.g<ClassroomPresenter3> membersInjector, Provider<DataRepository> repositoryProvider) {
    if (!assertionsDisabled && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsDisabled && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
  }

  public ClassroomPresenter3 get() {
    // Returns whatever b.a.j.a yields for membersInjector and the new presenter.
    return b.a.j.a(membersInjector, new ClassroomPresenter3(repositoryProvider.get()));
  }

  public static b.a.e<ClassroomPresenter3> create(
      b.g<ClassroomPresenter3> membersInjector, Provider<DataRepository> repositoryProvider) {
    return new ClassroomPresenterFactory3(membersInjector, repositoryProvider);
  }
}
