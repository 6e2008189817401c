/*
 * Presenter for the teacher's personal page. Loads that need only the session token build a
 * BlankReq from UserInfoManager, while user details take a request from the caller; each result
 * goes to the attached MineHomeView. attachView also starts listening for UserInfoUpdatedEvent on
 * RxBus and turns each event into a call to onSignInSuccess. Every subscription is registered
 * through addDisposable on the base presenter.
 */
package com.dravania.xycp.presenter.teacher.mine;

import android.text.TextUtils;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.MineHomeContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.event.UserInfoUpdatedEvent;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.user.GetUserDetailsInfoReq;
import com.dravania.xycp.model.resp.teacher.mine.GetMyQRCodeResp;
import com.dravania.xycp.model.resp.teacher.mine.MyAccumulatePointsResp;
import com.dravania.xycp.model.resp.teacher.mine.SignInResp;
import com.dravania.xycp.model.resp.user.GetUserDetailsInfoResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import javax.inject.Inject;

/**
 * Presenter for the Mine home view. It covers QR code, sign-in, user details, points, and
 * UserInfoUpdatedEvent notifications from RxBus.
 */
public class MinePresenter extends RxPresenter<MineHomeContract.MineHomeView> implements MineHomeContract.MineHomePresenter {
    /**
     * Supplied by the injected constructor and used by every network load.
     */
    private DataRepository repository;

    @Inject
    public MinePresenter(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(MineHomeContract.MineHomeView mineHomeView) {
        // The base attach runs first, so the event subscription starts only after the view has
        // been handed over.
        super.attachView(mineHomeView);
        // A new UserInfoUpdatedEvent subscription is added on every attach.
        subscribeToUserEvents();
    }

    /**
     * 订阅用户事件
     */
    private void subscribeToUserEvents() {
        // UserInfoUpdatedEvent is posted after the teacher saves their details; the view reloads them
        // through onSignInSuccess.
        addDisposable(RxBus.getInstance().toObservable(UserInfoUpdatedEvent.class)
                .compose(RxResponseTransformers.schedulerTransformer())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<UserInfoUpdatedEvent>() {

                    // Each event, however many arrive, produces one onSignInSuccess call; the
                    // event's content is not read.
                    @Override
                    public void onNext(UserInfoUpdatedEvent event) {
                        view.onSignInSuccess();
                    }

                    @Override
                    public void onComplete() {

                    }

                    // An error ends this subscription without any call to the view.
                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    @Override
    public void loadMyQRCode() {
        BlankReq req = new BlankReq();
        // The QR request carries only the current token.
        req.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(repository.getMyQRCode(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<GetMyQRCodeResp>(view) {
                    @Override
                    public void onNext(GetMyQRCodeResp resp) {
                        view.showMyQRCode(resp);
                    }
                }));
    }

    @Override
    public void signIn() {
        BlankReq req = new BlankReq();
        // Sign-in also needs only the token; the server's answer reaches the view as a SignInResp.
        req.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(repository.signIn(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<SignInResp>(view) {
                    @Override
                    public void onNext(SignInResp resp) {
                        view.showSignInResult(resp);
                    }
                }));
    }

    @Override
    public void loadUserDetailsInfo(GetUserDetailsInfoReq req) {
        // A plain DisposableSubscriber is used instead of ErrorHandlingObserver, so errors skip
        // the shared handling and are turned into a null result below.
        addDisposable(repository.getUserDetailsInfo(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<GetUserDetailsInfoResp>() {

                    @Override
                    public void onNext(GetUserDetailsInfoResp resp) {
                        // RxJava 2 streams cannot emit null, so a null given to
                        // showUserDetailsInfo always comes from onError.
                        view.showUserDetailsInfo(resp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every branch ends in showUserDetailsInfo(null), whether the ApiException
                        // has a message, has none, or the error is some other Throwable, so the
                        // view must treat null as a failed load.
                        if(e instanceof ApiException){
                            if(!TextUtils.isEmpty(((ApiException)e).getMsg())){
                                view.showUserDetailsInfo(null);
                            }else {
                                view.showUserDetailsInfo(null);
                            }
                        }else {
                            view.showUserDetailsInfo(null);
                        }
                    }

                    // Completion needs no action because the result was already delivered in
                    // onNext.
                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void loadAccumulatePoints() {
        BlankReq req = new BlankReq();
        // Points are fetched with the token alone, like the QR code and sign-in.
        req.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(repository.getMyAccumulatePoints(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<MyAccumulatePointsResp>(view) {
                    @Override
                    public void onNext(MyAccumulatePointsResp resp) {
                        view.showAccumulatePoints(resp);
                    }

                }));
    }
}
