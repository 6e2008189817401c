/*
 * Presenter for the main improvement list: it loads page one, loads further pages of 15 items,
 * deletes entries, and listens on RxBus for ImproveRefreshEvent to stop the view's refresh
 * indicator. pageIndex is the state shared by the two list requests. requestImproveMainList resets
 * it to 0, and requestNextImproveMainList advances it before computing the start offset and undoes
 * the step if that page fails. The refresh subscription starts in attachView, so the event
 * listener exists only after a view has been attached.
 */
package com.dravania.xycp.improve.presenter;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.improve.ImproveMainContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.event.ImproveRefreshEvent;
import com.dravania.xycp.model.req.improve.DeleteImproveReq;
import com.dravania.xycp.model.req.improve.ImproveMainListReq;
import com.dravania.xycp.model.resp.improve.ImproveMainListResp;
import com.dravania.xycp.utils.RxSchedulerTransformers;
import com.dravania.xycp.utils.RxResponseTransformers;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import javax.inject.Inject;


public class ImproveMainListPresenter extends RxPresenter<ImproveMainContract.ImproveMainView>
                                        implements ImproveMainContract.ImproveMainPresenter {

    /**
     * Zero-based page number of the most recent list request. The first-page request resets it,
     * each next-page request increments it, and a failed next page decrements it.
     */
    int pageIndex = 0;
    private DataRepository dataManager;

    @Inject
    public ImproveMainListPresenter(DataRepository dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(ImproveMainContract.ImproveMainView view) {
        // super.attachView runs before subscribeRefreshEvent, whose handler reads view. Every call
        // to attachView adds one more RxBus subscription.
        super.attachView(view);
        subscribeRefreshEvent();
    }

    /**
     * 订阅刷新事件
     */
    private void subscribeRefreshEvent() {
        addDisposable(RxBus.getInstance().toObservable(ImproveRefreshEvent.class)
                .compose(RxResponseTransformers.schedulerTransformer())
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object t) {
                        handleRefresh((ImproveRefreshEvent) t);
                    }

                    public void handleRefresh(ImproveRefreshEvent event) {
                        view.finishRefreshing();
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
    public void requestImproveMainList(ImproveMainListReq req) {
        // The first page always starts at offset 0; resetting pageIndex here keeps later next-page
        // offsets counted from this load.
        pageIndex = 0;
        req.setStart(pageIndex);

        addDisposable(dataManager.getImproveMainList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<ImproveMainListResp>>(view) {
                    @Override
                    public void onNext(List<ImproveMainListResp> t) {
                        handleImproveMainList(t);
                    }

                    public void handleImproveMainList(List<ImproveMainListResp> list) {
                        view.showImproveMainList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showImproveMainList(null);
                    }
                }));
    }

    @Override
    public void requestNextImproveMainList(ImproveMainListReq req) {
        pageIndex++;
        // 15 items per page
        req.setStart(pageIndex * 15);

        addDisposable(dataManager.getImproveMainList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<ImproveMainListResp>>(view) {
                    @Override
                    public void onNext(List<ImproveMainListResp> t) {
                        handleNextImproveMainList(t);
                    }

                    public void handleNextImproveMainList(List<ImproveMainListResp> list) {
                        view.showNextImproveMainList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolls back the increment so a retry asks for the same offset again. For
                        // example, a failed request for start 30 leaves pageIndex at 1, and the
                        // retry sends 30 again.
                        pageIndex --;
                        view.showNextImproveMainList(null);
                    }
                }));

    }

    @Override
    public void deleteImprove(DeleteImproveReq req) {
        // The delete result arrives as a BlankHttpResponse through the RxSchedulerTransformers
        // pair. Failures go only to the base observer's onError, and this method never touches
        // pageIndex or reloads the list.
        addDisposable(dataManager.deleteImprove(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    @Override
                    public void onNext(BlankHttpResponse t) {
                        handleDeleteResult(t);
                    }

                    public void handleDeleteResult(BlankHttpResponse resp) {
                        view.showDeleteImproveResult(resp);
                    }
                }));
    }
}
