/*
 * Drives a loading view in two ways. It listens on the shared RxBus for EmptyEventN events and
 * shows loading for each one. It also sends a token-only request through performBlankAction and
 * clears loading when that request ends. The bus subscription is made inside attachView, so events
 * are handled only from attachment on, and each attachView call adds one more bus subscription.
 * Both kinds of subscription are registered with addDisposable.
 */
package com.dravania.xycp.presenter2;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.event.EmptyEventN;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.user.account.LoadingContract;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import io.reactivex.subscribers.DisposableSubscriber;

import javax.inject.Inject;

public class LogoutPresenter extends RxPresenter<LoadingContract.LoadingView2> implements LoadingContract.LoadingPresenter {
    private DataRepository repository;

    @Inject
    public LogoutPresenter(DataRepository repository) {
        this.repository = repository;
    }

    /**
     * super.attachView runs first so that view is set before any bus event can reach onNext, which
     * reads it.
     */
    @Override
    public void attachView(LoadingContract.LoadingView2 view) {
        super.attachView(view);
        subscribeLogoutEvent();

    }


    /**
     * Each event causes one showLoading call; errors and completion of the bus stream are ignored.
     */
    private void subscribeLogoutEvent() {
        DisposableSubscriber<EmptyEventN> subscriber = new DisposableSubscriber<EmptyEventN>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(EmptyEventN event) {
                view.showLoading();
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        // Bus events pass through RxResponseTransformers' schedulerTransformer before reaching the
        // subscriber.
        addDisposable(RxBus.getInstance().toObservable(EmptyEventN.class)
                .compose(RxResponseTransformers.schedulerTransformer())
                .subscribeWith(subscriber));

    }

    /**
     * Builds a BlankReq that carries only the current token from UserInfoManager and sends it.
     * Success and failure both end in hideLoading3, so loading clears either way, and the error
     * itself never reaches the view.
     */
    @Override
    public void reloadData() {
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        DisposableSubscriber<BlankHttpResponse> subscriber = new DisposableSubscriber<BlankHttpResponse>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(BlankHttpResponse response) {
                view.hideLoading3();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading3();
            }
        };

        addDisposable(repository
                .performBlankAction(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(subscriber));
    }
}
