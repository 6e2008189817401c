/*
 * Runs one request for the account screen and reports its outcome to the view. logOut builds a
 * blank request holding only the current session token and sends it through the data repository.
 * The request passes through the scheduler and blank-response transformers before a subscriber
 * routes the reply to the view. The subscription is handed to addDisposable, so the base presenter
 * keeps hold of it.
 */
package com.dravania.xycp.presenter2;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.user.LogOutContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.user.UserLoginReq;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import io.reactivex.subscribers.DisposableSubscriber;

import javax.inject.Inject;

/**
 * Presenter of the account cancellation screen. The backend offers no cancellation call, so
 * logOut ends the session with the logout call (token only); the typed account and password are
 * not sent. A successful reply goes to onLogoutResult, a refused or failed call to onLogoutFailed.
 */
public class AccountLogOutPresenter extends RxPresenter<LogOutContract.LogOutView> implements LogOutContract.LogOutPresenter {
    private DataRepository dataManager;

    @Inject
    public AccountLogOutPresenter(DataRepository dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void logOut(UserLoginReq req) {
        // The token is read when the call is made, so logOut must run while a session is still
        // stored in UserInfoManager.
        BlankReq blankReq = new BlankReq();
        blankReq.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(dataManager.performBlankAction(blankReq)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new DisposableSubscriber<BlankHttpResponse>() {
                    @Override
                    public void onNext(BlankHttpResponse response) {
                        // This path hands the reply to the view and, unlike onError, does not call
                        // hideLoading itself.
                        view.onLogoutResult(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The loading indicator is hidden before the failure is reported. This
                        // happens for any error raised by the call or by either transformer.
                        view.hideLoading();
                        view.onLogoutFailed();
                    }

                    // Nothing is needed on completion, since onNext has already handled the reply.
                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
