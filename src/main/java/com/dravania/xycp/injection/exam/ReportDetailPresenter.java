/*
 * Presenter for a single report's detail screen: it records a hit, loads the report details, and
 * loads the first and further pages of recommended lessons. All of these go through
 * DataRepository, and results are forwarded to the attached view. updateHits ignores its outcome
 * because every callback is empty, so the view never learns whether it succeeded.
 * requestReportDetails reports both outcomes through showReportDetails: an empty message with a
 * result, or a null result with an error text.
 */
package com.dravania.xycp.injection.exam;

import android.text.TextUtils;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.contract.report.ReportDetailsContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.exam.UpdateHitsReq;
import com.dravania.xycp.model.req.report.GetRecommendLessonAndRelativeLessonReq;
import com.dravania.xycp.model.req.report.GetReportDetailsReq;
import com.dravania.xycp.model.resp.report.GetRecommendLessonAndRelativeLessonResp;
import com.dravania.xycp.model.resp.report.GetReportDetailsResp;
import com.dravania.xycp.utils.RxSchedulerTransformers;
import com.dravania.xycp.utils.RxResponseTransformers;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import javax.inject.Inject;


public class ReportDetailPresenter extends RxPresenter<ReportDetailsContract.ReportDetailsView>
                                        implements ReportDetailsContract.ReportDetailsPresenter{


    private DataRepository dataManager;

    @Inject
    public ReportDetailPresenter(DataRepository dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void updateHits(UpdateHitsReq req) {
        // Raw DisposableSubscriber, so onNext casts the Object to BlankHttpResponse before calling
        // a handler that does nothing; a failure is dropped in the empty onError.
        addDisposable(dataManager.updateHits(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object t) {
                        handleUpdateHits((BlankHttpResponse) t);
                    }

                    public void handleUpdateHits(BlankHttpResponse resp) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void requestRecommendLessons(GetRecommendLessonAndRelativeLessonReq req) {
        // Failures are left to the ErrorHandlingObserver base; showRecommendLessons is called only
        // on success.
        addDisposable(dataManager.getRecommendLessonAndRelativeLesson(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<GetRecommendLessonAndRelativeLessonResp>>(view) {
                    @Override
                    public void onNext(List<GetRecommendLessonAndRelativeLessonResp> t) {
                        handleRecommendLessons(t);
                    }

                    public void handleRecommendLessons(List<GetRecommendLessonAndRelativeLessonResp> list) {
                        view.showRecommendLessons(list);
                    }
                }));
    }

    @Override
    public void requestNextRecommendLessons(GetRecommendLessonAndRelativeLessonReq req) {
        // Uses getRecommendLessonAndRelatives, a different repository call from the first-page
        // request, and feeds showNextRecommendLessons. No paging offset is kept here, so the
        // caller's req decides which page comes back.
        addDisposable(dataManager.getRecommendLessonAndRelatives(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<GetRecommendLessonAndRelativeLessonResp>>(view) {
                    @Override
                    public void onNext(List<GetRecommendLessonAndRelativeLessonResp> t) {
                        handleNextRecommendLessons(t);
                    }

                    public void handleNextRecommendLessons(List<GetRecommendLessonAndRelativeLessonResp> list) {
                        view.showNextRecommendLessons(list);
                    }
                }));

    }

    @Override
    public void requestReportDetails(GetReportDetailsReq req) {

        addDisposable(dataManager.getReportDetails(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object t) {
                        // Raw subscriber: the emitted Object is cast to GetReportDetailsResp, so
                        // an item of another type would throw ClassCastException here.
                        handleReportDetails((GetReportDetailsResp) t);
                    }

                    public void handleReportDetails(GetReportDetailsResp resp) {
                        view.showReportDetails(resp, "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Choice of error text: an ApiException with a non-empty message shows
                        // that message. Any other throwable, or an ApiException whose message is
                        // empty, falls through to the fixed fallback text below.
                        if(e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            if(!TextUtils.isEmpty(apiException.getMsg())) {
                                view.showReportDetails(null, apiException.getMsg());
                                return;
                            }
                        }

                        view.showReportDetails(null, "网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
