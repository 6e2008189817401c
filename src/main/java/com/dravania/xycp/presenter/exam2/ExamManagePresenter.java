/*
 * Backs an exam management screen: it loads classroom, parameter, grade-group, summary and
 * exam-detail data, pages through the teacher's exam list, deletes exams, and refreshes the list
 * when an EmptyEventM is posted on RxBus. Every request is a repository stream composed with
 * transformers, registered through addDisposable, and delivered to a view callback. The first-page
 * and next-page requests share the page counter pageOffset, so requestExamManageList must run
 * before requestNextExamManageList to start from the first page. The paged requests report
 * failures through their own subscribers, while the other requests leave errors to
 * ErrorHandlingObserver.
 */
package com.dravania.xycp.presenter.exam2;

import android.text.TextUtils;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.exam.contract.ExamManageContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.event.EmptyEventM;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.teacher.exam.ExamDetailsInfoReq;
import com.dravania.xycp.model.req.teacher.exam.TeachClassroomListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherExamManageListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherdeleteExamReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.teacher.exam.ExamDetailsInfoResp;
import com.dravania.xycp.model.resp.teacher.exam.ParameterResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamManageListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamParameterInitResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetClassRoomListResp;
import com.dravania.xycp.model.resp.teacher.mine.NeedImproveResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.subscribers.DisposableSubscriber;

public class ExamManagePresenter extends RxPresenter<ExamManageContract.ExamManageView> implements ExamManageContract.ExamManagePresenter {

    private DataRepository repository;

    /**
     * Index of the last exam page requested, in pages of 15 rows. requestExamManageList resets it
     * to 0, each next-page call raises it before sending, and a failed next-page call lowers it
     * again.
     */
    private int pageOffset = 0;


    @Inject
    public ExamManagePresenter(DataRepository repository) {
        this.repository = repository;
    }


    @Override
    public void attachView(ExamManageContract.ExamManageView view) {
        // The bus subscription is made on every attach, after the base class has handled the view,
        // so each attachView call adds one more subscription through addDisposable.
        super.attachView(view);
        subscribeEvents();
    }


    /**
     * Any EmptyEventM, whatever it carries, only asks the view to refresh its exam list; the
     * presenter reloads nothing itself. An error or completion from the bus stream leaves the view
     * untouched.
     */
    private void subscribeEvents() {
        // Updates the view whenever an EmptyEventM is posted on the bus
        addDisposable(RxBus.getInstance().toObservable(EmptyEventM.class)
                .compose(RxResponseTransformers.schedulerTransformer())
                .subscribeWith(new DisposableSubscriber<EmptyEventM>() {
                    @Override
                    public void onNext(EmptyEventM event) {
                        view.refreshExamList();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }


    @Override
    public void requestClassroomList(TeachClassroomListReq req) {
        // The caller's request is forwarded unchanged, and the view receives the unwrapped list.
        addDisposable(repository.getTeachClassroomList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<TeacherGetClassRoomListResp>>(view) {
                    @Override
                    public void onNext(List<TeacherGetClassRoomListResp> list) {
                        view.showClassroomList(list);
                    }
                }));
    }

    @Override
    public void requestTeacherExamParameters() {
        // This is a token-only request: an empty BlankReq carries the current user's token, read
        // from UserInfoManager when the method runs. requestGradeGroupList, requestExamSummary and
        // requestParameterInit build their requests the same way.
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        // getParameter feeds showParameter. It is separate from requestParameterInit, which calls
        // getTeacherExamParameterInit and showParameterInit.
        addDisposable(repository.getParameter(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<ParameterResp>(view) {

                    @Override
                    public void onNext(ParameterResp teacherExamParametersResp) {
                        view.showParameter(teacherExamParametersResp);
                    }
                }));
    }

    @Override
    public void requestGradeGroupList() {

        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(repository.getGradeGroupByPeriodList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<GetGradeGroupByPeriodListResp>>(view) {
                    @Override
                    public void onNext(List<GetGradeGroupByPeriodListResp> list) {
                        view.showGradeGroupList(list);
                    }
                }));
    }


    @Override
    public void requestExamSummary() {

        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        // The summary data comes from getNeedImprove and is shown through showNeedImprove.
        addDisposable(repository.getNeedImprove(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<NeedImproveResp>(view) {
                    @Override
                    public void onNext(NeedImproveResp needImproveResp) {
                        view.showNeedImprove(needImproveResp);
                    }
                }));
    }

    @Override
    public void requestExamDetailsInfo(ExamDetailsInfoReq req) {
        addDisposable(repository.getExamDetailsInfo(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<ExamDetailsInfoResp>(view) {
                    @Override
                    public void onNext(ExamDetailsInfoResp examDetailsInfoResp) {
                        view.showExamDetailsInfo(examDetailsInfoResp);
                    }
                }));
    }


    @Override
    public void requestParameterInit() {


        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(repository.getTeacherExamParameterInit(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<TeacherExamParameterInitResp>(view) {
                    @Override
                    public void onNext(TeacherExamParameterInitResp resp) {
                        view.showParameterInit(resp);
                    }

                }));

    }




    @Override
    public void requestExamManageList(TeacherExamManageListReq req) {
        // Both the counter and the request's start are reset before sending, so a fresh load asks
        // for rows from 0 even after next-page calls have moved the counter.
        pageOffset = 0;

        req.setStart(0);

        addDisposable(repository.getTeacherExamManageList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new DisposableSubscriber<List<TeacherExamManageListResp>>() {
                    @Override
                    public void onNext(List<TeacherExamManageListResp> list) {
                        // A success passes status 0 and an empty message along with the list.
                        view.showExamManageListResult(list, 0, "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures use the same view callback with a null list. An ApiException
                        // passes its own status and message, and any other error passes status 100
                        // and a fixed message. An ApiException with an empty message calls the
                        // view not at all.
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            if (!TextUtils.isEmpty(apiException.getMsg())) {
                                view.showExamManageListResult(null, apiException.getStatus(), apiException.getMsg());
                            }
                        } else {
                            view.showExamManageListResult(null, 100, "网络异常");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                }));

    }


    @Override
    public void requestNextExamManageList(TeacherExamManageListReq req) {
        // The counter goes up before the offset is computed. With a page size of 15, the first
        // call after a fresh load gives pageOffset 1 and start 15, and the next gives 2 and start
        // 30.
        pageOffset++;

        req.setStart(pageOffset * 15);

        addDisposable(repository.getTeacherExamManageList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new DisposableSubscriber<List<TeacherExamManageListResp>>() {
                    @Override
                    public void onNext(List<TeacherExamManageListResp> list) {
                        view.showExamManageList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is first told of the failure with a null list. The counter then
                        // steps back, so a retry asks for the same page: a failed call at start 30
                        // leaves pageOffset at 1, and the retry sends 30 again.
                        view.showExamManageList((List<TeacherExamManageListResp>) null);
                        pageOffset--;

                        // Errors on later pages show as toasts instead of through the list result
                        // callback, and an ApiException with an empty message shows nothing.
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            if (!TextUtils.isEmpty(apiException.getMsg())) {
                                view.showToast(apiException.getMsg());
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
    public void deleteExam(TeacherdeleteExamReq teacherdeleteExamReq, int position) {
        // The callback captures position and hands it back unchanged on success; the presenter
        // does not check it against any list.
        addDisposable(repository.deleteExam(teacherdeleteExamReq)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    @Override
                    public void onNext(BlankHttpResponse blankHttpResponse) {
                        view.showDeleteResult(position);
                    }
                }));
    }
}
