/*
 * Dagger factory that builds a new ClassTeacherListPresenter on each get(). It passes in a
 * DataRepository taken from the provider, then runs the members injector on the new object. create
 * is a static shortcut to the constructor.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassTeacherListPresenterFactory implements Factory<ClassTeacherListPresenter> {
  private final MembersInjector<ClassTeacherListPresenter> membersInjector;

  private final Provider<DataRepository> dataManagerProvider;

  public ClassTeacherListPresenterFactory(
      MembersInjector<ClassTeacherListPresenter> membersInjector,
      Provider<DataRepository> dataManagerProvider) {
    // Asserts only run when Java assertions are enabled. Otherwise a null argument is stored
    // unchecked and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ClassTeacherListPresenter get() {
    // Construction happens first and member injection second, so injected members are not yet set
    // while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new ClassTeacherListPresenter(dataManagerProvider.get()));
  }

  public static Factory<ClassTeacherListPresenter> create(
      MembersInjector<ClassTeacherListPresenter> membersInjector,
      Provider<DataRepository> dataManagerProvider) {
    return new ClassTeacherListPresenterFactory(membersInjector, dataManagerProvider);
  }
}
