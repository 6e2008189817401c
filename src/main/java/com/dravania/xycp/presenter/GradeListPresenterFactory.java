/*
 * Dagger factory for GradeListPresenter. Each get call takes a repository from the provider,
 * builds a new presenter with it, then runs the members injector on it. The static create method
 * builds the factory.
 */
package com.dravania.xycp.presenter;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GradeListPresenterFactory implements Factory<GradeListPresenter> {
    private final MembersInjector<GradeListPresenter> membersInjector;
    private final Provider<DataRepository> dataManagerProvider;

    public GradeListPresenterFactory(
            MembersInjector<GradeListPresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument is
        // stored and only fails later, inside get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public GradeListPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new GradeListPresenter(dataManagerProvider.get()));
    }

    public static Factory<GradeListPresenter> create(
            MembersInjector<GradeListPresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
        return new GradeListPresenterFactory(membersInjector, dataManagerProvider);
    }
}
