/*
 * Backs the student exam schedule screen: it loads report classes, pages through the student
 * schedule list, resets a student's schedule, creates an exam report, submits all exams, and loads
 * classroom and schedule-init data. Most calls share one shape: a DataRepository request,
 * scheduler and response transformers, and an ErrorHandlingObserver that forwards results to a
 * view method, with the subscription registered through addDisposable. The schedule list differs:
 * it keeps a page counter in pageIndex and uses plain DisposableSubscribers whose own error
 * handling reports status and message to the view. Calls returning BlankHttpResponse use
 * RxSchedulerTransformers instead of RxResponseTransformers.
 */
package com.dravania.xycp.presenter.exam2;

import android.text.TextUtils;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.exam.contract.ScheduleContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.event.TeacherLauncherExamSelectClassEvent;
import com.dravania.xycp.model.req.report.GetReportClassListReq;
import com.dravania.xycp.model.req.teacher.exam.ResetStudentScheduleReq;
import com.dravania.xycp.model.req.teacher.exam.ScheduleClassroomReq;
import com.dravania.xycp.model.req.teacher.exam.StudentScheduleListReq;
import com.dravania.xycp.model.req.teacher.exam.SubmitStudentExamAllReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherCreateExamReportReq;
import com.dravania.xycp.model.req.teacher.exam.ViewScheduleInitReq;
import com.dravania.xycp.model.resp.report.GetReportClassListResp;
import com.dravania.xycp.model.resp.teacher.exam.ScheduleClassroomResp;
import com.dravania.xycp.model.resp.teacher.exam.StudentScheduleListResp;
import com.dravania.xycp.model.resp.teacher.exam.ViewScheduleInitResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

/**
 * 考试日程
 */
public class StudentSchedulePresenter extends RxPresenter<ScheduleContract.ScheduleView>
        implements ScheduleContract.SchedulePresenter {

    /**
     * Set once by the injected constructor and used by every request method.
     */
    private DataRepository dataRepository;

    @Inject
    public StudentSchedulePresenter(DataRepository dataRepository) {
        this.dataRepository = dataRepository;
    }

    @Override
    public void requestReportClassList(GetReportClassListReq req) {
        // The repository list is wrapped into a TeacherLauncherExamSelectClassEvent before
        // reaching the view; after the flatMap the chain adds subscribeOn with Schedulers.io and
        // observeOn with AndroidSchedulers.mainThread, so the event is delivered to the subscriber
        // on the Android main thread.
        addDisposable(dataRepository
                .getReportClassList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .flatMap(new io.reactivex.functions.Function<List<GetReportClassListResp>, Flowable<TeacherLauncherExamSelectClassEvent>>() {
                    @Override
                    public Flowable<TeacherLauncherExamSelectClassEvent> apply(List<GetReportClassListResp> getReportClassListResps) throws Exception {
                        return createSelectClassEvent(getReportClassListResps);
                    }
                    public Flowable<TeacherLauncherExamSelectClassEvent> createSelectClassEvent(List<GetReportClassListResp> getReportClassListResps) throws Exception {
                        TeacherLauncherExamSelectClassEvent event = new TeacherLauncherExamSelectClassEvent();
                        event.setReportClasses(getReportClassListResps);
                        return Flowable.just(event);
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingObserver<TeacherLauncherExamSelectClassEvent>(view) {
                    @Override
                    public void onNext(TeacherLauncherExamSelectClassEvent selectClassEvent) {
                       onSelectClassEvent(selectClassEvent);
                    }
                    public void onSelectClassEvent(TeacherLauncherExamSelectClassEvent selectClassEvent){
                        StudentSchedulePresenter.this.view.showSelectClassEvent(selectClassEvent);
                    }
                }));
    }


    /**
     * Page counter shared by the first-page and next-page requests; the offset sent for the next
     * page is pageIndex times 15, so values 0, 1, 2 give starts 0, 15, 30. It is package-private,
     * not synchronized, and only changed by the two list methods.
     */
    int pageIndex = 0;
    @Override
    public void requestStudentScheduleList(StudentScheduleListReq req) {
        // A first load always restarts paging: pageIndex becomes 0 and the request start is 0,
        // whatever pages were loaded earlier.
        pageIndex = 0;
        req.setStart(pageIndex);
        addDisposable(dataRepository
                .getStudentScheduleList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<StudentScheduleListResp>() {
                    @Override
                    public void onNext(StudentScheduleListResp studentScheduleListResp) {
                        onStudentScheduleList(studentScheduleListResp);
                    }
                    public void onStudentScheduleList(StudentScheduleListResp resp){
                        // Success is signalled with status 0 and an empty message alongside the
                        // response.
                        StudentSchedulePresenter.this.view.showStudentScheduleDetail(resp, 0, "");
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // An ApiException forwards its own status and message, but only when the
                        // message is non-empty; with an empty or null message the view is not told
                        // anything.
                        if (throwable instanceof ApiException) {
                            ApiException ex = (ApiException) throwable;
                            if(!TextUtils.isEmpty(ex.getMsg())) {
                                StudentSchedulePresenter.this.view.showStudentScheduleDetail(null, ex.getStatus(), ex.getMsg());
                            }
                        } else {
                            // Any error that is not an ApiException is reported as status 100 with
                            // the fixed network-error text.
                            StudentSchedulePresenter.this.view.showStudentScheduleDetail(null, 100, "网络异常");
                        }
                    }

                    // Nothing to do on completion; results are handled in onNext.
                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void requestNextStudentScheduleList(StudentScheduleListReq req) {
        // The counter advances before the request is sent: from pageIndex 0 this sends start 15
        // for page 1, and from 1 it sends start 30.
        pageIndex++;
        req.setStart(pageIndex * 15);
        addDisposable(dataRepository
                .getStudentScheduleList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<StudentScheduleListResp>() {
                    @Override
                    public void onNext(StudentScheduleListResp studentScheduleListResp) {
                        onStudentScheduleList(studentScheduleListResp);
                    }
                    public void onStudentScheduleList(StudentScheduleListResp resp){
                        StudentSchedulePresenter.this.view.showStudentScheduleList(resp);
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the view first gets a null list, then the counter steps back
                        // so the next call asks for the same page; for example a failed load of
                        // start 30 leaves pageIndex at 1, and the retry again sends 30.
                        StudentSchedulePresenter.this.view.showStudentScheduleList((StudentScheduleListResp) null);
                        pageIndex--;
                        // Unlike the first-page load, errors here are shown as a toast: the
                        // ApiException message if it is non-empty, otherwise nothing, and the
                        // network-error text for any other throwable.
                        if (throwable instanceof ApiException) {
                            ApiException ex = (ApiException) throwable;
                            if(!TextUtils.isEmpty(ex.getMsg())) {
                                StudentSchedulePresenter.this.view.showToast(ex.getMsg());
                            }
                        } else {
                            StudentSchedulePresenter.this.view.showToast("网络异常");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * status is captured as final so the success callback can echo it to showScheduleStatus; the
     * BlankHttpResponse body itself is not read.
     */
    @Override
    public void resetStudentSchedule(ResetStudentScheduleReq req, final int status) {
        // Blank-response calls use RxSchedulerTransformers with blankResponseTransformer, so
        // onNext receives a BlankHttpResponse rather than an unwrapped model.
        addDisposable(dataRepository
                .resetStudentSchedule(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    @Override
                    public void onNext(BlankHttpResponse blankHttpResponse) {
                        onResetResult(blankHttpResponse);
                    }
                    public void onResetResult(BlankHttpResponse resp){
                        StudentSchedulePresenter.this.view.showScheduleStatus(status);
                    }
                }));
    }

    /**
     * reportName is not added to the request here; it is kept only to label the result passed to
     * showExamReportResult when the server answers with status 444.
     */
    @Override
    public void createExamReport(TeacherCreateExamReportReq req, final String reportName) {
        addDisposable(dataRepository
                .teacherCreateExamReport(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    @Override
                    public void onNext(BlankHttpResponse blankHttpResponse) {
                        onCreateExamReportSuccess(blankHttpResponse);
                    }
                    public void onCreateExamReportSuccess(BlankHttpResponse resp){
                        // Success opens the progress dialog; in this class only the success path
                        // of submitStudentExamAll calls dismissProgressDialog.
                        StudentSchedulePresenter.this.view.showProgressDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if(throwable instanceof ApiException){
                            ApiException apiException = (ApiException)throwable;
                            // Status 444 is handled locally: loading is hidden, the server message
                            // is shown with reportName, and the early return skips super.onError.
                            // Every other error, ApiException or not, falls through to
                            // ErrorHandlingObserver's handling.
                            if(apiException.getStatus()==444) {
                                StudentSchedulePresenter.this.view.hideLoading();
                                StudentSchedulePresenter.this.view.showExamReportResult(apiException.getMsg(), reportName);
                                return;
                            }
                        }
                        super.onError(throwable);
                    }
                }));

    }

    /**
     * Same request and callback as ScheduleClassroomPresenter.requestScheduleClassroom; paging is
     * controlled only through req.
     */
    @Override
    public void requestScheduleClassroom(ScheduleClassroomReq req) {
        addDisposable(dataRepository.getScheduleClassroom(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<ScheduleClassroomResp>>(view){
                    @Override
                    public void onNext(List<ScheduleClassroomResp> scheduleClassroomResps) {
                        onScheduleClassrooms(scheduleClassroomResps);
                    }
                    public void onScheduleClassrooms(List<ScheduleClassroomResp> list){
                        StudentSchedulePresenter.this.view.showScheduleClassrooms(list);
                    }
                }));
    }

    /**
     * Same repository call as requestScheduleClassroom; the result goes to
     * showNextScheduleClassrooms instead.
     */
    @Override
    public void requestNextScheduleClassroom(ScheduleClassroomReq req) {
        addDisposable(dataRepository.getScheduleClassroom(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<ScheduleClassroomResp>>(view){
                    @Override
                    public void onNext(List<ScheduleClassroomResp> scheduleClassroomResps) {
                        onNextScheduleClassrooms(scheduleClassroomResps);
                    }
                    public void onNextScheduleClassrooms(List<ScheduleClassroomResp> list){
                        StudentSchedulePresenter.this.view.showNextScheduleClassrooms(list);
                    }
                }));
    }

    /**
     * Schedule init data is passed unchanged to showScheduleInit.
     */
    @Override
    public void requestScheduleInit(ViewScheduleInitReq req) {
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
                        StudentSchedulePresenter.this.view.showScheduleInit(resp);
                    }
                }));
    }

    /**
     * Success closes the progress dialog; failures take the default ErrorHandlingObserver path
     * with no local handling.
     */
    @Override
    public void submitStudentExamAll(SubmitStudentExamAllReq req) {
        addDisposable(dataRepository
                .submitStudentExamAll(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    @Override
                    public void onNext(BlankHttpResponse blankHttpResponse) {
                        onSubmitSuccess(blankHttpResponse);
                    }
                    public void onSubmitSuccess(BlankHttpResponse resp){
                        StudentSchedulePresenter.this.view.dismissProgressDialog();
                    }
                }));
    }

}
