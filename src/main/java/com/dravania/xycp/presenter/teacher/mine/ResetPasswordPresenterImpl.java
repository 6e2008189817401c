/*
 * Sends a password reset request through DataRepository, either directly or by security question.
 * Both calls share one pipeline: the scheduler transformer, then blankResponseTransformer, then an
 * ErrorHandlingObserver tied to the view. Either success ends in view.onPasswordReset, so the view
 * cannot tell which path finished. Failures go only to ErrorHandlingObserver's own onError.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.contract.ResetPasswordContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.teacher.mine.ResetPasswdByQuestionReq;
import com.dravania.xycp.model.req.teacher.mine.ResetPasswordReq;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import javax.inject.Inject;

public class ResetPasswordPresenterImpl extends RxPresenter<ResetPasswordContract.ResetPasswordView> implements
        ResetPasswordContract.ResetPasswordPresenter {

    /**
     * Data source for both reset calls. The injected constructor sets it once.
     */
    private DataRepository dataService;

    @Inject
    public ResetPasswordPresenterImpl(DataRepository dataService) {
        this.dataService = dataService;
    }

    /**
     * No onError override here, so a failed reset never calls onPasswordReset. The view learns of
     * it only through the base observer's handling.
     */
    @Override
    public void resetPassword(ResetPasswordReq req) {
        addDisposable(dataService.resetPassword(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view){

                    @Override
                    public void onNext(BlankHttpResponse resp) {
                        view.onPasswordReset();
                    }
                })
        );
    }

    @Override
    public void resetPasswordByQuestion(ResetPasswdByQuestionReq req) {
        // Same chain as resetPassword; only the request type and the repository call differ.
        addDisposable(dataService.resetPasswdByQuestion(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view){

                    @Override
                    public void onNext(BlankHttpResponse resp) {
                        view.onPasswordReset();
                    }
                })
        );
    }
}
