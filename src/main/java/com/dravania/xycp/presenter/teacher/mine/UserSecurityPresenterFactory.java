package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

/**
 * Makes a new UserSecurityPresenter on every get() call. The repository is taken from
 * repositoryProvider each time, and no instance is kept.
 */
public final class UserSecurityPresenterFactory implements b.a.e {
  private static final boolean assertionsDisabled;

  private final b.g<UserSecurityPresenter> membersInjector;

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

  public UserSecurityPresenterFactory(
      b.g<UserSecurityPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    if (!assertionsDisabled && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsDisabled && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
  }

  public UserSecurityPresenter get() {
    // Returns whatever b.a.j.a yields for membersInjector and the new presenter.
    return b.a.j.a(membersInjector, new UserSecurityPresenter(repositoryProvider.get()));
  }

  public static b.a.e<UserSecurityPresenter> create(
      b.g<UserSecurityPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    return new UserSecurityPresenterFactory(membersInjector, repositoryProvider);
  }
}
