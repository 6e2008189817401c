/*
 * Drives the join-classroom screen: each request method sends one call through DataRepository,
 * composes a scheduler transformer and a response transformer, and hands the result to the
 * attached view. Every subscription goes through addDisposable so RxPresenter can track it, and
 * failures go to an ErrorHandlingObserver built with the view as it was at subscribe time. Login
 * and class search use RxResponseTransformers and deliver a typed body. Joining uses
 * RxSchedulerTransformers with a blank-response transformer, so a join reply carries no data and
 * only triggers the success callback. The success callbacks read the inherited view field when the
 * reply arrives, not when the request starts.
 */
package com.dravania.xycp.presenter2;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.teacher.mine.JoinClassroomReq;
import com.dravania.xycp.model.req.user.UserLoginReq;
import com.dravania.xycp.model.req.user.regist.SearchClassInfoByCodeReq;
import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.model.resp.user.regist.SearchClassInfoByCodeResp;
import com.dravania.xycp.user.account.ClassroomSearchContract;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import javax.inject.Inject;

public class JoinClassroomPresenter extends RxPresenter<ClassroomSearchContract.ClassroomSearchView>
        implements ClassroomSearchContract.ClassroomSearchPresenter {
    /**
     * Repository set once by the injected constructor; every request in this class goes through
     * it.
     */
    private DataRepository dataManager;

    @Inject
    public JoinClassroomPresenter(DataRepository dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void requestUserLogin(UserLoginReq req) {
        // The scheduler transformer is composed before the response transformer, and the resulting
        // Disposable is registered with addDisposable so RxPresenter can release it.
        addDisposable(dataManager.userLogin(req).compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<UserLoginResp>(view) {
                    @Override
                    public void onNext(UserLoginResp userLoginResp) {
                        handleLoginResult(userLoginResp);
                    }

                    public void handleLoginResult(UserLoginResp resp) {
                        JoinClassroomPresenter.this.view.showLoginResult(resp);
                    }
                }));
    }

    @Override
    public void requestSearchClassByCode(SearchClassInfoByCodeReq req, final String code) {
        addDisposable(dataManager.searchClassInfoByCode(req).compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<SearchClassInfoByCodeResp>(view) {
                    @Override
                    public void onNext(SearchClassInfoByCodeResp searchClassInfoByCodeResp) {
                        handleSearchResult(searchClassInfoByCodeResp);
                    }

                    public void handleSearchResult(SearchClassInfoByCodeResp resp) {
                        JoinClassroomPresenter.this.view.showSearchClassResult(resp,code);
                    }
                }));
    }

    @Override
    public void requestJoinClassroom(JoinClassroomReq req) {
        // Join replies are blank, so this chain uses the blank-response transformer from
        // RxSchedulerTransformers instead of the typed main-response one used above.
        addDisposable(dataManager.joinClassroom(req).compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    @Override
                    public void onNext(BlankHttpResponse blankHttpResponse) {
                        handleJoinResult(blankHttpResponse);
                    }

                    public void handleJoinResult(BlankHttpResponse response) {
                        // The response object is not read; reaching onNext is enough to report
                        // success.
                        JoinClassroomPresenter.this.view.showClassroomJoinSuccess();
                    }
                }));
    }

    @Override
    public void retryJoinClassroom(JoinClassroomReq req) {
        // This sends the same request as requestJoinClassroom, and a reply here leads to
        // the success view as well.
        addDisposable(dataManager.joinClassroom(req).compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    @Override
                    public void onNext(BlankHttpResponse blankHttpResponse) {
                        handleRetryResult(blankHttpResponse);
                    }

                    public void handleRetryResult(BlankHttpResponse response) {
                        JoinClassroomPresenter.this.view.showClassroomJoinSuccess();
                    }
                }));
    }
}
