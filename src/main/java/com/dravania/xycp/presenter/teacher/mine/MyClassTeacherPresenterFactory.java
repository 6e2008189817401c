/*
 * Dagger factory for MyClassTeacherPresenter: each get() creates a new presenter around a
 * repository taken from the provider and runs the members injector on it before returning it.
 * create() builds a factory from the two providers.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * 我的班主任
 */

public final class MyClassTeacherPresenterFactory implements Factory<MyClassTeacherPresenter> {
    private final MembersInjector<MyClassTeacherPresenter> membersInjector;

    private final Provider<DataRepository> dataProvider;

    public MyClassTeacherPresenterFactory(
            MembersInjector<MyClassTeacherPresenter> membersInjector,
            Provider<DataRepository> dataProvider) {
        // These null checks only take effect when assertions are enabled at run time.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public MyClassTeacherPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new MyClassTeacherPresenter(dataProvider.get()));
    }

    public static Factory<MyClassTeacherPresenter> create(
            MembersInjector<MyClassTeacherPresenter> membersInjector, Provider<DataRepository> dataProvider) {
        return new MyClassTeacherPresenterFactory(membersInjector, dataProvider);
    }

}
