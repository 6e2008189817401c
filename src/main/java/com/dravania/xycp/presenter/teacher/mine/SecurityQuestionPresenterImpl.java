/*
 * Loads the user's security questions, sends a ValidateSecurityQuestionReq for checking, and maps
 * each ForgetPasswdExitEvent from RxBus to view.onValidationFailed. Question loading reports both
 * outcomes through onSecurityQuestionsLoaded, with null for failure. Validation reports only
 * success; a failed validation request goes to ErrorHandlingObserver's default handling. The bus
 * listener is added in attachView, and like the requests it is registered through addDisposable.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.contract.SecurityQuestionContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.event.ForgetPasswdExitEvent;
import com.dravania.xycp.model.req.teacher.mine.GetUserQuestionListReq;
import com.dravania.xycp.model.req.teacher.mine.ValidateSecurityQuestionReq;
import com.dravania.xycp.model.resp.teacher.mine.GetSecurityQuestionListResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for security questions. It loads the user's question list, validates an answer, and
 * turns each ForgetPasswdExitEvent into onValidationFailed.
 */
public class SecurityQuestionPresenterImpl extends RxPresenter<SecurityQuestionContract.SecurityQuestionView> implements
        SecurityQuestionContract.SecurityQuestionPresenter {

    /**
     * Data source for both requests. The injected constructor sets it once.
     */
    private DataRepository dataService;

    @Inject
    public SecurityQuestionPresenterImpl(DataRepository dataService) {
        this.dataService = dataService;
    }

    @Override
    public void attachView(SecurityQuestionContract.SecurityQuestionView view) {
        super.attachView(view);
        // Subscribed after super.attachView, so the base class's attach step has run before any
        // event reaches the view.
        subscribeToEvents();
    }

    private void subscribeToEvents() {
        // The same ForgetPasswdExitEvent drives other presenters too. Here it is reported as a
        // failed validation, which clears the answers.
        addDisposable(RxBus.getInstance().toObservable(ForgetPasswdExitEvent.class)
                .compose(RxResponseTransformers.schedulerTransformer())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<ForgetPasswdExitEvent>() {
                    @Override
                    public void onNext(ForgetPasswdExitEvent emptyEvent) {
                        // This is the only place that calls onValidationFailed; failures from
                        // validateSecurityQuestion never reach it.
                        view.onValidationFailed();
                    }

                    @Override
                    public void onComplete() {
                    }

                    // Bus errors are ignored, and in RxJava the subscription delivers nothing
                    // after onError.
                    @Override
                    public void onError(Throwable t) {
                    }
                }));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void loadUserQuestionList(GetUserQuestionListReq req) {
        // The scheduler transformer runs, then mainResponseTransformer unwraps the reply into a
        // List<GetSecurityQuestionListResp> for onNext.
        addDisposable(dataService.getUserQuestionList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<GetSecurityQuestionListResp>>(view) {
                    @Override
                    public void onNext(List<GetSecurityQuestionListResp> resp) {
                        view.onSecurityQuestionsLoaded(resp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Called after the base handler, so a null list tells the view the load
                        // failed.
                        view.onSecurityQuestionsLoaded(null);
                    }
                })
        );
    }

    @Override
    public void validateSecurityQuestion(ValidateSecurityQuestionReq req) {
        // Only success reaches the view, through onValidationSuccess. This observer adds no
        // failure callback of its own.
        addDisposable(dataService.validateSecurityQuestion(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view){

                    @Override
                    public void onNext(BlankHttpResponse resp) {
                        view.onValidationSuccess();
                    }
                })
        );
    }
}
