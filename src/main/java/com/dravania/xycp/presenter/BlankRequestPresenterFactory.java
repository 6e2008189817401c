/*
 * Dagger factory for BlankRequestPresenter. Each get call asks the provider for a repository,
 * builds a new presenter with it, then runs the members injector on that presenter before
 * returning it. The static create method is the usual way to build the factory.
 */
package com.dravania.xycp.presenter;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BlankRequestPresenterFactory implements Factory<BlankRequestPresenter> {
    private final MembersInjector<BlankRequestPresenter> membersInjector;
    private final Provider<DataRepository> dataManagerProvider;

    public BlankRequestPresenterFactory(
            MembersInjector<BlankRequestPresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument is
        // stored and only fails later, inside get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public BlankRequestPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new BlankRequestPresenter(dataManagerProvider.get())
        );
    }

    public static Factory<BlankRequestPresenter> create(
            MembersInjector<BlankRequestPresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
        return new BlankRequestPresenterFactory(membersInjector, dataManagerProvider);
    }
}
