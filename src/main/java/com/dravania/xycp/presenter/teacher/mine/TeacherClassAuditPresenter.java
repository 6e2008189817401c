/*
 * Runs the teacher's class audit screen: it pages through audit entries and sends an audit
 * decision. The first-page and load-more calls share pageIndex, which loadClassAuditList resets
 * and loadClassAuditListMore moves forward, each step being PAGE_SIZE rows. Each list load ends in
 * the view with either a list or null. The decision call reports back either the requested status
 * or -1. Every subscription is registered with addDisposable.
 */
package com.dravania.xycp.presenter.teacher.mine;

import android.text.TextUtils;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.contract.ClassAuditContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.teacher.mine.TeacherClassAuditListReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherClassAuditOperationReq;
import com.dravania.xycp.model.resp.teacher.mine.TeacherClassAuditListResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * 教师端班级审核
 */
public class TeacherClassAuditPresenter extends RxPresenter<ClassAuditContract.ClassAuditView> implements ClassAuditContract.ClassAuditPresenter {

    /**
     * Rows per page. The start offset is pageIndex times this value, so page 3 begins at row 45.
     */
    private final static int PAGE_SIZE = 15;

    private DataRepository dataService;

    /**
     * Zero-based page of the last list request, package-private and shared by both list loads.
     */
    int pageIndex = 0;

    @Inject
    public TeacherClassAuditPresenter(DataRepository dataRepository) {
        this.dataService = dataRepository;
    }

    /**
     * 班级审核列表首页查询
     */
    @Override
    public void loadClassAuditList(TeacherClassAuditListReq req) {
        pageIndex = 0;
        // Forces offset 0, whatever start value the request carried.
        req.setStart(0);
        addDisposable(dataService.getTeacherClassAuditList(req).compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer()).subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        deliverAuditList((List<TeacherClassAuditListResp>) o);
                    }

                    // This override replaces ErrorHandlingObserver's error handling, so a failed
                    // first page only sends null to the view, with no message from this class.
                    @Override
                    public void onError(Throwable e) {
                        ((ClassAuditContract.ClassAuditView) view).onClassAuditPageLoaded(null);
                    }


                    void deliverAuditList(List<TeacherClassAuditListResp> o) {
                        ((ClassAuditContract.ClassAuditView) view).onClassAuditPageLoaded(o);
                    }

                }));
    }

    /**
     * 班级审核列表加载更多
     */
    @Override
    public void loadClassAuditListMore(TeacherClassAuditListReq req) {
        pageIndex++;
        req.setStart(pageIndex * PAGE_SIZE);
        addDisposable(dataService.getTeacherClassAuditList(req).compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        deliverAuditMoreList((List<TeacherClassAuditListResp>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((ClassAuditContract.ClassAuditView) view).onClassAuditMoreLoaded(null);
                        // Undoes this call's advance so a retry requests the same offset. The
                        // decrement runs on every failure, with no check on whether pageIndex
                        // changed in the meantime.
                        pageIndex--;
                        // A server ApiException shows its own message only when that message is
                        // non-empty. Any other error shows a fixed network-error text.
                        if (e instanceof ApiException) {
                            ApiException ae = (ApiException) e;
                            if (!TextUtils.isEmpty(ae.getMsg())) {
                                ((ClassAuditContract.ClassAuditView) view).showToast(ae.getMsg());
                            }
                        } else {
                            ((ClassAuditContract.ClassAuditView) view).showToast("网络异常");
                        }

                    }

                    // Required by the Subscriber interface. Results arrive in onNext, so
                    // completion needs no work.
                    @Override
                    public void onComplete() {

                    }

                    void deliverAuditMoreList( List<TeacherClassAuditListResp> o) {
                        ((ClassAuditContract.ClassAuditView) view).onClassAuditMoreLoaded(o);
                    }

                }));
    }

    @Override
    public void operateClassAudit(final TeacherClassAuditOperationReq req, final int status) {
        // status is not read from the response; it is captured and echoed back to the view on
        // success.
        addDisposable(dataService.teacherClassAuditOperation(req).compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer()).subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        deliverOperation((BlankHttpResponse) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the default handling, the view gets -1 in place of a status,
                        // marking the operation as failed.
                        super.onError(e);
                        ((ClassAuditContract.ClassAuditView) view).onClassAuditOperated(-1);
                    }

                    void deliverOperation( BlankHttpResponse o) {
                        ((ClassAuditContract.ClassAuditView) view).onClassAuditOperated(status);
                    }

                }));
    }
}
