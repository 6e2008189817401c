/*
 * Presenter for the teacher's account-security screen. It loads security info, deletes and unbinds
 * entries, binds a WeChat account from an authorisation code, and reacts to SecurityChangedEvent
 * posted on RxBus. attachView also opens the event subscription. verifySecurityCode chains three
 * requests: the code is exchanged for an access token and openid, those fetch the user info, and
 * the unionid from that info goes into a bind request. Delete and unbind each have two entry
 * points that send the same request but end in different view callbacks.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.SecurityInfoContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.event.SecurityChangedEvent;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.common.UnBindActionReq;
import com.dravania.xycp.model.req.teacher.mine.BindingThirdActionReq;
import com.dravania.xycp.model.req.teacher.mine.DeleteSecurityInfoReq;
import com.dravania.xycp.model.resp.teacher.mine.UserSecurityInfoResp;
import com.dravania.xycp.model.resp.user.WXEntryResp;
import com.dravania.xycp.model.resp.user.WXEntryUserInfoResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;
import com.dravania.xycp.utils.SignUtils;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * 安全信息解绑pre
 */

public class SecurityInfoPresenter extends RxPresenter<SecurityInfoContract.SecurityInfoView> implements SecurityInfoContract.SecurityInfoPresenter {

    private DataRepository dataManager;

    @Inject
    public SecurityInfoPresenter(DataRepository dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(SecurityInfoContract.SecurityInfoView view) {
        // The base attach runs before the event subscription is opened, and every attach call
        // opens a new one.
        super.attachView(view);
        subscribeToEvents();
    }

    /**
     * 订阅事件，收到后通知界面
     */
    private void subscribeToEvents() {
        // Every SecurityChangedEvent posted on RxBus is shown to the view as a successful delete,
        // which reloads the security info.
        addDisposable(RxBus.getInstance().toObservable(SecurityChangedEvent.class)
                .compose(RxResponseTransformers.<SecurityChangedEvent>schedulerTransformer())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<SecurityChangedEvent>() {
                    @Override
                    public void onNext(SecurityChangedEvent event) {
                        // The event's contents are never read; only its arrival matters.
                        popMsgSuccessEvent(event);
                    }

                    public void popMsgSuccessEvent(SecurityChangedEvent event) {
                        view.showDeleteSuccess();
                    }

                    @Override
                    public void onComplete() {

                    }

                    // An error ends the subscription silently, and no further events reach the
                    // view until the next attach.
                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    @Override
    public void verifySecurityCode(String code) {

        // The two flatMap steps use the raw Function type, so each apply receives and returns
        // Object. The casts must match what the previous step emits, or a ClassCastException ends
        // the chain. An error from any of the three requests travels down to
        // ErrorHandlingObserver.
        addDisposable((io.reactivex.disposables.Disposable) dataManager.getWxEntry(code).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        o = (io.reactivex.Flowable<com.dravania.xycp.model.resp.user.WXEntryUserInfoResp>)fetchWxUserInfo((com.dravania.xycp.model.resp.user.WXEntryResp)o);
                        return o;
                    }

                    public io.reactivex.Flowable<com.dravania.xycp.model.resp.user.WXEntryUserInfoResp>  fetchWxUserInfo(com.dravania.xycp.model.resp.user.WXEntryResp wxEntryResp) {
                        // The access token and openid from the code exchange are the only inputs
                        // to the user-info request.
                        return dataManager.getWxEntryUserInfo(wxEntryResp.getAccess_token(), wxEntryResp.getOpenid());
                    }


                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new io.reactivex.functions.Function() {

                    @Override
                    public Object apply(Object o) throws Exception {
                        o = (Flowable<BlankHttpResponse>) bindWechat((WXEntryUserInfoResp) o);
                        return o;
                    }
                    public Flowable<BlankHttpResponse> bindWechat(WXEntryUserInfoResp wxEntryUserInfoResp) throws Exception{
                        BindingThirdActionReq bindingThirdActionReq = new BindingThirdActionReq();
                        bindingThirdActionReq.setType(2);
                        bindingThirdActionReq.setUuid(wxEntryUserInfoResp.getUnionid());
                        // The unionid is sent twice: plainly as uuid, and signed with a fixed
                        // suffix through SignUtils.sign as key.
                        bindingThirdActionReq.setKey(SignUtils.sign(wxEntryUserInfoResp.getUnionid() + "SIGN_SALT_PLACEHOLDER"));
                        // The token is read when this step runs, which is after the two earlier
                        // requests have finished.
                        bindingThirdActionReq.setToken(UserInfoManager.getInstance().getToken());
                        bindingThirdActionReq.setNickname(wxEntryUserInfoResp.getNickname());
                        return dataManager.bindingThirdAction(bindingThirdActionReq);
                    }
                })
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    @Override
                    public void onNext(BlankHttpResponse value) {
                        // The view is told only after the whole chain succeeds. The intermediate
                        // responses never reach the view.
                        handleBindResponse(value);
                    }

                    public void handleBindResponse(BlankHttpResponse blankHttpResponse) {
                        view.showUnbindSuccess();

                    }


                }));
    }

    @Override
    public void loadSecurityInfo() {
        // The request carries only the token current at call time.
        BlankReq blankReq = new BlankReq();
        blankReq.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(dataManager.getUserSecurityInfo(blankReq).compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<UserSecurityInfoResp>(view) {
                    @Override
                    public void onNext(UserSecurityInfoResp value) {
                        handleSecurityInfo(value);
                    }

                    public void handleSecurityInfo(UserSecurityInfoResp userSecurityInfoResp) {
                        view.showSecurityInfo(userSecurityInfoResp);
                    }
                }));
    }

    @Override
    public void deleteSecurityInfo(DeleteSecurityInfoReq req) {
        // deleteSecurityInfo and retryDeleteSecurityInfo send the same request and differ only in
        // which view method runs on success.
        addDisposable(dataManager.deleteSecurityInfo(req).compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    @Override
                    public void onNext(BlankHttpResponse value) {
                        handleResponse(value);
                    }

                    public void handleResponse(BlankHttpResponse blankHttpResponse) {
                        view.showLoading2();
                    }
                }));
    }

    // 取消绑定公共方法
    @Override
    public void unbindAction(UnBindActionReq unBindActionReq) {
        // unbindAction and retryUnbindAction send the same request. The response body is not
        // inspected, and failures go to ErrorHandlingObserver.
        addDisposable(dataManager.unBindAction(unBindActionReq).compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    @Override
                    public void onNext(BlankHttpResponse value) {
                        handleResponse(value);
                    }

                    public void handleResponse(BlankHttpResponse blankHttpResponse) {
                        view.showVerifyFailure();
                    }
                }));
    }


    // 取消绑定公共方法
    @Override
    public void retryUnbindAction(UnBindActionReq unBindActionReq) {
        addDisposable(dataManager.unBindAction(unBindActionReq).compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    @Override
                    public void onNext(BlankHttpResponse value) {
                        handleResponse(value);
                    }

                    public void handleResponse(BlankHttpResponse blankHttpResponse) {
                        // The success callback here is the only difference from unbindAction.
                        view.hideLoading2();
                    }
                }));
    }

    @Override
    public void retryDeleteSecurityInfo(DeleteSecurityInfoReq req) {
        // Identical request to deleteSecurityInfo; only the success callback changes.
        addDisposable(dataManager.deleteSecurityInfo(req).compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    @Override
                    public void onNext(BlankHttpResponse value) {
                        handleResponse(value);
                    }

                    public void handleResponse(BlankHttpResponse blankHttpResponse) {
                        view.showVerifySuccess();
                    }
                }));
    }

}
