/*
 * Presenter for a weike screen that sends four independent repository requests and passes each
 * decoded result to a matching view method. Three of the calls go through RxResponseTransformers:
 * the scheduler transformer, then main-response unwrapping. The collection call uses
 * RxSchedulerTransformers with the blank-response transformer instead. Every subscription is an
 * ErrorHandlingObserver bound to the view and is added with addDisposable, so the base presenter
 * controls its lifetime. The calls can be made in any order, and none depends on another's result.
 */
package com.dravania.xycp.presenter;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.contract.common.WeikeContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.common.GetCodeBookWeikeInfoReq;
import com.dravania.xycp.model.req.weike.WeikeCollectionReq;
import com.dravania.xycp.model.req.weike.WeikeLikeReq;
import com.dravania.xycp.model.resp.common.GetCodeBookWeikeInfoResp;
import com.dravania.xycp.model.resp.common.GetRecommendLessonResp;
import com.dravania.xycp.model.resp.weike.WeikeLikeResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import java.util.List;

import javax.inject.Inject;

public class CodeBookWeikePresenter extends RxPresenter<WeikeContract.WeikeView> implements WeikeContract.WeikePresenter {
    private DataRepository dataManager;
    int loadCount = 0;

    @Inject
    public CodeBookWeikePresenter(DataRepository dataManager) {
        this.dataManager = dataManager;

    }

    @Override
    public void requestCodeBookWeikeInfo(final GetCodeBookWeikeInfoReq req) {
        // None of the observers in this class override onError, so failures from every request are
        // handled by ErrorHandlingObserver using the view it was given.
        addDisposable(dataManager.getCodeBookWeikeInfo(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes the main-response transformer emits a
                        // GetCodeBookWeikeInfoResp for this request.
                        handleResponse((GetCodeBookWeikeInfoResp) o);
                    }

                    public void handleResponse(GetCodeBookWeikeInfoResp data) {
                        view.showCodeBookWeikeInfo(data);
                    }
                }));
    }

    @Override
    public void requestCodeBookWeikeInfoRefresh(GetCodeBookWeikeInfoReq req) {
        // The refresh path calls getRecommendLesson with the same request type. The view receives
        // a list of recommended lessons through showRecommendLessons, not a
        // GetCodeBookWeikeInfoResp.
        addDisposable(dataManager.getRecommendLesson(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((List<GetRecommendLessonResp>) o);
                    }

                    public void handleResponse(List<GetRecommendLessonResp> data) {
                        view.showRecommendLessons(data);
                    }
                }));
    }

    @Override
    public void requestWeikeLike(WeikeLikeReq req) {
        // The like result arrives as a WeikeLikeResp and is passed unchanged to showWeikeLike.
        addDisposable(dataManager.weikeLike(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((WeikeLikeResp) o);
                    }

                    public void handleResponse(WeikeLikeResp data) {
                        view.showWeikeLike(data);
                    }
                }));
    }

    @Override
    public void requestWeikeCollection(WeikeCollectionReq req) {
        // Collection goes through the blank-response transformer, so the view receives the whole
        // BlankHttpResponse rather than an unwrapped body.
        addDisposable(dataManager.weikeCollection(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BlankHttpResponse) o);
                    }

                    public void handleResponse(BlankHttpResponse data) {
                        view.showBlankResponse(data);
                    }
                }));
    }
}
