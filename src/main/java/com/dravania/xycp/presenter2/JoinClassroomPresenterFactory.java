/*
 * Dagger factory that builds a new JoinClassroomPresenter on every get(), giving it a
 * DataRepository from the provider and then running member injection on the instance.
 */
package com.dravania.xycp.presenter2;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class JoinClassroomPresenterFactory implements Factory<JoinClassroomPresenter> {
  private final MembersInjector<JoinClassroomPresenter> membersInjector;

  private final Provider<DataRepository> dataManagerProvider;

  @Override
  public JoinClassroomPresenter get() {
    // The constructor runs first with a repository fetched from the provider on this call, then
    // the members injector fills any injected fields of the new instance.
    return MembersInjectors.injectMembers(
        membersInjector, new JoinClassroomPresenter(dataManagerProvider.get()));
  }

  public JoinClassroomPresenterFactory(
      MembersInjector<JoinClassroomPresenter> membersInjector,
      Provider<DataRepository> dataManagerProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null is stored
    // as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static Factory<JoinClassroomPresenter> create(
      MembersInjector<JoinClassroomPresenter> membersInjector,
      Provider<DataRepository> dataManagerProvider) {
    return new JoinClassroomPresenterFactory(membersInjector, dataManagerProvider);
  }
}
