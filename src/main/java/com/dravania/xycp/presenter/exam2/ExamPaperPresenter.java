/*
 * Loads the option lists an exam paper screen needs: test types, parameter defaults, exam grades
 * and subjects. Each comes from one repository call composed with RxResponseTransformers and goes
 * to one view callback. The presenter keeps no state between calls beyond the injected repository,
 * so the four requests do not depend on each other's order. Each is registered through
 * addDisposable, and errors from all four are left to an ErrorHandlingObserver built with the
 * view.
 */
package com.dravania.xycp.presenter.exam2;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.exam.contract.ExamPaperContract;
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

import java.util.List;

import javax.inject.Inject;

public class ExamPaperPresenter extends RxPresenter<ExamPaperContract.ExamPaperView> implements ExamPaperContract.ExamPaperPresenter {

    private DataRepository repository;


    @Inject
    public ExamPaperPresenter(DataRepository repository) {
        this.repository = repository;
    }


    @Override
    public void requestExamPaperTestType(ExamPaperTestTypeReq req) {
        // The caller builds the request. The presenter forwards it unchanged and hands the
        // resulting list to showExamPaperTestTypes.
        addDisposable(repository.getExamPaperTestType(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<ExamPaperTestTypeResp>>(view) {
                    @Override
                    public void onNext(List<ExamPaperTestTypeResp> resp) {
                        view.showExamPaperTestTypes(resp);
                    }

                }));
    }


    @Override
    public void requestParameterInit() {


        // Unlike the other three requests, this one takes no argument. It builds a BlankReq
        // holding only the current user's token, which is read from UserInfoManager on each call,
        // so a changed token is used on the next request.
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(repository.getTeacherExamParameterInit(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<TeacherExamParameterInitResp>(view) {
                    @Override
                    public void onNext(TeacherExamParameterInitResp resp) {
                        view.showParameterInit(resp);
                    }

                }));

    }


    @Override
    public void requestExamGradeList(TeacherGetExamGradeListReq req) {

        // The grade list and the subject list below both take requests built by the caller and
        // pass the unwrapped list straight to the view.
        addDisposable(repository.getTeacherExamGradeList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<TeacherGetExamGradeListResp>>(view) {

                    @Override
                    public void onNext(List<TeacherGetExamGradeListResp> list) {
                        view.showExamGradeList(list);
                    }


                }));

    }


    @Override
    public void requestSubjectList(GetSubjectListReq req) {

        // Subjects go to showSubjectList exactly as received; any filtering of the list happens in
        // the request the caller supplies.
        addDisposable(repository.getSubjectList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<GetSubjectListResp>>(view) {

                    @Override
                    public void onNext(List<GetSubjectListResp> list) {
                        view.showSubjectList(list);
                    }


                }));
    }

}
