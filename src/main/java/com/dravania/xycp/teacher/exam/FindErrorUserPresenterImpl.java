/*
 * Requests the error user list for the caller's FindErrorUserListReq and shows it.
 * loadErrorUserList passes the request to findErrorUserList, threads the result through both
 * response transformers and delivers the cast list to showErrorUserList.
 */
package com.dravania.xycp.teacher.exam;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.statistics.contract.ErrorUserListContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.teacher.mashu.FindErrorUserListReq;
import com.dravania.xycp.model.resp.teacher.mashu.FindErrorUserListResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import java.util.List;

import javax.inject.Inject;

public class FindErrorUserPresenterImpl extends RxPresenter<ErrorUserListContract.ErrorUserListView> implements ErrorUserListContract.ErrorUserListPresenter {

  private DataRepository dataSource;

  @Inject
  public FindErrorUserPresenterImpl(DataRepository dataSource) {
    this.dataSource = dataSource;
  }

  @Override
  public void loadErrorUserList(FindErrorUserListReq req) {
    // The subscription is registered with addDisposable, and view is captured as the observer is
    // built, before any reply exists.
    addDisposable(dataSource.findErrorUserList(req).compose(RxResponseTransformers.schedulerTransformer())
            .compose(RxResponseTransformers.mainResponseTransformer()).subscribeWith(new ErrorHandlingObserver(view) {
              @Override
              public void onNext(Object o) {
                // Unchecked generic cast: only the List type is verified before showErrorUserList
                // receives it.
                deliverErrorUserList((List<FindErrorUserListResp>)o);
              }

              public void deliverErrorUserList(List<FindErrorUserListResp> resp) {
                FindErrorUserPresenterImpl.this.view.showErrorUserList(resp);
              }
            }));
  }
}
