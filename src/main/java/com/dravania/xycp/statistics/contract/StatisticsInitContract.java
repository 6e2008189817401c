/*
 * Declares the smallest statistics contract, holding only the init load. loadStatisticsInit takes
 * a TestStatisticsInitReq, and the view receives one TestStatisticsInitResp, the same pair
 * BasicStatisticsContract and StatisticsContract use.
 */
package com.dravania.xycp.statistics.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mashu.TestStatisticsInitReq;
import com.dravania.xycp.model.resp.teacher.mashu.TestStatisticsInitResp;

/**
 * 测试统计-初始化 合约类接口
 */
public interface StatisticsInitContract {
    /**
     * 测试统计-初始化 View接口
     */
    interface StatisticsInitView extends BaseView {
        void showStatisticsInit(TestStatisticsInitResp testStatisticsInit);
    }
    /**
     * 测试统计 Presenter接口
     */
    interface StatisticsInitPresenter extends BasePresenter<StatisticsInitView> {
        void loadStatisticsInit(TestStatisticsInitReq testStatisticsInitReq);
    }
}
