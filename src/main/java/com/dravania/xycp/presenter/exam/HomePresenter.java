/*
 * Drives the teacher home screen. Each request method sends one repository call, runs it through
 * the shared scheduler and response transformers, adds the subscription to the presenter's
 * disposables, and passes the result to a matching view method. Attaching a view also subscribes
 * to sign-in and join success events on the RxBus, so those events reach this view. Most calls
 * send a BlankReq holding only the current user's token. Errors are left to ErrorHandlingObserver,
 * except for banners and classroom joins, which override onError.
 */
package com.dravania.xycp.presenter.exam;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.exam.TeacherClassroomContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.event.JoinSuccessEvent;
import com.dravania.xycp.event.SignInSuccessEvent;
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
import com.dravania.xycp.model.resp.weike.GetWeikePlayCountResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;
import com.dravania.xycp.utils.SchoolUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import javax.inject.Inject;

public class HomePresenter extends RxPresenter<TeacherClassroomContract.TeacherClassroomView>
        implements TeacherClassroomContract.TeacherClassroomPresenter {
    /**
     * Source of every request here; it is set once, by the injected constructor.
     */
    private DataRepository repository;

    @Inject
    public HomePresenter(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(TeacherClassroomContract.TeacherClassroomView view) {
        // The base class gets the view before the bus subscriptions are made, because their
        // callbacks call methods on view.
        super.attachView(view);
        // Each attach adds two more bus subscriptions to the same disposable set that holds the
        // network requests.
        subscribeToEvents();
    }

    private void subscribeToEvents(){
       // Sign-in events pass through schedulerTransformer before onSignInSuccess runs on the view;
       // onError is empty, so a bus error ends this subscription without any notice.
       addDisposable(RxBus.getInstance().toObservable(SignInSuccessEvent.class).compose(RxResponseTransformers.schedulerTransformer()).subscribeWith(new DisposableSubscriber<SignInSuccessEvent>() {
            @Override
            public void onNext(SignInSuccessEvent signInSuccessEvent) {
                view.onSignInSuccess();
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        }));

       // The same pattern for join events, which call onJoinSuccess.
       addDisposable(RxBus.getInstance().toObservable(JoinSuccessEvent.class).compose(RxResponseTransformers.schedulerTransformer()).subscribeWith(new DisposableSubscriber<JoinSuccessEvent>() {
           @Override
           public void onNext(JoinSuccessEvent joinSuccessEvent) {
               view.onJoinSuccess();
           }

           @Override
           public void onError(Throwable t) {

           }

           @Override
           public void onComplete() {

           }
       }));
    }

    @Override
    public void requestSignInStatus() {
        // The sign-in call sends only the token; the SignInResp it returns is shown through
        // showSignIn.
        BlankReq blankReq = new BlankReq();
        blankReq.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(repository.signIn(blankReq)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<SignInResp>(view) {
                    @Override
                    public void onNext(SignInResp signInResp) {
                        view.showSignIn(signInResp);
                    }
                }));
    }

    @Override
    public void requestSearchClassByCode(SearchClassInfoByCodeReq req, final String keyword, final int dialogIndex) {
        // keyword and dialogIndex are not sent; they are passed back unchanged with the result, so
        // the view can match it to the search and dialog that started it.
        addDisposable(repository.searchClassInfoByCode(req)
        .compose(RxResponseTransformers.schedulerTransformer())
        .compose(RxResponseTransformers.mainResponseTransformer())
        .subscribeWith(new ErrorHandlingObserver<SearchClassInfoByCodeResp>(view) {
            @Override
            public void onNext(SearchClassInfoByCodeResp searchClassInfoByCodeResp) {
                view.showSearchClassResult(searchClassInfoByCodeResp, keyword, dialogIndex);
            }
        }));
    }

    @Override
    public void requestNeedImprove() {
        BlankReq blankReq = new BlankReq();
        blankReq.setToken(UserInfoManager.getInstance().getToken());
        // This call fetches the weike play count and shows it through showWeikePlayCount.
        addDisposable(repository.getWeikePlayCount(blankReq)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<GetWeikePlayCountResp>(view) {
                    @Override
                    public void onNext(GetWeikePlayCountResp getWeikePlayCountResp) {
                        view.showWeikePlayCount(getWeikePlayCountResp);
                    }
                }));

    }

    @Override
    public void requestAccumulatePoints() {
        BlankReq blankReq = new BlankReq();
        blankReq.setToken(UserInfoManager.getInstance().getToken());
        // Fetches the grade groups by period and shows them through showGradeGroups.
        addDisposable(repository.getGradeGroupByPeriodList(blankReq)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<GetGradeGroupByPeriodListResp>>(view) {
                    @Override
                    public void onNext(
                            List<GetGradeGroupByPeriodListResp> getGradeGroupByPeriodListRespList) {
                        view.showGradeGroups(getGradeGroupByPeriodListRespList);
                    }
                }));
    }

    @Override
    public void requestWeikePlayCount() {
        GetBannerListReq getBannerListReq = new GetBannerListReq();
        // The banner request carries pform 1 and no token.
        getBannerListReq.setPform(1);
        addDisposable(repository.getBannerList(getBannerListReq)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<GetBannerListResp>> (view){
                    @Override
                    public void onNext(List<GetBannerListResp> getBannerListResps) {
                        view.showBanners(getBannerListResps);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Replaces the base error handling completely: any failure just clears the
                        // banners with showBanners(null), with no toast and no super call.
                        view.showBanners(null);
                    }
                }));
    }

    @Override
    public void requestJoinClassroom(JoinClassroomReq req) {
        // Joining uses RxSchedulerTransformers and its blankResponseTransformer, whose item is the
        // whole BlankHttpResponse, so the status code can be read in onNext.
        addDisposable(repository.joinClassroom(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view){
                    @Override
                    public void onNext(BlankHttpResponse blankHttpResponse) {
                        // The status of a returned response is turned into text by
                        // SchoolUtils.getClassErrorMessage and shown with showError.
                        view.showError(SchoolUtils.getClassErrorMessage(blankHttpResponse.getStatus()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException also carries a status: loading is hidden and the mapped
                        // message is shown. Any other error goes to ErrorHandlingObserver's own
                        // onError.
                        if (e instanceof ApiException) {
                            view.hideLoading();
                            view.showError(SchoolUtils.getClassErrorMessage(((ApiException) e).getStatus()));
                        } else {
                            super.onError(e);
                        }
                    }
                }));
    }

    @Override
    public void requestJoinClassroomAgain(JoinClassroomReq req) {
        // The same join request as requestJoinClassroom; the only difference is that a returned
        // status message goes to showToast2 instead of showError.
        addDisposable(repository.joinClassroom(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view){
                    @Override
                    public void onNext(BlankHttpResponse blankHttpResponse) {
                        view.showToast2(SchoolUtils.getClassErrorMessage(blankHttpResponse.getStatus()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            view.hideLoading();
                            view.showError(SchoolUtils.getClassErrorMessage(((ApiException) e).getStatus()));
                        } else {
                            super.onError(e);
                        }
                    }
                }));
    }

    @Override
    public void requestCodeInfoAgain(GetCodeInfoReq req) {
        // Calls getCodeInfoDetail, not getCodeInfo, and shows the result through
        // showCodeInfoAgain.
        addDisposable(repository.getCodeInfoDetail(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<GetCodeInfoResp>(view) {
                    @Override
                    public void onNext(GetCodeInfoResp getCodeInfoResp) {
                        view.showCodeInfoAgain(getCodeInfoResp);
                    }
                }));
    }

    @Override
    public void requestSignIn() {
        BlankReq blankReq = new BlankReq();
        blankReq.setToken(UserInfoManager.getInstance().getToken());
        // Sends only the token and shows the accumulated points through showAccumulatePoints.
        addDisposable(repository.getMyAccumulatePoints(blankReq)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<MyAccumulatePointsResp>(view) {
                    @Override
                    public void onNext(MyAccumulatePointsResp signInResp) {
                        view.showAccumulatePoints(signInResp);
                    }
                }));
    }

    @Override
    public void requestClassroomRefresh() {
        BlankReq blankReq = new BlankReq();
        blankReq.setToken(UserInfoManager.getInstance().getToken());
        // Sends only the token, fetches the need-improve data and passes it to showNeedImprove.
        addDisposable(repository.getNeedImprove(blankReq)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<NeedImproveResp>(view) {
                    @Override
                    public void onNext(NeedImproveResp needImproveResp) {
                        view.showNeedImprove(needImproveResp);
                    }
                }));
    }

    @Override
    public void requestTeachClassroomList(TeachClassroomListReq req) {
        // The request is sent as the caller built it; the classroom list goes to
        // showClassroomList.
        addDisposable(repository.getTeachClassroomList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<TeacherGetClassRoomListResp>>(view){

                    @Override
                    public void onNext(List<TeacherGetClassRoomListResp> teacherGetClassRoomListRespList) {
                        view.showClassroomList(teacherGetClassRoomListRespList);
                    }
                }));
    }

    @Override
    public void requestCodeInfo(GetCodeInfoReq req) {
        // Uses getCodeInfo and showCodeInfo, the first-time counterpart of requestCodeInfoAgain.
        addDisposable(repository.getCodeInfo(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<GetCodeInfoResp>(view){
                    @Override
                    public void onNext(GetCodeInfoResp getCodeInfoResp) {
                        view.showCodeInfo(getCodeInfoResp);
                    }
                }));
    }
}
