/*
 * Drives the teacher's class list screen. It fetches teaching info for a chosen period, subject
 * and grade, sends a request to join a class, and loads the class list one page at a time. Each
 * call sends one DataRepository request through scheduler and response transformers and registers
 * the subscription through addDisposable. Results and errors reach the view through
 * ClassListContract callbacks. loadClassList and loadClassListMore share pageIndex, so a fresh
 * load should come before paging for the offsets to begin at zero.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.contract.ClassListContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.teacher.mine.GetClassListReq;
import com.dravania.xycp.model.req.teacher.mine.GetClassTeachInfoReq;
import com.dravania.xycp.model.req.teacher.mine.JoinClassroomReq;
import com.dravania.xycp.model.resp.teacher.mine.GetClassListResp;
import com.dravania.xycp.model.resp.teacher.mine.GetClassTeachInfoResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import java.util.List;

import javax.inject.Inject;

/**
 * 教师端加入班级及所教班级列表
 */

public class ClassroomPresenter2 extends RxPresenter<ClassListContract.ClassListView> implements ClassListContract.ClassListPresenter {
    private DataRepository dataService;

    /**
     * Zero-based page of the most recent class list request. loadClassList resets it to 0, and
     * loadClassListMore advances it by one page of 15 rows.
     */
    private int pageIndex = 0;

    @Inject
    public ClassroomPresenter2(DataRepository dataService) {
        this.dataService = dataService;
    }

    @Override
    public void loadClassTeachInfoByFilter(GetClassTeachInfoReq req, final String periodId, final String subjectId, final String gradeId) {
        // The three filter ids are captured as finals and handed back to the view unchanged,
        // beside the returned list.
        addDisposable(dataService.getClassTeachInfo(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        deliverClassTeachInfo((List<GetClassTeachInfoResp>) o);
                    }

                    void deliverClassTeachInfo(List<GetClassTeachInfoResp> list) {
                        ((ClassListContract.ClassListView) view).onClassTeachInfoFiltered(list, periodId, subjectId, gradeId);
                    }
                }));
    }

    /**
     * 教师端加入班级
     */
    @Override
    public void joinClassroom(JoinClassroomReq req) {
        // The join uses the RxSchedulerTransformers pair, whose blank-response transformer emits a
        // BlankHttpResponse rather than a data list.
        addDisposable(dataService.joinClassroom(req).compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer()).subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        handleJoinResult((BlankHttpResponse) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ApiException failures are handled here by hiding the loading indicator
                        // and passing the exception to the view. Any other throwable falls back to
                        // ErrorHandlingObserver's default handling.
                        if (e instanceof ApiException) {
                            ((ClassListContract.ClassListView) view).hideLoading();
                            ((ClassListContract.ClassListView) view).onHttpError((ApiException) e);
                        } else {
                            super.onError(e);
                        }
                    }

                    // Success reaches the view through the same onHttpError callback that API
                    // failures use, with null in place of an exception.
                    void handleJoinResult(BlankHttpResponse o) {
                        ((ClassListContract.ClassListView) view).onHttpError(null);
                    }
                }));
    }

    @Override
    public void loadClassList(GetClassListReq req) {
        pageIndex = 0;
        // Offset 0 asks for the first page, whatever start value the caller left in req.
        req.setStart(0);
        addDisposable(dataService.getClassList(req).compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        deliverClassList((List<GetClassListResp>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the default error handling, the view also gets
                        // onClassListLoaded(null), so a failed load still ends in that callback.
                        super.onError(e);
                        ((ClassListContract.ClassListView) view).onClassListLoaded(null);
                    }

                    void deliverClassList(List<GetClassListResp> o) {
                        ((ClassListContract.ClassListView) view).onClassListLoaded(o);
                    }

                }));
    }

    @Override
    public void loadClassListMore(GetClassListReq req) {
        // The page advances before the request is sent. Starting from page 0, the first call asks
        // for start 15 and the next for 30.
        pageIndex++;
        // Snapshot of the page this request asked for, compared against pageIndex in onError.
        final int requestedPage = pageIndex;
        // The offset is the page times a fixed size of 15; for example, page 2 gives start 30.
        req.setStart(pageIndex * 15);
        addDisposable(dataService.getClassList(req).compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        deliverClassListMore((List<GetClassListResp>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The counter rolls back only if nothing has moved it since this request.
                        // If a second load-more raised it to 2 before the page-1 request failed,
                        // requestedPage 1 no longer matches and the counter stays at 2. A reset to
                        // 0 by loadClassList is likewise left alone.
                        if (pageIndex == requestedPage) {
                            pageIndex--;
                        }
                        // After the default handling, null tells the view the extra page did not
                        // load.
                        super.onError(e);
                        ((ClassListContract.ClassListView) view).onClassListMoreLoaded(null);
                    }

                    void deliverClassListMore(List<GetClassListResp> o) {
                        ((ClassListContract.ClassListView) view).onClassListMoreLoaded(o);
                    }
                }));
    }
}
