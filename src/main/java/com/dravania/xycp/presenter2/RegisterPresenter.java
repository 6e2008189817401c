/*
 * Handles teacher sign-up: one method asks the repository to send an SMS code and shows the reply,
 * and the other registers a teacher and logs the new account in within the same stream. The
 * registration chain uses flatMap to turn the blank register reply into a login request, so on
 * success the view receives a login response. A single onError maps every failure in that chain to
 * a status for the view: 1542 for a rejected registration and -1 for anything else, while success
 * reports 0. Each subscription is tracked with addDisposable.
 */
package com.dravania.xycp.presenter2;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.data.http.response.MainHttpResponse;
import com.dravania.xycp.model.req.user.UserLoginReq;
import com.dravania.xycp.model.req.user.regist.SendSmsCodeReq;
import com.dravania.xycp.model.req.user.regist.TeacherRegistReq;
import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.model.resp.user.regist.SendSmsCodeResp;
import com.dravania.xycp.user.account.RegisterContract;
import com.dravania.xycp.utils.RxResponseTransformers;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

public class RegisterPresenter extends RxPresenter<RegisterContract.RegisterView>
        implements RegisterContract.RegisterPresenter {
    private DataRepository dataManager;

    @Inject
    public RegisterPresenter(DataRepository dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void requestSmsCode(SendSmsCodeReq req) {
        // The SMS reply is unwrapped to its typed body and passed to the view unchanged.
        addDisposable(dataManager.sendSmsCode(req).compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<SendSmsCodeResp>(view) {
                    @Override
                    public void onNext(SendSmsCodeResp sendSmsCodeResp) {
                        handleSmsCodeResult(sendSmsCodeResp);
                    }

                    public void handleSmsCodeResult(SendSmsCodeResp resp) {
                        RegisterPresenter.this.view.showSmsCodeResult(resp);
                    }
                }));
    }

    @Override
    public void requestTeacherRegist(final TeacherRegistReq req) {
        addDisposable(dataManager.teacherRegist(req).flatMap(new Function<BlankHttpResponse, Flowable<MainHttpResponse<UserLoginResp>>>() {
            @Override
            public Flowable<MainHttpResponse<UserLoginResp>> apply(BlankHttpResponse blankHttpResponse) throws Exception {
                return checkRegistResponse(blankHttpResponse);
            }

            // On successful registration log in with the new account, otherwise fail with status 1542
            public Flowable<MainHttpResponse<UserLoginResp>> checkRegistResponse(BlankHttpResponse response) throws Exception{
                // Status 0 is the only value treated as success; the phone number becomes the
                // login account, so a teacher registered with phone P and password W is logged in
                // with account P and password W.
                if(response.getStatus() == 0){
                    UserLoginReq loginReq = new UserLoginReq();
                    loginReq.setPassword(req.getPassword());
                    loginReq.setAccount(req.getPhone());
                    return dataManager.userLogin(loginReq);
                }
                return Flowable.error(new ApiException(1542,response.getMsg()));
            }
        }).compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<UserLoginResp>(view) {
                    @Override
                    public void onNext(UserLoginResp userLoginResp) {
                        handleRegistResult(userLoginResp);
                    }

                    public void handleRegistResult(UserLoginResp userLoginResp) {
                        // This is reached only after both the registration and the chained login
                        // succeed, so status 0 always comes with a login response.
                        RegisterPresenter.this.view.showTeacherRegistResult(userLoginResp, 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then the view gets exactly one
                        // result with a null response: 1542 when registration itself was rejected,
                        // otherwise -1, for example a failed login after a successful
                        // registration.
                        super.onError(e);
                        if(e instanceof ApiException){
                            // Only the status raised in checkRegistResponse is singled out; an
                            // ApiException from another step with any other status falls through
                            // to -1.
                            if(((ApiException)e).getStatus() == 1542){
                                RegisterPresenter.this.view.showTeacherRegistResult(null,1542);
                                return;
                            }
                        }
                        RegisterPresenter.this.view.showTeacherRegistResult(null,-1);
                    }
                }));
    }
}
