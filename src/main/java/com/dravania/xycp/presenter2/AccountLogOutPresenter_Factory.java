/*
 * Supplies AccountLogOutPresenter instances. Each get() asks the provider for a DataRepository,
 * passes it to the constructor, and then runs the members injector on the result.
 */
package com.dravania.xycp.presenter2;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new AccountLogOutPresenter on each get() and injects its members.
 */
public final class AccountLogOutPresenter_Factory implements Factory<AccountLogOutPresenter> {
    private final MembersInjector<AccountLogOutPresenter> membersInjector;
    /**
     * Kept as a provider rather than a repository, so the lookup happens on every get(). Whether
     * successive presenters share one repository depends on the provider's scope.
     */
    private final Provider<DataRepository> dataManagerProvider;

    public AccountLogOutPresenter_Factory(MembersInjector<AccountLogOutPresenter> membersInjector,
                                          Provider<DataRepository> dataManagerProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public AccountLogOutPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new AccountLogOutPresenter(dataManagerProvider.get()));
    }

    /**
     * A static entry that only wraps the two arguments; nothing is built until get() is called.
     */
    public static Factory<AccountLogOutPresenter> create(MembersInjector<AccountLogOutPresenter> membersInjector,
                                                         Provider<DataRepository> dataManagerProvider) {
        return new AccountLogOutPresenter_Factory(membersInjector, dataManagerProvider);
    }
}
