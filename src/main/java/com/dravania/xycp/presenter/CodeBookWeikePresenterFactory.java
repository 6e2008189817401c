/*
 * Dagger factory that builds a CodeBookWeikePresenter from a repository provider and then runs the
 * members injector on it before returning it. Each get call returns a new presenter instance, and
 * create is the static entry point.
 */
package com.dravania.xycp.presenter;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CodeBookWeikePresenterFactory implements Factory<CodeBookWeikePresenter> {
    private final MembersInjector<CodeBookWeikePresenter> membersInjector;
    private final Provider<DataRepository> dataManagerProvider;

    public CodeBookWeikePresenterFactory(
            MembersInjector<CodeBookWeikePresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument is
        // stored and only fails later, inside get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public CodeBookWeikePresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new CodeBookWeikePresenter(dataManagerProvider.get())
        );
    }

    public static Factory<CodeBookWeikePresenter> create(
            MembersInjector<CodeBookWeikePresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
        return new CodeBookWeikePresenterFactory(membersInjector, dataManagerProvider);
    }
}
