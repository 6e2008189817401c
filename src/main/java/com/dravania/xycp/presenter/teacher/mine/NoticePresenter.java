/*
 * Pages the teacher's class notice list. loadClassNoticeList fetches the first page and resets the
 * cursor, and loadClassNoticeListMore fetches each following page of 15 into a separate view
 * callback. Both share the pageIndex cursor, so the first-page load should run before any
 * load-more call. Failures reach the view only as a null list or a toast, with no status code
 * passed on.
 */
package com.dravania.xycp.presenter.teacher.mine;

import android.text.TextUtils;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.contract.ClassNoticeContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.model.req.teacher.mine.TeacherClassNoticeListReq;
import com.dravania.xycp.model.resp.teacher.mine.TeacherClassNoticeListResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import java.util.List;

import javax.inject.Inject;

public class NoticePresenter extends RxPresenter<ClassNoticeContract.ClassNoticeView> implements ClassNoticeContract.ClassNoticePresenter {

    private DataRepository dataManager;

    @Inject
    public NoticePresenter(DataRepository dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Zero-based page cursor; the request start is pageIndex * 15.
     */
    int pageIndex = 0;

    @Override
    public void loadClassNoticeList(TeacherClassNoticeListReq req) {
        // Resetting the cursor and the offset makes a refresh always begin at the first page.
        pageIndex = 0;
        req.setStart(0);
        addDisposable(
                dataManager.getTeacherClassNoticeList(req)
                        .compose(RxResponseTransformers.schedulerTransformer())
                        .compose(RxResponseTransformers.mainResponseTransformer())
                        .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber() {
                            @Override
                            public void onNext(Object result) {
                                showNoticeList((List<TeacherClassNoticeListResp>) result);
                            }

                            public void showNoticeList(List<TeacherClassNoticeListResp> result) {
                                // Success and failure share this callback; a null list means the
                                // load failed.
                                view.onClassNoticeListLoaded(result);
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (e instanceof ApiException) {
                                    ApiException e1 = (ApiException) e;
                                    // An API error with no message gives no callback at all, so
                                    // the view is not told that the load ended.
                                    if (!TextUtils.isEmpty(e1.getMsg())) {
                                        view.onClassNoticeListLoaded(null);
                                    }
                                } else {
                                    // Any failure that is not an API error, such as a network
                                    // fault, is reported as a null list.
                                    view.onClassNoticeListLoaded(null);
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
    }

    @Override
    public void loadClassNoticeListMore(TeacherClassNoticeListReq req) {
        // For example, the first call after a refresh sets pageIndex to 1, so the request start is
        // 15.
        pageIndex++;
        // 每页 15 条
        req.setStart(pageIndex * 15);
        addDisposable(
                dataManager.getTeacherClassNoticeList(req)
                        .compose(RxResponseTransformers.schedulerTransformer())
                        .compose(RxResponseTransformers.mainResponseTransformer())
                        .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber() {
                            @Override
                            public void onNext(Object result) {
                                showMoreNotices((List<TeacherClassNoticeListResp>) result);
                            }

                            public void showMoreNotices(List<TeacherClassNoticeListResp> result) {
                                view.onClassNoticeListMoreLoaded(result);
                            }

                            @Override
                            public void onError(Throwable e1) {
                                // Null tells the view that the extra page failed. The cursor then
                                // steps back so the next call retries the same offset and does not
                                // skip to the one after.
                                view.onClassNoticeListMoreLoaded(null);
                                pageIndex--;
                                if (e1 instanceof ApiException) {
                                    ApiException e = (ApiException) e1;
                                    if (!TextUtils.isEmpty(e.getMsg())) {
                                        // A toast appears only when the API error carries a
                                        // message.
                                        view.showToast(e.getMsg());
                                    }
                                } else {
                                    // Failures that are not API errors always show the network
                                    // error toast.
                                    view.showToast("网络异常");
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
    }
}
