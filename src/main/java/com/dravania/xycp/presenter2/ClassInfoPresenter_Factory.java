/*
 * Builds ClassInfoPresenter instances for Dagger. get constructs a new presenter from the
 * DataRepository its provider supplies and then runs the members injector on it. The static create
 * method is the entry point that stores both inputs. Nothing is cached here, so every get call
 * returns a distinct presenter.
 */
package com.dravania.xycp.presenter2;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassInfoPresenter_Factory implements Factory<ClassInfoPresenter> {

    /**
     * Set to true in the static block and never changed. The constructor's null checks therefore
     * never run, and null inputs are stored as given.
     */
    private static final boolean assertionsDisabled;
    private final MembersInjector<ClassInfoPresenter> membersInjector;
    private final Provider<DataRepository> dataManagerProvider;

    static {
        assertionsDisabled = true;
    }

    public ClassInfoPresenter_Factory(MembersInjector<ClassInfoPresenter> membersInjector,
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
    public ClassInfoPresenter get() {
        // Calls dataManagerProvider.get() once per presenter, so the provider's own scoping
        // decides whether presenters share a repository.
        return MembersInjectors.injectMembers(membersInjector, new ClassInfoPresenter(dataManagerProvider.get()));
    }

    /**
     * Only wraps the constructor; both arguments are stored for later get calls.
     */
    public static Factory<ClassInfoPresenter> create(MembersInjector<ClassInfoPresenter> membersInjector,
                                                            Provider<DataRepository> dataManagerProvider) {
        return new ClassInfoPresenter_Factory(membersInjector, dataManagerProvider);
    }

}
