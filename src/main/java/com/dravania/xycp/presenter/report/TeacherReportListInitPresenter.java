/*
 * Fetches the initial data for a teacher's report list. requestReportListInit passes the caller's
 * request to repository.teacherReportListInit, applies the scheduler and main response
 * transformers, and hands the single result to view.showReportListInit. The subscription is
 * registered with the inherited addDisposable, and errors go to ErrorHandlingObserver with the
 * view. No state is kept besides the repository.
 */
package com.dravania.xycp.presenter.report;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.teacher.report.ReportListInitContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.teacher.reprot.TeacherReportListInitReq;
import com.dravania.xycp.model.resp.teacher.reprot.TeacherReportListInitResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import javax.inject.Inject;

public class TeacherReportListInitPresenter extends RxPresenter<ReportListInitContract.ReportListInitView> implements ReportListInitContract.ReportListInitPresenter {

    private DataRepository repository;

    @Inject
    public TeacherReportListInitPresenter(DataRepository repository) {
        this.repository = repository;
    }


    @Override
    public void requestReportListInit(TeacherReportListInitReq req) {

        // The caller's request is sent as is. Each call adds another subscription and does not
        // cancel one still running.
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
