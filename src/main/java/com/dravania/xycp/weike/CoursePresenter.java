/*
 * Loads course lists and grade groups for the grade screen and hands each result to its view.
 * loadCourses sends a getCourseReq built by the caller through the repository. loadGradeSubjects
 * builds its own BlankReq carrying the token from UserInfoManager, so it needs no argument. Both
 * chains pass through schedulerTransformer and mainResponseTransformer, end in an
 * ErrorHandlingObserver that is given the view, and register with addDisposable.
 */
package com.dravania.xycp.weike;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.weike.contract.WeikeGradeContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.weike.GetGradeListReq;
import com.dravania.xycp.model.req.weike.getCourseReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.weike.WeikeScreenCommResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import java.util.List;

import javax.inject.Inject;

public class CoursePresenter extends RxPresenter<WeikeGradeContract.View2> implements WeikeGradeContract.Presenter {

    /**
     * Set once by the injected constructor; read by both loaders.
     */
    private DataRepository repository;

    @Inject
    public CoursePresenter(DataRepository repository) {
        this.repository = repository;
    }

    /**
     * The cast in onNext checks only that the payload is a List; element types are not checked
     * until the view uses the items.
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
                        view.showGradeList(weikeScreenCommRespList);
                    }
                }));
    }

    @Override
    public void loadGrades(GetGradeListReq req) {

    }

    /**
     * A fresh BlankReq is built on each call, and the only field set here is the token, read from
     * the UserInfoManager singleton at call time.
     */
    @Override
    public void loadGradeSubjects() {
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
                                // The payload is treated as a list of
                                // GetGradeGroupByPeriodListResp, the same element type
                                // ScreenPresenter.loadScreenConditions uses for the same
                                // repository call.
                                handleList((List<GetGradeGroupByPeriodListResp>) getGradeGroupByPeriodListRespsList);
                            }

                            void handleList(List<GetGradeGroupByPeriodListResp> getGradeGroupByPeriodListRespsList) {
                                view.showGradeGroupList(getGradeGroupByPeriodListRespsList);
                            }
                        }));
    }
}
