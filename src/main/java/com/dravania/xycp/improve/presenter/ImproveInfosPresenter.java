/*
 * Presenter for the improvement-info screen: each request method sends one call through
 * DataRepository, applies a scheduler transformer and a response transformer, and forwards the
 * result to the attached view. The paired methods separate the first load from paging.
 * requestImproveInfos and requestNextImproveInfos use the same repository call but feed
 * showImproveInfos or showNextImproveInfos. The recommend-lesson pair uses two different
 * repository calls. Every subscription is handed to addDisposable, and each observer is an
 * ErrorHandlingObserver built with the view.
 */
package com.dravania.xycp.improve.presenter;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.improve.ImproveInfoContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.improve.DeleteImproveInfoReq;
import com.dravania.xycp.model.req.improve.ImproveInfosReq;
import com.dravania.xycp.model.req.report.GetRecommendLessonAndRelativeLessonReq;
import com.dravania.xycp.model.resp.improve.ImproveInfosResp;
import com.dravania.xycp.model.resp.report.GetRecommendLessonAndRelativeLessonResp;
import com.dravania.xycp.utils.RxSchedulerTransformers;
import com.dravania.xycp.utils.RxResponseTransformers;

import java.util.List;

import javax.inject.Inject;

public class ImproveInfosPresenter extends RxPresenter<ImproveInfoContract.ImproveInfoView>
        implements ImproveInfoContract.ImproveInfoPresenter {

    /**
     * Set once in the constructor and used by every request method.
     */
    private DataRepository dataManager;

    @Inject
    public ImproveInfosPresenter(DataRepository dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void requestImproveInfos(ImproveInfosReq req) {
        addDisposable(dataManager.getImproveInfos(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<ImproveInfosResp>(view) {
                    @Override
                    public void onNext(ImproveInfosResp t) {
                        handleImproveInfos(t);
                    }

                    public void handleImproveInfos(ImproveInfosResp resp) {
                        view.showImproveInfos(resp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base ErrorHandlingObserver.onError runs first; afterwards
                        // showImproveInfos receives null, so the view must accept null as the
                        // failure signal for a first load.
                        super.onError(e);
                        view.showImproveInfos(null);
                    }
                }));
    }


    @Override
    public void requestNextImproveInfos(ImproveInfosReq req) {
        addDisposable(dataManager.getImproveInfos(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<ImproveInfosResp>(view) {
                    @Override
                    public void onNext(ImproveInfosResp t) {
                        handleNextImproveInfos(t);
                    }

                    public void handleNextImproveInfos(ImproveInfosResp resp) {
                        view.showNextImproveInfos(resp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This is the same failure path as the first load, reported through
                        // showNextImproveInfos with null. The presenter keeps no page counter, so
                        // any paging offset lives in the req the caller passes.
                        view.showNextImproveInfos(null);
                    }
                }));
    }

    @Override
    public void deleteImproveInfo(DeleteImproveInfoReq req) {
        // Delete uses RxSchedulerTransformers and its blankResponseTransformer, so the observer
        // gets a BlankHttpResponse instead of a data payload. There is no onError override, so
        // failures reach only the base ErrorHandlingObserver and showDeleteResult is not called.
        addDisposable(dataManager.deleteImproveInfo(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    @Override
                    public void onNext(BlankHttpResponse t) {
                        handleDeleteResult(t);
                    }

                    public void handleDeleteResult(BlankHttpResponse resp) {
                        view.showDeleteResult(resp);
                    }
                }));
    }

    @Override
    public void requestRecommendLessons(GetRecommendLessonAndRelativeLessonReq req) {
        // No onError override here either: showRecommendLessons is called only when the request
        // succeeds.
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
        // Unlike requestRecommendLessons, this calls getRecommendLessonAndRelatives on the
        // repository and delivers the list to showNextRecommendLessons; the caller's req decides
        // which page comes back.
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

}
