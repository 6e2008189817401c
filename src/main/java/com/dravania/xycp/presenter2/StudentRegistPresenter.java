/*
 * Supports student sign-up: it loads the grade list for the view and submits the student
 * registration, each as a tracked RxJava request whose result goes to the view. The grade list
 * goes through RxResponseTransformers and arrives as a typed list. Registration goes through
 * RxSchedulerTransformers with the blank-response transformer, so the view is only told that it
 * succeeded, with no data. Errors in both requests are left to an ErrorHandlingObserver built with
 * the view.
 */
package com.dravania.xycp.presenter2;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.user.regist.StudentRegistReq;
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.user.account.StudentRegistContract;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import java.util.List;

import javax.inject.Inject;

public class StudentRegistPresenter extends RxPresenter<StudentRegistContract.StudentRegistView>
        implements StudentRegistContract.StudentRegistPresenter {

    private DataRepository dataManager;

    @Inject
    public StudentRegistPresenter(DataRepository dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void requestGradeList(BlankReq req) {
        // The unwrapped list is handed to the view as it arrives, with no filtering, so an empty
        // list reaches the view as an empty list.
        addDisposable(dataManager.getGradeList(req).compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<GetGradeListResp>>(view) {
                    @Override
                    public void onNext(List<GetGradeListResp> getGradeListResps) {
                        handleGradeList(getGradeListResps);
                    }

                    public void handleGradeList(List<GetGradeListResp> resp) {
                        StudentRegistPresenter.this.view.showGradeList(resp);
                    }
                }));
    }

    @Override
    public void requestStudentRegist(StudentRegistReq req) {
        // The registration reply is never read; a reply reaching onNext only triggers
        // showRegistSuccess.
        addDisposable(dataManager.studentRegist(req).compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    @Override
                    public void onNext(BlankHttpResponse blankHttpResponse) {
                        handleRegistResponse(blankHttpResponse);
                    }

                    public void handleRegistResponse(BlankHttpResponse response) {
                        StudentRegistPresenter.this.view.showRegistSuccess();
                    }
                }));
    }

}
