/*
 * Loads the option data a teacher chooses from when setting exam report parameters: an initial
 * parameter bundle, grade lists, subject lists and exam type lists. Each request method builds or
 * takes a request, runs the repository call through the scheduler transformer and then the main
 * response transformer, and passes the single result to the matching show method on the inherited
 * view. Every subscription is registered through the inherited addDisposable, so the view must be
 * attached before any request runs. The methods keep no state between calls and can be called in
 * any order.
 */
package com.dravania.xycp.presenter.report;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.teacher.report.ExamParameterContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.common.GetSubjectListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamGradeListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamTypeListReq;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamParameterInitResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamGradeListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamTypeListResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import java.util.List;

import javax.inject.Inject;

public class ExamParameterPresenter extends RxPresenter<ExamParameterContract.ExamParameterView> implements ExamParameterContract.ExamParameterPresenter {

    /**
     * Source for all four requests; it is set once by the injected constructor and not reassigned
     * anywhere in this class.
     */
    private DataRepository repository;

    @Inject
    public ExamParameterPresenter(DataRepository repository) {
        this.repository = repository;
    }


    @Override
    public void requestExamParameters() {

        // Unlike the other three methods, this one builds its own request, which carries only the
        // current user's token from UserInfoManager, so callers pass nothing.
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        // The scheduler transformer is applied before the response transformer, and only the
        // result that comes out of both reaches onNext. Errors are left to ErrorHandlingObserver,
        // which is given the view.
        addDisposable(repository.getTeacherExamParameterInit(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<TeacherExamParameterInitResp>(view) {
                    @Override
                    public void onNext(TeacherExamParameterInitResp resp) {
                        view.showExamParameters(resp);
                    }
                })
        );
    }

    @Override
    public void requestExamGradeList(TeacherGetExamGradeListReq req) {
        // The caller fills in the request; it goes to the repository unchanged, and the whole list
        // is handed to the view in one call.
        addDisposable(repository.getTeacherExamGradeList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<TeacherGetExamGradeListResp>>(view) {
                    @Override
                    public void onNext(List<TeacherGetExamGradeListResp> resps) {
                        view.showExamGradeList(resps);
                    }
                })
        );
    }

    @Override
    public void requestSubjectList(GetSubjectListReq req) {
        // Same pattern as the grade list: the caller's request is passed through, and the list
        // arrives at showSubjectList unchanged.
        addDisposable(repository.getSubjectList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<GetSubjectListResp>>(view) {
                    @Override
                    public void onNext(List<GetSubjectListResp> resps) {
                        view.showSubjectList(resps);
                    }
                })
        );
    }

    @Override
    public void requestExamTypeList(TeacherGetExamTypeListReq req) {
        // Exam types follow the same pipeline, so error display again comes only from
        // ErrorHandlingObserver.
        addDisposable(repository.getTeacherExamTypeList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<TeacherGetExamTypeListResp>>(view) {
                    @Override
                    public void onNext(List<TeacherGetExamTypeListResp> resps) {
                        view.showExamTypeList(resps);
                    }
                })
        );
    }
}
