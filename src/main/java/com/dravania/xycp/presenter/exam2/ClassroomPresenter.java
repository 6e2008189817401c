/*
 * Drives a classroom exam-launch screen. Each public method sends one repository request, composes
 * it with a pair of transformers, and passes the result to a matching callback on the attached
 * view. Requests that return no data body use the RxSchedulerTransformers pair and a
 * BlankHttpResponse observer. The classroom list uses the RxResponseTransformers pair and receives
 * the list itself. Each subscription is registered through addDisposable from the base presenter,
 * and the view is read only when a result arrives, so a view must be attached by then.
 */
package com.dravania.xycp.presenter.exam2;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.exam.contract.ClassroomLaunchContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.teacher.exam.TeachClassroomListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherLaunchExamReq;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetClassRoomListResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import java.util.List;

import javax.inject.Inject;

public class ClassroomPresenter extends RxPresenter<ClassroomLaunchContract.ClassroomLaunchView> implements ClassroomLaunchContract.ClassroomLaunchPresenter {

    private DataRepository repository;

    @Inject
    public ClassroomPresenter(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public void launchExam(TeacherLaunchExamReq req) {

        // This calls repository.publishExam, not repository.launchExam, and on success calls
        // showLaunchSuccess. Failures are left to the ErrorHandlingObserver built with the view.
        addDisposable(repository.publishExam(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {

                    @Override
                    public void onNext(BlankHttpResponse blankResponse) {
                        view.showLaunchSuccess();
                    }
                }));
    }

    @Override
    public void requestClassroomList(TeachClassroomListReq req) {

        // The caller's request goes through unchanged, and the view gets the list already typed as
        // TeacherGetClassRoomListResp after the main response transformer.
        addDisposable(repository.getTeachClassroomList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<TeacherGetClassRoomListResp>>(view) {
                    @Override
                    public void onNext(List<TeacherGetClassRoomListResp> list) {
                        view.showClassroomList(list);
                    }
                }));

    }

    @Override
    public void launchExamForClassroom(TeacherLaunchExamReq teacherLaunchExamReq) {
        // This calls repository.launchExam and on success calls showLaunchComplete, so the two
        // launch methods reach different repository calls and different view callbacks.
        addDisposable(repository.launchExam(teacherLaunchExamReq)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {

                    @Override
                    public void onNext(BlankHttpResponse s) {
                        view.showLaunchComplete();
                    }
                }));
    }


}
