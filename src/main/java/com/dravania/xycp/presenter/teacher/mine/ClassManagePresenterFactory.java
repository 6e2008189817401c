/*
 * Dagger factory that builds a new ClassManagePresenter on every get(). It takes a DataRepository
 * from the provider, calls the injected constructor, and then runs the members injector over the
 * new instance.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ClassManagePresenterFactory implements Factory<ClassManagePresenter> {
    private final MembersInjector<ClassManagePresenter> membersInjector;
    private final Provider<DataRepository> dataManagerProvider;

    /**
     * The null checks are Java asserts, so they run only when assertions are enabled.
     */
    public ClassManagePresenterFactory (MembersInjector<ClassManagePresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ClassManagePresenter get() {
        return newInstance();
    }

    public ClassManagePresenter newInstance() {
        return MembersInjectors.injectMembers(membersInjector, new ClassManagePresenter(dataManagerProvider.get()));
    }

    /**
     * Static entry point that wraps the two injection inputs in a new factory.
     */
    public static Factory<ClassManagePresenter> create(MembersInjector<ClassManagePresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
        return new ClassManagePresenterFactory(membersInjector, dataManagerProvider);
    }
}
