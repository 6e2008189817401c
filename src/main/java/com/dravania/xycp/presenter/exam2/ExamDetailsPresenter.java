/*
 * Loads exam details for the view. requestExamDetailsInfo asks the injected DataRepository for the
 * record described by the request, passes the stream through the shared scheduler and
 * main-response transformers, and forwards the unwrapped ExamDetailsInfoResp to the view's
 * showExamDetailsInfo. The subscription is handed to addDisposable from RxPresenter, and failures
 * go to an ErrorHandlingObserver built on the same view.
 */
package com.dravania.xycp.presenter.exam2;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.exam.contract.ExamDetailsContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.teacher.exam.ExamDetailsInfoReq;
import com.dravania.xycp.model.resp.teacher.exam.ExamDetailsInfoResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import javax.inject.Inject;

/**
 * 考试详情
 */
public class ExamDetailsPresenter extends RxPresenter<ExamDetailsContract.ExamDetailsView>
        implements ExamDetailsContract.ExamDetailsPresenter {

    private DataRepository dataRepository;

    @Inject
    public ExamDetailsPresenter(DataRepository dataRepository){
        this.dataRepository = dataRepository;
    }

    @Override
    public void requestExamDetailsInfo(ExamDetailsInfoReq req) {
        // schedulerTransformer is applied first, then mainResponseTransformer; the element type
        // that reaches onNext is ExamDetailsInfoResp, as the observer's type argument fixes.
        addDisposable(dataRepository
                .getExamDetailsInfo(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<ExamDetailsInfoResp>(view){
                    @Override
                    public void onNext(ExamDetailsInfoResp examDetailsInfoResp) {
                        onExamDetailsInfo(examDetailsInfoResp);
                    }
                    public void onExamDetailsInfo(ExamDetailsInfoResp resp){
                        ExamDetailsPresenter.this.view.showExamDetailsInfo(resp);
                    }
                }));
    }

}
