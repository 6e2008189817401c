/*
 * Builds TeacherExamPresenter instances for Dagger. Each get call constructs a new presenter from
 * the repository that dataManagerProvider supplies, then runs membersInjector on it before
 * returning it. The static create method wraps the two inputs in a new factory. No instance is
 * retained, so presenters are never shared through this factory.
 */
package com.dravania.xycp.presenter2;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeacherExamPresenter_Factory implements Factory<TeacherExamPresenter> {

    /**
     * Set to true in the static block and never changed, so the guarded null checks never fire and
     * null inputs pass straight through.
     */
    private static final boolean assertionsDisabled;
    private final MembersInjector<TeacherExamPresenter> membersInjector;
    private final Provider<DataRepository> dataManagerProvider;

    static {
        assertionsDisabled = true;
    }

    public TeacherExamPresenter_Factory(MembersInjector<TeacherExamPresenter> membersInjector,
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
    public TeacherExamPresenter get() {
        // The provider is queried on every call, so repository sharing follows the provider's
        // scoping.
        return MembersInjectors.injectMembers(membersInjector, new TeacherExamPresenter(dataManagerProvider.get()));
    }

    /**
     * Static entry point that only forwards both arguments to the constructor.
     */
    public static Factory<TeacherExamPresenter> create(MembersInjector<TeacherExamPresenter> membersInjector,
                                                            Provider<DataRepository> dataManagerProvider) {
        return new TeacherExamPresenter_Factory(membersInjector, dataManagerProvider);
    }

}
