/*
 * Loads the grade choices and saves a user's study information. requestStudyInfoGrades fetches the
 * grade list with the caller's BlankReq and passes it to showGradeList. requestUpdateStudyInfo
 * sends the update and calls showUpdateStudyInfoSuccess once its BlankHttpResponse passes
 * blankResponseTransformer. The two calls share only the repository, so they can run in any order.
 * Failures take ErrorHandlingObserver's default path.
 */
package com.dravania.xycp.presenter2;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.user.UpdateMyStudyInfoReq;
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.user.account.StudyInfoContract;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import java.util.List;

import javax.inject.Inject;

/**
 * 类功能描述: 学习信息
 */
public class StudyInfoPresenter extends RxPresenter<StudyInfoContract.StudyInfoView> implements StudyInfoContract.StudyInfoPresenter{


    /**
     * Set by the injected constructor and shared by both request methods.
     */
    private DataRepository dataManager;

    @Inject
    public StudyInfoPresenter(DataRepository dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Unlike presenters that build their own BlankReq, this method uses the caller's, so the view
     * must set any token before calling.
     */
    @Override
    public void requestStudyInfoGrades(BlankReq blankReq) {
        addDisposable(dataManager.getGradeList(blankReq)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<GetGradeListResp>>(view) {
                    @Override
                    public void onNext(List<GetGradeListResp> getGradeListResps) {
                        view.showGradeList(getGradeListResps);
                    }
                }));
    }

    /**
     * Composes RxSchedulerTransformers because the update returns only a BlankHttpResponse.
     */
    @Override
    public void requestUpdateStudyInfo(UpdateMyStudyInfoReq updateMyStudyInfoReq) {
        addDisposable(dataManager.updateMyStudyInfo(updateMyStudyInfoReq)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    @Override
                    public void onNext(BlankHttpResponse response) {
                        // Only a successful update reaches this callback; the response content is
                        // not passed on.
                        view.showUpdateStudyInfoSuccess();
                    }
                }));
    }
}
