/*
 * Loads the data an exam screen needs: startup parameters, classrooms, grades for a subject and
 * period, subjects and exam types. Each load method hands its result to a matching view method.
 * Every method makes one repository call, runs it through the scheduler and main response
 * transformers, subscribes with an ErrorHandlingObserver bound to the view and registers the
 * subscription with addDisposable. The only field this class declares is the repository, so the
 * methods carry nothing from one call to the next.
 */
package com.dravania.xycp.presenter.exam2;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.exam.contract.TeacherExamContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.common.GetSubjectListReq;
import com.dravania.xycp.model.req.teacher.exam.GetGradeBySubjectAndPeriodReq;
import com.dravania.xycp.model.req.teacher.exam.TeachClassroomListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamTypeListReq;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.teacher.exam.GetGradeBySubjectAndPeriodResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamParameterInitResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetClassRoomListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamTypeListResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import java.util.List;

import javax.inject.Inject;

public class ExamPresenter extends RxPresenter<TeacherExamContract.ExamView> implements TeacherExamContract.ExamPresenter {

    /**
     * Injected through the constructor and never reassigned; all load methods use it.
     */
    private DataRepository dataService;

    @Inject
    public ExamPresenter(DataRepository dataService) {
        this.dataService = dataService;
    }

    /**
     * 获取考试初始化参数
     */
    @Override
    public void initExamParameters() {
        // Only the token from UserInfoManager is set here, while the other load methods send a
        // request the caller has filled in.
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(dataService.getTeacherExamParameterInit(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.<TeacherExamParameterInitResp>mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<TeacherExamParameterInitResp>(view) {
                    @Override
                    public void onNext(TeacherExamParameterInitResp result) {
                        view.showExamParameters(result);
                    }
                }));
    }

    @Override
    public void loadClassroomList(TeachClassroomListReq req) {
        // The caller's request is sent as-is and the emitted list goes to showClassroomList;
        // ClassroomPresenter2.requestClassroomList makes the same repository call.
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
    public void loadGradeBySubjectAndPeriod(GetGradeBySubjectAndPeriodReq req) {
        // The grade list for the requested subject and period is passed unchanged to
        // showGradeBySubjectAndPeriod.
        addDisposable(dataService.getGradeBySubjectAndPeriod(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.<List<GetGradeBySubjectAndPeriodResp>>mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<GetGradeBySubjectAndPeriodResp>>(view) {
                    @Override
                    public void onNext(List<GetGradeBySubjectAndPeriodResp> result) {
                        view.showGradeBySubjectAndPeriod(result);
                    }
                }));
    }

    @Override
    public void loadSubjectList(GetSubjectListReq req) {
        // loadSubjectList and loadSubjectOptions issue the identical getSubjectList call. Only the
        // receiving view method differs: showSubjectList here, showSubjectOptions in the next
        // method.
        addDisposable(dataService.getSubjectList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.<List<GetSubjectListResp>>mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<GetSubjectListResp>>(view) {
                    @Override
                    public void onNext(List<GetSubjectListResp> result) {
                        view.showSubjectList(result);
                    }
                }));
    }

    @Override
    public void loadSubjectOptions(GetSubjectListReq req) {
        // This is a separate subscription, so calling both subject loaders sends two requests even
        // when they get the same req.
        addDisposable(dataService.getSubjectList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.<List<GetSubjectListResp>>mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<GetSubjectListResp>>(view) {
                    @Override
                    public void onNext(List<GetSubjectListResp> result) {
                        view.showSubjectOptions(result);
                    }
                }));
    }

    @Override
    public void loadExamTypeList(TeacherGetExamTypeListReq req) {
        // The caller's exam-type request is forwarded unchanged, and the emitted list goes to
        // showExamTypeList.
        addDisposable(dataService.getTeacherExamTypeList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.<List<TeacherGetExamTypeListResp>>mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<TeacherGetExamTypeListResp>>(view) {
                    @Override
                    public void onNext(List<TeacherGetExamTypeListResp> result) {
                        view.showExamTypeList(result);
                    }
                }));
    }
}
