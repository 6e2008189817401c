package com.dravania.xycp.presenter2;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

public final class ImageValidateCodePresenter_Factory implements b.a.e<ImageValidateCodePresenter> {

    private static final boolean assertionsDisabled;
    private final b.g<ImageValidateCodePresenter> membersInjector;
    private final Provider<DataRepository> dataManagerProvider;

    static {
        assertionsDisabled = true;
    }

    public ImageValidateCodePresenter_Factory(b.g<ImageValidateCodePresenter> membersInjector,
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
    public ImageValidateCodePresenter b() {
        return b.a.j.a(membersInjector, new ImageValidateCodePresenter(dataManagerProvider.get()));
    }

    public static b.a.e<ImageValidateCodePresenter> create(b.g<ImageValidateCodePresenter> membersInjector,
                                                           Provider<DataRepository> dataManagerProvider) {
        return new ImageValidateCodePresenter_Factory(membersInjector, dataManagerProvider);
    }

}
