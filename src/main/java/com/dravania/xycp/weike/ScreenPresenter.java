/*
 * Feeds the filter screen: each load method fetches one kind of filter data from DataRepository
 * and passes it to one callback on the screen's view. Grade groups are fetched with a BlankReq
 * holding the current token, while the other loaders take a request object built by the caller.
 * All chains follow the same order: repository call, schedulerTransformer,
 * mainResponseTransformer, then an ErrorHandlingObserver that is given the view and overrides only
 * onNext. Each subscription is handed to addDisposable, and no load waits on another, so several
 * may run at once and their callbacks can arrive in any order.
 */
package com.dravania.xycp.weike;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.weike.contract.WeikeScreenContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.weike.GetBookReq;
import com.dravania.xycp.model.req.weike.GetBookVersionReq;
import com.dravania.xycp.model.req.weike.GetGradeListReq;
import com.dravania.xycp.model.req.weike.getCourseReq;
import com.dravania.xycp.model.req.weike.getPeriodListReq;
import com.dravania.xycp.model.req.weike.getWeikeTypeReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.weike.BookVersionBookListResp;
import com.dravania.xycp.model.resp.weike.WeikeScreenCommResp;
import com.dravania.xycp.model.resp.weike.WeikeUserInfoResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import java.util.List;

import javax.inject.Inject;

public class ScreenPresenter extends RxPresenter<WeikeScreenContract.View2> implements WeikeScreenContract.Presenter {

    /**
     * The only data source, set once by the injected constructor and read by every loader.
     */
    private DataRepository repository;
    int page = 0;

    @Inject
    public ScreenPresenter(DataRepository repository) {
        this.repository = repository;
    }

    /**
     * Builds its own request instead of taking one: a new BlankReq whose token is read from
     * UserInfoManager at call time. The list of GetGradeGroupByPeriodListResp goes to
     * showGradeGroupList.
     */
    @Override
    public void loadScreenConditions() {
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());

        addDisposable(
                repository
                        .getGradeGroupByPeriodList(req)
                        .compose(RxResponseTransformers.schedulerTransformer())
                        .compose(RxResponseTransformers.mainResponseTransformer())
                        .subscribeWith(new ErrorHandlingObserver(view) {
                            @Override
                            public void onNext(Object getGradeGroupByPeriodListRespsList) {
                                // Generics are erased, so this cast only confirms the payload is a
                                // List; a wrong element type surfaces where the view reads the
                                // items.
                                handleList((List<GetGradeGroupByPeriodListResp>) getGradeGroupByPeriodListRespsList);
                            }

                            void handleList(List<GetGradeGroupByPeriodListResp> getGradeGroupByPeriodListRespsList) {
                                view.showGradeGroupList(getGradeGroupByPeriodListRespsList);
                            }
                        }));
    }

    /**
     * Passes the caller's getCourseReq through unchanged and casts the result to a list of
     * WeikeScreenCommResp.
     */
    @Override
    public void loadCourses(getCourseReq req) {
        addDisposable(repository
                .getCourse(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object weikeScreenCommRespList) {
                        handleList((List<WeikeScreenCommResp>) weikeScreenCommRespList);
                    }

                    void handleList(List<WeikeScreenCommResp> weikeScreenCommRespList) {
                        view.showPeriodList(weikeScreenCommRespList);
                    }
                }));
    }

    /**
     * Fetches the type filter list for req and shows it through showTypeList.
     */
    @Override
    public void loadWeikeTypes(getWeikeTypeReq req) {
        addDisposable(
                repository
                        .getWeikeType(req)
                        .compose(RxResponseTransformers.schedulerTransformer())
                        .compose(RxResponseTransformers.mainResponseTransformer())
                        .subscribeWith(new ErrorHandlingObserver(view) {
                            @Override
                            public void onNext(Object weikeScreenCommRespList) {
                                handleList((List<WeikeScreenCommResp>) weikeScreenCommRespList);
                            }

                            void handleList(List<WeikeScreenCommResp> weikeScreenCommRespList) {
                                view.showTypeList(weikeScreenCommRespList);
                            }
                        }));
    }

    /**
     * Unlike the list loaders, onNext here casts the payload to one WeikeUserInfoResp object. A
     * payload of any other type throws ClassCastException inside onNext.
     */
    @Override
    public void loadPeriods(getPeriodListReq req) {
        addDisposable(
                repository
                        .getWeikeUserInfo(req)
                        .compose(RxResponseTransformers.schedulerTransformer())
                        .compose(RxResponseTransformers.mainResponseTransformer())
                        .subscribeWith(new ErrorHandlingObserver(view) {
                            @Override
                            public void onNext(Object weikeUserInfoResp) {
                                handleUserInfo((WeikeUserInfoResp) weikeUserInfoResp);
                            }

                            void handleUserInfo(WeikeUserInfoResp weikeUserInfoResp) {
                                view.showUserInfo(weikeUserInfoResp);
                            }
                        }));
    }

    /**
     * Uses the same element type as loadCourses, and req is passed to the repository untouched.
     */
    @Override
    public void loadBooks(GetBookReq req) {
        addDisposable(
                repository
                        .getBook(req)
                        .compose(RxResponseTransformers.schedulerTransformer())
                        .compose(RxResponseTransformers.mainResponseTransformer())
                        .subscribeWith(new ErrorHandlingObserver(view) {
                            @Override
                            public void onNext(Object weikeScreenCommRespList) {
                                handleList((List<WeikeScreenCommResp>) weikeScreenCommRespList);
                            }

                            void handleList(List<WeikeScreenCommResp> weikeScreenCommRespList) {
                                // Books go to showBookList, the screen's book callback.
                                view.showBookList(weikeScreenCommRespList);
                            }
                        }));
    }

    /**
     * Takes a GetBookVersionReq and casts the result to a list of WeikeScreenCommResp.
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
                                view.showTypeList(weikeScreenCommRespList);
                            }
                        }));
    }

    /**
     * Shares the GetBookVersionReq type with loadBookVersions but calls getBookVersionBookList,
     * treats the items as BookVersionBookListResp and shows them with showBookVersionBookList.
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

    @Override
    public void loadGrades(GetGradeListReq req) {

    }
}
