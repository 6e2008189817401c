/*
 * Creates ExamListPresenter instances for Dagger. get asks the provider for a DataRepository,
 * builds a new presenter with it, runs the members injector over that presenter and returns it, so
 * each call gives a new instance. create is the static entry point that wraps both dependencies.
 */
package com.dravania.xycp.presenter.exam;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExamListPresenterFactory implements Factory<ExamListPresenter> {
    private final MembersInjector<ExamListPresenter> membersInjector;

    private final Provider<DataRepository> repositoryProvider;

    public ExamListPresenterFactory(
            MembersInjector<ExamListPresenter> membersInjector,
            Provider<DataRepository> repositoryProvider) {
        // These null checks run only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ExamListPresenter get() {
        // Constructor injection happens first, and members injection then runs on the new object.
        return MembersInjectors.injectMembers(
                membersInjector, new ExamListPresenter(repositoryProvider.get()));
    }

    public static Factory<ExamListPresenter> create(
            MembersInjector<ExamListPresenter> membersInjector,
            Provider<DataRepository> repositoryProvider) {
        return new ExamListPresenterFactory(membersInjector, repositoryProvider);
    }
}
