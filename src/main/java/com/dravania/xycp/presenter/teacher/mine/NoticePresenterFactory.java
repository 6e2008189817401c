/*
 * Dagger factory that constructs a new NoticePresenter with the provider's DataRepository on each
 * get() and then passes it through the members injector.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NoticePresenterFactory implements Factory<NoticePresenter> {
    private final MembersInjector<NoticePresenter> membersInjector;
    private final Provider<DataRepository> dataManagerProvider;

    /**
     * The asserts guard both arguments only when Java assertions are turned on.
     */
    public NoticePresenterFactory (MembersInjector<NoticePresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public NoticePresenter get() {
        return newInstance();
    }

    public NoticePresenter newInstance() {
        return MembersInjectors.injectMembers(membersInjector, new NoticePresenter(dataManagerProvider.get()));
    }

    /**
     * Static entry point that returns a new factory wrapping the given injector and provider.
     */
    public static Factory<NoticePresenter> create(MembersInjector<NoticePresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
        return new NoticePresenterFactory(membersInjector, dataManagerProvider);
    }
}
