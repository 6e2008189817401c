/*
 * Creates PeopleExamListPresenter instances for Dagger. get takes a DataRepository from the
 * provider, builds a new presenter with it, runs the members injector over that presenter and
 * returns it. create is the static entry point, and the asserts check for null only when Java
 * assertions are enabled.
 */
package com.dravania.xycp.presenter.exam;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PeopleExamListPresenterFactory implements Factory<PeopleExamListPresenter> {
    private final MembersInjector<PeopleExamListPresenter> membersInjector;

    private final Provider<DataRepository> repositoryProvider;

    public PeopleExamListPresenterFactory(
            MembersInjector<PeopleExamListPresenter> membersInjector,
            Provider<DataRepository> repositoryProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public PeopleExamListPresenter get() {
        // Each call builds a new presenter, and field injection runs after the constructor.
        return MembersInjectors.injectMembers(
                membersInjector, new PeopleExamListPresenter(repositoryProvider.get()));
    }

    public static Factory<PeopleExamListPresenter> create(
            MembersInjector<PeopleExamListPresenter> membersInjector,
            Provider<DataRepository> repositoryProvider) {
        return new PeopleExamListPresenterFactory(membersInjector, repositoryProvider);
    }
}
