package com.dravania.xycp.presenter.exam2;

import b.a.e;
import b.a.j;
import b.g;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

/**
 * Builds a ScheduleClassroomPresenter from a DataRepository provider. Each call makes a new
 * instance; nothing is cached here.
 */
public final class ScheduleClassroomPresenterFactory implements e {
    private static final boolean $assertionsOff;
    private final g<ScheduleClassroomPresenter> membersInjector;
    private final Provider<DataRepository> dataProvider;

    static {
        $assertionsOff = true;
    }

    @Override
    public Object b() {
        return this.createPresenter();
    }

    /**
     * $assertionsOff is set to true in the static block, so these null checks never throw and null
     * arguments are stored as given.
     */
    public ScheduleClassroomPresenterFactory(g<ScheduleClassroomPresenter> membersInjector, Provider<DataRepository> dataProvider) {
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
     * with membersInjector to j.a.
     */
    public ScheduleClassroomPresenter createPresenter() {
        return j.a(this.membersInjector, new ScheduleClassroomPresenter(this.dataProvider.b()));
    }

    public static e<ScheduleClassroomPresenter> create(g<ScheduleClassroomPresenter> membersInjector, Provider<DataRepository> dataProvider) {
        return new ScheduleClassroomPresenterFactory(membersInjector, dataProvider);
    }
}
