/*
 * Relays class-selection events from the RxBus to the exam class-selection view instead of loading
 * data from the network. requestClassList subscribes to TeacherLauncherExamSelectClassEvent and
 * hands each event to view.handleSelectClassEvent. The subscription is kept through addDisposable
 * in the RxPresenter base.
 */
package com.dravania.xycp.presenter.exam2;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.exam.contract.ExamSelectClassContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.event.TeacherLauncherExamSelectClassEvent;
import com.dravania.xycp.utils.RxResponseTransformers;

import javax.inject.Inject;

/**
 * 功能说明:　老师端 发起考试时的 界面 的 presenter
 * Presenter类
 */
public class TeacherSelectClassPresenter extends RxPresenter<ExamSelectClassContract.ExamSelectClassView> implements ExamSelectClassContract.ExamSelectClassPresenter {

	private DataRepository dataManager;

	@Inject
	public TeacherSelectClassPresenter(DataRepository dataManager) {
		this.dataManager = dataManager;
	}

	/**
	 * Each call adds another bus subscription next to any earlier one, so repeated calls mean one
	 * event can reach handleSelectClassEvent more than once.
	 */
	@Override
	public void requestClassList() {
		addDisposable(RxBus.getInstance().toObservable(TeacherLauncherExamSelectClassEvent.class)
		                   .compose(RxResponseTransformers.schedulerTransformer())
		                   .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<TeacherLauncherExamSelectClassEvent>() {

			                   @Override
			                   public void onNext(TeacherLauncherExamSelectClassEvent event) {
				                   view.handleSelectClassEvent(event);
			                   }

			                   // An error only writes a debug log line; the subscription then
			                   // ends, and no further events reach the view.
			                   @Override
			                   public void onError(Throwable e) {
				                   com.orhanobut.logger.Logger.d("asdfasdf");
			                   }

			                   @Override
			                   public void onComplete() {
			                   }
		                   }));
	}

}
