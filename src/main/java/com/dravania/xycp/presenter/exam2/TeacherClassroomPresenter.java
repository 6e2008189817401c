/*
 * Drives the teacher-side classroom home screen. Each request method builds or takes a request
 * object, asks the injected DataRepository for the matching call, passes it through a scheduler
 * transformer and a response-unwrapping transformer, and hands the result to one method of the
 * ClassroomHomeView. Every subscription goes to addDisposable from the RxPresenter base, and every
 * callback reads the inherited view field, so a view must be attached before requests are made.
 * Attaching also subscribes to ClassroomRefreshEvent on the RxBus, which switches the view to its
 * no-data state. Errors go to ErrorHandlingObserver by default, while the join and banner calls
 * override onError to report failures in their own way.
 */
package com.dravania.xycp.presenter.exam2;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.exam.contract.ClassroomHomeContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.event.ClassroomRefreshEvent;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.common.GetBannerListReq;
import com.dravania.xycp.model.req.teacher.exam.TeachClassroomListReq;
import com.dravania.xycp.model.req.teacher.mashu.GetCodeInfoReq;
import com.dravania.xycp.model.req.teacher.mine.JoinClassroomReq;
import com.dravania.xycp.model.req.user.regist.SearchClassInfoByCodeReq;
import com.dravania.xycp.model.resp.common.GetBannerListResp;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetClassRoomListResp;
import com.dravania.xycp.model.resp.teacher.mashu.GetCodeInfoResp;
import com.dravania.xycp.model.resp.teacher.mine.MyAccumulatePointsResp;
import com.dravania.xycp.model.resp.teacher.mine.NeedImproveResp;
import com.dravania.xycp.model.resp.teacher.mine.SignInResp;
import com.dravania.xycp.model.resp.user.regist.SearchClassInfoByCodeResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;
import com.dravania.xycp.utils.SchoolUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * 功能说明:　老师端 班级的 presenter
 * Presenter类
 */
public class TeacherClassroomPresenter extends RxPresenter<ClassroomHomeContract.ClassroomHomeView> implements ClassroomHomeContract.ClassroomHomePresenter {

	/**
	 * Repository behind every network call in this presenter; it is set once by the injected
	 * constructor and never reassigned.
	 */
	private DataRepository dataManager;

	/**
	 * Dagger builds instances through this constructor, by way of
	 * TeacherClassroomPresenterFactory, and passes in the repository.
	 */
	@Inject
	public TeacherClassroomPresenter(DataRepository dataManager) {
		this.dataManager = dataManager;
	}

	/**
	 * Extends the base attach by also subscribing to refresh events; each call adds a further bus
	 * subscription alongside any made before.
	 */
	@Override
	public void attachView(ClassroomHomeContract.ClassroomHomeView view) {
		super.attachView(view);
		// The subscription is made only after super.attachView, because onNext calls
		// view.showNoData() as soon as an event arrives.
		subscribeToRefreshEvent();

	}


	/**
	 * Listens on the RxBus for ClassroomRefreshEvent; no data from the event is read, and each one
	 * only puts the view into its no-data state.
	 */
	private void subscribeToRefreshEvent() {
		// The subscription is passed to addDisposable like the request subscriptions, so it shares
		// their lifetime in the base presenter.
		addDisposable(RxBus.getInstance().toObservable(ClassroomRefreshEvent.class)
				.compose(RxResponseTransformers.<ClassroomRefreshEvent>schedulerTransformer())
				.subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<ClassroomRefreshEvent>() {
					@Override
					public void onComplete() {
					}

					// Left empty: an error ends this subscription without telling the view, and no
					// later refresh events reach it.
					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onNext(ClassroomRefreshEvent event) {
						view.showNoData();
					}
				}));
	}

	/**
	 * Sends a sign-in request that carries only the current user's token and passes the SignInResp
	 * to view.showSignIn.
	 */
	@Override
	public void requestSignIn() {
		BlankReq blankReq = new BlankReq();
		// The token is read from UserInfoManager at call time, so a request sent after the token
		// changes uses the new value.
		blankReq.setToken(UserInfoManager.getInstance().getToken());
		// schedulerTransformer is applied before mainResponseTransformer, and the second one
		// yields the SignInResp that onNext receives; failures are left to ErrorHandlingObserver's
		// handling for the view.
		addDisposable(this.dataManager.signIn(blankReq).compose(RxResponseTransformers.schedulerTransformer())
		                              .compose(RxResponseTransformers.mainResponseTransformer())
		                              .subscribeWith(new ErrorHandlingObserver<SignInResp>(view) {
			                              @Override
			                              public void onNext(SignInResp data) {
			                              	view.showSignIn(data);
			                              }
		                              }));
	}

	/**
	 * code and index are not sent; the observer captures them and returns them untouched with the
	 * result, so the view can tie the answer to the entry it searched for (a code typed into row 2
	 * comes back with index 2).
	 */
	@Override
	public void searchClassInfoByCode(SearchClassInfoByCodeReq req, final String code, final int
			index) {
		addDisposable(this.dataManager.searchClassInfoByCode(req).compose(RxResponseTransformers.schedulerTransformer())
		                              .compose(RxResponseTransformers.mainResponseTransformer())
		                              .subscribeWith(new ErrorHandlingObserver<SearchClassInfoByCodeResp>(this.view) {
			                              @Override
			                              public void onNext(SearchClassInfoByCodeResp data) {
			                              	view.showSearchClassInfoResult(data, code, index);
			                              }
		                              }));
	}

	/**
	 * Loads grade groups by period with a token-only request and gives the list to
	 * view.showGradeGroupList.
	 */
	@Override
	public void requestParameterInit() {
		BlankReq blankReq = new BlankReq();
		blankReq.setToken(UserInfoManager.getInstance().getToken());
		addDisposable(this.dataManager.getGradeGroupByPeriodList(blankReq).compose(RxResponseTransformers.schedulerTransformer())
		                              .compose(RxResponseTransformers.mainResponseTransformer())
		                              .subscribeWith(new ErrorHandlingObserver<List<GetGradeGroupByPeriodListResp>>(view) {
			                              @Override
			                              public void onNext(List<GetGradeGroupByPeriodListResp> data) {
				                              view.showGradeGroupList(data);
			                              }
		                              }));
	}

	/**
	 * Joins a classroom using RxSchedulerTransformers instead of RxResponseTransformers;
	 * blankResponseTransformer yields a BlankHttpResponse whose content is not read here.
	 */
	@Override
	public void requestJoinClassroom(JoinClassroomReq req) {
		addDisposable(this.dataManager.joinClassroom(req).compose(RxSchedulerTransformers.schedulerTransformer())
		                              .compose(RxSchedulerTransformers.blankResponseTransformer())
		                              .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
			                              @Override
			                              public void onNext(BlankHttpResponse data) {
				                              // Success is reported through showJoinError with a
				                              // fixed success message, the same view method that
				                              // shows failures.
				                              view.showJoinError("加入班级成功~");
			                              }
			                              // Replaces the base onError only for ApiException. In
			                              // that case loading is hidden here because the base
			                              // handler is skipped, and
			                              // SchoolUtils.getClassErrorMessage turns the status code
			                              // into text. Any other error still goes to
			                              // ErrorHandlingObserver.
			                              @Override
			                              public void onError(Throwable e) {
				                              if (e instanceof ApiException) {
					                              view.hideLoading();
					                              view.showJoinError(SchoolUtils.getClassErrorMessage(((ApiException) e).getStatus()));
				                              } else {
					                              super.onError(e);
				                              }
			                              }
		                              }));
	}
	/**
	 * Makes the same join call as requestJoinClassroom, but success goes to showSignInMessage, and
	 * one status is handled on its own.
	 */
	@Override
	public void retryJoinClassroom(JoinClassroomReq req) {
		addDisposable(this.dataManager.joinClassroom(req).compose(RxSchedulerTransformers.schedulerTransformer())
		                              .compose(RxSchedulerTransformers.blankResponseTransformer())
		                              .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
			                              @Override
			                              public void onNext(BlankHttpResponse data) {
				                              view.showSignInMessage("加入班级成功~");
			                              }
			                              @Override
			                              public void onError(Throwable e) {
				                              if (e instanceof ApiException) {
					                              ApiException exception = (ApiException) e;
					                              view.hideLoading();
					                              // Status 1318 is passed as its bare number, so
					                              // showJoinError receives "1318" rather than mapped
					                              // text and the view can react to that code; every
					                              // other status is mapped as in requestJoinClassroom.
					                              if(exception.getStatus() == 1318){
						                              view.showJoinError(exception.getStatus()+"");
					                              }else {
						                              view.showJoinError(SchoolUtils.getClassErrorMessage(((ApiException) e).getStatus()));
					                              }
				                              } else {
					                              super.onError(e);
				                              }
			                              }
		                              }));
	}
	/**
	 * Uses the same GetCodeInfoReq and GetCodeInfoResp types as requestCodeInfo but a different
	 * repository call, and delivers to showCodeInfoDetail instead of showCodeInfo.
	 */
	@Override
	public void requestCodeInfoDetail(GetCodeInfoReq req) {
		addDisposable(this.dataManager.getCodeInfoDetail(req).compose(RxResponseTransformers.schedulerTransformer())
		                              .compose(RxResponseTransformers.mainResponseTransformer())
		                              .subscribeWith(new ErrorHandlingObserver<GetCodeInfoResp>(view) {
			                              @Override
			                              public void onNext(GetCodeInfoResp data) {
				                              view.showCodeInfoDetail(data);
			                              }
		                              }));
	}
	/**
	 * Asks for the banner list; unlike the token-only requests, no token is set on this request.
	 */
	@Override
	public void requestBannerList() {
		GetBannerListReq req = new GetBannerListReq();
		// The pform value is fixed at 2 for every call.
		req.setPform(2);
		addDisposable(this.dataManager.getBannerList(req).compose(RxResponseTransformers.schedulerTransformer())
		                              .compose(RxResponseTransformers.mainResponseTransformer())
		                              .subscribeWith(new ErrorHandlingObserver<List<GetBannerListResp>>(view) {
			                              @Override
			                              public void onNext(List<GetBannerListResp> data) {
				                              view.showBannerList(data);
			                              }
			                              // Overrides all error handling: any failure,
			                              // ApiException or not, becomes showBannerList(null), so
			                              // the view must treat null as no banners, and
			                              // ErrorHandlingObserver's own handling does not run.
			                              @Override
			                              public void onError(Throwable e) {
				                              view.showBannerList(null);
			                              }
		                              }));
	}
	/**
	 * Token-only request for the teacher's accumulated points, shown through showAccumulatePoints.
	 */
	@Override
	public void requestMyAccumulatePoints() {
		BlankReq blankReq = new BlankReq();
		blankReq.setToken(UserInfoManager.getInstance().getToken());
		addDisposable(this.dataManager.getMyAccumulatePoints(blankReq).compose(RxResponseTransformers.schedulerTransformer())
		                              .compose(RxResponseTransformers.mainResponseTransformer())
		                              .subscribeWith(new ErrorHandlingObserver<MyAccumulatePointsResp>(view) {
			                              @Override
			                              public void onNext(MyAccumulatePointsResp data) {
				                              view.showAccumulatePoints(data);
			                              }
		                              }));
	}
	/**
	 * Token-only request whose NeedImproveResp goes to showNeedImprove.
	 */
	@Override
	public void requestNeedImprove() {
		BlankReq blankReq = new BlankReq();
		blankReq.setToken(UserInfoManager.getInstance().getToken());
		addDisposable(this.dataManager.getNeedImprove(blankReq).compose(RxResponseTransformers.schedulerTransformer())
		                              .compose(RxResponseTransformers.mainResponseTransformer())
		                              .subscribeWith(new ErrorHandlingObserver<NeedImproveResp>(view) {
			                              @Override
			                              public void onNext(NeedImproveResp data) {
				                              view.showNeedImprove(data);
			                              }
		                              }));
	}

	/**
	 * The caller builds the classroom list request; the list goes to showClassroomList, and errors
	 * are left to ErrorHandlingObserver.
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
	 * Counterpart of requestCodeInfoDetail with the same request and response types; the result
	 * goes to showCodeInfo.
	 */
	@Override
	public void requestCodeInfo(GetCodeInfoReq req) {
		addDisposable(this.dataManager.getCodeInfo(req).compose(RxResponseTransformers.schedulerTransformer())
		                              .compose(RxResponseTransformers.mainResponseTransformer())
		                              .subscribeWith(new ErrorHandlingObserver<GetCodeInfoResp>(view) {
			                              @Override
			                              public void onNext(GetCodeInfoResp data) {
				                              view.showCodeInfo(data);
			                              }
		                              }));
	}
}
