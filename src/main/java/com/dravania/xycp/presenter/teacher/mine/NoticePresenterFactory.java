package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

/**
 * Builds NoticePresenter from a DataRepository provider. Every get() creates a new presenter,
 * using a repository fetched from the provider at that moment.
 */
public final class NoticePresenterFactory implements b.a.e {
    private final b.g<NoticePresenter> membersInjector;
    private final Provider<DataRepository> dataManagerProvider;

    public NoticePresenterFactory (b.g<NoticePresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
        // These checks run only when Java assertions are enabled. Otherwise a null argument is
        // stored and fails later, when it is used.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public NoticePresenter newInstance() {
        return b.a.j.a(membersInjector, new NoticePresenter(dataManagerProvider.get()));
    }

    public static b.a.e<NoticePresenter> create(b.g<NoticePresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
        return new NoticePresenterFactory(membersInjector, dataManagerProvider);
    }
}
