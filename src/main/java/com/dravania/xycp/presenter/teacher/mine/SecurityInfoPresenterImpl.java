/*
 * Backs the security settings screen. It loads the user's security info using the token from
 * UserInfoManager, asks for an SMS code, checks an entered code, and passes each
 * ForgetPasswdExitEvent from RxBus to the view as onSmsCodeChecked. Every subscription is
 * registered with addDisposable. The bus listener starts in attachView. Every callback calls view,
 * so view must be set when results arrive.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.SecuritySettingsContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.event.ForgetPasswdExitEvent;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.teacher.mine.CheckValidateSmsCodeReq;
import com.dravania.xycp.model.req.user.regist.SendSmsCodeReq;
import com.dravania.xycp.model.resp.teacher.mine.UserSecurityInfoResp;
import com.dravania.xycp.model.resp.user.regist.SendSmsCodeResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import javax.inject.Inject;

/**
 * Presenter for security settings. It loads the security info, sends and checks SMS codes, and
 * turns each ForgetPasswdExitEvent into onSmsCodeChecked.
 */
public class SecurityInfoPresenterImpl extends RxPresenter<SecuritySettingsContract.SecuritySettingsView> implements
        SecuritySettingsContract.SecuritySettingsPresenter {

    /**
     * Data source for all three requests. The injected constructor sets it once.
     */
    private DataRepository dataService;

    @Inject
    public SecurityInfoPresenterImpl(DataRepository dataService) {
        this.dataService = dataService;
    }

    @Override
    public void attachView(SecuritySettingsContract.SecuritySettingsView view) {
        super.attachView(view);
        // Subscribing after super.attachView lets the base class finish its attach step before a
        // bus event can reach the view.
        subscribeToEvents();
    }

    @Override
    public void loadSecuritySettings() {
        // The request carries nothing but the token, read from UserInfoManager each time this
        // method runs.
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        // The reply is unwrapped to UserSecurityInfoResp. There is no onError override, so a
        // failed load gives no onSecurityInfoLoaded call, only the base error handling.
        addDisposable(dataService.getUserSecurityInfo(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<UserSecurityInfoResp>(view) {
                    @Override
                    public void onNext(UserSecurityInfoResp resp) {
                        view.onSecurityInfoLoaded(resp);
                    }
                })
        );
    }

    private void subscribeToEvents() {
        // The mail code and security question presenters listen for the same ForgetPasswdExitEvent,
        // posted when the user backs out of the last forgotten-password step.
        addDisposable(RxBus.getInstance().toObservable(ForgetPasswdExitEvent.class)
                .compose(RxResponseTransformers.schedulerTransformer())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<ForgetPasswdExitEvent>() {
                    @Override
                    public void onNext(ForgetPasswdExitEvent emptyEvent) {
                        // The event is not read. In this class, only this path calls
                        // onSmsCodeChecked.
                        view.onSmsCodeChecked();
                    }

                    @Override
                    public void onComplete() {
                    }

                    // Bus errors are dropped. In RxJava a stream ends after onError, so no later
                    // events arrive.
                    @Override
                    public void onError(Throwable t) {
                    }
                }));
    }

    @Override
    public void sendSmsCode(SendSmsCodeReq req) {
        // One callback, onSmsCodeSentAgain, reports both outcomes of sending the code.
        addDisposable(dataService.sendSmsCode(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<SendSmsCodeResp>(view){

                    @Override
                    public void onNext(SendSmsCodeResp resp) {
                        view.onSmsCodeSentAgain(resp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs after the base handler, so onSmsCodeSentAgain(null) means the send
                        // failed.
                        view.onSmsCodeSentAgain(null);
                    }
                })
        );
    }

    @Override
    public void checkValidateSmsCode(CheckValidateSmsCodeReq req) {
        // A successful check calls onSecurityReset, not onSmsCodeChecked. A failed check reaches
        // only ErrorHandlingObserver's default onError.
        addDisposable(dataService.checkValidateSmsCode(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view){

                    @Override
                    public void onNext(BlankHttpResponse resp) {
                        view.onSecurityReset();
                    }
                })
        );
    }
}
