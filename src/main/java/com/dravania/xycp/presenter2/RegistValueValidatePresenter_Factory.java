/*
 * Builds RegistValueValidatePresenter instances for Dagger. Calling get makes a new presenter from
 * the repository that dataManagerProvider supplies and passes it through membersInjector before
 * returning it. The static create method stores both inputs in a new factory. No presenter is
 * cached, so each get gives the caller a separate instance with its own subscriptions.
 */
package com.dravania.xycp.presenter2;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegistValueValidatePresenter_Factory implements Factory<RegistValueValidatePresenter> {

    /**
     * Assigned true in the static block and never reassigned, so the null checks in the
     * constructor are always skipped.
     */
    private static final boolean assertionsDisabled;
    private final MembersInjector<RegistValueValidatePresenter> membersInjector;
    private final Provider<DataRepository> dataManagerProvider;

    static {
        assertionsDisabled = true;
    }

    public RegistValueValidatePresenter_Factory(MembersInjector<RegistValueValidatePresenter> membersInjector,
                                                Provider<DataRepository> dataManagerProvider) {
        if (!assertionsDisabled) {
            if (membersInjector == null) {
                throw new AssertionError();
            }
        }
        this.membersInjector = membersInjector;
        if (!assertionsDisabled) {
            if (dataManagerProvider == null) {
                throw new AssertionError();
            }
        }
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public RegistValueValidatePresenter get() {
        // One repository lookup and one member injection per call. Whether presenters share a
        // repository depends on the provider.
        return MembersInjectors.injectMembers(membersInjector, new RegistValueValidatePresenter(dataManagerProvider.get()));
    }

    /**
     * Static entry point that just calls the constructor with the same two arguments.
     */
    public static Factory<RegistValueValidatePresenter> create(MembersInjector<RegistValueValidatePresenter> membersInjector,
                                                            Provider<DataRepository> dataManagerProvider) {
        return new RegistValueValidatePresenter_Factory(membersInjector, dataManagerProvider);
    }

}
