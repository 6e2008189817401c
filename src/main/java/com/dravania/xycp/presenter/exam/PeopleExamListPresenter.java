/*
 * Loads a paged list of GetPeoplesExamListResp rows from getPeoplesExamList, 15 rows per page.
 * requestPeoplesExamList resets the page counter and the start offset to 0 and shows the first
 * page with a status code. requestPeoplesExamListMore moves the counter forward, asks for rows
 * from page * 15, adds the rows through showPeoplesExamList and moves the counter back on failure.
 * The offsets line up only if the first-page call runs before the "more" calls. Each request
 * passes through schedulerTransformer and mainResponseTransformer and is registered with
 * addDisposable.
 */
package com.dravania.xycp.presenter.exam;

import android.text.TextUtils;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.contract.exam.PeoplesExamListContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.model.req.exam.GetPeoplesExamListReq;
import com.dravania.xycp.model.resp.exam.GetPeoplesExamListResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.subscribers.DisposableSubscriber;

public class PeopleExamListPresenter extends RxPresenter<PeoplesExamListContract.PeoplesExamListView> implements PeoplesExamListContract.PeoplesExamListPresenter {
    private DataRepository repository;
    /**
     * Index of the last page loaded. The request starts at page * 15, so page 3 asks for rows from
     * 45.
     */
    int page = 0;

    @Inject
    public PeopleExamListPresenter(DataRepository dataRepository) {
        this.repository = dataRepository;
    }


    /**
     * Loads the first page and sends it to showPeoplesExamListPage, whose second argument is a
     * status code.
     */
    @Override
    public void requestPeoplesExamList(GetPeoplesExamListReq req) {
        page = 0;
        req.setStart(0);
        addDisposable(repository.getPeoplesExamList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object value) {
                        handlePageResult((List<GetPeoplesExamListResp>) value);
                    }

                    public void handlePageResult(List<GetPeoplesExamListResp> listResp) {
                        // A successful load passes status 0. On failure, an ApiException supplies
                        // its own status in its place.
                        view.showPeoplesExamListPage(listResp, 0);
                    }


                    @Override
                    public void onError(Throwable e) {
                        // An ApiException passes its status. Other errors send a null page and a toast.
                        if (e instanceof ApiException) {
                            view.showPeoplesExamListPage(null, ((ApiException) e).getStatus());
                        } else {
                            view.showPeoplesExamListPage(null, 0);
                            view.showToast("网络异常");
                        }

                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Loads the next page. After a reset the first call asks from offset 15 and the next from 30.
     */
    @Override
    public void requestPeoplesExamListMore(GetPeoplesExamListReq req) {
        page++;
        req.setStart(page * 15);
        addDisposable(repository.getPeoplesExamList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object value) {
                        handleListResult((List<GetPeoplesExamListResp>) value);
                    }

                    public void handleListResult(List<GetPeoplesExamListResp> listResp) {
                        view.showPeoplesExamList(listResp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showPeoplesExamList((List<GetPeoplesExamListResp>) null);
                        // Moves the counter back so a retry asks for the same offset and no 15-row
                        // block is skipped.
                        page--;
                        if(e instanceof ApiException){
                            ApiException exception= (ApiException) e;
                            // A toast is shown only when the ApiException carries a non-empty
                            // message.
                            if (!TextUtils.isEmpty(exception.getMsg())) {
                                view.showToast(exception.getMsg());
                            }
                        }else {
                            view.showToast("网络异常");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
