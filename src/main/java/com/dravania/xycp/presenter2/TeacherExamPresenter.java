/*
 * Serves the teacher's exam setup and main-subject choice. reloadPeriodSubjectList builds a
 * BlankReq with the current token from UserInfoManager and fetches exam parameters, which go to
 * showExamParameters. requestPeriodSubjectList fetches the period-subject list for
 * showPeriodSubjectList. requestUpdateMainTeachSubject saves a chosen period and subject. The two
 * fetches override onError so the view still receives its callback, with null, after a failure.
 * The presenter keeps no state between calls, so the view must remember the selected period and
 * subject itself.
 */
package com.dravania.xycp.presenter2;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.teacher.mine.GetPeriodSubjectListReq;
import com.dravania.xycp.model.req.teacher.mine.updateMainTeachSubjectReq;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamParameterInitResp;
import com.dravania.xycp.model.resp.teacher.mine.GetPeriodSubjectListResp;
import com.dravania.xycp.user.account.PeriodSubjectContract;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import java.util.List;

import javax.inject.Inject;

/**
 * 类功能描述: 教师端 获取学段科目列表
 */
public class TeacherExamPresenter extends RxPresenter<PeriodSubjectContract.PeriodSubjectView> implements PeriodSubjectContract.PeriodSubjectPresenter {


    /**
     * Set once by the injected constructor and used by all three request methods.
     */
    private DataRepository dataManager;

    @Inject
    public TeacherExamPresenter(DataRepository dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * The request carries the token read from UserInfoManager at call time, and the result goes to
     * showExamParameters.
     */
    @Override
    public void reloadPeriodSubjectList() {
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(dataManager.getTeacherExamParameterInit(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<TeacherExamParameterInitResp>(view) {
                    @Override
                    public void onNext(TeacherExamParameterInitResp teacherExamParameterInitResp) {
                        view.showExamParameters(teacherExamParameterInitResp);
                    }

                    // Default error handling runs first, then the view receives null. The view
                    // must accept null in showExamParameters, for example to clear or reset its
                    // parameter display.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.showExamParameters(null);
                    }
                }));
    }

    /**
     * The parameters are final because the anonymous observer captures them. The names are not
     * sent to the server and exist only to be echoed back to the view.
     */
    @Override
    public void requestUpdateMainTeachSubject(final updateMainTeachSubjectReq request, final String periodName, final String subjectName) {
        addDisposable(dataManager.updateMainTeachSubject(request)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    @Override
                    public void onNext(BlankHttpResponse response) {
                        // Codes come from the request that was sent and names from the caller, so
                        // the view receives all four together. For example, a request with period
                        // code P and subject code S and the names "Junior" and "Math" yields
                        // showUpdateMainTeachSubjectResult(P, "Junior", S, "Math").
                        view.showUpdateMainTeachSubjectResult(request.getPeriodCode(),periodName,request.getSubjectCode(),subjectName);
                    }
                }));
    }

    /**
     * Forwards the view's request unchanged. Failures also produce a callback, carrying null.
     */
    @Override
    public void requestPeriodSubjectList(GetPeriodSubjectListReq getPeriodSubjectListReq) {
        addDisposable(dataManager.getPeriodSubjectList(getPeriodSubjectListReq)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<GetPeriodSubjectListResp>>(view) {
                    @Override
                    public void onNext(List<GetPeriodSubjectListResp> getPeriodSubjectListResps) {
                        view.showPeriodSubjectList(getPeriodSubjectListResps);
                    }

                    // As in reloadPeriodSubjectList, super.onError runs before the null list is
                    // delivered, so showPeriodSubjectList must treat null as "no data".
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.showPeriodSubjectList(null);
                    }
                }));
    }
}
