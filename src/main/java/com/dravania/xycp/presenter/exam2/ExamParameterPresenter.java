/*
 * Fetches the data for the exam parameter screen: schedule initialisation, parameter
 * initialisation, grade list, subject list and exam type list. Each request method follows one
 * pattern: call the matching DataRepository method, apply schedulerTransformer and then
 * mainResponseTransformer, subscribe an ErrorHandlingObserver bound to the view, and register the
 * subscription with addDisposable. Successful results go straight to a matching show method on the
 * view without change. The methods share no state besides the repository and the view, and none
 * depends on another having run first.
 */
package com.dravania.xycp.presenter.exam2;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.exam.contract.ExamParameterContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.common.GetSubjectListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamGradeListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamTypeListReq;
import com.dravania.xycp.model.req.teacher.exam.ViewScheduleInitReq;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamParameterInitResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamGradeListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamTypeListResp;
import com.dravania.xycp.model.resp.teacher.exam.ViewScheduleInitResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import java.util.List;

import javax.inject.Inject;

/**
 * 考试参数
 */
public class ExamParameterPresenter extends RxPresenter<ExamParameterContract.ExamParameterView>
        implements ExamParameterContract.ExamParameterPresenter {

    /**
     * Set once by the injected constructor and used by every request method.
     */
    private DataRepository dataRepository;

    @Inject
    public ExamParameterPresenter(DataRepository dataRepository) {
        this.dataRepository = dataRepository;
    }

    /**
     * 请求考试日程初始化.
     */
    @Override
    public void requestScheduleInit(ViewScheduleInitReq req) {
        // The schedule init result is passed unchanged to showScheduleInit;
        // ScheduleClassroomPresenter and StudentSchedulePresenter send the same request to their
        // own views.
        addDisposable(dataRepository
                .viewScheduleInit(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<ViewScheduleInitResp>(view){
                    @Override
                    public void onNext(ViewScheduleInitResp viewScheduleInitResp) {
                        onScheduleInit(viewScheduleInitResp);
                    }
                    public void onScheduleInit(ViewScheduleInitResp resp){
                        ExamParameterPresenter.this.view.showScheduleInit(resp);
                    }
                }));
    }

    /**
     * 请求考试参数初始化.
     */
    @Override
    public void requestParameterInit() {
        // Only this method builds its own request instead of taking one from the caller: a
        // BlankReq carrying just the current user's token.
        BlankReq req = new BlankReq();
        // The token is read from the UserInfoManager singleton at call time, so a token changed
        // later is picked up by the next call.
        req.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(dataRepository
                .getTeacherExamParameterInit(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<TeacherExamParameterInitResp>(view){
                    // Each emitted TeacherExamParameterInitResp is forwarded as is to
                    // showParameterInit.
                    @Override
                    public void onNext(TeacherExamParameterInitResp teacherExamParameterInitResp) {
                        onParameterInit(teacherExamParameterInitResp);
                    }
                    public void onParameterInit(TeacherExamParameterInitResp resp){
                        ExamParameterPresenter.this.view.showParameterInit(resp);
                    }
                }));
    }

    /**
     * 请求考试年级列表.
     */
    @Override
    public void requestExamGradeList(TeacherGetExamGradeListReq req) {
        // The grade list arrives as a List of TeacherGetExamGradeListResp and is handed to
        // showExamGradeList as the same list object.
        addDisposable(dataRepository
                .getTeacherExamGradeList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<TeacherGetExamGradeListResp>>(view){
                    @Override
                    public void onNext(List<TeacherGetExamGradeListResp> teacherGetExamGradeListResps) {
                        onExamGradeList(teacherGetExamGradeListResps);
                    }
                    public void onExamGradeList(List<TeacherGetExamGradeListResp> list){
                        ExamParameterPresenter.this.view.showExamGradeList(list);
                    }
                }));
    }

    /**
     * 请求考试科目列表.
     */
    @Override
    public void requestSubjectList(GetSubjectListReq req) {
        // Subject lists use the GetSubjectListReq and GetSubjectListResp types from the common
        // model package rather than exam-specific ones.
        addDisposable(dataRepository
                .getSubjectList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<GetSubjectListResp>>(view){
                    @Override
                    public void onNext(List<GetSubjectListResp> getSubjectListResps) {
                        onSubjectList(getSubjectListResps);
                    }

                    public void onSubjectList(List<GetSubjectListResp> list){
                        ExamParameterPresenter.this.view.showSubjectList(list);
                    }
                }));
    }

    /**
     * Fetches the exam type list for the request and shows it through showExamTypeList; errors are
     * reported by ErrorHandlingObserver against the view.
     */
    @Override
    public void requestExamTypeList(TeacherGetExamTypeListReq req) {
        addDisposable(dataRepository
                .getTeacherExamTypeList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<TeacherGetExamTypeListResp>>(view){
                    @Override
                    public void onNext(List<TeacherGetExamTypeListResp> getExamTypeListResps) {
                        onExamTypeList(getExamTypeListResps);
                    }
                    public void onExamTypeList(List<TeacherGetExamTypeListResp> list){
                        ExamParameterPresenter.this.view.showExamTypeList(list);
                    }
                }));
    }

}
