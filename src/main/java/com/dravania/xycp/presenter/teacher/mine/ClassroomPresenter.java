/*
 * Serves a teacher's classroom screen with two reads (the class audit list and one class's
 * details) and two actions (disbanding the class and leaving it). The reads go through
 * RxResponseTransformers' scheduler and main-response transformers and pass the typed result to
 * the view. The actions go through RxSchedulerTransformers' scheduler and blank-response
 * transformers, and their view callbacks take no argument. No method overrides onError, so
 * failures are left to ErrorHandlingObserver. Each subscription is registered through
 * addDisposable.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.contract.ClassroomContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.teacher.mine.ExitClassroomReq;
import com.dravania.xycp.model.req.teacher.mine.MyClassDetailsInfoReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherClassAuditListReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherDisbandedClassReq;
import com.dravania.xycp.model.resp.teacher.mine.MyClassDetailsInfoResp;
import com.dravania.xycp.model.resp.teacher.mine.TeacherClassAuditListResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import java.util.List;

import javax.inject.Inject;

public class ClassroomPresenter extends RxPresenter<ClassroomContract.ClassroomView> implements ClassroomContract.ClassroomPresenter {

    private DataRepository repository;

    @Inject
    public ClassroomPresenter(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public void loadClassAuditList(TeacherClassAuditListReq req) {
        // The audit list arrives as a raw List and is passed on without its element types being
        // checked.
        addDisposable(repository.getTeacherClassAuditList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((List) o);
                    }

                    public void handleResult(List<TeacherClassAuditListResp> list) {
                        view.onClassAuditListLoaded(list);
                    }
                }));
    }

    @Override
    public void loadClassDetails(MyClassDetailsInfoReq req) {
        // The class details come back as a single MyClassDetailsInfoResp, cast in onNext; if a
        // different type is emitted, the cast throws ClassCastException.
        addDisposable(repository.getMyClassDetailsInfo(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((MyClassDetailsInfoResp) o);
                    }

                    public void handleResult(MyClassDetailsInfoResp resp) {
                        view.onClassDetailsLoaded(resp);
                    }
                }));
    }

    @Override
    public void disbandClass(TeacherDisbandedClassReq req) {
        // Disbanding uses the blank-response pipeline, so onClassDisbanded fires only when a
        // response reaches onNext, and the response itself is ignored.
        addDisposable(repository.disbandTeacherClass(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BlankHttpResponse) o);
                    }

                    public void handleResult(BlankHttpResponse response) {
                        view.onClassDisbanded();
                    }
                }));
    }

    @Override
    public void exitClassroom(ExitClassroomReq req) {
        // Leaving the class follows the same blank-response path as disbanding; it differs only in
        // the repository call and in calling onClassExited.
        addDisposable(repository.exitClassroom(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BlankHttpResponse) o);
                    }

                    public void handleResult(BlankHttpResponse response) {
                        view.onClassExited();
                    }
                }));
    }
}
