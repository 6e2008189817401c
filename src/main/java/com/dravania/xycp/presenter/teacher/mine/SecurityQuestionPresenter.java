/*
 * Handles security question setup: it loads the user's question list and the system question list,
 * and submits a new question set through addMiabaoSecurity. Both list requests are built here as a
 * BlankReq carrying the token UserInfoManager holds at call time, while the add request comes
 * ready-made from the caller. Each call reports to its own view method, and every subscription is
 * added to the base presenter's disposables.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.MiabaoSecurityContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.teacher.mine.AddMiabaoSecurityReq;
import com.dravania.xycp.model.resp.teacher.mine.GetSecurityQuestionListResp;
import com.dravania.xycp.model.resp.teacher.mine.SystemQuestionListResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import java.util.List;

import javax.inject.Inject;

public class SecurityQuestionPresenter
    extends RxPresenter<MiabaoSecurityContract.MiabaoSecurityView>
    implements MiabaoSecurityContract.MiabaoSecurityPresenter {

  @Inject
  public SecurityQuestionPresenter(DataRepository repository) {
    this.repository = repository;
  }

  @Override
  public void loadSecurityQuestionList() {
    BlankReq req = new BlankReq();
    // The token is read on every call rather than stored, so the next load picks up a changed
    // token.
    req.setToken(UserInfoManager.getInstance().getToken());
    addDisposable(repository.getSecurityQuestionList(req)
        .compose(RxResponseTransformers.schedulerTransformer())
        .compose(RxResponseTransformers.mainResponseTransformer())
        .subscribeWith(new ErrorHandlingObserver(view) {
          @Override
          public void onNext(Object o) {
            List<GetSecurityQuestionListResp> list = (List<GetSecurityQuestionListResp>) o;
            handleList(list);
          }

          public void handleList(List<GetSecurityQuestionListResp> list) {
            view.showSecurityQuestionList(list);
          }

          @Override
          public void onError(Throwable e) {
            // After the base error handling the view receives null, so showSecurityQuestionList
            // must accept null as the failure case; loadSystemQuestionList has no such fallback.
            super.onError(e);
            view.showSecurityQuestionList(null);
          }
        }));
  }

  @Override
  public void loadSystemQuestionList() {
    BlankReq req = new BlankReq();
    req.setToken(UserInfoManager.getInstance().getToken());
    addDisposable(repository.getSystemQuestionList(req)
        .compose(RxResponseTransformers.schedulerTransformer())
        .compose(RxResponseTransformers.mainResponseTransformer())
        .subscribeWith(new ErrorHandlingObserver(view) {
          @Override
          public void onNext(Object o) {
            List<SystemQuestionListResp> list = (List<SystemQuestionListResp>) o;
            handleList(list);
          }

          public void handleList(List<SystemQuestionListResp> list) {
            view.showSystemQuestionList(list);
          }
        }));
  }

  @Override
  public void addMiabaoSecurity(AddMiabaoSecurityReq req) {
    // Blank-response pipeline: any emitted item means the question set was saved and triggers
    // onAddMiabaoSecuritySuccess.
    addDisposable(repository.addMiabaoSecurity(req)
        .compose(RxSchedulerTransformers.schedulerTransformer())
        .compose(RxSchedulerTransformers.blankResponseTransformer())
        .subscribeWith(new ErrorHandlingObserver(view){
          @Override
          public void onNext(Object o) {
            BlankHttpResponse response = (BlankHttpResponse) o;
            handleResponse(response);
          }

          public void handleResponse(BlankHttpResponse response) {
            view.onAddMiabaoSecuritySuccess();
          }
        }));
  }

  private DataRepository repository;
}
