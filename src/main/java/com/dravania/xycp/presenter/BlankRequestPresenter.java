/*
 * Presenter that sends a token-only request through the data repository and then tells its view
 * the action has finished. The request passes through the scheduler transformer and then the
 * blank-response transformer. The subscription is registered with addDisposable so the base
 * presenter owns its lifetime. Success and failure both end in the same view call, so the view
 * cannot tell them apart.
 */
package com.dravania.xycp.presenter;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.common.SimpleActionContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import io.reactivex.subscribers.DisposableSubscriber;

import javax.inject.Inject;

public class BlankRequestPresenter extends RxPresenter<SimpleActionContract.SimpleActionView> implements SimpleActionContract.SimpleActionPresenter {
    private DataRepository dataManager;

    @Inject
    public BlankRequestPresenter(DataRepository dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void requestAction() {
        BlankReq req = new BlankReq();
        // The token is read from the user info singleton when the call is made, so each call uses
        // whatever token is current at that moment.
        req.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(dataManager.performBlankAction(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BlankHttpResponse) o);
                    }

                    public void handleResponse(BlankHttpResponse data) {
                        view.showActionResult();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are not reported separately; the view gets the same
                        // showActionResult callback it gets on success.
                        view.showActionResult();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
