/*
 * Serves the class-information screen: each request method sends one call through the injected
 * DataRepository and passes the result to exactly one callback on the view. The presenter keeps no
 * state between calls, and every request object comes from the view except in requestMainInfo,
 * which builds its own. Each subscription is handed to addDisposable from RxPresenter and observed
 * by an ErrorHandlingObserver bound to view. Unless a method overrides onError, failures take that
 * observer's default path and no show callback fires. Data-returning calls compose
 * RxResponseTransformers, while the join call, which yields a BlankHttpResponse, composes
 * RxSchedulerTransformers.
 */
package com.dravania.xycp.presenter2;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.common.GetSubjectListReq;
import com.dravania.xycp.model.req.teacher.mine.JoinClassroomReq;
import com.dravania.xycp.model.req.user.classinfo.getDistrictListReq;
import com.dravania.xycp.model.req.user.classinfo.getGradeClassListReq;
import com.dravania.xycp.model.req.user.classinfo.getPeriodGradeListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolPeriodListReq;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.teacher.mine.GetTeacherMainInfoResp;
import com.dravania.xycp.model.resp.user.classinfo.getDistrictListResp;
import com.dravania.xycp.model.resp.user.classinfo.getGradeClassListResp;
import com.dravania.xycp.model.resp.user.classinfo.getPeriodGradeListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolPeriodListResp;
import com.dravania.xycp.user.account.ClassInfoSelectContract;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import java.util.List;

import javax.inject.Inject;

/**
 * 类功能描述: 班级信息
 */
public class ClassInfoPresenter extends RxPresenter<ClassInfoSelectContract.ClassInfoSelectView> implements ClassInfoSelectContract.ClassInfoSelectPresenter{


    /**
     * The only field, set once in the constructor and shared by every request method.
     */
    private DataRepository dataManager;

    /**
     * Marked for injection so ClassInfoPresenter_Factory can build the presenter from a provided
     * DataRepository.
     */
    @Inject
    public ClassInfoPresenter(DataRepository dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Sends the view's request unchanged and delivers the list to showDistrictList.
     * refreshDistrictList and reloadDistrictList make the same repository call and differ only in
     * the view callback they use, which lets the view handle a first load, a refresh and a reload
     * differently.
     */
    @Override
    public void requestDistrictList(getDistrictListReq classInfoSearchReq) {
        addDisposable(dataManager.getDistrictList(classInfoSearchReq)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<getDistrictListResp>>(view) {
                    // The value here is typed as the list that mainResponseTransformer emits, so
                    // the view receives the list itself and not a response wrapper.
                    @Override
                    public void onNext(List<getDistrictListResp> getDistrictListResps) {
                        view.showDistrictList(getDistrictListResps);
                    }
                }));
    }

    /**
     * Takes no argument. It builds a BlankReq whose only field set here is the token from
     * UserInfoManager and delivers the result to showMainInfo.
     */
    @Override
    public void requestMainInfo() {
        BlankReq blankReq = new BlankReq();
        // The token is read on every call rather than cached, so a token changed since the last
        // call is used by the next one.
        blankReq.setToken(UserInfoManager.getInstance().getToken());

        addDisposable(dataManager.getTeacherMainInfo(blankReq)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<GetTeacherMainInfoResp>(view) {
                    @Override
                    public void onNext(GetTeacherMainInfoResp getTeacherMainInfoResp) {
                        view.showMainInfo(getTeacherMainInfoResp);
                    }
                }));
    }

    /**
     * Same request as requestDistrictList; only the callback, showRefreshedDistrictList, differs.
     */
    @Override
    public void refreshDistrictList(getDistrictListReq classInfoSearchReq) {
        addDisposable(dataManager.getDistrictList(classInfoSearchReq)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<getDistrictListResp>>(view) {
                    @Override
                    public void onNext(List<getDistrictListResp> getDistrictListResps) {
                        view.showRefreshedDistrictList(getDistrictListResps);
                    }
                }));
    }

    /**
     * Same request as requestDistrictList; only the callback, showReloadedDistrictList, differs.
     */
    @Override
    public void reloadDistrictList(getDistrictListReq classInfoSearchReq) {
        addDisposable(dataManager.getDistrictList(classInfoSearchReq)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<getDistrictListResp>>(view) {
                    @Override
                    public void onNext(List<getDistrictListResp> getDistrictListResps) {
                        view.showReloadedDistrictList(getDistrictListResps);
                    }
                }));
    }

    /**
     * Forwards the view's request unchanged, with no token or filter added here, and passes the
     * school list to showSchoolList.
     */
    @Override
    public void requestSchoolList(getSchoolListReq classInfoSearchReq) {
        addDisposable(dataManager.getSchoolList(classInfoSearchReq)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<getSchoolListResp>>(view) {
                    @Override
                    public void onNext(List<getSchoolListResp> getSchoolListResps) {
                        view.showSchoolList(getSchoolListResps);
                    }
                }));
    }

    /**
     * Forwards the request and passes the result to showSchoolPeriodList. The presenter does not
     * check that the request fits an earlier selection.
     */
    @Override
    public void requestSchoolPeriodList(getSchoolPeriodListReq classInfoSearchReq) {
        addDisposable(dataManager.getSchoolPeriodList(classInfoSearchReq)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<getSchoolPeriodListResp>>(view) {
                    @Override
                    public void onNext(List<getSchoolPeriodListResp> getSchoolPeriodListResps) {
                        view.showSchoolPeriodList(getSchoolPeriodListResps);
                    }
                }));
    }

    /**
     * Forwards the request and passes the grade list to showPeriodGradeList.
     */
    @Override
    public void requestPeriodGradeList(getPeriodGradeListReq classInfoSearchReq) {
        addDisposable(dataManager.getPeriodGradeList(classInfoSearchReq)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<getPeriodGradeListResp>>(view) {
                    @Override
                    public void onNext(List<getPeriodGradeListResp> getPeriodGradeListResps) {
                        view.showPeriodGradeList(getPeriodGradeListResps);
                    }
                }));
    }

    /**
     * Forwards the request and passes the class list to showGradeClassList.
     */
    @Override
    public void requestGradeClassList(getGradeClassListReq classInfoSearchReq) {
        addDisposable(dataManager.getGradeClassList(classInfoSearchReq)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<getGradeClassListResp>>(view) {
                    @Override
                    public void onNext(List<getGradeClassListResp> getGradeClassListResps) {
                        view.showGradeClassList(getGradeClassListResps);
                    }
                }));
    }

    /**
     * Composes blankResponseTransformer because the join call returns only a BlankHttpResponse
     * with no payload. Both success and server rejection reach the view through showError, and
     * only the status argument differs.
     */
    @Override
    public void requestJoinClassroom(JoinClassroomReq joinClassroomReq) {
        addDisposable(dataManager.joinClassroom(joinClassroomReq)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    // Success is reported through showError with status 0 and the server's
                    // message. The view must therefore check the status to tell success apart from
                    // an ApiException, which arrives with its own status.
                    @Override
                    public void onNext(BlankHttpResponse response) {
                        view.showError(0, response.getMsg());
                    }

                    // Only ApiException is handled here. Any other throwable goes to
                    // ErrorHandlingObserver's default onError.
                    @Override
                    public void onError(Throwable throwable) {
                        // server-side rejections are shown with their own status and message
                        if (throwable instanceof ApiException) {
                            // This branch skips super.onError, so it hides the loading indicator
                            // itself before showing the error.
                            view.hideLoading();
                            view.showError(((ApiException) throwable).getStatus(), ((ApiException) throwable).getMsg());
                        } else
                            super.onError(throwable);
                    }
                }));
    }

    /**
     * Forwards the request and passes the subject list to showSubjectList.
     */
    @Override
    public void requestSubjectList(GetSubjectListReq getSubjectListReq) {
        addDisposable(dataManager.getSubjectList(getSubjectListReq)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<GetSubjectListResp>>(view) {
                    @Override
                    public void onNext(List<GetSubjectListResp> getSubjectListResp) {
                        view.showSubjectList(getSubjectListResp);
                    }
                }));
    }
}
