/*
 * Backs the classroom-creation screen. Each method builds a request or takes one from the caller,
 * sends it through the injected DataRepository, and passes the result to one matching view
 * callback. Every subscription goes through addDisposable, so the RxPresenter base keeps track of
 * it. The no-argument loads read the current token from UserInfoManager. createClassroom chains
 * two remote calls: it checks the class number first, and it sends the create request only if that
 * check passes.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.CreateClassroomContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.teacher.mine.CheckClassNumReq;
import com.dravania.xycp.model.req.teacher.mine.CreateClassroomReq;
import com.dravania.xycp.model.req.teacher.mine.GetSchoolPeriodAndGradeReq;
import com.dravania.xycp.model.resp.teacher.mine.CreateClassInitResp;
import com.dravania.xycp.model.resp.teacher.mine.GetSchoolPeriodAndGradeResp;
import com.dravania.xycp.model.resp.teacher.mine.GetTeacherMainInfoResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import io.reactivex.functions.Function;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class ClassroomPresenter3 extends RxPresenter<CreateClassroomContract.CreateClassroomView> implements CreateClassroomContract
        .CreateClassroomPresenter {

    /**
     * This is the only source of remote calls here. The injected constructor sets it once, and
     * nothing in this class reassigns it.
     */
    private DataRepository repository;

    @Inject
    public ClassroomPresenter3(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public void loadCreateClassInit() {
        // The blank request carries nothing but the current user's token.
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(repository.createClassInit(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.<CreateClassInitResp>mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<CreateClassInitResp>(view) {
                    @Override
                    public void onNext(CreateClassInitResp resp) {
                        view.onCreateClassInitLoaded(resp);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A 404 ApiException is treated as "no init data" rather than as a
                        // failure. The view gets null through its normal callback, so
                        // onCreateClassInitLoaded must accept null. Every other error falls
                        // through to the base observer's handling.
                        if (throwable instanceof ApiException && ((ApiException) throwable).getStatus() == 404) {
                            view.onCreateClassInitLoaded(null);
                        } else {
                            super.onError(throwable);
                        }
                    }
                }));
    }

    /**
     * This sends the same token-only request as loadCreateClassInit and hands the teacher's main
     * info to the view.
     */
    @Override
    public void loadTeacherMainInfo() {
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(repository.getTeacherMainInfo(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.<GetTeacherMainInfoResp>mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<GetTeacherMainInfoResp>(view) {
                    @Override
                    public void onNext(GetTeacherMainInfoResp resp) {
                        view.onTeacherMainInfoLoaded(resp);
                    }
                }));
    }

    @Override
    public void createClassroom(final CreateClassroomReq req) {
        // The check request copies the class number, period, school and year from the create
        // request. That way the server validates exactly the class that will be created if the
        // check passes.
        CheckClassNumReq checkReq = new CheckClassNumReq();
        checkReq.setToken(UserInfoManager.getInstance().getToken());
        checkReq.setClassNum(req.getClassNum());
        checkReq.setPeriod(req.getPeriod());
        checkReq.setSchoolUuid(req.getSchoolUuid());
        checkReq.setYear(req.getYear());
        // The check is subscribed on the IO scheduler, so the flatMap below, which may start the
        // create call, also begins there.
        addDisposable(repository.checkClassNum(checkReq)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BlankHttpResponse, Flowable<BlankHttpResponse>>() {

                    @Override
                    public Flowable<BlankHttpResponse> apply(BlankHttpResponse response) throws Exception {
                        // Status 0 is the only value that lets the create request go out. Any
                        // other status is turned into an ApiException carrying the server's status
                        // and message, and the create call is skipped. For example, a check reply
                        // with status 1 produces ApiException(1, msg), no classroom is created,
                        // and the error reaches the observer's onError.
                        if (response.getStatus() == 0) {
                            return repository.createClassroom(req);
                        } else {
                            return Flowable.error(new ApiException(response.getStatus(), response.getMsg()));
                        }
                    }
                })
                .compose(RxSchedulerTransformers.<BlankHttpResponse>schedulerTransformer())
                .compose(RxSchedulerTransformers.<BlankHttpResponse>blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    @Override
                    public void onNext(BlankHttpResponse response) {
                        // The response body is ignored on success; a completed create only tells
                        // the view to clear its form.
                        view.onFormReset();
                    }
                }));
    }

    @Override
    public void loadSchoolPeriodAndGrade(GetSchoolPeriodAndGradeReq req) {
        // Unlike the no-argument loads, no token is added here. The request goes out exactly as
        // the caller built it.
        addDisposable(repository.getSchoolPeriodAndGrade(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.<List<GetSchoolPeriodAndGradeResp>>mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<GetSchoolPeriodAndGradeResp>>(view) {
                    @Override
                    public void onNext(List<GetSchoolPeriodAndGradeResp> resp) {
                        view.onSchoolPeriodAndGradeLoaded(resp);
                    }
                }));
    }
}
