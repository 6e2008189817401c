/*
 * Supplies ExamPaperPresenter instances for dependency injection. Each get call builds a new
 * presenter from the repository provider, then runs the members injector on it.
 */
package com.dravania.xycp.presenter.exam2;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExamPaperPresenter_Factory implements Factory<ExamPaperPresenter> {
  private final MembersInjector<ExamPaperPresenter> membersInjector;

  private final Provider<DataRepository> providerProvider;

  public ExamPaperPresenter_Factory(
      MembersInjector<ExamPaperPresenter> membersInjector,
      Provider<DataRepository> providerProvider) {
    // These asserts guard against null arguments only when the JVM has assertions enabled.
    // Otherwise a null provider is kept and only fails once get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public ExamPaperPresenter get() {
    // The presenter is constructed before members injection, so anything injected into members
    // lands on a complete object.
    return MembersInjectors.injectMembers(
        membersInjector, new ExamPaperPresenter(providerProvider.get()));
  }

  public static Factory<ExamPaperPresenter> create(
      MembersInjector<ExamPaperPresenter> membersInjector,
      Provider<DataRepository> providerProvider) {
    return new ExamPaperPresenter_Factory(membersInjector, providerProvider);
  }
}
