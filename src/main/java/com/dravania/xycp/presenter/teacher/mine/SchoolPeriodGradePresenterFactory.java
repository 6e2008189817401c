/*
 * Dagger factory that produces SchoolPeriodGradePresenter: each get() constructs one with the
 * provider's repository and runs the members injector on it.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each call to get() or createInstance() constructs a new SchoolPeriodGradePresenter.
 */
public final class SchoolPeriodGradePresenterFactory implements Factory<SchoolPeriodGradePresenter> {
    private final MembersInjector<SchoolPeriodGradePresenter> membersInjector;

    /**
     * Read on every build, never when the factory is constructed.
     */
    private final Provider<DataRepository> dataProvider;

    public SchoolPeriodGradePresenterFactory(MembersInjector<SchoolPeriodGradePresenter> membersInjector, Provider<DataRepository> dataProvider) {
        // These asserts are skipped unless assertions are enabled, so a null provider would fail
        // only at the first build.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public SchoolPeriodGradePresenter get() {
        return createInstance();
    }

    public SchoolPeriodGradePresenter createInstance() {
        // MembersInjectors.injectMembers injects into the presenter and returns that same object.
        return MembersInjectors.injectMembers(membersInjector,new SchoolPeriodGradePresenter(dataProvider.get()));
    }

    public static Factory<SchoolPeriodGradePresenter> create(MembersInjector<SchoolPeriodGradePresenter> membersInjector,Provider<DataRepository> dataProvider) {
        // Static creation helper with the same null rules as the constructor.
        return new SchoolPeriodGradePresenterFactory(membersInjector,dataProvider);
    }
}
