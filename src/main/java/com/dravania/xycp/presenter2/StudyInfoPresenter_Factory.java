package com.dravania.xycp.presenter2;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

public final class StudyInfoPresenter_Factory implements b.a.e<StudyInfoPresenter> {

    private static final boolean assertionsDisabled;
    private final b.g<StudyInfoPresenter> membersInjector;
    private final Provider<DataRepository> dataManagerProvider;

    static {
        assertionsDisabled = true;
    }

    public StudyInfoPresenter_Factory(b.g<StudyInfoPresenter> membersInjector,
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
    public StudyInfoPresenter b() {
        return b.a.j.a(membersInjector, new StudyInfoPresenter(dataManagerProvider.get()));
    }

    public static b.a.e<StudyInfoPresenter> create(b.g<StudyInfoPresenter> membersInjector,
                                                            Provider<DataRepository> dataManagerProvider) {
        return new StudyInfoPresenter_Factory(membersInjector, dataManagerProvider);
    }

}
