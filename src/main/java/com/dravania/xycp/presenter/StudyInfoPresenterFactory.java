/*
 * Dagger factory for StudyInfoPresenter. Each get call takes a repository from the provider,
 * builds a new presenter with it, then runs the members injector on it. The static create method
 * builds the factory.
 */
package com.dravania.xycp.presenter;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StudyInfoPresenterFactory implements Factory<StudyInfoPresenter> {
    private final MembersInjector<StudyInfoPresenter> membersInjector;
    private final Provider<DataRepository> dataManagerProvider;

    public StudyInfoPresenterFactory(
            MembersInjector<StudyInfoPresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument is
        // stored and only fails later, inside get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public StudyInfoPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new StudyInfoPresenter(dataManagerProvider.get())
        );
    }

    public static Factory<StudyInfoPresenter> create(
            MembersInjector<StudyInfoPresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
        return new StudyInfoPresenterFactory(membersInjector, dataManagerProvider);
    }
}
