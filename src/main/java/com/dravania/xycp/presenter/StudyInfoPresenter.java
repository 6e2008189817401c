/*
 * Presenter for editing a user's study info: it loads grade groups for selection and submits the
 * chosen period and grade. requestGradeGroups sends a token-only request and unwraps the body with
 * the main-response transformer. requestUpdateStudyInfo sends the caller's request through the
 * blank-response transformer. Both calls use an ErrorHandlingObserver bound to the view and
 * register with addDisposable, so failures are handled there.
 */
package com.dravania.xycp.presenter;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.common.UpdateStudyInfoContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.user.UpdateMyStudyInfoReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import java.util.List;

import javax.inject.Inject;

public class StudyInfoPresenter extends RxPresenter<UpdateStudyInfoContract.UpdateStudyInfoView> implements UpdateStudyInfoContract.UpdateStudyInfoPresenter {
    private DataRepository dataManager;

    @Inject
    public StudyInfoPresenter(DataRepository dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void requestGradeGroups() {
        BlankReq req = new BlankReq();
        // The token is read from the user info singleton when the call is made.
        req.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(dataManager.getGradeGroupByPeriodList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {

                    @Override
                    public void onNext(Object o) {
                        handleGradeGroups((List<GetGradeGroupByPeriodListResp>) o);
                    }

                    public void handleGradeGroups(List<GetGradeGroupByPeriodListResp> data) {
                        view.showGradeGroups(data);
                    }
                }));
    }

    @Override
    public void requestUpdateStudyInfo(final UpdateMyStudyInfoReq req, final String periodName, final String gradeName) {
        // periodName and gradeName are not sent to the server. They are captured only so that the
        // success callback can hand display names back to the view along with the codes.
        addDisposable(dataManager.updateMyStudyInfo(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BlankHttpResponse) o);
                    }

                    public void handleResponse(BlankHttpResponse data) {
                        // The response body is ignored. The view is updated from the codes in the
                        // submitted request and the captured names, so it shows exactly what was
                        // submitted, once the server has accepted it.
                        view.showSelectedStudyInfo(req.getPeriodCode(), periodName, req.getGradeCode(), gradeName);
                    }
                }));
    }
}
