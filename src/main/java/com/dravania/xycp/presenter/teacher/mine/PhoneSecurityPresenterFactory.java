package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

/**
 * Makes a new PhoneSecurityPresenter on every get() call and caches nothing. The repository is
 * fetched from repositoryProvider each time.
 */
public final class PhoneSecurityPresenterFactory implements b.a.e {
  private static final boolean assertionsDisabled;

  private final b.g<PhoneSecurityPresenter> membersInjector;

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

  public PhoneSecurityPresenterFactory(
      b.g<PhoneSecurityPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    if (!assertionsDisabled && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsDisabled && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
  }

  public PhoneSecurityPresenter get() {
    // The new presenter goes through b.a.j.a together with membersInjector, and get() returns
    // whatever that call returns.
    return b.a.j.a(membersInjector, new PhoneSecurityPresenter(repositoryProvider.get()));
  }

  public static b.a.e<PhoneSecurityPresenter> create(
      b.g<PhoneSecurityPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    return new PhoneSecurityPresenterFactory(membersInjector, repositoryProvider);
  }
}
