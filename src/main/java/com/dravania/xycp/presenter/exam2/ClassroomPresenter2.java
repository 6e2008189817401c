/*
 * Runs the classroom screen's server calls and forwards each result to the view. Every public
 * request method either takes a request or builds one carrying the stored user token, then passes
 * the repository's stream through a scheduler transformer and a response transformer. It then
 * subscribes with an ErrorHandlingObserver bound to the view, whose onNext hands the payload to
 * one view method, and registers the subscription with addDisposable. attachView also subscribes
 * to RefreshEvent on the RxBus, so the view shows its empty state whenever such an event is
 * posted. The two join methods send the same call and differ only in how server errors become
 * messages.
 */
package com.dravania.xycp.presenter.exam2;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.exam.contract.JoinClassroomContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.event.RefreshEvent;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.teacher.exam.TeachClassroomListReq;
import com.dravania.xycp.model.req.teacher.mashu.GetCodeInfoReq;
import com.dravania.xycp.model.req.teacher.mine.JoinClassroomReq;
import com.dravania.xycp.model.req.user.regist.SearchClassInfoByCodeReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetClassRoomListResp;
import com.dravania.xycp.model.resp.teacher.mashu.GetCodeInfoResp;
import com.dravania.xycp.model.resp.teacher.mine.MyAccumulatePointsResp;
import com.dravania.xycp.model.resp.teacher.mine.NeedImproveResp;
import com.dravania.xycp.model.resp.user.regist.SearchClassInfoByCodeResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;
import com.dravania.xycp.utils.SchoolUtils;

import java.util.List;

import javax.inject.Inject;

public class ClassroomPresenter2 extends RxPresenter<JoinClassroomContract.JoinClassroomView> implements JoinClassroomContract.JoinClassroomPresenter {
    /**
     * Supplied by the injected constructor; every request method reads from it, and nothing
     * reassigns it afterwards.
     */
    private DataRepository dataService;

    @Inject
    public ClassroomPresenter2(DataRepository dataService) {
        this.dataService = dataService;
    }

    @Override
    public void attachView(JoinClassroomContract.JoinClassroomView view) {
        super.attachView(view);
        subscribeRefreshEvent();
    }


    @Override
    public void searchClassInfoByCode(SearchClassInfoByCodeReq req,
                                      final String keyword,
                                      final int position) {
        // keyword and position are captured as final and given back unchanged with the response,
        // so showSearchClassInfoResult receives the query details next to the result.
        addDisposable(dataService.searchClassInfoByCode(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.<SearchClassInfoByCodeResp>mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<SearchClassInfoByCodeResp>(view) {
                    @Override
                    public void onNext(SearchClassInfoByCodeResp result) {
                        view.showSearchClassInfoResult(result, keyword, position);
                    }
                })
        );
    }

    @Override
    public void requestParameterInit() {
        // Only the token is set, read from the UserInfoManager singleton at call time rather than
        // cached in the presenter.
        BlankReq blankReq = new BlankReq();
        blankReq.setToken(UserInfoManager.getInstance().getToken());
        this.addDisposable(this.dataService.getGradeGroupByPeriodList(blankReq).compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.<List<GetGradeGroupByPeriodListResp>>mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<GetGradeGroupByPeriodListResp>>(view) {
                    @Override
                    public void onNext(List<GetGradeGroupByPeriodListResp> resp) {
                        view.showGradeGroupList(resp);
                    }
                })
        );
    }

    @Override
    public void requestJoinClassroom(JoinClassroomReq req) {
        // On success the fixed join message goes to showJoinResult. An ApiException becomes a
        // message mapped from its status. Any other error falls through to the base observer.
        addDisposable(dataService.joinClassroom(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    @Override
                    public void onNext(BlankHttpResponse result) {

                        // The response body is not read: any BlankHttpResponse that reaches onNext
                        // counts as a successful join and shows the same fixed text.
                        view.showJoinResult("加入班级成功~");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof ApiException){
                            // This branch does not call super.onError, so it hides the loading
                            // indicator itself before showing the error text.
                            view.hideLoading();
                            // The ApiException's status is passed to
                            // SchoolUtils.getClassErrorMessage, and the returned text is what the
                            // view shows.
                            view.showJoinError(SchoolUtils.getClassErrorMessage(((ApiException) e).getStatus()));
                        }else{
                            // Errors that are not ApiException keep the ErrorHandlingObserver
                            // behaviour unchanged.
                            super.onError(e);
                        }
                    }
                }));
    }

    @Override
    public void retryJoinClassroom(JoinClassroomReq req) {
        // This is the same call as requestJoinClassroom. The error handling differs for one
        // status.
        addDisposable(dataService.joinClassroom(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    @Override
                    public void onNext(BlankHttpResponse result) {
                        view.showJoinResult("加入班级成功~");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof ApiException){
                            view.hideLoading();
                            // Status 1318 skips the message lookup: the view receives the bare
                            // status as text, i.e. "1318". Every other status is mapped through
                            // SchoolUtils as in requestJoinClassroom.
                            if(((ApiException) e).getStatus()==1318){
                                view.showJoinError(""+((ApiException) e).getStatus());
                            }else{
                                view.showJoinError(SchoolUtils.getClassErrorMessage(((ApiException) e).getStatus()));
                            }

                        }else{
                            super.onError(e);
                        }
                    }

                }));
    }

    @Override
    public void requestMyAccumulatePoints() {
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        // Same token-only request as requestParameterInit; the points response is passed whole to
        // showAccumulatePoints.
        this.addDisposable(this.dataService.getMyAccumulatePoints(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.<MyAccumulatePointsResp>mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<MyAccumulatePointsResp>(view) {
                    @Override
                    public void onNext(MyAccumulatePointsResp resp) {
                        view.showAccumulatePoints(resp);
                    }
                }));
    }

    /**
     * 订阅刷新事件，收到后通知视图
     */
    private void subscribeRefreshEvent() {
        // The bus stream is subscribed with a DisposableSubscriber rather than an
        // ErrorHandlingObserver, so its errors never reach the view's error handling.
        this.addDisposable(RxBus.getInstance().toObservable(RefreshEvent.class)
                .compose(
                        RxResponseTransformers.<RefreshEvent>schedulerTransformer()
                )
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<RefreshEvent>() {
                    @Override
                    public void onNext(RefreshEvent event) {
                        // The event's contents are ignored; any RefreshEvent makes the view show
                        // its no-data state, for as long as the subscription lives.
                        view.showNoData();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void requestNeedImprove() {
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        // Same token-only pattern; the emitted NeedImproveResp goes straight to showNeedImprove.
        addDisposable(dataService.getNeedImprove(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.<NeedImproveResp>mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<NeedImproveResp>(view) {
                    @Override
                    public void onNext(NeedImproveResp resp) {
                        view.showNeedImprove(resp);
                    }
                }));
    }

    @Override
    public void requestClassroomList(TeachClassroomListReq req) {
        // The caller builds TeachClassroomListReq. The list emitted after the transformers goes to
        // showClassroomList unchanged, empty or not.
        addDisposable(dataService.getTeachClassroomList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.<List<TeacherGetClassRoomListResp>>mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<TeacherGetClassRoomListResp>>(view) {
                    @Override
                    public void onNext(List<TeacherGetClassRoomListResp> result) {
                        view.showClassroomList(result);

                    }
                }));
    }

    @Override
    public void requestCodeInfo(GetCodeInfoReq req) {
        // The caller's GetCodeInfoReq is sent as-is, and the emitted GetCodeInfoResp is handed to
        // showCodeInfo.
        addDisposable(dataService.getCodeInfo(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.<GetCodeInfoResp>mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<GetCodeInfoResp>(view) {
                    @Override
                    public void onNext(GetCodeInfoResp result) {
                        view.showCodeInfo(result);
                    }
                }));
    }
}
