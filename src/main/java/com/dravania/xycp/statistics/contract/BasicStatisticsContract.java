/*
 * Declares a View and Presenter contract with two steps, an init load and a statistics load. Each
 * takes its own request type from the mashu package and has one view callback that receives a
 * single response object. StatisticsContract declares the same four members and adds an item error
 * list.
 */
package com.dravania.xycp.statistics.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mashu.TestStatisticsInitReq;
import com.dravania.xycp.model.req.teacher.mashu.TestStatisticsReq;
import com.dravania.xycp.model.resp.teacher.mashu.TestStatisticsInitResp;
import com.dravania.xycp.model.resp.teacher.mashu.TestStatisticsResp;

/**
 * 基础统计 合约类接口
 */
public interface BasicStatisticsContract {
    /**
     * 基础统计 View接口
     */
    interface BasicStatisticsView extends BaseView {
        void showStatisticsInit(TestStatisticsInitResp testStatisticsInit);
        void showStatistics(TestStatisticsResp testStatisticsResp);
    }
    /**
     * 基础统计 Presenter接口
     */
    interface BasicStatisticsPresenter extends BasePresenter<BasicStatisticsView> {
        void loadStatisticsInit(TestStatisticsInitReq testStatisticsInitReq);
        void loadStatistics(TestStatisticsReq testStatisticsReq);
    }
}
