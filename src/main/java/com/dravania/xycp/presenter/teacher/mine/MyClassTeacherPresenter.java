/*
 * Presents a teacher's class list with offset paging and submits class transfer requests.
 * loadMyClassTeacherList reloads from offset 0 and resets pageIndex, while
 * loadMoreMyClassTeacherList advances pageIndex and requests the next 15-item block, so offsets
 * line up only when a refresh comes first. Both list calls reuse the caller's request object and
 * overwrite its start offset. A refresh reports through showMyClassTeacherPage and a load-more
 * through showMyClassTeacherList.
 */
package com.dravania.xycp.presenter.teacher.mine;

import android.text.TextUtils;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.contract.TransferClassContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.teacher.mine.MyClassTeacherListReq;
import com.dravania.xycp.model.req.teacher.mine.TransferClassReq;
import com.dravania.xycp.model.resp.teacher.mine.MyClassTeacherListResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import java.util.List;

import javax.inject.Inject;

/**
 * 我的班主任
 */
public class MyClassTeacherPresenter extends RxPresenter<TransferClassContract.TransferClassView> implements TransferClassContract.TransferClassPresenter {

    /**
     * Index of the last page requested; page n starts at offset n * 15. It is reset to 0 on
     * refresh and moved back by one when a load-more fails.
     */
    int pageIndex = 0;

    @Inject
    public MyClassTeacherPresenter(DataRepository repository) {
        this.repository = repository;
    }

    /**
     * 提交转班请求
     *
     * @param transferClassReq 请求参数
     */
    @Override
    public void transferClass(TransferClassReq transferClassReq) {
        // The transfer reply has no body, so the blank-response pipeline is used and any item that
        // arrives is taken as success.
        addDisposable(repository.transferClass(transferClassReq)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        BlankHttpResponse response = (BlankHttpResponse) o;
                        handleResponse(response);
                    }

                    public void handleResponse(BlankHttpResponse response) {
                        view.onTransferSuccess();
                    }
                }));
    }

    /**
     * 获取我的老师列表
     *
     * @param req 请求对象
     */
    @Override
    public void loadMyClassTeacherList(MyClassTeacherListReq req) {
        // Resetting here makes the next load-more ask for offset 15, whatever offset earlier
        // load-more calls had reached.
        pageIndex = 0;
        req.setStart(0);
        addDisposable(repository.getMyClassTeacherList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber() {
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            // An ApiException with an empty message produces no view call at all.
                            if (!TextUtils.isEmpty(apiException.getMsg())) {
                                view.showMyClassTeacherPage(null, apiException.getStatus(), apiException.getMsg());
                            }
                        } else {
                            // Any other throwable is reported with status 100 and a network-error
                            // message; success passes status 0 and an empty message.
                            view.showMyClassTeacherPage(null, 100, "网络异常");
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        List<MyClassTeacherListResp> list = (List<MyClassTeacherListResp>) o;
                        handleList(list);
                    }

                    public void handleList(List<MyClassTeacherListResp> list) {
                        view.showMyClassTeacherPage(list, 0, "");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 加载更多老师列表
     *
     * @param req 请求对象
     */
    @Override
    public void loadMoreMyClassTeacherList(MyClassTeacherListReq req) {
        // Incremented before the request: from pageIndex 0 the first load-more asks for start 15,
        // and the next one for 30.
        pageIndex++;
        // 每页 15 条
        req.setStart(pageIndex * 15);
        addDisposable(repository.getMyClassTeacherList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber() {
                    @Override
                    public void onError(Throwable e) {
                        // The view gets a null list, then pageIndex is moved back so a retry asks
                        // for the same offset; a failed request at start 30 leaves pageIndex at 1,
                        // and the retry asks for 30 again.
                        view.showMyClassTeacherList((List<MyClassTeacherListResp>) null);
                        pageIndex--;

                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            // Errors here go to a toast, not to the page method; an ApiException
                            // with an empty message shows no toast.
                            if (!TextUtils.isEmpty(apiException.getMsg())) {
                                view.showToast(apiException.getMsg());
                            }
                        } else {
                            view.showToast("网络异常");
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        List<MyClassTeacherListResp> list = (List<MyClassTeacherListResp>) o;
                        handleList(list);
                    }

                    public void handleList(List<MyClassTeacherListResp> list) {
                        view.showMyClassTeacherList(list);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private DataRepository repository;

}
