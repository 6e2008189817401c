/*
 * Loads paged teacher and student lists for one class and removes members from them, passing each
 * result to the class member view. First-page loads reset their cursor and report success or
 * failure through one page-loaded callback that carries a status and a message. Load-more calls
 * advance the cursor before the request and step it back on failure. A successful removal hands
 * the row position back to the view. Every subscription is kept through addDisposable from
 * RxPresenter.
 */
package com.dravania.xycp.presenter.teacher.mine;

import android.text.TextUtils;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.contract.ClassMemberContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.teacher.mine.MyClassStudentListReq;
import com.dravania.xycp.model.req.teacher.mine.MyClassTeacherListReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherRemoveStudentsReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherRemoveTeachersReq;
import com.dravania.xycp.model.resp.teacher.mine.MyClassStudentListResp;
import com.dravania.xycp.model.resp.teacher.mine.MyClassTeacherListResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import java.util.List;

import javax.inject.Inject;

/**
 * Pages a class's teacher and student lists and removes members. Each list keeps its own page
 * index, so starting one list from the first page leaves the other's paging alone.
 */
public class MemberManagePresenter extends RxPresenter<ClassMemberContract.ClassMemberView> implements ClassMemberContract.ClassMemberPresenter {

    /**
     * Source of every request here; it is assigned once by the injected constructor.
     */
    private DataRepository dataManager;

    @Inject
    public MemberManagePresenter(DataRepository dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Zero-based page cursor for the teacher list; the request start is pageIndex * 15.
     */
    int pageIndex = 0;

    /**
     * Page index of the student list, counted the same way as pageIndex.
     */
    int studentPageIndex = 0;

    @Override
    public void loadTeacherList(MyClassTeacherListReq req) {
        // The cursor and the offset both return to zero, so a refresh starts from the first
        // teacher page.
        pageIndex = 0;
        req.setStart(0);
        addDisposable(dataManager
                .getMyClassTeacherList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber() {
                    @Override
                    public void onNext(Object result) {
                        showTeacherPage((List<MyClassTeacherListResp>) result);
                    }

                    public void showTeacherPage(List<MyClassTeacherListResp> result) {
                        // Status 0 with an empty message marks success in the shared page-loaded
                        // callback.
                        view.onTeacherListPageLoaded(result, 0, "");
                    }

                    @Override
                    public void onError(Throwable e1) {
                        if (e1 instanceof ApiException) {
                            ApiException e = (ApiException) e1;
                            // An API error without a message triggers no callback. One with a
                            // message passes its status and text on.
                            if (!TextUtils.isEmpty(e.getMsg())) {
                                view.onTeacherListPageLoaded(null, e.getStatus(), e.getMsg());
                            }
                        } else {
                            // All other failures are reported as status 100 with a network error
                            // text.
                            view.onTeacherListPageLoaded(null, 100, "网络异常");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void loadTeacherListMore(MyClassTeacherListReq req) {
        // Advanced before the request. For example, the first call after a refresh asks for start
        // 15.
        pageIndex++;
        // 每页 15 条
        req.setStart(pageIndex * 15);
        addDisposable(dataManager.getMyClassTeacherList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber() {
                    @Override
                    public void onNext(Object result) {
                        showMoreTeachers((List<MyClassTeacherListResp>) result);
                    }

                    public void showMoreTeachers(List<MyClassTeacherListResp> result) {
                        view.onTeacherListLoaded(result);
                    }

                    @Override
                    public void onError(Throwable e1) {
                        // Null marks the failed page for the view. The cursor is then rolled back
                        // so a retry asks for the same offset: a failure at start 30 leaves
                        // pageIndex at 1.
                        view.onTeacherListLoaded(null);
                        pageIndex--;
                        if (e1 instanceof ApiException) {
                            ApiException e = (ApiException) e1;
                            if (!TextUtils.isEmpty(e.getMsg())) {
                                view.showToast(e.getMsg());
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

    /**
     * Works like loadTeacherList but for students. It resets only the student cursor, leaving
     * the one loadTeacherListMore relies on untouched.
     */
    @Override
    public void loadStudentList(MyClassStudentListReq req) {
        studentPageIndex = 0;
        req.setStart(0);
        addDisposable(dataManager
                .getMyClassStudentList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber() {
                    @Override
                    public void onNext(Object result) {
                        showStudentPage((List<MyClassStudentListResp>) result);
                    }

                    public void showStudentPage(List<MyClassStudentListResp> result) {
                        // Uses the same success convention as the teacher list: status 0 and an
                        // empty message.
                        view.onStudentListPageLoaded(result, 0, "");
                    }

                    @Override
                    public void onError(Throwable e1) {
                        if (e1 instanceof ApiException) {
                            ApiException e = (ApiException) e1;
                            // As with teachers, an API error without a message is dropped and no
                            // callback is made.
                            if (!TextUtils.isEmpty(e.getMsg())) {
                                view.onStudentListPageLoaded(null, e.getStatus(), e.getMsg());
                            }
                        } else {
                            // Reported as status 100 with a network error text, the same as the
                            // teacher list.
                            view.onStudentListPageLoaded(null, 100, "网络异常");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Moves the student cursor ahead before the request. A failure rolls it back, so that page is
     * retried rather than skipped.
     */
    @Override
    public void loadStudentListMore(MyClassStudentListReq req) {
        studentPageIndex++;
        // 每页 15 条
        req.setStart(studentPageIndex * 15);
        addDisposable(dataManager.getMyClassStudentList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber() {
                    @Override
                    public void onNext(Object result) {
                        showMoreStudents((List<MyClassStudentListResp>) result);
                    }

                    public void showMoreStudents(List<MyClassStudentListResp> result) {
                        view.onStudentListLoaded(result);
                    }

                    @Override
                    public void onError(Throwable e1) {
                        view.onStudentListLoaded(null);
                        // A failure at start 15 returns studentPageIndex to 0, so the next call
                        // requests 15 again.
                        studentPageIndex--;
                        if (e1 instanceof ApiException) {
                            ApiException e = (ApiException) e1;
                            if (!TextUtils.isEmpty(e.getMsg())) {
                                view.showToast(e.getMsg());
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
    public void removeStudents(TeacherRemoveStudentsReq req, final int position) {
        // Failures go to ErrorHandlingObserver's default handling; the view is told only about
        // success.
        addDisposable(dataManager.removeTeacherStudents(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object result) {
                        onRemoved((BlankHttpResponse) result);
                    }

                    public void onRemoved(BlankHttpResponse result) {
                        // position is the row index the caller passed in, returned unchanged so
                        // the view can drop that student row.
                        view.onStudentRemoved(position);
                    }
                }));
    }

    @Override
    public void removeTeachers(TeacherRemoveTeachersReq req, final int position) {
        // Mirrors removeStudents but calls the teacher removal endpoint.
        addDisposable(dataManager.removeTeacherTeachers(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object result) {
                        onRemoved((BlankHttpResponse) result);
                    }

                    public void onRemoved(BlankHttpResponse result) {
                        // The caller's row index comes back unchanged, this time for the teacher
                        // list.
                        view.onTeacherRemoved(position);
                    }
                }));
    }

}
