package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

/**
 * Builds ClassManagePresenter from a DataRepository provider. Every get() creates a new presenter,
 * using a repository fetched from the provider at that moment.
 */
public final class ClassManagePresenterFactory implements b.a.e {
    private final b.g<ClassManagePresenter> membersInjector;
    private final Provider<DataRepository> dataManagerProvider;

    public ClassManagePresenterFactory (b.g<ClassManagePresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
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

    public ClassManagePresenter newInstance() {
        return b.a.j.a(membersInjector, new ClassManagePresenter(dataManagerProvider.get()));
    }

    public static b.a.e<ClassManagePresenter> create(b.g<ClassManagePresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
        return new ClassManagePresenterFactory(membersInjector, dataManagerProvider);
    }
}
