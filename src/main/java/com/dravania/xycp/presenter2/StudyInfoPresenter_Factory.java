/*
 * Builds StudyInfoPresenter instances for Dagger. get constructs a new presenter with
 * dataManagerProvider's repository and then runs membersInjector over it. create is the static
 * method that builds the factory from those two inputs. Nothing is memoised, so each get yields a
 * new presenter.
 */
package com.dravania.xycp.presenter2;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StudyInfoPresenter_Factory implements Factory<StudyInfoPresenter> {

    /**
     * Always true after the static block, so the constructor stores its arguments without ever
     * running the null checks.
     */
    private static final boolean assertionsDisabled;
    private final MembersInjector<StudyInfoPresenter> membersInjector;
    private final Provider<DataRepository> dataManagerProvider;

    static {
        assertionsDisabled = true;
    }

    public StudyInfoPresenter_Factory(MembersInjector<StudyInfoPresenter> membersInjector,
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
    public StudyInfoPresenter get() {
        // Construction comes first and member injection second, so the presenter's constructor
        // sees only the repository.
        return MembersInjectors.injectMembers(membersInjector, new StudyInfoPresenter(dataManagerProvider.get()));
    }

    /**
     * Forwards both arguments to the constructor unchanged.
     */
    public static Factory<StudyInfoPresenter> create(MembersInjector<StudyInfoPresenter> membersInjector,
                                                            Provider<DataRepository> dataManagerProvider) {
        return new StudyInfoPresenter_Factory(membersInjector, dataManagerProvider);
    }

}
