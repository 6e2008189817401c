/*
 * Presenter for the report list screen: it pages through reports, loads filter metadata such as
 * grade groups and parameters, creates reports, fetches report details for a list position, and
 * listens on RxBus for CountEvent to update the view's report status. pageIndex ties the list
 * calls together. Both first-page requests reset it to 0, and requestNextReportList advances it
 * before computing a 15-item offset and undoes the step on failure. The pos argument of the detail
 * and create calls is only passed back to the view, so each answer can be matched to the row that
 * asked for it.
 */
package com.dravania.xycp.injection.exam;

import android.text.TextUtils;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.report.ReportListContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.event.CountEvent;
import com.dravania.xycp.event.EventDataBundle;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.report.CreateReportReq;
import com.dravania.xycp.model.req.report.GetReportDetailsReq;
import com.dravania.xycp.model.req.report.GetReportListReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.report.CreateReportResp;
import com.dravania.xycp.model.resp.report.GetReportDetailsResp;
import com.dravania.xycp.model.resp.report.GetReportListResp;
import com.dravania.xycp.model.resp.teacher.exam.ParameterResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import javax.inject.Inject;


public class ReportListPresenter extends RxPresenter<ReportListContract.ReportListView>
                                        implements ReportListContract.ReportListPresenter {

    /**
     * Zero-based page of the most recent list request, shared by requestReportListWithMeta,
     * requestReportList and requestNextReportList.
     */
    int pageIndex = 0;
    private DataRepository dataManager;

    @Inject
    public ReportListPresenter(DataRepository dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(ReportListContract.ReportListView view) {
        // super.attachView runs first; each call here adds one more CountEvent subscription.
        super.attachView(view);
        subscribeRefreshEvent();
    }

    private void subscribeRefreshEvent() {
        addDisposable(RxBus.getInstance().toObservable(CountEvent.class)
                .compose(RxResponseTransformers.schedulerTransformer())
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object t) {
                        handleCountEvent((CountEvent) t);
                    }

                    public void handleCountEvent(CountEvent countEvent) {
                        // Forwards the event's count unchanged to showReportStatus.
                        view.showReportStatus(countEvent.getCount());
                    }

                    // Empty onError and onComplete: once the bus stream ends or fails, status
                    // updates stop and the view is not told.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


    @Override
    public void requestReportDetails(GetReportDetailsReq req, int pos) {
        addDisposable(dataManager.getReportDetails(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object t) {
                        handleReportDetails((GetReportDetailsResp) t);
                    }

                    public void handleReportDetails(GetReportDetailsResp resp) {
                        // Success passes an empty message; pos is echoed back so the view can
                        // update the row that made the request.
                        view.showReportDetails(resp, "", pos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException with a non-empty message supplies the text. Anything
                        // else, including an ApiException with an empty message, gets the fixed
                        // fallback text. Either way the response is null and pos is the same.
                        if(e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            if(!TextUtils.isEmpty(apiException.getMsg())) {
                                view.showReportDetails(null, apiException.getMsg(), pos);
                                return;
                            }
                        }

                        view.showReportDetails(null, "网络异常", pos);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void requestGradeGroupList() {
        // The request body carries only the current user's token from UserInfoManager, read at
        // call time.
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(dataManager.getGradeGroupByPeriodList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<GetGradeGroupByPeriodListResp>>(view) {
                    @Override
                    public void onNext(List<GetGradeGroupByPeriodListResp> t) {
                        handleGradeGroupList(t);
                    }

                    public void handleGradeGroupList(List<GetGradeGroupByPeriodListResp> list) {
                        view.showGradeGroupList(list);
                    }

                }));
    }
    @Override
    public void requestParameterInfo() {

        // This is the same token-only request as requestGradeGroupList, with the token read fresh
        // on each call.
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(dataManager.getParameter(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<ParameterResp>(view) {

                    @Override
                    public void onNext(ParameterResp t) {
                        handleParameter(t);
                    }

                    public void handleParameter(ParameterResp resp) {
                        view.showParameter(resp);
                    }
                }));

    }
    @Override
    public void createReport(CreateReportReq req, int pos) {
        // As in requestReportDetails, success sends an empty message and failure sends a null
        // response with an error text; pos is echoed back in both cases.
        addDisposable(dataManager.createReport(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new DisposableSubscriber() {

                    @Override
                    public void onNext(Object t) {
                        handleCreateReport((CreateReportResp) t);
                    }

                    public void handleCreateReport(CreateReportResp resp) {
                        view.showCreateReportResult(resp, "", pos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            if(!TextUtils.isEmpty(apiException.getMsg())) {
                                view.showCreateReportResult(null, apiException.getMsg(), pos);
                                return;
                            }
                        }

                        view.showCreateReportResult(null, "网络异常", pos);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void requestReportListWithMeta(GetReportListReq req, GetGradeListResp gradeResp, GetSubjectListResp subjectResp) {
        // Resets paging and fills the request's grade and course from the uuids of the chosen
        // grade and subject. Both arguments must be non-null, or this throws before any request is
        // sent.
        pageIndex = 0;
        req.setStart(pageIndex);
        // final because the anonymous subscriber captures it. The bundle is filled with grade and
        // subject now and completed with the report list when the response arrives.
        final EventDataBundle bundle = new EventDataBundle();
        bundle.setSubject(subjectResp);
        bundle.setGrade(gradeResp);
        req.setGrade(gradeResp.getUuid());
        req.setCourse(subjectResp.getUuid());

        addDisposable(dataManager.getReportList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new DisposableSubscriber() {

                    @Override
                    public void onNext(Object t) {
                        handleReportList((List<GetReportListResp>) t);
                    }

                    public void handleReportList(List<GetReportListResp> list) {
                        bundle.setReportList(list);
                        // The view receives grade, subject and report list together in one
                        // EventDataBundle.
                        view.handleEvent(bundle);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure a null bundle is sent first, then a toast. An ApiException
                        // with an empty message shows no toast, and any other throwable shows the
                        // fixed fallback text.
                        view.handleEvent(null);
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            if (!TextUtils.isEmpty(apiException.getMsg())) {
                                view.showToast(apiException.getMsg());
                            }
                        } else {
                            view.showToast("网络异常");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void requestReportList(GetReportListReq req) {
        // This is the same reset as requestReportListWithMeta but without changing grade or
        // course, so the req keeps whatever filters the caller set.
        pageIndex = 0;
        req.setStart(pageIndex);

        addDisposable(dataManager.getReportList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new DisposableSubscriber() {

                    @Override
                    public void onNext(Object t) {
                        handleReportList((List<GetReportListResp>) t);
                    }

                    public void handleReportList(List<GetReportListResp> list) {
                        // Success goes to showReportList rather than handleEvent, so this result
                        // carries no grade or subject bundle.
                        view.showReportList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.handleEvent(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void requestNextReportList(GetReportListReq req) {
        // Example: after a first-page load pageIndex is 0, so the next call sets it to 1 and start
        // to 15; a further call gives 2 and 30.
        pageIndex ++;
        // 15 items per page
        req.setStart(pageIndex * 15);

        addDisposable(dataManager.getReportList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onError(Throwable e) {
                        // The view is told first with null, then pageIndex is stepped back so a
                        // retry asks for the same offset. For example, a failed start 30 leaves
                        // pageIndex at 1, and the next call sends 30 again.
                        view.showNextReportList(null);
                        pageIndex--;
                        // The toast rule matches requestReportListWithMeta: an ApiException with
                        // an empty message shows nothing, and other throwables show the fallback
                        // text.
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            if (!TextUtils.isEmpty(apiException.getMsg())) {
                                view.showToast(apiException.getMsg());
                            }
                        } else {
                            view.showToast("网络异常");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Object t) {
                        // The cast from the raw subscriber's Object to the list type is unchecked,
                        // so a wrong element type would surface only when the view reads the
                        // items.
                        handleNextReportList((List<GetReportListResp>) t);
                    }

                    public void handleNextReportList(List<GetReportListResp> list) {
                        view.showNextReportList(list);
                    }


                }));

    }
}
