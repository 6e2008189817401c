/*
 * Presenter behind the teacher's class-management screen: it requests class-management data,
 * period subjects, class-creation setup data and new classrooms from DataRepository, and hands
 * each result to the attached TeacherClassView. Each request becomes a Flowable that passes
 * through shared transformers, is subscribed with an ErrorHandlingObserver bound to the view, and
 * is registered through addDisposable. Creating a classroom is a two-step chain: the class number
 * is checked first, and the create call is made only when that check reports status 0.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.TeacherClassContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.teacher.mine.CheckClassNumReq;
import com.dravania.xycp.model.req.teacher.mine.CreateClassroomReq;
import com.dravania.xycp.model.req.teacher.mine.GetPeriodSubjectListReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherClassManageReq;
import com.dravania.xycp.model.resp.teacher.mine.CreateClassInitResp;
import com.dravania.xycp.model.resp.teacher.mine.GetPeriodSubjectListResp;
import com.dravania.xycp.model.resp.teacher.mine.TeacherClassManageResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class ClassManagePresenter2 extends RxPresenter<TeacherClassContract.TeacherClassView> implements TeacherClassContract.TeacherClassPresenter {

    /**
     * Set once by the injected constructor; every load method reads it.
     */
    private DataRepository repository;

    @Inject
    public ClassManagePresenter2(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public void loadClassManage(TeacherClassManageReq req) {
        // The request is passed through unchanged, so the caller supplies the token and any other
        // fields.
        addDisposable(repository.getTeacherClassManage(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<TeacherClassManageResp>(view) {
                    @Override
                    public void onNext(TeacherClassManageResp resp) {
                        view.showClassManage(resp);
                    }
                }));
    }

    @Override
    public void loadPeriodSubjectList(GetPeriodSubjectListReq req) {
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

    @Override
    public void initCreateClass() {
        // The setup request carries only the current token from UserInfoManager.
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(repository.createClassInit(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<CreateClassInitResp>(view) {
                    @Override
                    public void onNext(CreateClassInitResp resp) {
                        view.showCreateClassInit(resp);
                    }
                }));
    }

    @Override
    public void createClassroom(CreateClassroomReq req) {
        // The check request copies the class number, period, school, year and classroom UUID from
        // the create request, so both calls describe the same class.
        CheckClassNumReq req1 = new CheckClassNumReq();
        req1.setToken(UserInfoManager.getInstance().getToken());
        req1.setClassNum(req.getClassNum());
        req1.setPeriod(req.getPeriod());
        req1.setSchoolUuid(req.getSchoolUuid());
        req1.setYear(req.getYear());
        req1.setClassUuid(req.getClassroomUuid());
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
                        // The response body is not read; any item that reaches this observer
                        // counts as success.
                        view.onCreateClassroomSuccess();
                    }
                }));
    }
}
