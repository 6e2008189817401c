/*
 * Runs weike searches and relays a search count from RxBus to the search screen. attachView first
 * lets RxPresenter store the view, then subscribes to IntValueEvent on the bus, so count events
 * and search results reach the same view. searchWeike reports both results and failures through a
 * single view method, showSearchResultPage, which gets a status code beside the list.
 */
package com.dravania.xycp.weike;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.weike.contract.WeikeSearchContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.event.IntValueEvent;
import com.dravania.xycp.model.req.weike.GetSearchWeikeReq;
import com.dravania.xycp.model.resp.weike.SearchWeikeResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import javax.inject.Inject;

/**
 * description： 搜索微课presenter
 */

public class SearchWeikePresenter extends RxPresenter<WeikeSearchContract.View2> implements WeikeSearchContract.Presenter {

    /**
     * Set once by the injected constructor and used only by searchWeike.
     */
    private DataRepository repository;
    int pageIndex = 0;

    @Inject
    public SearchWeikePresenter(DataRepository repository) {
        this.repository = repository;
    }

    /**
     * super.attachView must come before subscribeEvents, because the bus subscriber's onNext reads
     * view. Each call adds one more bus subscription through addDisposable.
     */
    @Override
    public void attachView(WeikeSearchContract.View2 view) {
        super.attachView(view);
        subscribeEvents();
    }

    /**
     * Every IntValueEvent on the bus, from any sender, is forwarded as its int value to
     * showSearchCount.
     */
    private void subscribeEvents() {
        addDisposable(RxBus.getInstance()
                .toObservable(IntValueEvent.class)
                .compose(RxResponseTransformers.schedulerTransformer())
                .subscribeWith(new DisposableSubscriber<IntValueEvent>() {
                    @Override
                    public void onNext(IntValueEvent intValueEvent) {
                        view.showSearchCount(intValueEvent.getValue());
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void searchWeike(GetSearchWeikeReq req) {
        // Uses a plain DisposableSubscriber instead of ErrorHandlingObserver, so failures come
        // back through showSearchResultPage rather than a shared error path.
        addDisposable(repository
                .searchWeike(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new DisposableSubscriber<List<SearchWeikeResp>>() {
                    @Override
                    public void onNext(List<SearchWeikeResp> searchWeikeResps) {
                        // Status 0 is passed on success. For example, 3 results arrive as (list of
                        // 3, 0), while a failure arrives as (null, status).
                        view.showSearchResultPage(searchWeikeResps, 0);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An ApiException reaches the view with its status. Any other
                        // throwable reaches the view with status -1.
                        try {
                            view.showSearchResultPage(null, t instanceof ApiException ? ((ApiException) t).getStatus() : -1);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void loadMoreSearchWeike(GetSearchWeikeReq req) {

    }
}
