/*
 * Dagger factory for MemberManagePresenter. Every get() builds a new presenter from the provider's
 * DataRepository and then applies the members injector to it, so no instance is cached here.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MemberManagePresenterFactory implements Factory<MemberManagePresenter> {
    private final MembersInjector<MemberManagePresenter> membersInjector;
    private final Provider<DataRepository> dataManagerProvider;

    /**
     * These asserts check the constructor arguments only when the JVM runs with assertions
     * enabled.
     */
    public MemberManagePresenterFactory (MembersInjector<MemberManagePresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public MemberManagePresenter get() {
        return newInstance();
    }

    public MemberManagePresenter newInstance() {
        return MembersInjectors.injectMembers(membersInjector, new MemberManagePresenter(dataManagerProvider.get()));
    }

    /**
     * Static creation point used with the members injector and the repository provider.
     */
    public static Factory<MemberManagePresenter> create(MembersInjector<MemberManagePresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
        return new MemberManagePresenterFactory(membersInjector, dataManagerProvider);
    }
}
