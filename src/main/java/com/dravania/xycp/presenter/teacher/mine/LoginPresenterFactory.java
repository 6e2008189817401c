package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

/**
 * Makes a new LoginPresenter on every get() call. The repository is taken from repositoryProvider
 * at that moment, and nothing is kept between calls.
 */
public final class LoginPresenterFactory implements b.a.e {
  private static final boolean assertionsDisabled;

  private final b.g<LoginPresenter> membersInjector;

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

  public LoginPresenterFactory(
      b.g<LoginPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    if (!assertionsDisabled && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsDisabled && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
  }

  public LoginPresenter get() {
    // The result is whatever b.a.j.a returns for membersInjector and the new presenter.
    return b.a.j.a(membersInjector, new LoginPresenter(repositoryProvider.get()));
  }

  public static b.a.e<LoginPresenter> create(
      b.g<LoginPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    return new LoginPresenterFactory(membersInjector, repositoryProvider);
  }
}
