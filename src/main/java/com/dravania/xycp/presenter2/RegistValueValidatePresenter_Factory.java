package com.dravania.xycp.presenter2;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

public final class RegistValueValidatePresenter_Factory implements b.a.e<RegistValueValidatePresenter> {

    private static final boolean assertionsDisabled;
    private final b.g<RegistValueValidatePresenter> membersInjector;
    private final Provider<DataRepository> dataManagerProvider;

    static {
        assertionsDisabled = true;
    }

    public RegistValueValidatePresenter_Factory(b.g<RegistValueValidatePresenter> membersInjector,
                                                Provider<DataRepository> dataManagerProvider) {
        if (!assertionsDisabled) {
            if (membersInjector == null) {
                throw new AssertionError();
            }
        }
        this.membersInjector = membersInjector;
        if (!assertionsDisabled) {
            if (dataManagerProvider == null) {
                throw new AssertionError();
            }
        }
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public RegistValueValidatePresenter b() {
        return b.a.j.a(membersInjector, new RegistValueValidatePresenter(dataManagerProvider.get()));
    }

    public static b.a.e<RegistValueValidatePresenter> create(b.g<RegistValueValidatePresenter> membersInjector,
                                                            Provider<DataRepository> dataManagerProvider) {
        return new RegistValueValidatePresenter_Factory(membersInjector, dataManagerProvider);
    }

}
