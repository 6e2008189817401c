/*
 * Backs an exam test list screen: it pages through tests fifteen rows at a time and loads grade
 * groups and parameter values. Each request goes through a repository stream registered with
 * addDisposable and ends in a view callback. The first-page and next-page requests share
 * pageOffset, so requestExamTestList resets it and should run before requestNextExamTestList. The
 * paged requests report failures themselves, the first page through its list result callback and
 * later pages through a toast, while the other two requests leave errors to ErrorHandlingObserver.
 */
package com.dravania.xycp.presenter.exam2;

import android.text.TextUtils;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.exam.contract.ExamTestListContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.teacher.exam.ExamTestListReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.teacher.exam.ExamTestListResp;
import com.dravania.xycp.model.resp.teacher.exam.ParameterResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.subscribers.DisposableSubscriber;

public class ExamTestPresenter extends RxPresenter<ExamTestListContract.ExamTestListView> implements ExamTestListContract.ExamTestListPresenter {


    private DataRepository repository;


    /**
     * Current page index, visible within the package; a request's start offset is pageOffset × 15.
     * It is set to 0 on a fresh load, raised by each next-page call and lowered when that call
     * fails.
     */
    int pageOffset = 0;


    @Inject
    public ExamTestPresenter(DataRepository repository) {
        this.repository = repository;
    }


    @Override
    public void requestExamTestList(ExamTestListReq req) {

        // Resetting both the counter and the start before the request means a fresh load begins at
        // row 0, whatever pages were loaded before.
        pageOffset = 0;

        req.setStart(0);

        addDisposable(repository.getExamTestList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new DisposableSubscriber<List<ExamTestListResp>>() {
                    @Override
                    public void onNext(List<ExamTestListResp> list) {
                        // A success passes status 0 and an empty message along with the list.
                        view.showExamTestListResult(list, 0, "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure passes a null list with either the ApiException's status and
                        // message, or status 100 and a fixed message. An ApiException whose
                        // message is empty never reaches the view.
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            if (!TextUtils.isEmpty(apiException.getMsg())) {
                                view.showExamTestListResult(null, apiException.getStatus(), apiException.getMsg());
                            }
                        } else {
                            view.showExamTestListResult(null, 100, "网络异常");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                }));


    }


    @Override
    public void requestNextExamTestList(ExamTestListReq req) {

        // For example, after a fresh load, two next-page calls send start 15 and then 30.
        pageOffset++;

        req.setStart(pageOffset * 15);

        addDisposable(repository.getExamTestList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new DisposableSubscriber<List<ExamTestListResp>>() {
                    @Override
                    public void onNext(List<ExamTestListResp> list) {
                        view.showExamTestList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets a null list, then the counter drops by one so a
                        // retry asks for the same offset. If the call at start 15 fails,
                        // pageOffset returns to 0 and the retry sends 15 again.
                        view.showExamTestList((List<ExamTestListResp>) null);
                        pageOffset--;

                        // Later-page errors surface as toasts, and an ApiException with an empty
                        // message shows nothing.
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            if (!TextUtils.isEmpty(apiException.getMsg())) {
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


    @Override
    public void requestGradeGroupList() {

        // The grade-group request carries only the current user's token, taken from
        // UserInfoManager when the method runs.
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(repository.getGradeGroupByPeriodList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<GetGradeGroupByPeriodListResp>>(view) {
                    @Override
                    public void onNext(List<GetGradeGroupByPeriodListResp> list) {
                        view.showGradeGroupList(list);
                    }
                }));
    }

    @Override
    public void requestParameterInit() {
        // Named requestParameterInit, this calls getParameter and delivers to showParameter, using
        // a token-only BlankReq built from UserInfoManager.
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(repository.getParameter(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<ParameterResp>(view) {
                    @Override
                    public void onNext(ParameterResp parameterResp) {
                        view.showParameter(parameterResp);
                    }
                }));
    }
}
