/*
 * Handles the phone-binding screen in two steps. sendSmsCode requests a verification code, and
 * addPhoneSecurity submits the binding. Each call goes through DataRepository, is registered with
 * addDisposable, and reports to the view through one callback.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.contract.PhoneSecurityContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.teacher.mine.AddPhoneSecurityReq;
import com.dravania.xycp.model.req.user.regist.SendSmsCodeReq;
import com.dravania.xycp.model.resp.user.regist.SendSmsCodeResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import javax.inject.Inject;

public class PhoneSecurityPresenter extends RxPresenter<PhoneSecurityContract.PhoneSecurityView> implements PhoneSecurityContract.PhoneSecurityPresenter {

    private DataRepository repository;

    @Inject
    public PhoneSecurityPresenter(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public void sendSmsCode(SendSmsCodeReq req) {
        addDisposable(repository.sendSmsCode(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.<SendSmsCodeResp>mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<SendSmsCodeResp>(view) {
                    @Override
                    public void onNext(SendSmsCodeResp resp) {
                        view.onSmsCodeSent(resp);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base error handling runs first. The view then still gets
                        // onSmsCodeSent with null, so it hears about the failure through the same
                        // callback it uses for success and must accept a null response.
                        super.onError(throwable);
                        view.onSmsCodeSent(null);
                    }
                }));
    }

    @Override
    public void addPhoneSecurity(AddPhoneSecurityReq req) {
        // The binding call uses the blank-response transformers because the reply carries no data.
        // onNext only signals success.
        addDisposable(repository.addPhoneSecurity(req)
                .compose(RxSchedulerTransformers.<BlankHttpResponse>schedulerTransformer())
                .compose(RxSchedulerTransformers.<BlankHttpResponse>blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    @Override
                    public void onNext(BlankHttpResponse response) {
                        view.onPhoneBound();
                    }
                }));
    }
}
