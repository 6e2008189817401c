/*
 * Dagger factory for SchoolGradePresenter that constructs it with a repository from the provider
 * and then applies member injection.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each call to get() or createInstance() constructs a new SchoolGradePresenter.
 */
public final class SchoolGradePresenterFactory implements Factory<SchoolGradePresenter> {
    /**
     * Applied to every presenter this factory builds.
     */
    private final MembersInjector<SchoolGradePresenter> membersInjector;

    private final Provider<DataRepository> dataProvider;

    public SchoolGradePresenterFactory(MembersInjector<SchoolGradePresenter> membersInjector, Provider<DataRepository> dataProvider) {
        // Enforced only when the JVM runs with assertions on; otherwise nulls pass silently.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public SchoolGradePresenter get() {
        return createInstance();
    }

    public SchoolGradePresenter createInstance() {
        // dataProvider.get() is called on each build, so whether presenters share a repository
        // depends on that provider's scope.
        return MembersInjectors.injectMembers(membersInjector,new SchoolGradePresenter(dataProvider.get()));
    }

    public static Factory<SchoolGradePresenter> create(MembersInjector<SchoolGradePresenter> membersInjector,Provider<DataRepository> dataProvider) {
        // A new factory on every call.
        return new SchoolGradePresenterFactory(membersInjector,dataProvider);
    }
}
