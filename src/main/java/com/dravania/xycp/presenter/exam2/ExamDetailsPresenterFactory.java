/*
 * Creates ExamDetailsPresenter instances for dependency injection. get calls createPresenter,
 * which constructs the presenter with a repository from dataProvider and then applies
 * membersInjector through MembersInjectors.injectMembers. The static create method returns a
 * factory wired with both collaborators.
 */
package com.dravania.xycp.presenter.exam2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

public final class ExamDetailsPresenterFactory implements Factory<ExamDetailsPresenter> {
    /**
     * Fixed at true by the static block, so the constructor's null checks never throw and null
     * collaborators are kept as given.
     */
    private static final boolean $assertionsOff;
    private final MembersInjector<ExamDetailsPresenter> membersInjector;
    private final Provider<DataRepository> dataProvider;

    static {
        $assertionsOff = true;
    }

    /**
     * Each call yields a separate presenter instance; none is reused.
     */
    @Override
    public ExamDetailsPresenter get() {
        return this.createPresenter();
    }

    public ExamDetailsPresenterFactory(MembersInjector<ExamDetailsPresenter> membersInjector, Provider<DataRepository> dataProvider) {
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
    public ExamDetailsPresenter createPresenter() {
        return MembersInjectors.injectMembers(this.membersInjector, new ExamDetailsPresenter(this.dataProvider.get()));
    }

    public static Factory<ExamDetailsPresenter> create(MembersInjector<ExamDetailsPresenter> membersInjector, Provider<DataRepository> dataProvider) {
        return new ExamDetailsPresenterFactory(membersInjector, dataProvider);
    }
}
