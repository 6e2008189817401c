package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

/**
 * Builds FavouriteExamPresenter, not a class-info presenter. Every call to b() or createInstance()
 * constructs a new presenter.
 */
public final class ClassInfoPresenterFactory2 implements b.a.e<FavouriteExamPresenter> {
    private final b.g<FavouriteExamPresenter> membersInjector;

    private final Provider<DataRepository> dataProvider;

    public ClassInfoPresenterFactory2(b.g<FavouriteExamPresenter> membersInjector, Provider<DataRepository> dataProvider) {
        // Asserts only run when assertions are enabled. Otherwise null arguments are stored and
        // fail on first use.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public FavouriteExamPresenter b() {
        return createInstance();
    }

    public FavouriteExamPresenter createInstance() {
        return b.a.j.a(membersInjector,new FavouriteExamPresenter(dataProvider.b()));
    }

    public static b.a.e<FavouriteExamPresenter> create(b.g<FavouriteExamPresenter> membersInjector,Provider<DataRepository> dataProvider) {
        return new ClassInfoPresenterFactory2(membersInjector,dataProvider);
    }
}
