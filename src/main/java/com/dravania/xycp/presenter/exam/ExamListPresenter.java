/*
 * Loads a paged exam list for the view, 15 rows per page, and can also start a student exam, fetch
 * grade groups and parameter options, and pass exam-count events from RxBus to the view. Each
 * request goes from the repository through schedulerTransformer and then mainResponseTransformer,
 * and its disposable is handed to addDisposable. The page field is the only state shared between
 * calls: the two first-page loads reset it to 0, and requestExamListMore moves it forward and
 * moves it back when the load fails. attachView both sets the view and subscribes to the bus, so
 * events reach the view only after it has run.
 */
package com.dravania.xycp.presenter.exam;

import android.text.TextUtils;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.exam.ExamListContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.event.EventDataBundle;
import com.dravania.xycp.event.IntValueEvent;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.exam.ExamListReq;
import com.dravania.xycp.model.req.teacher.mashu.StudentStartExamReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.exam.ExamListResp;
import com.dravania.xycp.model.resp.teacher.exam.ParameterResp;
import com.dravania.xycp.model.resp.teacher.mashu.StudentStartExamResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * 考试列表
 */

public class ExamListPresenter extends RxPresenter<ExamListContract.ExamListView> implements ExamListContract.ExamListPresenter {
    /**
     * Set once by the injected constructor; every request in this class goes through it.
     */
    private DataRepository repository;
    /**
     * Index of the last page loaded. The request offset is page * 15, so after two "more" calls
     * page is 2 and the request starts at row 30.
     */
    int page = 0;

    @Inject
    public ExamListPresenter(DataRepository dataRepository) {
        this.repository = dataRepository;
    }

    /**
     * The bus subscription is made after super.attachView so the event handler has a view to call.
     * Each call to attachView adds another subscription.
     */
    @Override
    public void attachView(ExamListContract.ExamListView view) {
        super.attachView(view);
        subscribeEvents();
    }

    @Override
    public void requestStartExam(StudentStartExamReq req,int position) {
        addDisposable(repository.startStudentExam(req)
            .compose(RxResponseTransformers.schedulerTransformer())
            .compose(RxResponseTransformers.mainResponseTransformer())
            .subscribeWith(new ErrorHandlingObserver<Object>(view){
                @Override
                public void onNext(Object value) {
                    handleStartExam((StudentStartExamResp) value);
                }

                public void handleStartExam(StudentStartExamResp listResp){
                    view.showStartExam(listResp,position);
                }
            }));
    }

    /**
     * Passes the value of each IntValueEvent on RxBus to showExamCount. onError and onComplete are
     * empty, so an error ends the subscription and the view is not told.
     */
    private void subscribeEvents() {
        //监听考试数量事件
        addDisposable(RxBus.getInstance().toObservable(IntValueEvent.class)
                .compose(RxResponseTransformers.schedulerTransformer())
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object value) {
                        handleValueEvent((IntValueEvent) value);
                    }

                    public void handleValueEvent(IntValueEvent event) {
                        view.showExamCount(event.getValue());
                    }


                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Resets paging and loads the first page, filtered by the uuids of the given grade and
     * subject. Both must be non-null, because getUuid is called on each. The grade, the subject
     * and the loaded list reach the view together in a single onExamEvent call.
     */
    @Override
    public void requestExamListWithFilters(ExamListReq req, GetGradeListResp grade, GetSubjectListResp subject) {
        page = 0;
        req.setStart(0);
        // The bundle is built before the request is sent, and the subscriber captures it and adds
        // the list to it when the response arrives.
        EventDataBundle eventDataBundle=new EventDataBundle();
        eventDataBundle.setSubject(subject);
        eventDataBundle.setGrade(grade);
        req.setGrade(grade.getUuid());
        req.setSubject(subject.getUuid());
        addDisposable(repository.getExamList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object value) {
                        handleExamList((List<ExamListResp>) value);
                    }

                    public void handleExamList(List<ExamListResp> listResp) {
                        eventDataBundle.setExamList(listResp);
                        view.onExamEvent(eventDataBundle);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any error the view gets a null bundle first. An ApiException then
                        // shows its message only if that message is non-empty, and any other error
                        // shows the fixed network-error toast.
                        view.onExamEvent((EventDataBundle) null);
                        if(e instanceof ApiException){
                            ApiException exception= (ApiException) e;
                            if (!TextUtils.isEmpty(exception.getMsg())) {
                                view.showToast(exception.getMsg());
                            }
                        }else {
                            view.showToast("网络异常");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Loads the first page with no filters: page and start both go to 0, and the rows go to
     * showExamList. On error it sends a null bundle through onExamEvent, the same call the
     * filtered load uses, and shows no toast.
     */
    @Override
    public void requestExamList(ExamListReq req) {
        page = 0;
        req.setStart(0);
        addDisposable(repository.getExamList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object value) {
                        handleExamList((List<ExamListResp>) value);
                    }

                    public void handleExamList(List<ExamListResp> listResp) {
                        view.showExamList(listResp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onExamEvent((EventDataBundle) null);

                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Loads the next page from the shared counter. After a reset, the first call sets start to 15
     * and the second sets it to 30.
     */
    @Override
    public void requestExamListMore(ExamListReq req) {
        page++;
        req.setStart(page * 15);
        addDisposable(repository.getExamList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object value) {
                        handleListResult((List<ExamListResp>) value);
                    }

                    public void handleListResult(List<ExamListResp> listResp) {
                        view.showMoreExamList(listResp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMoreExamList(null);
                        // Moves the counter back so a retry asks for the same offset. Without
                        // this, a failed load would skip 15 rows.
                        page--;
                        if(e instanceof ApiException){
                            ApiException exception= (ApiException) e;
                            if (!TextUtils.isEmpty(exception.getMsg())) {
                                view.showToast(exception.getMsg());
                            }
                        }else {
                            view.showToast("网络异常");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Sends the current user's token from UserInfoManager to getGradeGroupByPeriodList and passes
     * the returned list to showGradeGroups. Errors go to ErrorHandlingObserver.
     */
    @Override
    public void requestExamParameters() {
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(repository.getGradeGroupByPeriodList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<Object>(view){
                    @Override
                    public void onNext(Object value) {
                        handleGradeGroups((List<GetGradeGroupByPeriodListResp>) value);
                    }

                    public void handleGradeGroups(List<GetGradeGroupByPeriodListResp> listResp){
                        view.showGradeGroups(listResp);
                    }
                }));
    }

    /**
     * Sends the user's token to getParameter and passes the single ParameterResp to
     * showParameters. Errors go to ErrorHandlingObserver.
     */
    @Override
    public void requestGradeGroups() {
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(repository.getParameter(req)
            .compose(RxResponseTransformers.schedulerTransformer())
            .compose(RxResponseTransformers.mainResponseTransformer())
            .subscribeWith(new ErrorHandlingObserver<Object>(view){
                @Override
                public void onNext(Object value) {
                    handleParameter((ParameterResp) value);
                }

                public void handleParameter(ParameterResp listResp){
                    view.showParameters(listResp);
                }
            }));
    }
}
