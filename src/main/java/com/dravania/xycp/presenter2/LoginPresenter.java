/*
 * Runs two logins, an authorized login and a user login, through the injected DataRepository and
 * reports the results to LoginView. Both methods build an ErrorHandlingObserver on the view,
 * compose RxResponseTransformers' schedulerTransformer and mainResponseTransformer, and register
 * the subscription with addDisposable. They differ in failure handling. The authorized login maps
 * server status codes to view messages itself, while the user login keeps the inherited handling
 * and then calls showLoginStarted.
 */
package com.dravania.xycp.presenter2;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.model.req.common.AuthorizedLoginReq;
import com.dravania.xycp.model.req.user.UserLoginReq;
import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.user.account.LoginContract;
import com.dravania.xycp.utils.RxResponseTransformers;

import javax.inject.Inject;

public class LoginPresenter extends RxPresenter<LoginContract.LoginView> implements LoginContract.LoginPresenter {
    private DataRepository repository;

    @Inject
    public LoginPresenter(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public void requestAuthorizedLogin(AuthorizedLoginReq req) {

        ErrorHandlingObserver<UserLoginResp> subscriber = new ErrorHandlingObserver<UserLoginResp>(view) {
            @Override
            public void onNext(UserLoginResp resp) {
                view.showAuthorizedLoginResult(resp);
            }

            // hideLoading runs first for every failure, including those later passed to
            // super.onError. Status 103 goes to showLoginError with the server message. Statuses
            // 100, 101, 104 and 105 replace the message with a fixed Chinese text (unsupported
            // account type, account banned, third-party authorization check failed, third-party
            // service call failed). Any other status, for example 102, toasts whatever getMsg
            // returned.
            @Override
            public void onError(Throwable t) {
                view.hideLoading();
                if (t instanceof ApiException) {
                    ApiException apiException = (ApiException) t;
                    if (apiException.getStatus() == 103) {
                        view.showLoginError(apiException.getMsg());
                    } else {
                        // Starts from the server message so that the default branch leaves it
                        // unchanged.
                        String toastMessage = apiException.getMsg();
                        switch (apiException.getStatus()) {
                            case 100:
                                toastMessage = "不支持的账号类型";
                                break;
                            case 101:
                                toastMessage = "此账号已被封禁";
                                break;
                            case 104:
                                toastMessage = "第三方授权验证失败";
                                break;
                            case 105:
                                toastMessage = "第三方服务调用失败";
                                break;
                            default:
                                break;
                        }
                        view.showToast(toastMessage);
                    }
                } else {
                    super.onError(t);
                }
            }
        };
        addDisposable(repository
                .authorizedLogin(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(subscriber));
    }

    @Override
    public void requestUserLogin(UserLoginReq req) {

        ErrorHandlingObserver<UserLoginResp> subscriber = new ErrorHandlingObserver<UserLoginResp>(view) {
            @Override
            public void onNext(UserLoginResp loginResp) {
                view.showLoginResult(loginResp);
            }

            // super.onError runs first and showLoginStarted second, so the view's start-state call
            // follows the inherited error handling.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.showLoginStarted();
            }
        };

        addDisposable(repository
                .userLogin(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(subscriber));
    }
}
