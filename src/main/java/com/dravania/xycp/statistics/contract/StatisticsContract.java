/*
 * Declares the View and Presenter contract for test statistics. Its init and statistics members
 * match those of BasicStatisticsContract in name and types, and it adds an item error list load.
 * Each presenter call takes one request from the mashu package. Only showItemErrorList receives a
 * list; the other callbacks receive a single response object.
 */
package com.dravania.xycp.statistics.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mashu.FindItemErrorListReq;
import com.dravania.xycp.model.req.teacher.mashu.TestStatisticsInitReq;
import com.dravania.xycp.model.req.teacher.mashu.TestStatisticsReq;
import com.dravania.xycp.model.resp.teacher.mashu.FindItemErrorListResp;
import com.dravania.xycp.model.resp.teacher.mashu.TestStatisticsInitResp;
import com.dravania.xycp.model.resp.teacher.mashu.TestStatisticsResp;

import java.util.List;

public interface StatisticsContract {
    /**
     * 测试统计 View接口
     */
    interface StatisticsView extends BaseView {
        void showStatisticsInit(TestStatisticsInitResp testStatisticsInit);

        void showStatistics(TestStatisticsResp testStatisticsResp);

        void showItemErrorList(List<FindItemErrorListResp> itemErrorListRespList);
    }

    /**
     * 测试统计 Presenter接口
     */
    interface StatisticsPresenter extends BasePresenter<StatisticsView> {

        void loadItemErrorList(FindItemErrorListReq findItemErrorListReq);

        void loadStatisticsInit(TestStatisticsInitReq testStatisticsInitReq);

        void loadStatistics(TestStatisticsReq testStatisticsReq);
    }
}
