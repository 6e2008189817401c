/*
 * Backs the teacher main-info screen. It loads school periods, the teacher's classes, subjects per
 * period, the period list and the teacher's main info, and it sends updates to that info. Every
 * method sends one request through DataRepository, registers the subscription with addDisposable,
 * and passes the result to one view callback. Only loadTeacherMainInfo adds the token itself; the
 * other request-taking methods send the caller's request as given.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.TeacherMainContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.teacher.mine.GetPeriodSubjectListReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherViewClassInfoReq;
import com.dravania.xycp.model.req.teacher.mine.UpdateTeachMainInfoReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolPeriodListReq;
import com.dravania.xycp.model.req.weike.getPeriodListReq;
import com.dravania.xycp.model.resp.teacher.mine.GetPeriodSubjectListResp;
import com.dravania.xycp.model.resp.teacher.mine.GetTeacherMainInfoResp;
import com.dravania.xycp.model.resp.teacher.mine.TeacherViewClassInfoResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolPeriodListResp;
import com.dravania.xycp.model.resp.weike.WeikeScreenCommResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import java.util.List;

import javax.inject.Inject;

public class TeachPeriodPresenter extends RxPresenter<TeacherMainContract.TeacherMainView> implements TeacherMainContract
        .TeacherMainPresenter {

    private DataRepository repository;

    @Inject
    public TeachPeriodPresenter(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public void loadSchoolPeriodList(getSchoolPeriodListReq req) {
        addDisposable(repository.getSchoolPeriodList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.<List<getSchoolPeriodListResp>>mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<getSchoolPeriodListResp>>(view) {
                    @Override
                    public void onNext(List<getSchoolPeriodListResp> resp) {
                        view.onSchoolPeriodListLoaded(resp);
                    }
                }));
    }

    @Override
    public void loadTeacherClassInfo(TeacherViewClassInfoReq req) {
        // The start value is always forced to 0, overwriting whatever the caller set. Every call
        // therefore loads from the first item, for example a caller start of 20 still sends 0.
        req.setStart(0);
        addDisposable(repository.viewTeacherClassInfo(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.<List<TeacherViewClassInfoResp>>mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<TeacherViewClassInfoResp>>(view) {
                    @Override
                    public void onNext(List<TeacherViewClassInfoResp> resp) {
                        view.onTeacherClassInfoLoaded(resp);
                    }
                }));
    }

    @Override
    public void loadPeriodSubjectList(GetPeriodSubjectListReq req) {
        addDisposable(repository.getPeriodSubjectList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.<List<GetPeriodSubjectListResp>>mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<GetPeriodSubjectListResp>>(view) {
                    @Override
                    public void onNext(List<GetPeriodSubjectListResp> resp) {
                        view.onPeriodSubjectListLoaded(resp);
                    }
                }));
    }

    @Override
    public void updateTeacherMainInfo(UpdateTeachMainInfoReq req) {
        // The update uses the blank-response transformers. On success the view only gets onEmpty,
        // with no data.
        addDisposable(repository.updateTeachMainInfo(req)
                .compose(RxSchedulerTransformers.<BlankHttpResponse>schedulerTransformer())
                .compose(RxSchedulerTransformers.<BlankHttpResponse>blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    @Override
                    public void onNext(BlankHttpResponse response) {
                        view.onEmpty();
                    }
                }));
    }

    @Override
    public void loadTeacherMainInfo() {
        BlankReq req = new BlankReq();
        // The blank request carries only the current user's token.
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
    public void loadClassInit() {
        // The period-list request is sent freshly constructed, with no fields set and no token.
        getPeriodListReq req = new getPeriodListReq();
        addDisposable(repository.getPeriodList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.<List<WeikeScreenCommResp>>mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<WeikeScreenCommResp>>(view) {
                    @Override
                    public void onNext(List<WeikeScreenCommResp> resp) {
                        view.onWeikeScreenLoaded(resp);
                    }
                }));
    }
}
