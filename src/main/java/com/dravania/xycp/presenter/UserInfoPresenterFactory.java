/*
 * Dagger factory that builds a UserInfoPresenter from a repository provider and runs the members
 * injector on it before returning it. Each get call returns a new instance, and create is the
 * static entry point.
 */
package com.dravania.xycp.presenter;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
    private final MembersInjector<UserInfoPresenter> membersInjector;
    private final Provider<DataRepository> dataManagerProvider;

    public UserInfoPresenterFactory(
            MembersInjector<UserInfoPresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument is
        // stored and only fails later, inside get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public UserInfoPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new UserInfoPresenter(dataManagerProvider.get())
        );
    }

    public static Factory<UserInfoPresenter> create(
            MembersInjector<UserInfoPresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
        return new UserInfoPresenterFactory(membersInjector, dataManagerProvider);
    }
}
