/*
 * Declares the test-list view and presenter. The presenter loads parameter data, grade groups and
 * the test list as a first page or a next page.
 */
package com.dravania.xycp.exam.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.exam.ExamTestListReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.teacher.exam.ExamTestListResp;
import com.dravania.xycp.model.resp.teacher.exam.ParameterResp;

import java.util.List;

/**
 * 类描述：测试列表Contract
 */
public interface ExamTestListContract {
    interface ExamTestListView extends BaseView {
        void showGradeGroupList(List<GetGradeGroupByPeriodListResp> list);

        /**
         * Carries an int type and a report string with the list, while showExamTestList takes the
         * list alone, even though both list requests take only an ExamTestListReq.
         */
        void showExamTestListResult(List<ExamTestListResp> list,int type,String report);

        void showParameter(ParameterResp parameterResp);

        void showExamTestList(List<ExamTestListResp> list);
    }

    interface ExamTestListPresenter extends BasePresenter<ExamTestListView> {
        void requestParameterInit();

        void requestGradeGroupList();

        void requestExamTestList(ExamTestListReq req);

        void requestNextExamTestList(ExamTestListReq req);
    }
}
