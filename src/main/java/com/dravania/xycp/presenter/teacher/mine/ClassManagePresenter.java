/*
 * Drives the teacher's join-class screen. It asks for camera and storage permission before a scan,
 * loads two token-only startup data sets, looks a class up by its code, sends join requests and
 * pages through class info for the view. Each request goes from the data repository through a
 * scheduler transformer and a response transformer, then to a single view callback, and its
 * subscription is kept through addDisposable from RxPresenter. attachView hands the view to the
 * base class and starts the event-bus listener. loadJoinClassInfo has to run before
 * loadClassInfoPage so the shared pageIndex cursor starts from the first page.
 */
package com.dravania.xycp.presenter.teacher.mine;

import android.Manifest;
import android.text.TextUtils;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.JoinClassContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.event.EmptyEventI;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.teacher.mine.JoinClassroomReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherViewClassInfoReq;
import com.dravania.xycp.model.req.user.regist.SearchClassInfoByCodeReq;
import com.dravania.xycp.model.resp.teacher.mine.CreateClassInitResp;
import com.dravania.xycp.model.resp.teacher.mine.JoinClassCountResp;
import com.dravania.xycp.model.resp.teacher.mine.TeacherViewClassInfoResp;
import com.dravania.xycp.model.resp.user.regist.SearchClassInfoByCodeResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;
import com.dravania.xycp.utils.SchoolUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Description : 加入班级
 */
public class ClassManagePresenter extends RxPresenter<JoinClassContract.JoinClassView> implements JoinClassContract.JoinClassPresenter {

    /**
     * Source of every network call in this presenter; it is set once by the injected constructor.
     */
    private DataRepository dataManager;

    @Inject
    public ClassManagePresenter(DataRepository dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(JoinClassContract.JoinClassView view) {
        super.attachView(view);
        // The bus listener starts only once a view is attached, because its callback goes to the
        // view. Each call to attachView adds another subscription.
        subscribeClassChangeEvent();
    }


    @Override
    public void handleJoinScanResult(com.tbruyelle.rxpermissions2.RxPermissions scanResult) {
        // Both permissions are requested together. RxPermissions then emits one boolean, which is
        // true only if every requested permission was granted.
        addDisposable(scanResult
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object result) throws Exception {
                        // The raw Consumer receives an Object, so the value is cast back to the
                        // boolean that RxPermissions emits.
                        onPermissionGranted((boolean) result);
                    }

                    public void onPermissionGranted(boolean granted) throws Exception {
                        // A denial sends nothing to the view, so no follow-up step runs and no
                        // message is shown.
                        if (granted) {
                            view.onJoinClassSuccess();
                        }
                    }
                }));
    }

    @Override
    public void loadJoinClassCount() {
        // The request body carries only the logged-in user's token, which is read from
        // UserInfoManager at call time.
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(dataManager
                .createClassInit(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object result) {
                        showInit((CreateClassInitResp) result);
                    }

                    public void showInit(CreateClassInitResp result) {
                        // The parsed CreateClassInitResp goes straight to the view. The 404 branch
                        // below reuses this callback with null.
                        view.onJoinInitLoaded(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A 404 from the server counts as having no data, not as an error. The
                        // view receives null and ErrorHandlingObserver shows nothing. Every other
                        // failure falls through to the shared handling.
                        if (e instanceof ApiException && ((ApiException) e).getStatus() == 404) {
                            view.onJoinInitLoaded(null);
                        } else {
                            super.onError(e);
                        }
                    }
                }));
    }

    private void subscribeClassChangeEvent() {
        // Listens for EmptyEventI posted anywhere on the app's RxBus and tells the view that its
        // class info is empty.
        addDisposable(RxBus.getInstance().toObservable(EmptyEventI.class)
                .compose(RxResponseTransformers.schedulerTransformer())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber() {
                    @Override
                    public void onNext(Object event) {
                        onEmptyEvent((EmptyEventI) event);
                    }

                    public void onEmptyEvent(EmptyEventI event) {
                        view.onClassInfoEmpty();
                    }

                    // Errors and completion are swallowed, so if the bus stream ends, the view is
                    // not told.
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void searchClassByCode(SearchClassInfoByCodeReq req, final String type, final int imei) {
        // type and imei are not put into the request. They go back unchanged to onClassFoundByCode
        // together with the search result.
        addDisposable(dataManager.searchClassInfoByCode(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object result) {
                        showClassFound((SearchClassInfoByCodeResp) result);
                    }

                    public void showClassFound(SearchClassInfoByCodeResp result) {
                        view.onClassFoundByCode(result, type, imei);
                    }
                }));
    }

    @Override
    public void loadClassInitData() {
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        // Builds the same token-only request as loadJoinClassCount, but calls getJoinClassCount
        // and delivers a JoinClassCountResp.
        addDisposable(dataManager.getJoinClassCount(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object result) {
                        showJoinClassCount((JoinClassCountResp) result);
                    }

                    public void showJoinClassCount(JoinClassCountResp result) {
                        view.onJoinClassCountLoaded(result);
                    }
                }));
    }

    @Override
    public void joinClassroom(JoinClassroomReq req) {
        // Join requests return a response with no body, so the blank-response transformer from
        // RxSchedulerTransformers is used instead of the main response transformer.
        addDisposable(dataManager.joinClassroom(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object result) {
                        showJoinSuccess((BlankHttpResponse) result);
                    }

                    public void showJoinSuccess(BlankHttpResponse result) {
                        view.onJoinFailed("加入班级成功~");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For API errors, the loading indicator is hidden and SchoolUtils turns
                        // the status code into a message. Failures that are not API errors, such
                        // as network faults, go to the shared handler.
                        if (e instanceof ApiException) {
                            view.hideLoading();
                            view.onJoinFailed(SchoolUtils.getClassErrorMessage(((ApiException) e).getStatus()));
                        } else {
                            super.onError(e);
                        }
                    }
                }));
    }

    @Override
    public void retryJoinClassroom(JoinClassroomReq req) {
        // Sends the same request as joinClassroom; only the error handling differs.
        addDisposable(dataManager.joinClassroom(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object result) {
                        showRetrySuccess((BlankHttpResponse) result);
                    }

                    public void showRetrySuccess(BlankHttpResponse result) {
                        view.onJoinFailed("加入班级成功~");
                    }

                    @Override
                    public void onError(Throwable e1) {
                        if (e1 instanceof ApiException) {
                            // The loading indicator is hidden for every API error before any text
                            // reaches the view.
                            view.hideLoading();
                            ApiException e = (ApiException) e1;
                            // 状态码 1318 时把状态码本身交给界面
                            if (e.getStatus() == 1318) {
                                // For example, status 1318 reaches the view as the text "1318" and
                                // not as a SchoolUtils message. Every other status is translated
                                // the same way as in joinClassroom.
                                view.onJoinFailed(e.getStatus() + "");
                            } else
                                view.onJoinFailed(SchoolUtils.getClassErrorMessage(e.getStatus()));
                        } else {
                            super.onError(e1);
                        }
                    }
                }));
    }

    /**
     * Zero-based page cursor for the class info list. loadJoinClassInfo resets it and
     * loadClassInfoPage advances it, and the request start is always pageIndex * 15.
     */
    int pageIndex = 0;

    @Override
    public void loadJoinClassInfo(TeacherViewClassInfoReq req) {
        // Resetting both the cursor and the request offset makes this a fresh first-page load,
        // however far loadClassInfoPage had advanced.
        pageIndex = 0;
        req.setStart(0);
        addDisposable(dataManager
                .viewTeacherClassInfo(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber() {
                    @Override
                    public void onNext(Object result) {
                        showClassInfoPage((List<TeacherViewClassInfoResp>) result);
                    }

                    public void showClassInfoPage(List<TeacherViewClassInfoResp> result) {
                        // Success reuses the failure callback with status 0 and an empty message,
                        // so the view tells the two apart by the status and a non-null list.
                        view.onClassInfoPageLoaded(result, 0, "", req.getSearchType());
                    }

                    @Override
                    public void onError(Throwable e1) {
                        if (e1 instanceof ApiException) {
                            ApiException e = (ApiException) e1;
                            // An ApiException with an empty message produces no callback at all,
                            // so the view keeps whatever state it had.
                            if (!TextUtils.isEmpty(e.getMsg())) {
                                view.onClassInfoPageLoaded(null, e.getStatus(), e.getMsg(), req.getSearchType());
                            }
                        } else {
                            // Failures that are not API errors are reported with the fixed status
                            // 100 and a network error text.
                            view.onClassInfoPageLoaded(null, 100, "网络异常", req.getSearchType());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    @Override
    public void loadClassInfoPage(TeacherViewClassInfoReq req) {
        // The cursor moves before the request is built. For example, after a first-page load the
        // first call asks for start 15 and the next for 30.
        pageIndex++;
        // 每页 15 条
        req.setStart(pageIndex * 15);
        addDisposable(dataManager
                .viewTeacherClassInfo(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber() {
                    @Override
                    // 加载成功，更新view
                    public void onNext(Object result) {
                        showClassInfo((List<TeacherViewClassInfoResp>) result);
                    }

                    public void showClassInfo(List<TeacherViewClassInfoResp> result) {
                        view.onClassInfoLoaded(result);
                    }

                    @Override
                    // 更新失败，显示异常
                    public void onError(Throwable e1) {
                        // A null list marks the page as failed. The cursor then steps back so the
                        // next call asks for the same offset: a failure at start 30 leaves
                        // pageIndex at 1, and the retry uses 30 again.
                        view.onClassInfoLoaded(null);
                        pageIndex--;
                        if (e1 instanceof ApiException) {
                            ApiException e = (ApiException) e1;
                            // API errors with an empty message show no toast.
                            if (!TextUtils.isEmpty(e.getMsg())) {
                                view.showToast(e.getMsg());
                            }
                        } else {
                            view.showToast("网络异常");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
