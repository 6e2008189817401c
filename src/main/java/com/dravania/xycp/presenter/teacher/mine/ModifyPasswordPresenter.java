/*
 * Sends a password-change request and tells the view when it succeeds. modifyPassword passes the
 * caller's request to the repository and composes RxSchedulerTransformers' scheduler and
 * blank-response transformers. It then subscribes an ErrorHandlingObserver and registers the
 * subscription through addDisposable. Only onNext is overridden, so errors are left to the base
 * observer.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.contract.ModifyPasswordContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.teacher.mine.ModifyPasswordReq;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import javax.inject.Inject;

public class ModifyPasswordPresenter extends RxPresenter<ModifyPasswordContract.ModifyPasswordView> implements ModifyPasswordContract.ModifyPasswordPresenter {

    private DataRepository repository;

    @Inject
    public ModifyPasswordPresenter(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public void modifyPassword(ModifyPasswordReq req) {
        // The request is sent exactly as the caller built it, and no field is checked or changed
        // here.
        addDisposable(repository.modifyPassword(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        // The cast expects the blank-response transformer to emit a
                        // BlankHttpResponse; a different type throws ClassCastException.
                        handleResult((BlankHttpResponse) o);
                    }

                    public void handleResult(BlankHttpResponse response) {
                        // The empty response is ignored: success is signalled only by reaching
                        // onNext, so a failed request never calls onPasswordModified.
                        view.onPasswordModified();
                    }
                }));
    }

}
