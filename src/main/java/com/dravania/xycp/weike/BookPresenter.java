/*
 * Loads book lists, book versions and the books of a version from DataRepository, and pushes each
 * result to the book screen's view. Each of the three load methods builds the same chain: a
 * repository call, schedulerTransformer, mainResponseTransformer, then an ErrorHandlingObserver
 * that is given the view. That observer's onNext casts the payload and calls exactly one view
 * method. Every subscription is handed to addDisposable from RxPresenter, and the view field is
 * read both when the observer is built and when results arrive.
 */
package com.dravania.xycp.weike;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.weike.contract.WeikeBookContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.weike.GetBookReq;
import com.dravania.xycp.model.req.weike.GetBookVersionReq;
import com.dravania.xycp.model.resp.weike.BookVersionBookListResp;
import com.dravania.xycp.model.resp.weike.WeikeScreenCommResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import java.util.List;

import javax.inject.Inject;

public class BookPresenter extends RxPresenter<WeikeBookContract.View2> implements WeikeBookContract.Presenter {

    /**
     * Set once by the injected constructor and the only data source; each load method calls
     * exactly one of its methods.
     */
    private DataRepository repository;

    @Inject
    public BookPresenter(DataRepository repository) {
        this.repository = repository;
    }

    /**
     * Requests books for req and shows them with showBookList. onError is not overridden here, so
     * failures are handled by ErrorHandlingObserver's own onError.
     */
    @Override
    public void loadBooks(GetBookReq req) {
        addDisposable(repository
                .getBook(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object weikeListInfoResp) {
                        // Generics are erased, so this cast only checks that the payload is a
                        // List; an element of another type fails later, where the view reads it,
                        // not here.
                        handleList((List<WeikeScreenCommResp>) weikeListInfoResp);
                    }

                    void handleList(List<WeikeScreenCommResp> weikeScreenCommResps) {
                        view.showBookList(weikeScreenCommResps);
                    }
                }));
    }

    /**
     * Same chain as loadBooks, but it calls getBookVersion and routes the list to showVersionList.
     */
    @Override
    public void loadBookVersions(GetBookVersionReq req) {
        addDisposable(
                repository
                        .getBookVersion(req)
                        .compose(RxResponseTransformers.schedulerTransformer())
                        .compose(RxResponseTransformers.mainResponseTransformer())
                        .subscribeWith(new ErrorHandlingObserver(view) {
                            @Override
                            public void onNext(Object weikeScreenCommRespList) {
                                handleList((List<WeikeScreenCommResp>) weikeScreenCommRespList);
                            }

                            void handleList(List<WeikeScreenCommResp> weikeScreenCommRespList) {
                                view.showVersionList(weikeScreenCommRespList);
                            }
                        }));
    }

    /**
     * Calls getBookVersionBookList; unlike the other two loaders, the items are treated as
     * BookVersionBookListResp and go to showBookVersionBookList.
     */
    @Override
    public void loadBookVersionBooks(GetBookVersionReq req) {
        addDisposable(
                repository
                        .getBookVersionBookList(req)
                        .compose(RxResponseTransformers.schedulerTransformer())
                        .compose(RxResponseTransformers.mainResponseTransformer())
                        .subscribeWith(new ErrorHandlingObserver(view) {
                            @Override
                            public void onNext(Object bookVersionBookListRespList) {
                                handleList((List<BookVersionBookListResp>) bookVersionBookListRespList);
                            }

                            void handleList(List<BookVersionBookListResp> bookVersionBookListRespList) {
                                view.showBookVersionBookList(bookVersionBookListRespList);
                            }
                        }));
    }
}
