package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

/**
 * Each call to b() or createInstance() constructs a new TeacherMainPresenter.
 */
public final class TeacherMainPresenterFactory implements b.a.e<TeacherMainPresenter> {
    private final b.g<TeacherMainPresenter> membersInjector;

    private final Provider<DataRepository> dataProvider;

    public TeacherMainPresenterFactory(b.g<TeacherMainPresenter> membersInjector, Provider<DataRepository> dataProvider) {
        // Asserts only run when assertions are enabled, so null arguments are not rejected
        // otherwise.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public TeacherMainPresenter b() {
        return createInstance();
    }

    public TeacherMainPresenter createInstance() {
        return b.a.j.a(membersInjector,new TeacherMainPresenter(dataProvider.b()));
    }

    public static b.a.e<TeacherMainPresenter> create(b.g<TeacherMainPresenter> membersInjector,Provider<DataRepository> dataProvider) {
        return new TeacherMainPresenterFactory(membersInjector,dataProvider);
    }
}
