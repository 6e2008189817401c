/*
 * Validates a registration value on the server. requestRegistValueValidate forwards the view's
 * request through the repository, passes the BlankHttpResponse through blankResponseTransformer
 * and then calls showRegistValueValidateResult with no arguments. Any failure takes
 * ErrorHandlingObserver's default handling, so the view receives the result callback only when
 * validation succeeds.
 */
package com.dravania.xycp.presenter2;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.user.regist.RegistValueValidateReq;
import com.dravania.xycp.user.account.RegistValueValidateContract;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import javax.inject.Inject;

/**
 * 类功能描述: 注册信息校验
 */
public class RegistValueValidatePresenter extends RxPresenter<RegistValueValidateContract.RegistValueValidateView> implements RegistValueValidateContract.RegistValueValidatePresenter{


    /**
     * Set once by the injected constructor; the presenter holds no other state.
     */
    private DataRepository dataManager;

    @Inject
    public RegistValueValidatePresenter(DataRepository dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void requestRegistValueValidate(RegistValueValidateReq req) {
        addDisposable(dataManager.registValueValidate(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    // The response body is ignored; reaching this callback is itself the success
                    // signal.
                    @Override
                    public void onNext(BlankHttpResponse response) {
                        view.showRegistValueValidateResult();
                    }
                }));
    }
}
