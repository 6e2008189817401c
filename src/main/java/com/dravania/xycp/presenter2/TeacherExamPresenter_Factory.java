package com.dravania.xycp.presenter2;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

public final class TeacherExamPresenter_Factory implements b.a.e<TeacherExamPresenter> {

    private static final boolean assertionsDisabled;
    private final b.g<TeacherExamPresenter> membersInjector;
    private final Provider<DataRepository> dataManagerProvider;

    static {
        assertionsDisabled = true;
    }

    public TeacherExamPresenter_Factory(b.g<TeacherExamPresenter> membersInjector,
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
    public TeacherExamPresenter b() {
        return b.a.j.a(membersInjector, new TeacherExamPresenter(dataManagerProvider.get()));
    }

    public static b.a.e<TeacherExamPresenter> create(b.g<TeacherExamPresenter> membersInjector,
                                                            Provider<DataRepository> dataManagerProvider) {
        return new TeacherExamPresenter_Factory(membersInjector, dataManagerProvider);
    }

}
