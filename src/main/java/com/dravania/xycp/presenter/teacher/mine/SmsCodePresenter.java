/*
 * Runs an SMS verification step: sendSmsCode requests a code and reports the result,
 * checkValidateSmsCode checks the entered code, and an RxBus subscription shows the view's
 * countdown whenever an EmptyEventA is posted. The bus subscription starts only in attachView,
 * after the base attach, so events reach the view only once a view is attached. All subscriptions
 * are added to the base presenter's disposables.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.contract.SmsCodeContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.event.EmptyEventA;
import com.dravania.xycp.model.req.teacher.mine.CheckValidateSmsCodeReq;
import com.dravania.xycp.model.req.user.regist.SendSmsCodeReq;
import com.dravania.xycp.model.resp.user.regist.SendSmsCodeResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import javax.inject.Inject;

public class SmsCodePresenter extends RxPresenter<SmsCodeContract.SmsCodeView>
    implements SmsCodeContract.SmsCodePresenter {

  @Inject
  public SmsCodePresenter(DataRepository repository) {
    this.repository = repository;
  }

  @Override
  public void attachView(SmsCodeContract.SmsCodeView view) {
    // The base attach runs before the bus subscription. Each attachView call adds another
    // subscription, and every live subscription calls showCountdown once per event.
    super.attachView(view);
    subscribeSmsEvent();
  }

  /**
   * 订阅
   */
  private void subscribeSmsEvent() {
    // Every EmptyEventA posted on RxBus makes the view show its countdown. The disposable is
    // added so it is released with the others.
    addDisposable(
        RxBus.getInstance().toObservable(EmptyEventA.class)
            .compose(RxResponseTransformers.schedulerTransformer())
            .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber() {
              @Override
              public void onNext(Object o) {
                EmptyEventA event = (EmptyEventA) o;
                handleEvent(event);
              }

              public void handleEvent(EmptyEventA event) {
                view.showCountdown();
              }

              @Override
              public void onComplete() {

              }

              // Errors are dropped here; under Reactive Streams rules a subscriber gets no more
              // events after onError, so countdown events stop until another attachView subscribes
              // again.
              @Override
              public void onError(Throwable e) {

              }
            }));
  }

  /**
   * 验证验证码
   */
  @Override
  public void checkValidateSmsCode(CheckValidateSmsCodeReq req) {
    // The check has no response body, so any item counts as a successful validation and calls
    // onValidateSuccess.
    addDisposable(repository.checkValidateSmsCode(req)
        .compose(RxSchedulerTransformers.schedulerTransformer())
        .compose(RxSchedulerTransformers.blankResponseTransformer())
        .subscribeWith(new ErrorHandlingObserver(view){
          @Override
          public void onNext(Object o) {
            BlankHttpResponse response = (BlankHttpResponse) o;
            handleResponse(response);
          }

          public void handleResponse(BlankHttpResponse response) {
            view.onValidateSuccess();
          }
        }));
  }

  @Override
  public void sendSmsCode(SendSmsCodeReq req) {
    addDisposable(repository.sendSmsCode(req)
        .compose(RxResponseTransformers.schedulerTransformer())
        .compose(RxResponseTransformers.mainResponseTransformer())
        .subscribeWith(new ErrorHandlingObserver(view) {
          @Override
          public void onNext(Object o) {
            SendSmsCodeResp resp = (SendSmsCodeResp) o;
            handleResult(resp);
          }

          public void handleResult(SendSmsCodeResp resp){
            view.showSendSmsCodeResult(resp);
          }

          @Override
          public void onError(Throwable e) {
            // After the base handling the view gets null, so showSendSmsCodeResult must treat null
            // as a failed send.
            super.onError(e);
            view.showSendSmsCodeResult(null);
          }
        }));
  }

  private DataRepository repository;
}
