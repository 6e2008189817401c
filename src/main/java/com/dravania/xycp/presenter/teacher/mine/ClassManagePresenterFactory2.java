package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

/**
 * Each call to b() or createInstance() constructs a new ClassManagePresenter2.
 */
public final class ClassManagePresenterFactory2 implements b.a.e<ClassManagePresenter2> {
    private final b.g<ClassManagePresenter2> membersInjector;

    private final Provider<DataRepository> dataProvider;

    public ClassManagePresenterFactory2(b.g<ClassManagePresenter2> membersInjector, Provider<DataRepository> dataProvider) {
        // Asserts only run when assertions are enabled. Otherwise null arguments are stored and
        // fail on first use.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public ClassManagePresenter2 b() {
        return createInstance();
    }

    public ClassManagePresenter2 createInstance() {
        return b.a.j.a(membersInjector,new ClassManagePresenter2(dataProvider.b()));
    }

    public static b.a.e<ClassManagePresenter2> create(b.g<ClassManagePresenter2> membersInjector,Provider<DataRepository> dataProvider) {
        return new ClassManagePresenterFactory2(membersInjector,dataProvider);
    }
}
