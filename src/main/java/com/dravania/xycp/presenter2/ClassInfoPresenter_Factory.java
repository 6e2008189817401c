package com.dravania.xycp.presenter2;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

public final class ClassInfoPresenter_Factory implements b.a.e<ClassInfoPresenter> {

    private static final boolean assertionsDisabled;
    private final b.g<ClassInfoPresenter> membersInjector;
    private final Provider<DataRepository> dataManagerProvider;

    static {
        assertionsDisabled = true;
    }

    public ClassInfoPresenter_Factory(b.g<ClassInfoPresenter> membersInjector,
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
    public ClassInfoPresenter b() {
        return b.a.j.a(membersInjector, new ClassInfoPresenter(dataManagerProvider.get()));
    }

    public static b.a.e<ClassInfoPresenter> create(b.g<ClassInfoPresenter> membersInjector,
                                                            Provider<DataRepository> dataManagerProvider) {
        return new ClassInfoPresenter_Factory(membersInjector, dataManagerProvider);
    }

}
