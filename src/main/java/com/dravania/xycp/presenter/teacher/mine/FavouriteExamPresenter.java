/*
 * Presenter for a teacher's favourite-exam list. It pages through favourites from DataRepository
 * and sends collect requests for single questions. loadFavouriteExamList and
 * loadMoreFavouriteExamList share the start field: the first resets it and shows page one with a
 * status and message, and the second steps it forward in 15-row pages and hands back just the new
 * rows. collectQuestion is independent of paging and reports back only the list position the
 * caller passed in. All callbacks use view, so one must be attached first.
 */
package com.dravania.xycp.presenter.teacher.mine;

import android.text.TextUtils;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.contract.FavouriteExamContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.teacher.mine.CollectQuestionReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherFavouriteExamListReq;
import com.dravania.xycp.model.resp.teacher.mine.TeacherFavouriteExamListResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import java.util.List;

import javax.inject.Inject;

public class FavouriteExamPresenter extends RxPresenter<FavouriteExamContract.FavouriteExamView> implements FavouriteExamContract.FavouriteExamPresenter {

    private DataRepository dataManager;
    /**
     * Page index rather than row offset. The offset sent by load-more is start * 15.
     */
    private int start = 0;

    @Inject
    public FavouriteExamPresenter(DataRepository dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void collectQuestion(CollectQuestionReq collectQuestionReq, final int position) {
        // The response body is ignored. On success only position goes back to the view, and
        // failures are left to ErrorHandlingObserver.
        addDisposable(dataManager.collectQuestion(collectQuestionReq)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    @Override
                    public void onNext(BlankHttpResponse value) {
                        handleResponse(value);
                    }

                    public void handleResponse(BlankHttpResponse blankHttpResponse) {
                        view.showCollectResult(position);
                    }

                }));
    }

    @Override
    public void loadFavouriteExamList(TeacherFavouriteExamListReq teacherFavouriteExamListReq) {
        // Back to page 0, so the following load-more requests offset 15.
        start = 0;
        teacherFavouriteExamListReq.setStart(start);
        addDisposable(dataManager.getTeacherFavouriteExamList(teacherFavouriteExamListReq)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<List<TeacherFavouriteExamListResp>>() {

                    public void handleResponse(List<TeacherFavouriteExamListResp> value) {
                        // Status 0 and an empty message go with a successful page. The error
                        // branch calls the same method with a null list instead.
                        view.showFavouriteExamPage(value, 0, "");
                    }

                    @Override
                    public void onNext(List<TeacherFavouriteExamListResp> value) {
                        handleResponse(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If an ApiException carries a null or empty message, the view gets no
                        // callback. Non-API throwables become status 100 with a fixed
                        // network-error text.
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            if (!TextUtils.isEmpty(apiException.getMsg())) {
                                view.showFavouriteExamPage(null, apiException.getStatus(), apiException.getMsg());
                            }
                        } else {
                            view.showFavouriteExamPage(null, 100, "网络异常");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }


    @Override
    public void loadMoreFavouriteExamList(TeacherFavouriteExamListReq teacherFavouriteExamListReq) {
        // Increment first, then compute the offset. Starting from 0, successive calls send 15, 30,
        // 45.
        start = start + 1;
        teacherFavouriteExamListReq.setStart(start * 15);
        addDisposable(dataManager.getTeacherFavouriteExamList(teacherFavouriteExamListReq)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<List<TeacherFavouriteExamListResp>>() {

                    public void handleResponse(List<TeacherFavouriteExamListResp> value) {
                        view.showFavouriteExamList(value);
                    }

                    @Override
                    public void onNext(List<TeacherFavouriteExamListResp> value) {
                        handleResponse(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null list is sent first, then the index is restored. The retry
                        // therefore asks for the same offset: failing at 45 leaves start at 2, and
                        // the next call sends 45 again.
                        view.showFavouriteExamList((List<TeacherFavouriteExamListResp>) null);
                        start = start - 1;
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            if (!TextUtils.isEmpty(apiException.getMsg())) {
                                // Load-more errors are shown as a toast; an ApiException with an
                                // empty message shows nothing.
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
