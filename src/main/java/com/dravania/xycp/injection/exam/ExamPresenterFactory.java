/*
 * Creates ReportListPresenter instances for dependency injection. get delegates to
 * createPresenter, which builds a presenter around a DataRepository taken from dataProvider and
 * then runs membersInjector over it before returning it. The static create method wires both
 * collaborators into a new factory.
 */
package com.dravania.xycp.injection.exam;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

public final class ExamPresenterFactory implements Factory {
    /**
     * Set to true once in the static block, so each null check guarded by it is skipped and a null
     * argument is stored unchanged.
     */
    private static final boolean $assertionsOff;
    private final MembersInjector<ReportListPresenter> membersInjector;
    private final Provider<DataRepository> dataProvider;

    static {
        $assertionsOff = true;
    }

    /**
     * Returns a new presenter on every call; nothing is cached between calls.
     */
    @Override
    public Object get() {
        return this.createPresenter();
    }

    public ExamPresenterFactory(MembersInjector<ReportListPresenter> membersInjector, Provider<DataRepository> dataProvider) {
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
    public ReportListPresenter createPresenter() {
        return MembersInjectors.injectMembers(this.membersInjector, new ReportListPresenter(this.dataProvider.get()));
    }

    public static Factory<ReportListPresenter> create(MembersInjector<ReportListPresenter> membersInjector, Provider<DataRepository> dataProvider) {
        return new ExamPresenterFactory(membersInjector, dataProvider);
    }
}
