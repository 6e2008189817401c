/*
 * Produces StudentSchedulePresenter instances for dependency injection. get hands off to
 * createPresenter, which constructs the presenter with a DataRepository from dataProvider and then
 * lets membersInjector fill its injectable members via MembersInjectors.injectMembers. The static
 * create method returns a factory built from both collaborators.
 */
package com.dravania.xycp.presenter.exam2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

public final class StudentSchedulePresenterFactory implements Factory<StudentSchedulePresenter> {
    /**
     * Set to true in the static block, so the two null checks in the constructor are never
     * evaluated past this flag.
     */
    private static final boolean $assertionsOff;
    private final MembersInjector<StudentSchedulePresenter> membersInjector;
    private final Provider<DataRepository> dataProvider;

    static {
        $assertionsOff = true;
    }

    /**
     * Each call creates a new presenter, which starts with its own pageIndex at 0.
     */
    @Override
    public StudentSchedulePresenter get() {
        return this.createPresenter();
    }

    public StudentSchedulePresenterFactory(MembersInjector<StudentSchedulePresenter> membersInjector, Provider<DataRepository> dataProvider) {
        if (!$assertionsOff && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
        if (!$assertionsOff && dataProvider == null) {
            throw new AssertionError();
        }
        this.dataProvider = dataProvider;
    }

    /**
     * A fresh repository is taken from dataProvider on every call, and the new presenter is passed
     * with membersInjector to MembersInjectors.injectMembers.
     */
    public StudentSchedulePresenter createPresenter() {
        return MembersInjectors.injectMembers(this.membersInjector, new StudentSchedulePresenter(this.dataProvider.get()));
    }

    public static Factory<StudentSchedulePresenter> create(MembersInjector<StudentSchedulePresenter> membersInjector, Provider<DataRepository> dataProvider) {
        return new StudentSchedulePresenterFactory(membersInjector, dataProvider);
    }
}
