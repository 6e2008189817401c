package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

/**
 * Makes a new TeachPeriodPresenter on every get() call. The repository comes from
 * repositoryProvider each time, and nothing is cached.
 */
public final class TeachPeriodPresenterFactory implements b.a.e {
  private static final boolean assertionsDisabled;

  private final b.g<TeachPeriodPresenter> membersInjector;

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

  public TeachPeriodPresenterFactory(
      b.g<TeachPeriodPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    if (!assertionsDisabled && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsDisabled && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
  }

  public TeachPeriodPresenter get() {
    // Returns whatever b.a.j.a yields for membersInjector and the new presenter.
    return b.a.j.a(membersInjector, new TeachPeriodPresenter(repositoryProvider.get()));
  }

  public static b.a.e<TeachPeriodPresenter> create(
      b.g<TeachPeriodPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    return new TeachPeriodPresenterFactory(membersInjector, repositoryProvider);
  }
}
