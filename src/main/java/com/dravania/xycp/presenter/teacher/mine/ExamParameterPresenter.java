/*
 * Loads the choices a teacher's exam-parameter screen offers: initial parameters, grades, subjects
 * and paper test types. Each of the four public methods makes one DataRepository call and composes
 * RxResponseTransformers' scheduler and main-response transformers onto it. On success it hands
 * the resulting value to a single view method. None of the methods handles errors itself; failures
 * go to ErrorHandlingObserver, which is given the view. The repository is the only state, so the
 * methods may be called in any order once a view is attached.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.contract.ExamPaperTestTypeContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.common.GetSubjectListReq;
import com.dravania.xycp.model.req.teacher.exam.ExamPaperTestTypeReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamGradeListReq;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.teacher.exam.ExamPaperTestTypeResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamParameterInitResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamGradeListResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.component.UserInfoManager;

import java.util.List;

import javax.inject.Inject;

public class ExamParameterPresenter extends RxPresenter<ExamPaperTestTypeContract.ExamPaperTestTypeView> implements ExamPaperTestTypeContract.ExamPaperTestTypePresenter {

    private DataRepository dataManager;

    @Inject
    public ExamParameterPresenter(DataRepository dataManager) {
        this.dataManager = dataManager;
    }


    @Override
    public void initExamParameters() {
        // The init request carries only the current user's token. The token is read from
        // UserInfoManager each time the method runs, so it reflects whoever is logged in at that
        // moment.
        BlankReq blankReq = new BlankReq();
        blankReq.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(dataManager.getTeacherExamParameterInit(blankReq)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<TeacherExamParameterInitResp>(view) {
                    @Override
                    public void onNext(TeacherExamParameterInitResp teacherExamParameterInitResp) {
                        handleResponse(teacherExamParameterInitResp);
                    }

                    public void handleResponse(TeacherExamParameterInitResp teacherExamParameterInitResp) {
                        view.showExamParameters(teacherExamParameterInitResp);
                    }
                }));
    }

    @Override
    public void loadExamGradeList(TeacherGetExamGradeListReq req) {
        // The caller builds the request; it is passed through without changes.
        addDisposable(dataManager.getTeacherExamGradeList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<TeacherGetExamGradeListResp>>(view) {
                    @Override
                    public void onNext(List<TeacherGetExamGradeListResp> value) {
                        handleResponse(value);
                    }

                    public void handleResponse(List<TeacherGetExamGradeListResp> list) {
                        // The list goes to the view as delivered, with no filtering or sorting
                        // here.
                        view.showExamGradeList(list);
                    }
                }));
    }

    @Override
    public void loadSubjectList(GetSubjectListReq req) {
        // Same shape as the grade list: the request is forwarded unchanged and the delivered list
        // is shown directly.
        addDisposable(dataManager.getSubjectList(req).compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<GetSubjectListResp>>(view) {
                    @Override
                    public void onNext(List<GetSubjectListResp> value) {
                        handleResponse(value);
                    }

                    public void handleResponse(List<GetSubjectListResp> list) {
                        view.showSubjectList(list);
                    }
                }));
    }

    @Override
    public void loadExamPaperTestType(ExamPaperTestTypeReq req) {
        // Test types are fetched only when asked for; nothing here chains this call after the
        // grade or subject calls.
        addDisposable(dataManager.getExamPaperTestType(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<ExamPaperTestTypeResp>>(view) {
                    @Override
                    public void onNext(List<ExamPaperTestTypeResp> list) {
                        handleResponse(list);
                    }

                    public void handleResponse(List<ExamPaperTestTypeResp> list) {
                        view.showExamPaperTestTypes(list);
                    }
                }));
    }
}
