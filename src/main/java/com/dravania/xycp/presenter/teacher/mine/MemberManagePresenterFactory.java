package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

/**
 * Builds MemberManagePresenter from a DataRepository provider. Every get() creates a new
 * presenter, using a repository fetched from the provider at that moment.
 */
public final class MemberManagePresenterFactory implements b.a.e {
    private final b.g<MemberManagePresenter> membersInjector;
    private final Provider<DataRepository> dataManagerProvider;

    public MemberManagePresenterFactory (b.g<MemberManagePresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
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

    public MemberManagePresenter newInstance() {
        return b.a.j.a(membersInjector, new MemberManagePresenter(dataManagerProvider.get()));
    }

    public static b.a.e<MemberManagePresenter> create(b.g<MemberManagePresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
        return new MemberManagePresenterFactory(membersInjector, dataManagerProvider);
    }
}
