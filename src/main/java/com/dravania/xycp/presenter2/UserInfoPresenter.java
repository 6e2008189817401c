/*
 * Backs the user details screen and reports everything to UserDetailsView through the injected
 * DataRepository. It loads the user's details, saves profile changes with an optional avatar
 * upload first, requests storage and camera permissions, and loads grade groups and school lists.
 * Details and profile updates use plain DisposableSubscriber objects that turn failures into a
 * message for the view. Grade groups and schools use ErrorHandlingObserver bound to the view. With
 * an avatar file, upload and update are chained, so the update starts only after the upload
 * returns an image URL, which is written into the same request object.
 */
package com.dravania.xycp.presenter2;

import android.Manifest;
import android.text.TextUtils;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.user.GetUserDetailsInfoReq;
import com.dravania.xycp.model.req.user.UpdateUserInfoReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolListReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.user.GetUserDetailsInfoResp;
import com.dravania.xycp.model.resp.user.UploadUserAvatarResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolListResp;
import com.dravania.xycp.user.account.UserDetailsContract;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 用户信息查询 Presenter 实现类
 *
 */

public class UserInfoPresenter extends RxPresenter<UserDetailsContract.UserDetailsView> implements UserDetailsContract.UserDetailsPresenter {
    /**
     * Source of every request; set once by the injected constructor.
     */
    private DataRepository repository;

    /**
     * UserInfoPresenterFactory calls this constructor with the repository from its provider.
     */
    @Inject
    public UserInfoPresenter(DataRepository repository) {
        this.repository = repository;
    }

    /**
     * Success passes the details with an empty message, while failure passes null details with a
     * message, so the view can tell the outcomes apart by the null.
     */
    @Override
    public void requestUserDetails(GetUserDetailsInfoReq req) {
        DisposableSubscriber<GetUserDetailsInfoResp> subscriber = new DisposableSubscriber<GetUserDetailsInfoResp>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(GetUserDetailsInfoResp resp) {
                view.showUserDetails(resp, "");
            }

            @Override
            public void onError(Throwable e) {
                // A server error with a message shows that message. With no message, statuses 998
                // and 999 show nothing, and other ApiException statuses show a generic network
                // error. Errors that are not ApiException also show the generic network error.
                if (e instanceof ApiException && !TextUtils.isEmpty(((ApiException) e).getMsg())) {
                    view.showUserDetails(null, ((ApiException) e).getMsg());
                    return;
                }
                // Example: an ApiException with status 998 and an empty message makes no view call
                // at all. One with status 500 and an empty message shows 网络异常 (network error), and
                // so does an IOException.
                if (!(e instanceof ApiException) || (((ApiException) e).getStatus() != 998 && ((ApiException) e).getStatus() != 999)) {
                    view.showUserDetails(null, "网络异常");
                }
            }
        };
        addDisposable(repository
                .getUserDetailsInfo(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(subscriber));
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty; in that case the profile is updated
     * directly. Otherwise the file is uploaded first. req is final because the flatMap function
     * below captures and mutates it.
     */
    @Override
    public void requestUpdateUserInfo(final UpdateUserInfoReq req, String filePath) {

        if (TextUtils.isEmpty(filePath)) {
            DisposableSubscriber<BlankHttpResponse> subscriber = new DisposableSubscriber<BlankHttpResponse>() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(BlankHttpResponse blankHttpResponse) {
                    view.showUpdateResultMessage(true, "");
                }

                @Override
                public void onError(Throwable e) {
                    // Unlike requestUserDetails, every failure here reaches the view: the server
                    // message if it is non-empty, otherwise 网络异常. Statuses 998 and 999 are not
                    // skipped.
                    if (e instanceof ApiException && !TextUtils.isEmpty(((ApiException) e).getMsg())) {
                        view.showUpdateResultMessage(false, ((ApiException) e).getMsg());
                    } else {
                        view.showUpdateResultMessage(false, "网络异常");
                    }
                }
            };
            addDisposable(repository
                    .updateUserProfile(req)
                    .compose(RxSchedulerTransformers.schedulerTransformer())
                    .compose(RxSchedulerTransformers.blankResponseTransformer())
                    .subscribeWith(subscriber));
        } else {
            File imgFile = new File(filePath);
            // The whole file becomes the request body, sent with the multipart/form-data media
            // type.
            RequestBody fileBody = RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), imgFile);
            addDisposable(repository
                    .uploadUserAvatar(fileBody)
                    .compose(RxResponseTransformers.schedulerTransformer())
                    .compose(RxResponseTransformers.mainResponseTransformer())
                    .flatMap(new Function<UploadUserAvatarResp, Flowable<BlankHttpResponse>>() {
                        @Override
                        public Flowable<BlankHttpResponse> apply(UploadUserAvatarResp uploadUserAvatarResp) throws Exception {
                            // Writes the uploaded image URL into the caller's request object, so
                            // req still holds the avatar after this method returns.
                            req.setAvatar(uploadUserAvatarResp.getImageUrl());
                            return repository
                                    .updateUserProfile(req)
                                    .compose(RxSchedulerTransformers.schedulerTransformer())
                                    .compose(RxSchedulerTransformers.blankResponseTransformer());
                        }
                    })
                    .subscribeWith(new DisposableSubscriber<BlankHttpResponse>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onNext(BlankHttpResponse blankHttpResponse) {
                            view.showUpdateResultMessage(true, "");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures of either the upload or the update arrive here and follow
                            // the same message rules as the direct update path.
                            if (e instanceof ApiException && !TextUtils.isEmpty(((ApiException) e).getMsg())) {
                                view.showUpdateResultMessage(false, ((ApiException) e).getMsg());
                            } else {
                                view.showUpdateResultMessage(false, "网络异常");
                            }
                        }
                    }));
        }

    }

    /**
     * RxPermissions.requestEach emits one Permission per requested permission. showUpdateResult is
     * therefore called once for storage and once for camera, each with its own granted flag,
     * rather than once overall.
     */
    @Override
    public void requestAccountContext(RxPermissions request) {
        addDisposable(request
                // 请求权限
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission result) throws Exception {
                        // The view gets true only when result.granted is set, and false otherwise.
                        if (result.granted) {
                            view.showUpdateResult(true);
                        } else {
                            view.showUpdateResult(false);
                        }
                    }
                }));
    }

    /**
     * Loads grade groups with a BlankReq that carries only the current token from UserInfoManager,
     * and forwards the list to showGradeGroups. Failures use ErrorHandlingObserver's handling.
     */
    @Override
    public void reloadUserDetails() {
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        ErrorHandlingObserver<List<GetGradeGroupByPeriodListResp>> subscriber =
                new ErrorHandlingObserver<List<GetGradeGroupByPeriodListResp>>(view) {
                    @Override
                    public void onNext(List<GetGradeGroupByPeriodListResp> result) {
                        view.showGradeGroups(result);
                    }
                };
        addDisposable(repository
                .getGradeGroupByPeriodList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(subscriber));
    }

    /**
     * Same request and transformer chain as ClassInfoPresenter2.requestSchoolList, delivered to
     * this view's showSchoolList.
     */
    @Override
    public void requestSchoolList(getSchoolListReq req) {
        ErrorHandlingObserver<List<getSchoolListResp>> subscriber =
                new ErrorHandlingObserver<List<getSchoolListResp>>(view) {
                    @Override
                    public void onNext(List<getSchoolListResp> schoolList) {
                        view.showSchoolList(schoolList);
                    }
                };
        addDisposable(repository
                .getSchoolList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(subscriber));
    }

}
