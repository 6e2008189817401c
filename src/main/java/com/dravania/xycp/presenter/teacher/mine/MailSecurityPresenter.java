/*
 * Drives a mail security screen: sendMailCode asks the repository to send a code and hands the
 * result to the view, and addMailSecurity submits the mail binding and reports success. Both
 * subscriptions are passed to addDisposable, so they are held with the base presenter's other
 * disposables.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.contract.MailSecurityContract;
import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.teacher.mine.AddMailSecurityReq;
import com.dravania.xycp.model.req.teacher.mine.SendMailCodeReq;
import com.dravania.xycp.model.resp.teacher.mine.SendMailCodeResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import javax.inject.Inject;

public class MailSecurityPresenter extends RxPresenter<MailSecurityContract.MailSecurityView>
    implements MailSecurityContract.MailSecurityPresenter {

  @Inject
  public MailSecurityPresenter(DataRepository repository) {
    this.repository = repository;
  }

  @Override
  public void sendMailCode(SendMailCodeReq req) {
    // The send-code stream goes through the RxResponseTransformers scheduler and main-response
    // transformers; onNext casts the item to SendMailCodeResp, so those transformers must emit
    // that type or the cast throws a ClassCastException.
    addDisposable(repository.sendMailCode(req)
        .compose(RxResponseTransformers.schedulerTransformer())
        .compose(RxResponseTransformers.mainResponseTransformer())
        .subscribeWith(new ErrorHandlingObserver(view) {
          @Override
          public void onNext(Object o) {
            SendMailCodeResp resp = (SendMailCodeResp) o;
            handleResult(resp);
          }

          public void handleResult(SendMailCodeResp resp) {
            view.showSendMailCodeResult(resp);
          }

          @Override
          public void onError(Throwable e) {
            // The base observer's error handling runs first, then the view gets null, so
            // showSendMailCodeResult must treat a null result as a failed send.
            super.onError(e);
            view.showSendMailCodeResult(null);
          }
        }));
  }

  @Override
  public void addMailSecurity(AddMailSecurityReq req) {
    // Unlike sendMailCode, this uses the RxSchedulerTransformers pair with the blank-response
    // transformer; the response body is never read, and any item that reaches onNext counts as
    // success.
    addDisposable(repository.addMailSecurity(req)
        .compose(RxSchedulerTransformers.schedulerTransformer())
        .compose(RxSchedulerTransformers.blankResponseTransformer())
        .subscribeWith(new ErrorHandlingObserver(view) {
          @Override
          public void onNext(Object o) {
            BlankHttpResponse response = (BlankHttpResponse) o;
            handleResponse(response);
          }

          public void handleResponse(BlankHttpResponse response) {
            view.onAddMailSecuritySuccess();
          }
        }));
  }

  private DataRepository repository;
}
