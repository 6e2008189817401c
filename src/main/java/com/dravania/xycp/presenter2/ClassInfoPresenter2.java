/*
 * Loads the lists a user steps through to pick a class (districts, schools, school periods,
 * grades, classes) and sends a join-classroom request, passing each result to the attached
 * ClassInfoQueryView. Every list method follows one pattern: build an ErrorHandlingObserver on the
 * view whose onNext forwards the list to a single view method, fetch from the injected
 * DataRepository, compose RxResponseTransformers' schedulerTransformer and then
 * mainResponseTransformer, and hand the subscription to addDisposable. The observers read the view
 * field inherited from RxPresenter both when they are built and when results arrive. Only the join
 * request uses RxSchedulerTransformers, and only it overrides onError.
 */
package com.dravania.xycp.presenter2;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.teacher.mine.JoinClassroomReq;
import com.dravania.xycp.model.req.user.classinfo.getDistrictListReq;
import com.dravania.xycp.model.req.user.classinfo.getGradeClassListReq;
import com.dravania.xycp.model.req.user.classinfo.getPeriodGradeListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolPeriodListReq;
import com.dravania.xycp.model.resp.user.classinfo.getDistrictListResp;
import com.dravania.xycp.model.resp.user.classinfo.getGradeClassListResp;
import com.dravania.xycp.model.resp.user.classinfo.getPeriodGradeListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolPeriodListResp;
import com.dravania.xycp.user.account.ClassInfoQueryContract;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import java.util.List;

import javax.inject.Inject;

/**
 * 班级信息查询 Presenter 实现类
 *
 */

public class ClassInfoPresenter2 extends RxPresenter<ClassInfoQueryContract.ClassInfoQueryView> implements ClassInfoQueryContract.ClassInfoQueryPresenter {
    /**
     * Source of every request; set once by the injected constructor and not reassigned in this
     * class.
     */
    private DataRepository repository;

    /**
     * ClassInfoPresenterFactory calls this constructor with the repository taken from its
     * provider.
     */
    @Inject
    public ClassInfoPresenter2(DataRepository repository) {
        this.repository = repository;
    }

    /**
     * Fetches districts and hands them to showDistrictList. refreshDistrictList and
     * reloadDistrictList send the same request through the same transformers. They differ only in
     * which view method receives the list, so the view can tell a first load, a refresh and a
     * reload apart.
     */
    @Override
    public void requestDistrictList(getDistrictListReq req) {
        ErrorHandlingObserver<List<getDistrictListResp>> subscriber =
                new ErrorHandlingObserver<List<getDistrictListResp>>(view) {
                    @Override
                    public void onNext(List<getDistrictListResp> districtList) {
                        view.showDistrictList(districtList);
                    }
                };
        // Every list method composes the transformers in the same order, schedulerTransformer
        // first and then mainResponseTransformer. It then passes the subscription to addDisposable
        // along with the presenter's other subscriptions.
        addDisposable(repository
                .getDistrictList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(subscriber));
    }

    /**
     * Same request as requestDistrictList; the list goes to showRefreshedDistrictList instead.
     */
    @Override
    public void refreshDistrictList(getDistrictListReq req) {
        ErrorHandlingObserver<List<getDistrictListResp>> subscriber =
                new ErrorHandlingObserver<List<getDistrictListResp>>(view) {
                    @Override
                    public void onNext(List<getDistrictListResp> districtList) {
                        view.showRefreshedDistrictList(districtList);
                    }
                };
        addDisposable(repository
                .getDistrictList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(subscriber));
    }

    /**
     * Same request again; the list goes to showReloadedDistrictList.
     */
    @Override
    public void reloadDistrictList(getDistrictListReq req) {
        ErrorHandlingObserver<List<getDistrictListResp>> subscriber =
                new ErrorHandlingObserver<List<getDistrictListResp>>(view) {
                    @Override
                    public void onNext(List<getDistrictListResp> districtList) {
                        view.showReloadedDistrictList(districtList);
                    }
                };
        addDisposable(repository
                .getDistrictList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(subscriber));
    }

    /**
     * Fetches the schools for req and forwards them to showSchoolList; failures use the inherited
     * ErrorHandlingObserver handling.
     */
    @Override
    public void requestSchoolList(getSchoolListReq req) {
        ErrorHandlingObserver<List<getSchoolListResp>> subscriber =
                new ErrorHandlingObserver<List<getSchoolListResp>>(view) {
                    @Override
                    public void onNext(List<getSchoolListResp> schoolList) {
                        view.showSchoolList(schoolList);
                    }
                };
        addDisposable(repository
                .getSchoolList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(subscriber));
    }

    /**
     * Fetches the periods for req and forwards them to showSchoolPeriodList.
     */
    @Override
    public void requestSchoolPeriodList(getSchoolPeriodListReq req) {
        ErrorHandlingObserver<List<getSchoolPeriodListResp>> subscriber =
                new ErrorHandlingObserver<List<getSchoolPeriodListResp>>(view) {
                    @Override
                    public void onNext(List<getSchoolPeriodListResp> periodList) {
                        view.showSchoolPeriodList(periodList);
                    }
                };
        addDisposable(repository
                .getSchoolPeriodList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(subscriber));
    }

    /**
     * Fetches the grades for req and forwards them to showPeriodGradeList.
     */
    @Override
    public void requestPeriodGradeList(getPeriodGradeListReq req) {
        ErrorHandlingObserver<List<getPeriodGradeListResp>> subscriber =
                new ErrorHandlingObserver<List<getPeriodGradeListResp>>(view) {
                    @Override
                    public void onNext(List<getPeriodGradeListResp> gradeList) {
                        view.showPeriodGradeList(gradeList);
                    }
                };
        addDisposable(repository
                .getPeriodGradeList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(subscriber));
    }

    /**
     * Fetches the classes for req and forwards them to showGradeClassList.
     */
    @Override
    public void requestGradeClassList(getGradeClassListReq req) {
        ErrorHandlingObserver<List<getGradeClassListResp>> subscriber =
                new ErrorHandlingObserver<List<getGradeClassListResp>>(view) {
                    @Override
                    public void onNext(List<getGradeClassListResp> gradeClassList) {
                        view.showGradeClassList(gradeClassList);
                    }
                };
        addDisposable(repository
                .getGradeClassList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(subscriber));
    }

    /**
     * Sends the join request. The reply is a BlankHttpResponse with no list payload, so this chain
     * uses RxSchedulerTransformers' schedulerTransformer and blankResponseTransformer rather than
     * the list transformers.
     */
    @Override
    public void requestJoinClassroom(JoinClassroomReq req) {
        ErrorHandlingObserver<BlankHttpResponse> subscriber = new ErrorHandlingObserver<BlankHttpResponse>(view) {
            @Override
            public void onNext(BlankHttpResponse response) {
                // Success is reported through showError with status 0 and the server's message, so
                // the view gets both outcomes through one method and separates them by status.
                view.showError(0, response.getMsg());
            }

            // An ApiException hides the loading indicator and passes the server's own status and
            // message to showError. For example, status 3 with message m reaches the view as
            // showError(3, m). Any other throwable goes to the inherited ErrorHandlingObserver
            // handling.
            @Override
            public void onError(Throwable t) {
                if (t instanceof ApiException) {
                    view.hideLoading();
                    view.showError(((ApiException) t).getStatus(), ((ApiException) t).getMsg());
                } else {
                    super.onError(t);
                }
            }
        };
        addDisposable(repository.joinClassroom(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(subscriber));
    }
}
