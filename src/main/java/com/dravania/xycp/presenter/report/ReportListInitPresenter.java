/*
 * Fetches the initial data for a teacher's report list screen. requestReportListInit sends the
 * caller's request through the repository and the two response transformers, then passes the
 * single result to view.showReportListInit. The subscription is registered with the inherited
 * addDisposable, and errors go to ErrorHandlingObserver along with the view. The class holds no
 * state apart from the repository.
 */
package com.dravania.xycp.presenter.report;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.teacher.report.ReportListInitCompatContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.teacher.reprot.TeacherReportListInitReq;
import com.dravania.xycp.model.resp.teacher.reprot.TeacherReportListInitResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import javax.inject.Inject;

public class ReportListInitPresenter extends RxPresenter<ReportListInitCompatContract.ReportListInitCompatView> implements ReportListInitCompatContract.ReportListInitCompatPresenter {

    private DataRepository repository;

    @Inject
    public ReportListInitPresenter(DataRepository repository) {
        this.repository = repository;
    }


    @Override
    public void requestReportListInit(TeacherReportListInitReq req) {

        // The request is passed through unchanged, so the caller must fill it in before calling. A
        // later call starts a separate subscription and does not cancel the earlier one.
        addDisposable(repository.teacherReportListInit(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<TeacherReportListInitResp>(view) {
                    @Override
                    public void onNext(TeacherReportListInitResp resp) {
                        view.showReportListInit(resp);
                    }
                })
        );
    }


}
