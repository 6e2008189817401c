/*
 * Loads a teacher's report list in pages of 15 and opens single reports. requestReportList resets
 * the shared pageIndex and reports the first page through showReportListResult with a status and
 * message. requestReportListRefresh moves to the next page, passes it to showReportList, and steps
 * pageIndex back if the load fails. Both methods overwrite the start offset of the caller's
 * request. requestViewReport is independent of paging and returns the caller's list position to
 * the view together with the response.
 */
package com.dravania.xycp.presenter.report;

import android.text.TextUtils;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.teacher.report.ReportListContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.model.req.teacher.reprot.TeacherGetReportListReq;
import com.dravania.xycp.model.req.teacher.reprot.TeacherViewReportReq;
import com.dravania.xycp.model.resp.teacher.reprot.TeacherGetReportListResp;
import com.dravania.xycp.model.resp.teacher.reprot.TeacherViewReportResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import javax.inject.Inject;

public class TeacherReportPresenter extends RxPresenter<ReportListContract.ReportListView> implements ReportListContract.ReportListPresenter {

    /**
     * Zero-based page counter shared by the two list methods; the offset sent is pageIndex * 15.
     */
    int pageIndex = 0;
    private DataRepository repository;

    @Inject
    public TeacherReportPresenter(DataRepository repository) {
        this.repository = repository;
    }


    @Override
    public void requestReportList(TeacherGetReportListReq req) {
        // Resetting to 0 gives start 0 and makes the next requestReportListRefresh ask for start
        // 15.
        pageIndex = 0;
        req.setStart(pageIndex * 15);
        addDisposable(repository.getTeacherReportList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<TeacherGetReportListResp>() {
                    @Override
                    public void onNext(TeacherGetReportListResp resp) {
                        // The result is a single response object rather than a list. Status 0 with
                        // an empty message signals success.
                        view.showReportListResult(resp, 0, "");
                    }

                    @Override
                    public void onError(Throwable t) {
                        // When an ApiException has an empty message, the view is not notified of
                        // the failure at all.
                        if (t instanceof ApiException) {
                            ApiException apiException = (ApiException) t;
                            if (!TextUtils.isEmpty(apiException.getMsg())) {
                                view.showReportListResult(null, apiException.getStatus(), apiException.getMsg());
                            }
                        } else {
                            // Any non-ApiException error is shown with status 100, a fixed
                            // network-error message and a null response.
                            view.showReportListResult(null, 100, "网络异常");

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    @Override
    public void requestReportListRefresh(TeacherGetReportListReq req) {
        // This loads the next page rather than reloading: pageIndex 0 becomes 1, so the request
        // starts at 15.
        pageIndex++;
        req.setStart(pageIndex * 15);
        addDisposable(repository.getTeacherReportList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<TeacherGetReportListResp>() {
                    @Override
                    public void onNext(TeacherGetReportListResp resp) {
                        view.showReportList(resp);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A null response is passed to the view first, so it can end its loading
                        // state before the toast.
                        view.showReportList((TeacherGetReportListResp) null);
                        // Rolling back keeps retries on the same page. For example, a failed load
                        // at pageIndex 3 (start 45) returns the index to 2, so the next call asks
                        // for start 45 again.
                        pageIndex--;
                        if (t instanceof ApiException) {
                            ApiException apiException = (ApiException) t;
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
                })
        );
    }

    @Override
    public void requestViewReport(TeacherViewReportReq req, int position) {

        // position is not sent to the server. The observer captures it and returns it with the
        // response, so the view knows which entry the report belongs to.
        addDisposable(repository.viewTeacherReport(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<TeacherViewReportResp>(view) {
                    @Override
                    public void onNext(TeacherViewReportResp resp) {
                        view.showViewReport(resp, position);
                    }
                })
        );


    }
}
