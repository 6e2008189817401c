/*
 * Loads the user's collected-weike list in pages of 15 and sends collect requests for single
 * weikes. The start field counts pages. loadCollectList resets it to 0 and fetches offset 0, and
 * each loadMoreCollectList call advances it and requests the next offset, so later pages follow on
 * from the last refresh. The first page goes through ErrorHandlingObserver, while more-page loads
 * use their own subscriber so that a failure can undo the page step and notify the view.
 * collectWeike reports a BlankHttpResponse together with the list position it was called for.
 */
package com.dravania.xycp.weike;

import android.text.TextUtils;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.weike.contract.WeikeCollectContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.weike.GetWeikeCollectListReq;
import com.dravania.xycp.model.req.weike.WeikeCollectionReq;
import com.dravania.xycp.model.resp.weike.WeikeCollectListResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import javax.inject.Inject;

/**
 * description： 微课收藏presenter
 */

public class WeikeCollectPresenter extends RxPresenter<WeikeCollectContract.View2> implements WeikeCollectContract.Presenter {

    private DataRepository repository;
    /**
     * Index of the last page requested; the offset sent is start * 15. It is reset only by
     * loadCollectList and rolled back by a failed more-page load.
     */
    int start = 0;

    @Inject
    public WeikeCollectPresenter(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public void loadCollectList(GetWeikeCollectListReq req) {

        // Both the counter and the request are reset, so a refresh always asks for the first
        // items, whatever offset req held before.
        start = 0;
        req.setStart(0);

        addDisposable(repository
                .getWeikeCollectList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object weikeCollectListRespList) {
                        handleList((List<WeikeCollectListResp>) weikeCollectListRespList);
                    }

                    void handleList(List<WeikeCollectListResp> weikeCollectListRespList) {
                        view.showCollectList(weikeCollectListRespList);
                    }
                }));
    }

    @Override
    public void loadMoreCollectList(GetWeikeCollectListReq req) {

        // 每页15条
        start++;
        // Worked example after a refresh: the first call makes start 1 and offset 15, and the
        // second makes start 2 and offset 30.
        req.setStart(start * 15);

        addDisposable(repository
                .getWeikeCollectList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new DisposableSubscriber<List<WeikeCollectListResp>>() {
                    @Override
                    public void onNext(List<WeikeCollectListResp> weikeCollectListRespList) {
                        handleList(weikeCollectListRespList);
                    }

                    void handleList(List<WeikeCollectListResp> weikeCollectListRespList) {
                        view.showMoreCollectList(weikeCollectListRespList);
                    }

                    // The view always gets showMoreCollectList(null) first, then a toast in two of
                    // the three cases below.
                    @Override
                    public void onError(Throwable t) {
                        // 加载失败，页码回退
                        view.showMoreCollectList(null);
                        // Rolls the page back: if the request for offset 30 fails, start drops
                        // from 2 to 1, so the next call asks for offset 30 again.
                        start--;
                        if (t instanceof ApiException) {
                            ApiException e = (ApiException) t;
                            // An ApiException with a null or empty message shows no toast, since
                            // TextUtils.isEmpty treats both alike.
                            if (!TextUtils.isEmpty(e.getMsg())) {
                                view.showToast(e.getMsg());
                            }
                        } else {
                            // Any failure other than an ApiException gets this fixed network-error
                            // text.
                            view.showToast("网络异常");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Uses RxSchedulerTransformers and blankResponseTransformer because this call yields a
     * BlankHttpResponse rather than data. position is not sent in the request; it is only echoed
     * back to showCollectionResult.
     */
    @Override
    public void collectWeike(WeikeCollectionReq req, int position) {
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
                        view.showCollectionResult(blankHttpResponse, position);
                    }
                }));
    }
}
