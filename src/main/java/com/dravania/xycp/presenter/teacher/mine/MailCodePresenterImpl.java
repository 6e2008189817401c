/*
 * Drives the mail code screen. It asks DataRepository to send a code by mail, sends the entered
 * code to be checked, and passes each ForgetPasswdExitEvent from RxBus on to the view. Each
 * request and the bus subscription are registered through addDisposable, and results reach the
 * view only through its callbacks. Only attachView sets up the bus listener, so events are heard
 * only after a view has been attached.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.contract.MailCodeContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.event.ForgetPasswdExitEvent;
import com.dravania.xycp.model.req.teacher.mine.CheckValidateSmsCodeReq;
import com.dravania.xycp.model.req.teacher.mine.SendMailCodeReq;
import com.dravania.xycp.model.resp.teacher.mine.SendMailCodeResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import javax.inject.Inject;

/**
 * Presenter for the mail code screen. It sends a code, checks it, and turns each
 * ForgetPasswdExitEvent on the RxBus into onMailReset.
 */
public class MailCodePresenterImpl extends RxPresenter<MailCodeContract.MailCodeView> implements MailCodeContract.MailCodePresenter{


    /**
     * Data source for both requests. The injected constructor sets it once.
     */
    private DataRepository dataService;

    @Inject
    public MailCodePresenterImpl(DataRepository dataService) {
        this.dataService = dataService;
    }

    @Override
    public void attachView(MailCodeContract.MailCodeView view) {
        super.attachView(view);
        // The subscription is made after super.attachView, so the base class's attach step runs
        // before any bus event can reach view.onMailReset.
        subscribeToEvents();
    }

    private void subscribeToEvents() {
        // ForgetPasswdExitEvent is posted when the user backs out of the last forgotten-password
        // step; it triggers the reset.
        addDisposable(RxBus.getInstance().toObservable(ForgetPasswdExitEvent.class)
                .compose(RxResponseTransformers.schedulerTransformer())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<ForgetPasswdExitEvent>() {
                    @Override
                    public void onNext(ForgetPasswdExitEvent emptyEvent) {
                        // The event object is never read; its arrival alone triggers the reset
                        // callback.
                        view.onMailReset();
                    }

                    @Override
                    public void onComplete() {
                    }

                    // Errors on the bus stream are ignored. In RxJava, a stream that has signalled
                    // onError delivers nothing more.
                    @Override
                    public void onError(Throwable t) {
                    }
                }));
    }

    @Override
    public void sendMailCode(SendMailCodeReq req) {
        // The scheduler transformer runs first. Then mainResponseTransformer unwraps the reply
        // into a SendMailCodeResp before the observer sees it.
        addDisposable(dataService.sendMailCode(req)
                    .compose(RxResponseTransformers.schedulerTransformer())
                    .compose(RxResponseTransformers.mainResponseTransformer())
                    .subscribeWith(new ErrorHandlingObserver<SendMailCodeResp>(view){

                        @Override
                        public void onNext(SendMailCodeResp resp) {
                            view.onMailCodeSent(resp);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The base handler runs first and then the view gets null. A null
                            // SendMailCodeResp therefore means the send failed, and a non-null one
                            // means it succeeded.
                            super.onError(e);
                            view.onMailCodeSent(null);
                        }
                    })
        );
    }

    @Override
    public void checkMailValidateCode(CheckValidateSmsCodeReq req) {
        // The check calls verifySmsCode with a CheckValidateSmsCodeReq. The blank transformer
        // yields a BlankHttpResponse, so success carries no data. Failure calls no view method
        // here; only ErrorHandlingObserver's own onError runs.
        addDisposable(dataService.verifySmsCode(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view){

                    @Override
                    public void onNext(BlankHttpResponse resp) {
                        view.onMailCodeChecked();
                    }
                })
        );
    }
}
