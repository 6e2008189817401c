/*
 * Drives a teacher's main report list in pages of 15, plus two side loads: grade groups by period
 * and a parameter set. requestMainReportList resets the shared pageIndex to the first page and
 * reports the outcome through showMainReportListResult with a status and message.
 * requestMainReportListByPeriod advances pageIndex, hands the next page to showMainReportList, and
 * rolls the index back on failure. The first-page call must therefore come before next-page calls,
 * and both overwrite the start offset of the caller's request. refreshMainReportList and
 * requestParameters build token-only requests and leave errors to ErrorHandlingObserver.
 */
package com.dravania.xycp.presenter.report;

import android.text.TextUtils;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.teacher.report.MainReportListContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.teacher.reprot.TeacherMainReportListReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.teacher.exam.ParameterResp;
import com.dravania.xycp.model.resp.teacher.reprot.TeacherMainReportListResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import java.util.List;

import javax.inject.Inject;

public class TeacherMainReportPresenter extends RxPresenter<MainReportListContract.MainReportListView> implements MainReportListContract.MainReportListPresenter {

    /**
     * Zero-based page number shared by both list methods. The offset sent is pageIndex * 15, so
     * page 2 starts at item 30.
     */
    int pageIndex = 0;
    private DataRepository repository;

    @Inject
    public TeacherMainReportPresenter(DataRepository repository) {
        this.repository = repository;
    }


    @Override
    public void requestMainReportList(TeacherMainReportListReq req) {
        // Resetting here means the next call to requestMainReportListByPeriod asks for page 1
        // (start 15), whatever pages were loaded before.
        pageIndex = 0;
        req.setStart(pageIndex * 15);
        addDisposable(repository.getTeacherMainReportList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<List<TeacherMainReportListResp>>() {
                    @Override
                    public void onNext(List<TeacherMainReportListResp> resps) {
                        // Status 0 with an empty message is how this presenter signals success to
                        // the view.
                        view.showMainReportListResult(resps, 0, "");
                    }

                    @Override
                    public void onError(Throwable t) {
                        // ApiException supplies its own status and message. When that message is
                        // empty, the view receives no call at all for this failure.
                        if (t instanceof ApiException) {
                            ApiException apiException = (ApiException) t;
                            if (!TextUtils.isEmpty(apiException.getMsg())) {
                                view.showMainReportListResult(null, apiException.getStatus(), apiException.getMsg());
                            }
                        } else {
                            // Any other throwable is reported with status 100 and a fixed
                            // network-error message, and the list is null.
                            view.showMainReportListResult(null, 100, "网络异常");

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    @Override
    public void requestMainReportListByPeriod(TeacherMainReportListReq req) {
        // The index is incremented before sending: from pageIndex 0 this asks for start 15, and
        // from 1 it asks for start 30.
        pageIndex++;
        req.setStart(pageIndex * 15);
        addDisposable(repository.getTeacherMainReportList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<List<TeacherMainReportListResp>>() {
                    @Override
                    public void onNext(List<TeacherMainReportListResp> resps) {
                        view.showMainReportList(resps);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A null list tells the view this page produced nothing. It is sent before
                        // any toast, whatever the error type.
                        view.showMainReportList((List<TeacherMainReportListResp>) null);
                        // This undoes the increment so a retry asks for the same page again. For
                        // example, a failed load of page 2 leaves pageIndex at 1, and the next
                        // call again requests start 30.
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
    public void refreshMainReportList() {

        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        // A fresh token-only request; the grade groups go straight to showGradeGroups, and
        // pageIndex is untouched.
        addDisposable(repository.getGradeGroupByPeriodList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<GetGradeGroupByPeriodListResp>>(view) {
                    @Override
                    public void onNext(List<GetGradeGroupByPeriodListResp> resps) {
                        view.showGradeGroups(resps);
                    }
                })
        );

    }

    @Override
    public void requestParameters() {

        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        // Token-only request like the one above; the single ParameterResp is passed to
        // showParameters.
        addDisposable(repository.getParameter(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<ParameterResp>(view) {
                    @Override
                    public void onNext(ParameterResp resp) {
                        view.showParameters(resp);
                    }
                })
        );
    }

}
