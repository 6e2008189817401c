package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

/**
 * Each call to b() or createInstance() constructs a new SchoolPeriodGradePresenter.
 */
public final class SchoolPeriodGradePresenterFactory implements b.a.e<SchoolPeriodGradePresenter> {
    private final b.g<SchoolPeriodGradePresenter> membersInjector;

    private final Provider<DataRepository> dataProvider;

    public SchoolPeriodGradePresenterFactory(b.g<SchoolPeriodGradePresenter> membersInjector, Provider<DataRepository> dataProvider) {
        // Asserts only run when assertions are enabled. Otherwise null arguments are stored and
        // fail on first use.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public SchoolPeriodGradePresenter b() {
        return createInstance();
    }

    public SchoolPeriodGradePresenter createInstance() {
        return b.a.j.a(membersInjector,new SchoolPeriodGradePresenter(dataProvider.b()));
    }

    public static b.a.e<SchoolPeriodGradePresenter> create(b.g<SchoolPeriodGradePresenter> membersInjector,Provider<DataRepository> dataProvider) {
        return new SchoolPeriodGradePresenterFactory(membersInjector,dataProvider);
    }
}
