/*
 * Backs the weike detail screen: it loads a weike's details and its chapter list, and sends
 * collect and like requests, each through DataRepository. loadWeike, loadChapter and likeWeike run
 * schedulerTransformer and mainResponseTransformer from RxResponseTransformers and cast the
 * payload to a single response object. collectWeike instead uses RxSchedulerTransformers with
 * blankResponseTransformer and receives a BlankHttpResponse. Every chain ends in an
 * ErrorHandlingObserver that is given the view and overrides only onNext, and each subscription
 * goes to addDisposable. The calls do not depend on each other, so their results may reach the
 * view in any order.
 */
package com.dravania.xycp.weike;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.weike.contract.WeikeDetailContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.weike.GetChapterReq;
import com.dravania.xycp.model.req.weike.GetWeikeReq;
import com.dravania.xycp.model.req.weike.WeikeCollectionReq;
import com.dravania.xycp.model.req.weike.WeikeLikeReq;
import com.dravania.xycp.model.resp.weike.WeikeLikeResp;
import com.dravania.xycp.model.resp.weike.WeikeListInfoResp;
import com.dravania.xycp.model.resp.weike.WeikeResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import javax.inject.Inject;

public class WeikePresenter extends RxPresenter<WeikeDetailContract.View2> implements WeikeDetailContract.Presenter {

    /**
     * Set once by the injected constructor; all four actions go through it.
     */
    private DataRepository repository;
    int pageIndex = 0;

    @Inject
    public WeikePresenter(DataRepository repository) {
        this.repository = repository;
    }

    /**
     * The payload is cast to one WeikeResp, not a list; a payload of any other type throws
     * ClassCastException inside onNext.
     */
    @Override
    public void loadWeike(GetWeikeReq req) {

        addDisposable(repository
                .getWeike(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object weikeResp) {
                        handleWeike((WeikeResp) weikeResp);
                    }

                    void handleWeike(WeikeResp weikeResp) {
                        view.showWeikeDetail(weikeResp);
                    }
                }));
    }

    /**
     * Uses the same repository call and payload type as ChapterPresenter.loadChapterList, shown
     * here through this screen's showChapterList.
     */
    @Override
    public void loadChapter(GetChapterReq req) {
        addDisposable(repository
                .getChapter(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object weikeListInfoResp) {
                        handleChapterList((WeikeListInfoResp) weikeListInfoResp);
                    }

                    void handleChapterList(WeikeListInfoResp weikeListInfoResp) {
                        view.showChapterList(weikeListInfoResp);
                    }
                }));
    }

    /**
     * Unlike WeikeCollectPresenter.collectWeike, this takes no position argument, so the view gets
     * only the BlankHttpResponse.
     */
    @Override
    public void collectWeike(WeikeCollectionReq req) {
        addDisposable(repository
                .weikeCollection(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object blankHttpResponse) {
                        handleCollection((BlankHttpResponse) blankHttpResponse);
                    }

                    void handleCollection(BlankHttpResponse blankHttpResponse) {
                        view.showCollectionResult(blankHttpResponse);
                    }
                }));
    }

    /**
     * The response is one WeikeLikeResp object passed whole to showLikeResult; nothing here keeps
     * its state.
     */
    @Override
    public void likeWeike(WeikeLikeReq req) {
        addDisposable(repository
                .weikeLike(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object weikeLikeResp) {
                        handleLike((WeikeLikeResp) weikeLikeResp);
                    }

                    void handleLike(WeikeLikeResp weikeLikeResp) {
                        view.showLikeResult(weikeLikeResp);
                    }
                }));
    }
}
