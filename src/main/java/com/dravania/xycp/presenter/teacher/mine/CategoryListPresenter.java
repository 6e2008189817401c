/*
 * Loads a paged category list and a separate total, keeping its own page counter. loadCategoryList
 * resets pageIndex to 0, and loadCategoryListMore advances it. Both write pageIndex times 15 into
 * the caller's request through setStart before sending it. When a list call fails, it steps
 * pageIndex back by one, passes null to the matching view callback and shows a toast. loadTotal
 * does not use the counter. Every subscription is registered through addDisposable on the
 * RxPresenter base.
 */
package com.dravania.xycp.presenter.teacher.mine;

import android.text.TextUtils;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.contract.CategoryContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.model.req.teacher.mine.GetCategoryListReq;
import com.dravania.xycp.model.req.teacher.mine.GetTotalReq;
import com.dravania.xycp.model.resp.teacher.mine.GetCategoryListResp;
import com.dravania.xycp.model.resp.teacher.mine.GetTotalResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import java.util.List;

import javax.inject.Inject;

public class CategoryListPresenter extends RxPresenter<CategoryContract.CategoryView> implements CategoryContract.CategoryPresenter {
    private DataRepository repository;

    @Inject
    public CategoryListPresenter(DataRepository repository) {
        this.repository = repository;
    }

    /**
     * Zero-based page number shared by the first-page and load-more calls; multiplied by the page
     * size of 15, it gives the start offset sent to the server.
     */
    int pageIndex = 0;

    @Override
    public void loadCategoryList(GetCategoryListReq req) {
        // 重新赋值为0
        pageIndex = 0;
        // Because pageIndex was just reset, the start offset sent here is always 0.
        req.setStart(pageIndex*15);
        // This call ends in onCategoryListLoaded both ways: with the list on success and with null
        // on failure.
        addDisposable(repository.getCategoryList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((List)o);
                    }

                    public void handleResult(List<GetCategoryListResp> list) {
                        view.onCategoryListLoaded(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, and this override then
                        // adds the null callback, the counter step-back and the toast.
                        super.onError(e);
                        view.onCategoryListLoaded(null);
                        pageIndex--;
                        // An ApiException's own message is shown only when it is non-empty, so an
                        // ApiException without a message shows no toast. Any other throwable gets
                        // the fixed network-error text.
                        if (e instanceof ApiException) {
                            ApiException ape = (ApiException) e;
                            if (!TextUtils.isEmpty(ape.getMsg())) {
                                view.showToast(ape.getMsg());
                            }
                        } else {
                            view.showToast("网络异常");
                        }
                    }
                }));
    }

    @Override
    public void loadCategoryListMore(GetCategoryListReq req) {
        // The counter rises before the request is built: after a first load pageIndex is 0, so the
        // first load-more asks for start 15, the next for 30, and so on.
        pageIndex++;
        req.setStart(pageIndex*15);
        addDisposable(repository.getCategoryList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((List)o);
                    }

                    public void handleResult(List<GetCategoryListResp> list) {
                        view.onCategoryListMoreLoaded(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The view also gets null on failure, so each load-more ends in
                        // onCategoryListMoreLoaded whether or not it succeeds.
                        view.onCategoryListMoreLoaded(null);
                        // Takes back the increment made on entry: if the request for start 30
                        // fails, pageIndex goes from 2 back to 1, so the next load-more asks for
                        // 30 again.
                        pageIndex--;
                        if (e instanceof ApiException) {
                            ApiException ape = (ApiException) e;
                            if (!TextUtils.isEmpty(ape.getMsg())) {
                                view.showToast(ape.getMsg());
                            }
                        } else {
                            view.showToast("网络异常");
                        }
                    }
                }));
    }

    @Override
    public void loadTotal(GetTotalReq req) {
        // The total request does not read or change pageIndex, so it can run before, after or
        // between list loads.
        addDisposable(repository.getTotal(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((GetTotalResp)o);
                    }

                    public void handleResult(GetTotalResp resp) {
                        view.onTotalLoaded(resp);
                    }
                }));
    }
}
