/*
 * Presenter for a teacher's class-teacher list screen: it loads the list in pages from
 * DataRepository and sends requests that set a class-admin flag. loadMyClassTeacherList and
 * loadMoreMyClassTeacherList share one counter, start. The first resets it and shows a fresh page
 * through showMyClassTeacherPage. The second moves it forward one page of 15 rows and hands the
 * rows to showMyClassTeacherList. Each request is one Rx stream registered with addDisposable, and
 * its callbacks use view, so a view must be attached before any call.
 */
package com.dravania.xycp.presenter.teacher.mine;

import android.text.TextUtils;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.contract.MyClassTeacherListContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.teacher.mine.MyClassTeacherListReq;
import com.dravania.xycp.model.req.teacher.mine.SettingClassAdminReq;
import com.dravania.xycp.model.resp.teacher.mine.MyClassTeacherListResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import java.util.List;

import javax.inject.Inject;

public class ClassTeacherListPresenter extends RxPresenter<MyClassTeacherListContract.MyClassTeacherListView> implements MyClassTeacherListContract.MyClassTeacherListPresenter {

    /**
     * Zero-based page index, not a row offset. Load-more requests send start * 15 as the offset,
     * and a failed load-more moves the index back by one.
     */
    int start = 0;
    private DataRepository dataManager;

    @Inject
    public ClassTeacherListPresenter(DataRepository dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void setClassAdmin(final SettingClassAdminReq req) {
        // The outcome depends only on the request, not on the response body. Failures are left to
        // ErrorHandlingObserver, which is given the view.
        addDisposable(dataManager.settingClassAdmin(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    @Override
                    public void onNext(BlankHttpResponse value) {
                        handleResponse(value);
                    }

                    public void handleResponse(BlankHttpResponse blankHttpResponse) {
                        // Type 0 reports false to the view, and every other type value reports
                        // true.
                        if (req.getType() == 0) {
                            view.showSetClassAdminResult(false);
                        } else {
                            view.showSetClassAdminResult(true);
                        }
                    }
                }));
    }


    @Override
    public void loadMyClassTeacherList(MyClassTeacherListReq req) {
        // Resetting to page 0 means the next load-more asks for offset 15, however many pages were
        // loaded before.
        start = 0;
        req.setStart(start);
        addDisposable(dataManager.getMyClassTeacherList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<List<MyClassTeacherListResp>>() {
                    @Override
                    public void onNext(List<MyClassTeacherListResp> value) {
                        handleResponse(value);
                    }

                    public void handleResponse(List<MyClassTeacherListResp> list) {
                        // Status 0 with an empty message is what this screen passes on success.
                        // The error path below reuses the same call with a null list.
                        view.showMyClassTeacherPage(list, 0, "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException whose message is null or empty passes nothing to the
                        // view. Any other throwable is reported as status 100 with a fixed
                        // network-error text.
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            if (!TextUtils.isEmpty(apiException.getMsg())) {
                                view.showMyClassTeacherPage(null, apiException.getStatus(), apiException.getMsg());
                            }
                        } else {
                            view.showMyClassTeacherPage(null, 100, "网络异常");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void loadMoreMyClassTeacherList(final MyClassTeacherListReq req) {
        // The index advances before the request is sent. From start 0, the first load-more asks
        // for offset 15 and the second for 30.
        start = start + 1;
        req.setStart(start * 15);
        addDisposable(dataManager.getMyClassTeacherList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<List<MyClassTeacherListResp>>() {
                    @Override
                    public void onNext(List<MyClassTeacherListResp> value) {
                        handleResponse(value);
                    }

                    public void handleResponse(List<MyClassTeacherListResp> list) {
                        view.showMyClassTeacherList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view first gets a null list, then the index is rolled back so a
                        // retry asks for the same rows. For example, a failure at offset 30 leaves
                        // start at 1, so the next call again sends 30.
                        view.showMyClassTeacherList((List<MyClassTeacherListResp>) null);
                        start = start - 1;
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            if (!TextUtils.isEmpty(apiException.getMsg())) {
                                // Load-more errors appear as a toast, while first-page errors go
                                // through showMyClassTeacherPage.
                                view.showToast(apiException.getMsg());
                            }
                        } else {
                            view.showToast("网络异常");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
