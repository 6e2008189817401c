/*
 * Loads a chapter list for a GetChapterReq from DataRepository and hands the single
 * WeikeListInfoResp it yields to the view's showChapterList. The call runs through
 * schedulerTransformer and mainResponseTransformer, and the subscription is registered with
 * addDisposable from RxPresenter.
 */
package com.dravania.xycp.weike;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.weike.contract.WeikeListContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.weike.GetChapterReq;
import com.dravania.xycp.model.resp.weike.WeikeListInfoResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import javax.inject.Inject;

/**
 * 获取章节列表
 */
public class ChapterPresenter extends RxPresenter<WeikeListContract.View2> implements WeikeListContract.Presenter {

    /**
     * Set by the injected constructor and used only by loadChapterList.
     */
    private DataRepository repository;
    int page = 0;

    @Inject
    public ChapterPresenter(DataRepository repository) {
        this.repository = repository;
    }

    /**
     * Unlike the list loaders in the other presenters, this one casts the payload to one
     * WeikeListInfoResp object, not a List. A payload of any other type throws ClassCastException
     * inside onNext.
     */
    @Override
    public void loadChapterList(GetChapterReq req) {
        addDisposable(repository
                .getChapter(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object weikeListInfoResp) {
                        handleChapterList((WeikeListInfoResp) weikeListInfoResp);
                    }

                    void handleChapterList(WeikeListInfoResp weikeListInfoResp) {
                        view.showChapterList(weikeListInfoResp);
                    }
                }));
    }
}
