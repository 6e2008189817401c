/*
 * Declares the view and presenter for a paged class notice list. Both presenter calls take a
 * TeacherClassNoticeListReq. First and further results reach the view through separate callbacks,
 * and each carries a list of TeacherClassNoticeListResp.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.TeacherClassNoticeListReq;
import com.dravania.xycp.model.resp.teacher.mine.TeacherClassNoticeListResp;

import java.util.List;

public interface ClassNoticeContract {
    interface ClassNoticeView extends BaseView {
        void onClassNoticeListLoaded(List<TeacherClassNoticeListResp> list);

        void onClassNoticeListMoreLoaded(List<TeacherClassNoticeListResp> list);
    }

    interface ClassNoticePresenter extends BasePresenter<ClassNoticeView> {
        void loadClassNoticeList(TeacherClassNoticeListReq param);

        void loadClassNoticeListMore(TeacherClassNoticeListReq param);
    }
}
