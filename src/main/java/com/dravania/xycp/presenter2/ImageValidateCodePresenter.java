/*
 * Checks an image verification code with the server. requestImageValidateCheck sends the view's
 * request through the repository, passes the BlankHttpResponse through blankResponseTransformer
 * and then calls showImageValidateResult. Failures take ErrorHandlingObserver's default path, so
 * the result callback fires only on success.
 */
package com.dravania.xycp.presenter2;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.user.regist.CheckImageValidateCodeReq;
import com.dravania.xycp.user.account.ImageValidateContract;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import javax.inject.Inject;

/**
 * 类功能描述: 图片验证码验证
 */
public class ImageValidateCodePresenter extends RxPresenter<ImageValidateContract.ImageValidateView> implements ImageValidateContract.ImageValidatePresenter{


    /**
     * Set once by the injected constructor and used by the single request method.
     */
    private DataRepository dataManager;

    @Inject
    public ImageValidateCodePresenter(DataRepository dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void requestImageValidateCheck(CheckImageValidateCodeReq req) {
        addDisposable(dataManager.checkImageValidateCode(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    // The response is not read; the callback carries no data, so the view only
                    // learns that the check passed.
                    @Override
                    public void onNext(BlankHttpResponse response) {
                        view.showImageValidateResult();
                    }
                }));
    }
}
