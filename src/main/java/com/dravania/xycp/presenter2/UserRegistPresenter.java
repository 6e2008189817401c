/*
 * Submits a user registration and reports the outcome to the view as a success flag plus a
 * message. Unlike the other presenters in this package, it subscribes with a plain
 * DisposableSubscriber, so all error handling is in its own onError. An ApiException with a
 * non-empty message shows that message, and any other failure shows a fixed fallback text. The
 * subscription is tracked through addDisposable.
 */
package com.dravania.xycp.presenter2;

import android.text.TextUtils;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.user.UserRegistReq;
import com.dravania.xycp.user.account.UserRegistContract;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import io.reactivex.subscribers.DisposableSubscriber;

import javax.inject.Inject;

public class UserRegistPresenter extends RxPresenter<UserRegistContract.UserRegistView>
        implements UserRegistContract.UserRegistPresenter {

    private DataRepository dataManager;

    @Inject
    public UserRegistPresenter(DataRepository dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void requestUserRegist(UserRegistReq req) {
        addDisposable(dataManager.userRegist(req).compose(RxSchedulerTransformers.schedulerTransformer())
            .compose(RxSchedulerTransformers.blankResponseTransformer())
            .subscribeWith(new DisposableSubscriber<BlankHttpResponse>(){
                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(BlankHttpResponse httpResponse) {
                    handleRegistSuccess(httpResponse);
                }

                public void handleRegistSuccess(BlankHttpResponse response) {
                    // Success always reports true with an empty message.
                    view.showUserRegistResult(true,"");
                }

                @Override
                public void onError(Throwable e) {
                    // TextUtils.isEmpty treats null and empty alike, so an ApiException without a
                    // message gets the same fallback text as any throwable that is not an
                    // ApiException.
                    if(e instanceof ApiException){
                        ApiException apiException = (ApiException)e;
                        if(!TextUtils.isEmpty(apiException.getMsg())){
                            view.showUserRegistResult(false,apiException.getMsg());
                        }else{
                            view.showUserRegistResult(false,"网络异常");
                        }
                    }else{
                        view.showUserRegistResult(false,"网络异常");
                    }
                }
            }));
    }
}
