/*
 * Dagger factory that builds a MailSecurityPresenter: get() takes a DataRepository from the
 * provider, passes it to the constructor, then lets the members injector fill injectable members.
 * Each get() call constructs a new presenter.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MailSecurityPresenterFactory implements Factory<MailSecurityPresenter> {
  private final MembersInjector<MailSecurityPresenter> membersInjector;

  private final Provider<DataRepository> dataProvider;

  public MailSecurityPresenterFactory(
      MembersInjector<MailSecurityPresenter> membersInjector,
      Provider<DataRepository> dataProvider) {
    // These asserts only run when the JVM enables assertions; otherwise null arguments are stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public MailSecurityPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MailSecurityPresenter(dataProvider.get()));
  }

  public static Factory<MailSecurityPresenter> create(
      MembersInjector<MailSecurityPresenter> membersInjector,
      Provider<DataRepository> dataProvider) {
    return new MailSecurityPresenterFactory(membersInjector, dataProvider);
  }
}
