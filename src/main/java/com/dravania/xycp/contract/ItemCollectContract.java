/*
 * Declares the view and presenter for collecting items: an init response and three lists, for exam
 * grades, subjects and item types. loadItemCollectInit takes no argument. Each of the other loads
 * takes its own request model, and the view gets a list of the matching response type. The request
 * types come from three packages: common, teacher exam and teacher mine.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.common.GetSubjectListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamGradeListReq;
import com.dravania.xycp.model.req.teacher.mine.GetItemTypeListReq;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamGradeListResp;
import com.dravania.xycp.model.resp.teacher.mine.GetItemTypeListResp;
import com.dravania.xycp.model.resp.teacher.mine.ItemCollectInitResp;

import java.util.List;

public interface ItemCollectContract {
    interface ItemCollectView extends BaseView {
        void onItemCollectInitLoaded(ItemCollectInitResp response);

        void onExamGradeListLoaded(List<TeacherGetExamGradeListResp> list);

        void onSubjectListLoaded(List<GetSubjectListResp> list);

        void onItemTypeListLoaded(List<GetItemTypeListResp> list);
    }

    interface ItemCollectPresenter extends BasePresenter<ItemCollectView> {
        void loadItemCollectInit();

        void loadExamGradeList(TeacherGetExamGradeListReq param);

        void loadSubjectList(GetSubjectListReq param);

        void loadItemTypeList(GetItemTypeListReq param);
    }
}
