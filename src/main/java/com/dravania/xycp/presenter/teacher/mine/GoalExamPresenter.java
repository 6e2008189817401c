/*
 * Loads the signed-in teacher's goal exam list and hands it to the view. One request holding the
 * stored token goes through DataRepository and the response transformers, and the subscription is
 * registered with addDisposable.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.GoalExamListContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.resp.teacher.mine.GetGoalExamListResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import java.util.List;

import javax.inject.Inject;

public class GoalExamPresenter extends RxPresenter<GoalExamListContract.GoalExamListView> implements GoalExamListContract.GoalExamListPresenter {
    private DataRepository dataService;

    @Inject
    public GoalExamPresenter(DataRepository dataService) {
        this.dataService = dataService;
    }

    @Override
    public void loadGoalExamList() {
        // The request carries only the token read from UserInfoManager at call time, so a token
        // changed later does not affect a request already sent.
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(dataService.getGoalExamList(req).compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        // The response transformer is expected to emit a list of
                        // GetGoalExamListResp; any other type fails this cast with a
                        // ClassCastException. onError is not overridden, so failures take
                        // ErrorHandlingObserver's default handling and showGoalExamList is not
                        // called.
                        deliverGoalExams((List<GetGoalExamListResp>) o);
                    }

                    void deliverGoalExams(List<GetGoalExamListResp> o) {
                        view.showGoalExamList(o);
                    }

                }));
    }
}
