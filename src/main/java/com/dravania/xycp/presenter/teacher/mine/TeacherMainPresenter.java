/*
 * Presenter for the teacher's class-edit page, driving a CreateClassView. Two token-only loads
 * fetch the teacher's main info and the class-creation setup data, and a third fetches period
 * subjects from a request the caller builds. createClassroom first checks the class number with
 * the server and calls createClassroom on the repository only when that check returns status 0;
 * any other status becomes an error. Every subscription is registered through addDisposable.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.CreateClassContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.teacher.mine.CheckClassNumReq;
import com.dravania.xycp.model.req.teacher.mine.CreateClassroomReq;
import com.dravania.xycp.model.req.teacher.mine.GetPeriodSubjectListReq;
import com.dravania.xycp.model.resp.teacher.mine.CreateClassInitResp;
import com.dravania.xycp.model.resp.teacher.mine.GetPeriodSubjectListResp;
import com.dravania.xycp.model.resp.teacher.mine.GetTeacherMainInfoResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class TeacherMainPresenter extends RxPresenter<CreateClassContract.CreateClassView> implements CreateClassContract.CreateClassPresenter {

    /**
     * Set once by the injected constructor; every request goes through it.
     */
    private DataRepository repository;

    @Inject
    public TeacherMainPresenter(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public void initCreateClass() {
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        // This call fetches main info with the token only, and the result goes to
        // showTeacherMainInfo, not showCreateClassInit.
        addDisposable(repository.getTeacherMainInfo(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<GetTeacherMainInfoResp>(view) {
                    @Override
                    public void onNext(GetTeacherMainInfoResp resp) {
                        view.showTeacherMainInfo(resp);
                    }
                }));
    }

    @Override
    public void createClassroom(CreateClassroomReq req) {
        // The check copies the class number, period, school and year from the create request; no
        // classroom UUID is set here.
        CheckClassNumReq req1 = new CheckClassNumReq();
        req1.setToken(UserInfoManager.getInstance().getToken());
        req1.setClassNum(req.getClassNum());
        req1.setPeriod(req.getPeriod());
        req1.setSchoolUuid(req.getSchoolUuid());
        req1.setYear(req.getYear());
        // 先检查班级编号,状态为0时再创建班级,否则返回错误
        addDisposable(repository.checkClassNum(req1).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new io.reactivex.functions.Function<BlankHttpResponse, Flowable<BlankHttpResponse>>() {
                    @Override
                    public Flowable<BlankHttpResponse> apply(BlankHttpResponse blankResp) throws Exception {
                        // 检查班级编号是否可用
                        if(blankResp.getStatus()==0){
                            return repository.createClassroom(req);
                        }else {
                            // 这里要返回错误,后面onError才会被调用
                            return Flowable.error(new ApiException(blankResp.getStatus(),blankResp.getMsg()));
                        }
                    }
                })
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    @Override
                    public void onNext(BlankHttpResponse resp) {
                        // Any item that passes the blank-response transformer counts as success;
                        // its fields are not read.
                        view.onCreateClassroomSuccess();
                    }
                }));
    }

    @Override
    public void loadPeriodSubjectList(GetPeriodSubjectListReq req) {
        // The caller builds req, so any token must already be set.
        addDisposable(repository.getPeriodSubjectList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<GetPeriodSubjectListResp>>(view){
                    @Override
                    public void onNext(List<GetPeriodSubjectListResp> resp) {
                        view.showPeriodSubjectList(resp);
                    }
                }));
    }

    /**
     * 加载老师班级编辑主界面信息
     */
    @Override
    public void loadTeacherMainInfo() {
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        // This call fetches class-creation setup data, which is delivered through
        // showCreateClassInit.
        addDisposable(repository.createClassInit(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<CreateClassInitResp>(view) {
                    @Override
                    public void onNext(CreateClassInitResp resp) {
                        // A successful response and the 404 case both go to showCreateClassInit,
                        // so the view must accept null.
                        view.showCreateClassInit(resp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 状态 404 时以空数据回调视图
                        if(e instanceof ApiException){
                            int code = ((ApiException)e).getStatus();
                            // For example, status 404 sends null to the view and returns, so the
                            // base handler never sees it; status 500 or a non-API error falls
                            // through to super.onError.
                            if(code == 404){
                                view.showCreateClassInit(null);
                                return;
                            }
                        }
                        super.onError(e);
                    }
                }));
    }
}
