/*
 * Loads what a teacher's paper-collect screen needs: its initial data, grades, subjects and paper
 * test types. Each of the four public methods is one DataRepository call composed with
 * RxResponseTransformers' scheduler and main-response transformers. Its success value goes
 * straight to one view method, and failures go to ErrorHandlingObserver, which is given the view.
 * No state is kept besides the repository, so the calls are independent of each other, but each
 * needs an attached view.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.contract.PaperCollectContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.common.GetSubjectListReq;
import com.dravania.xycp.model.req.teacher.exam.ExamPaperTestTypeReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamGradeListReq;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.teacher.exam.ExamPaperTestTypeResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamGradeListResp;
import com.dravania.xycp.model.resp.teacher.mine.PaperCollectInitResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.component.UserInfoManager;

import java.util.List;

import javax.inject.Inject;

public class PaperCollectPresenter extends RxPresenter<PaperCollectContract.PaperCollectView> implements PaperCollectContract.PaperCollectPresenter {

    private DataRepository dataManager;

    @Inject
    public PaperCollectPresenter(DataRepository dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void initPaperCollect() {
        // The init call needs no input but the token, read from UserInfoManager when the method
        // runs.
        BlankReq blankReq = new BlankReq();
        blankReq.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(dataManager.getPaperCollectInit(blankReq)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<PaperCollectInitResp>(view) {
                    @Override
                    public void onNext(PaperCollectInitResp value) {
                        handleResponse(value);
                    }

                    public void handleResponse(PaperCollectInitResp paperCollectInitResp) {
                        view.showPaperCollectInit(paperCollectInitResp);
                    }
                }));
    }

    @Override
    public void loadExamGradeList(TeacherGetExamGradeListReq paperCollectInitReq) {
        // Despite the parameter name, this is a grade-list request, and it is sent unchanged.
        addDisposable(dataManager.getTeacherExamGradeList(paperCollectInitReq)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<TeacherGetExamGradeListResp>>(view) {
                    @Override
                    public void onNext(List<TeacherGetExamGradeListResp> value) {
                        handleResponse(value);
                    }

                    public void handleResponse(List<TeacherGetExamGradeListResp> list) {
                        view.showExamGradeList(list);
                    }
                }));
    }

    @Override
    public void loadSubjectList(GetSubjectListReq req) {
        // The subject request is passed through unchanged, and the list that comes back is handed
        // straight to the view.
        addDisposable(dataManager.getSubjectList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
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
    public void loadExamPaperTestType(ExamPaperTestTypeReq examPaperTestTypeReq) {
        // Same pattern as the other loaders; nothing here orders this call relative to them.
        addDisposable(dataManager.getExamPaperTestType(examPaperTestTypeReq)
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
