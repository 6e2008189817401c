/*
 * Creates StudentExamPresenter instances for Dagger. get takes a DataRepository from the provider,
 * builds a new presenter with it, runs the members injector over that presenter and returns it, so
 * each call yields a separate instance with its own page counters. create is the static entry
 * point, and the asserts check only when Java assertions are enabled.
 */
package com.dravania.xycp.presenter.exam;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StudentExamPresenterFactory implements Factory<StudentExamPresenter> {
    private final MembersInjector<StudentExamPresenter> membersInjector;

    private final Provider<DataRepository> repositoryProvider;

    public StudentExamPresenterFactory(
            MembersInjector<StudentExamPresenter> membersInjector,
            Provider<DataRepository> repositoryProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public StudentExamPresenter get() {
        // Field injection runs on the new object after its constructor has set the repository.
        return MembersInjectors.injectMembers(
                membersInjector, new StudentExamPresenter(repositoryProvider.get()));
    }

    public static Factory<StudentExamPresenter> create(
            MembersInjector<StudentExamPresenter> membersInjector,
            Provider<DataRepository> repositoryProvider) {
        return new StudentExamPresenterFactory(membersInjector, repositoryProvider);
    }
}
