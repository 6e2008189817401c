/*
 * Dagger factory that pairs a DataRepository provider with a members injector to produce
 * ClassManagePresenter2 instances.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each call to get() or createInstance() constructs a new ClassManagePresenter2.
 */
public final class ClassManagePresenterFactory2 implements Factory<ClassManagePresenter2> {
    private final MembersInjector<ClassManagePresenter2> membersInjector;

    private final Provider<DataRepository> dataProvider;

    public ClassManagePresenterFactory2(MembersInjector<ClassManagePresenter2> membersInjector, Provider<DataRepository> dataProvider) {
        // Assertions are off by default in Java, so without them a null injector or provider is
        // not caught here.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public ClassManagePresenter2 get() {
        return createInstance();
    }

    public ClassManagePresenter2 createInstance() {
        // Construction comes first so the injector works on a complete object; injectMembers
        // returns that same presenter.
        return MembersInjectors.injectMembers(membersInjector,new ClassManagePresenter2(dataProvider.get()));
    }

    public static Factory<ClassManagePresenter2> create(MembersInjector<ClassManagePresenter2> membersInjector,Provider<DataRepository> dataProvider) {
        // Returns a fresh factory on each call; nothing is cached.
        return new ClassManagePresenterFactory2(membersInjector,dataProvider);
    }
}
