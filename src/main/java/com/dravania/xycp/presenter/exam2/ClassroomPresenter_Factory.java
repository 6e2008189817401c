/*
 * Supplies ClassroomPresenter instances for dependency injection. Each get call builds a new
 * presenter from the repository provider, then runs the members injector on it.
 */
package com.dravania.xycp.presenter.exam2;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassroomPresenter_Factory implements Factory<ClassroomPresenter> {
  private final MembersInjector<ClassroomPresenter> membersInjector;

  private final Provider<DataRepository> providerProvider;

  public ClassroomPresenter_Factory(
      MembersInjector<ClassroomPresenter> membersInjector,
      Provider<DataRepository> providerProvider) {
    // These asserts reject a null argument only when the JVM runs with assertions enabled.
    // Otherwise the null is stored, and a null provider only fails once get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public ClassroomPresenter get() {
    // The presenter is constructed first and members injection runs on the finished object, so
    // constructor injection always comes before any field or method injection.
    return MembersInjectors.injectMembers(
        membersInjector, new ClassroomPresenter(providerProvider.get()));
  }

  public static Factory<ClassroomPresenter> create(
      MembersInjector<ClassroomPresenter> membersInjector,
      Provider<DataRepository> providerProvider) {
    return new ClassroomPresenter_Factory(membersInjector, providerProvider);
  }
}
