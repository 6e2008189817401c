/*
 * Dagger factory that builds a TeacherClassroomPresenter. get() constructs it with a
 * DataRepository taken from the provider, then lets the members injector fill any injected members
 * before returning it.
 */
package com.dravania.xycp.presenter.exam2;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Factory 用于创建 Presenter的工厂类
 */
public final class TeacherClassroomPresenterFactory implements Factory<TeacherClassroomPresenter> {

	private final MembersInjector<TeacherClassroomPresenter> membersInjector;
	private final Provider<DataRepository> dataManagerProvider;

	public TeacherClassroomPresenterFactory(MembersInjector<TeacherClassroomPresenter> membersInjector,
			Provider<DataRepository> dataManagerProvider) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert dataManagerProvider != null;
		this.dataManagerProvider = dataManagerProvider;
	}

	/**
	 * Builds a new presenter on every call and asks the provider for a repository each time.
	 */
	@Override
	public TeacherClassroomPresenter get() {
		return MembersInjectors.injectMembers(
				membersInjector, new TeacherClassroomPresenter(dataManagerProvider.get()));
	}

	/**
	 * Static helper that only wraps the two arguments in a new factory.
	 */
	public static Factory<TeacherClassroomPresenter> create(
			MembersInjector<TeacherClassroomPresenter> membersInjector,
			Provider<DataRepository> dataManagerProvider) {
		return new TeacherClassroomPresenterFactory(membersInjector, dataManagerProvider);
	}
}
