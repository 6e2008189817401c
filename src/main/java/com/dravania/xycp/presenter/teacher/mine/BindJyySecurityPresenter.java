/*
 * Sends one bind request through the repository and tells the view when it succeeds.
 * bindJyySecurity subscribes to repository.bindJyySecurity, passes the stream through the
 * scheduler transformer and then the blank-response transformer of RxSchedulerTransformers, and
 * registers the subscription with the RxPresenter base through addDisposable. Only onNext is
 * overridden, so failures are left to ErrorHandlingObserver's own handling.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.contract.BindJyySecurityContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.teacher.mine.BindJyySecurityReq;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import javax.inject.Inject;

public class BindJyySecurityPresenter extends RxPresenter<BindJyySecurityContract.BindJyySecurityView> implements BindJyySecurityContract.BindJyySecurityPresenter {

    private DataRepository repository;

    @Inject
    public BindJyySecurityPresenter(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public void bindJyySecurity(BindJyySecurityReq req) {
        // The caller's request goes to the repository unchanged, and nothing here checks or fills
        // its fields.
        addDisposable(repository.bindJyySecurity(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        // onNext receives an untyped Object, and this cast expects the
                        // blank-response transformer to emit a BlankHttpResponse; any other type
                        // throws ClassCastException here.
                        handleResult((BlankHttpResponse) o);
                    }

                    public void handleResult(BlankHttpResponse response) {
                        // The response body is never read, because reaching onNext is what counts
                        // as success.
                        view.onBindJyySecuritySuccess();
                    }
                }));
    }
}
