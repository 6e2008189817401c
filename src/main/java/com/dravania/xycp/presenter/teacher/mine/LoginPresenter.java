/*
 * Sends a login request through DataRepository and reports a successful response to the view
 * through onLoginSuccess. Failures are left to ErrorHandlingObserver's handling, and the
 * subscription is registered with the RxPresenter base through addDisposable.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.contract.UserLoginContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.user.UserLoginReq;
import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import javax.inject.Inject;

public class LoginPresenter extends RxPresenter<UserLoginContract.UserLoginView> implements UserLoginContract.UserLoginPresenter {

    private DataRepository repository;

    @Inject
    public LoginPresenter(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public void login(UserLoginReq req) {
        // The caller's request is sent unchanged, with no token added. The response passes through
        // the main response transformer before onNext sees it.
        addDisposable(repository.userLogin(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.<UserLoginResp>mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<UserLoginResp>(view) {
                    @Override
                    public void onNext(UserLoginResp resp) {
                        view.onLoginSuccess(resp);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                }));
    }
}
