/*
 * Dagger factory for MinePresenter: each request builds the presenter with a repository from the
 * provider and applies member injection to it.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each call to get() or createInstance() constructs a new MinePresenter.
 */
public final class MinePresenterFactory implements Factory<MinePresenter> {
    private final MembersInjector<MinePresenter> membersInjector;

    private final Provider<DataRepository> dataProvider;

    public MinePresenterFactory(MembersInjector<MinePresenter> membersInjector, Provider<DataRepository> dataProvider) {
        // Active only under -ea; without assertions a null provider fails only once get() calls
        // it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public MinePresenter get() {
        // Delegates so the interface method and direct callers share one construction path.
        return createInstance();
    }

    public MinePresenter createInstance() {
        return MembersInjectors.injectMembers(membersInjector,new MinePresenter(dataProvider.get()));
    }

    public static Factory<MinePresenter> create(MembersInjector<MinePresenter> membersInjector,Provider<DataRepository> dataProvider) {
        // Static entry point used in place of the constructor; it adds no checks of its own.
        return new MinePresenterFactory(membersInjector,dataProvider);
    }
}
