/*
 * Builds CategoryListPresenter instances for Dagger. get() takes a DataRepository from the
 * provider and passes it to the presenter constructor. It then applies the members injector to the
 * new object through MembersInjectors.injectMembers and returns the result. Each get() call makes
 * a new presenter. create is a static shorthand for the constructor.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CategoryListPresenterFactory implements Factory<CategoryListPresenter> {
  private final MembersInjector<CategoryListPresenter> memberInjector;
  private final Provider<DataRepository> repositoryProvider;

  public CategoryListPresenterFactory(
      MembersInjector<CategoryListPresenter> memberInjector,
      Provider<DataRepository> repositoryProvider) {
    // These null checks run only when Java assertions are enabled; otherwise null arguments are
    // stored without any check.
    assert memberInjector != null;
    this.memberInjector = memberInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CategoryListPresenter get() {
    // The constructor runs first with the provided repository, and member injection is applied to
    // the finished instance afterwards.
    return MembersInjectors.injectMembers(
        memberInjector, new CategoryListPresenter(repositoryProvider.get()));
  }

  public static Factory<CategoryListPresenter> create(
      MembersInjector<CategoryListPresenter> memberInjector,
      Provider<DataRepository> repositoryProvider) {
    return new CategoryListPresenterFactory(memberInjector, repositoryProvider);
  }
}
