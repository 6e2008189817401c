package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

/**
 * Each call to b() or createInstance() constructs a new MinePresenter.
 */
public final class MinePresenterFactory implements b.a.e<MinePresenter> {
    private final b.g<MinePresenter> membersInjector;

    private final Provider<DataRepository> dataProvider;

    public MinePresenterFactory(b.g<MinePresenter> membersInjector, Provider<DataRepository> dataProvider) {
        // Asserts only run when assertions are enabled, so null arguments are not rejected
        // otherwise.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public MinePresenter b() {
        return createInstance();
    }

    public MinePresenter createInstance() {
        return b.a.j.a(membersInjector,new MinePresenter(dataProvider.b()));
    }

    public static b.a.e<MinePresenter> create(b.g<MinePresenter> membersInjector,Provider<DataRepository> dataProvider) {
        return new MinePresenterFactory(membersInjector,dataProvider);
    }
}
