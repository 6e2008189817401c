package com.dravania.xycp.user.account;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.user.UpdateMyStudyInfoReq;
import com.dravania.xycp.model.resp.common.GetGradeListResp;

import java.util.List;

/**
 * 学生个人学习信息接口定义
 */
public interface StudyInfoContract {
    /**
     * 学生个人学习信息UI接口定义
     */
    public interface StudyInfoView extends BaseView {
        /**
         * 显示学生个人学习信息更新成功信息方法
         */
        void showUpdateStudyInfoSuccess();

        /**
         * 显示所有年级信息列表方法
         *
         * @param datas 所有年级信息列表
         */
        void showGradeList(List<GetGradeListResp> datas);
    }

    /**
     * 学生个人学习信息业务逻辑接口定义
     */
    public interface StudyInfoPresenter extends BasePresenter<StudyInfoView> {
        /**
         * 学生个人学习信息更新方法
         *
         * @param req 学生个人学习信息更新请求域对象
         */
        void requestUpdateStudyInfo(UpdateMyStudyInfoReq req);

        /**
         * 获取所有年级信息列表方法
         *
         * @param req 所有年级信息
         */
        void requestStudyInfoGrades(BlankReq req);
    }
}
