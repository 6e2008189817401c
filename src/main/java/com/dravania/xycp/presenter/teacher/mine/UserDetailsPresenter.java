/*
 * Loads a user's detail info for the view: the caller's request goes to the repository, the reply
 * passes the scheduler and main-response transformers, and the resulting GetUserDetailsInfoResp
 * reaches showUserDetailsInfo. The subscription is held in the base presenter's disposables.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.contract.UserDetailsContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.user.GetUserDetailsInfoReq;
import com.dravania.xycp.model.resp.user.GetUserDetailsInfoResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import javax.inject.Inject;

public class UserDetailsPresenter extends RxPresenter<UserDetailsContract.UserDetailsView>
    implements UserDetailsContract.UserDetailsPresenter {

  @Inject
  public UserDetailsPresenter(DataRepository repository) {
    this.repository = repository;
  }

  @Override
  public void loadUserDetailsInfo(GetUserDetailsInfoReq req) {
    addDisposable(repository.getUserDetailsInfo(req)
        .compose(RxResponseTransformers.schedulerTransformer())
        .compose(RxResponseTransformers.mainResponseTransformer())
        .subscribeWith(new ErrorHandlingObserver(view) {
          // Errors are left to ErrorHandlingObserver, so on failure the view gets no null result.
          @Override
          public void onNext(Object o) {
            GetUserDetailsInfoResp resp = (GetUserDetailsInfoResp) o;
            handleResult(resp);
          }

          public void handleResult(GetUserDetailsInfoResp resp) {
            view.showUserDetailsInfo(resp);
          }
        }));
  }

  private DataRepository repository;
}
