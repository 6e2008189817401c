/*
 * Declares a minimal View and Presenter contract: loadGoalExamList takes no request object, and
 * the view receives its results as a list of GetGoalExamListResp.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.resp.teacher.mine.GetGoalExamListResp;

import java.util.List;

/**
 * 考试列表 合约类接口
 */
public interface GoalExamListContract {
    interface GoalExamListView extends BaseView {
        void showGoalExamList(List<GetGoalExamListResp> goalExamListResp);
    }

    interface GoalExamListPresenter extends BasePresenter<GoalExamListView> {
        void loadGoalExamList();
    }
}
