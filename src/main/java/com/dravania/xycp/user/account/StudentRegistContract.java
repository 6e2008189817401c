package com.dravania.xycp.user.account;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.user.regist.StudentRegistReq;
import com.dravania.xycp.model.resp.common.GetGradeListResp;

import java.util.List;

/**
 * 完善学生信息接口定义
 */
public interface StudentRegistContract {
    /**
     * 完善学生信息UI接口定义
     */
    public interface StudentRegistView extends BaseView {
        /**
         * 显示学生信息完善成功
         */
        void showRegistSuccess();

        /**
         * 显示所有年级信息列表方法
         *
         * @param datas 所有年级信息列表
         */
        void showGradeList(List<GetGradeListResp> datas);
    }

    /**
     * 完善学生信息业务逻辑接口定义
     */
    public interface StudentRegistPresenter extends BasePresenter<StudentRegistView> {
        /**
         * 学生信息完善方法
         *
         * @param studentRegistReq 学生信息完善请求域对象
         */
        void requestStudentRegist(StudentRegistReq studentRegistReq);

        /**
         * 获取所有年级信息列表方法
         *
         * @param blankReq 所有年级信息请求域对象
         */
        void requestGradeList(BlankReq blankReq);
    }
}
