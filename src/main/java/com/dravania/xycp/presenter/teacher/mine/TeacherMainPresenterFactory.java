/*
 * Dagger factory that builds TeacherMainPresenter from a DataRepository provider and a members
 * injector.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each call to get() or createInstance() constructs a new TeacherMainPresenter.
 */
public final class TeacherMainPresenterFactory implements Factory<TeacherMainPresenter> {
    private final MembersInjector<TeacherMainPresenter> membersInjector;

    /**
     * Queried once for each presenter created.
     */
    private final Provider<DataRepository> dataProvider;

    public TeacherMainPresenterFactory(MembersInjector<TeacherMainPresenter> membersInjector, Provider<DataRepository> dataProvider) {
        // These checks run only with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public TeacherMainPresenter get() {
        // Factory.get() and createInstance() follow the same path, so neither caches.
        return createInstance();
    }

    public TeacherMainPresenter createInstance() {
        // The presenter is fully constructed before member injection, and the injected object
        // itself is returned.
        return MembersInjectors.injectMembers(membersInjector,new TeacherMainPresenter(dataProvider.get()));
    }

    public static Factory<TeacherMainPresenter> create(MembersInjector<TeacherMainPresenter> membersInjector,Provider<DataRepository> dataProvider) {
        // Equivalent to calling the constructor.
        return new TeacherMainPresenterFactory(membersInjector,dataProvider);
    }
}
