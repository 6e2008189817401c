/*
 * Supplies the data for the teacher's exam setup screen. Each request method sends a request to
 * the injected DataRepository, runs it through the RxResponseTransformers scheduler and
 * main-response transformers, and passes the unwrapped result to one method of the
 * ExamSettingsView. Every subscription is handed to addDisposable, and the observers read the
 * inherited view field, so the view must be attached before any request. Every method leaves
 * errors to ErrorHandlingObserver. The methods share no state besides the repository, so they can
 * be called in any order.
 */
package com.dravania.xycp.presenter.exam2;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.exam.contract.ExamSettingsContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.common.GetSubjectListReq;
import com.dravania.xycp.model.req.teacher.exam.TeachClassroomListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamGradeListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamTypeListReq;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamParameterInitResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetClassRoomListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamGradeListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamTypeListResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import java.util.List;

import javax.inject.Inject;

/**
 * 功能说明:　老师端 发起考试时的 界面 的 presenter
 * Presenter类
 */
public class TeacherExamPresenter extends RxPresenter<ExamSettingsContract.ExamSettingsView> implements ExamSettingsContract.ExamSettingsPresenter {

	/**
	 * Injected repository used by every request here; it is assigned once in the constructor.
	 */
	private DataRepository dataManager;

	/**
	 * Dagger creates instances through this constructor by way of TeacherExamPresenterFactory.
	 */
	@Inject
	public TeacherExamPresenter(DataRepository dataManager) {
		this.dataManager = dataManager;
	}

	/**
	 * Only this method builds its own request, which carries just the current token from
	 * UserInfoManager; the others take a request built by the caller.
	 */
	@Override
	public void requestParameterInit() {
		BlankReq blankReq = new BlankReq();
		blankReq.setToken(UserInfoManager.getInstance().getToken());
		addDisposable(this.dataManager.getTeacherExamParameterInit(blankReq).compose(RxResponseTransformers.schedulerTransformer())
		                              .compose(RxResponseTransformers.mainResponseTransformer())
		                              .subscribeWith(new ErrorHandlingObserver<TeacherExamParameterInitResp>(view) {

			                              @Override
			                              public void onNext(TeacherExamParameterInitResp data) {
				                              view.showParameterInit(data);
			                              }
		                              }));
	}

	/**
	 * Fetches the teacher's classrooms with the caller's request and shows them through
	 * showClassroomList, the same repository call TeacherClassroomPresenter makes.
	 */
	@Override
	public void requestClassroomList(TeachClassroomListReq req) {
		addDisposable(this.dataManager.getTeachClassroomList(req).compose(RxResponseTransformers.schedulerTransformer())
		                              .compose(RxResponseTransformers.mainResponseTransformer())
		                              .subscribeWith(new ErrorHandlingObserver<List<TeacherGetClassRoomListResp>>(view) {

			                             @Override
			                             public void onNext(List<TeacherGetClassRoomListResp> data) {
				                             view.showClassroomList(data);
			                             }
		                             }));
	}

	/**
	 * Loads the exam grade list for the caller's request and passes it to showExamGradeList.
	 */
	@Override
	public void requestExamGradeList(TeacherGetExamGradeListReq req) {
		addDisposable(this.dataManager.getTeacherExamGradeList(req).compose(RxResponseTransformers.schedulerTransformer())
		                              .compose(RxResponseTransformers.mainResponseTransformer())
		                              .subscribeWith(new ErrorHandlingObserver<List<TeacherGetExamGradeListResp>>(view) {

			                              @Override
			                              public void onNext(List<TeacherGetExamGradeListResp> data) {
				                              view.showExamGradeList(data);
			                              }
		                              }));
	}

	/**
	 * Calls the same repository method as requestSubjectListByGrade; only the view callback
	 * differs.
	 */
	@Override
	public void requestSubjectList(GetSubjectListReq req) {
		addDisposable(this.dataManager.getSubjectList(req).compose(RxResponseTransformers.schedulerTransformer())
		                              .compose(RxResponseTransformers.mainResponseTransformer())
		                              .subscribeWith(new ErrorHandlingObserver<List<GetSubjectListResp>>(view) {

			                              @Override
			                              public void onNext(List<GetSubjectListResp> data) {
				                              view.showSubjectList(data);
			                              }
		                              }));
	}

	/**
	 * Makes the same getSubjectList call as requestSubjectList but delivers to
	 * showSubjectListByGrade, so the view tells the two results apart by which callback fires,
	 * even when both requests are in flight.
	 */
	@Override
	public void requestSubjectListByGrade(GetSubjectListReq req) {
		addDisposable(this.dataManager.getSubjectList(req).compose(RxResponseTransformers.schedulerTransformer())
		                              .compose(RxResponseTransformers.mainResponseTransformer())
		                              .subscribeWith(new ErrorHandlingObserver<List<GetSubjectListResp>>(view) {

			                              @Override
			                              public void onNext(List<GetSubjectListResp> data) {
				                              view.showSubjectListByGrade(data);
			                              }
		                              }));
	}

	/**
	 * Loads the exam types for the caller's request and passes the list to showExamTypeList.
	 */
	@Override
	public void requestExamTypeList(TeacherGetExamTypeListReq req) {
		addDisposable(this.dataManager.getTeacherExamTypeList(req)
		                              .compose(RxResponseTransformers.schedulerTransformer())
		                              .compose(RxResponseTransformers.mainResponseTransformer())
		                              .subscribeWith(new ErrorHandlingObserver<List<TeacherGetExamTypeListResp>>(view) {

			                              @Override
			                              public void onNext(List<TeacherGetExamTypeListResp> data) {
				                              view.showExamTypeList(data);
			                              }
		                              }));
	}

}
