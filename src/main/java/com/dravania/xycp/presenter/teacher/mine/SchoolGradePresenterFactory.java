package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

/**
 * Each call to b() or createInstance() constructs a new SchoolGradePresenter.
 */
public final class SchoolGradePresenterFactory implements b.a.e<SchoolGradePresenter> {
    private final b.g<SchoolGradePresenter> membersInjector;

    private final Provider<DataRepository> dataProvider;

    public SchoolGradePresenterFactory(b.g<SchoolGradePresenter> membersInjector, Provider<DataRepository> dataProvider) {
        // Asserts only run when assertions are enabled, so null arguments are not rejected
        // otherwise.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public SchoolGradePresenter b() {
        return createInstance();
    }

    public SchoolGradePresenter createInstance() {
        return b.a.j.a(membersInjector,new SchoolGradePresenter(dataProvider.b()));
    }

    public static b.a.e<SchoolGradePresenter> create(b.g<SchoolGradePresenter> membersInjector,Provider<DataRepository> dataProvider) {
        return new SchoolGradePresenterFactory(membersInjector,dataProvider);
    }
}
