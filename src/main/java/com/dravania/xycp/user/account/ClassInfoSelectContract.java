/*
 * Declares the same class lookup chain as the query contract: district, school, school period,
 * period grade and grade class lists, three separate district-list callbacks, joining a classroom
 * and showError. It adds subject lists and the teacher's main info on top of that chain. The
 * presenter extends BasePresenter over ClassInfoSelectView, and all of its methods return void, so
 * every result, including main info, reaches the screen only through the view. requestMainInfo
 * takes no argument, so any input it needs must come from the implementation rather than the
 * caller.
 */
package com.dravania.xycp.user.account;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.common.GetSubjectListReq;
import com.dravania.xycp.model.req.teacher.mine.JoinClassroomReq;
import com.dravania.xycp.model.req.user.classinfo.getDistrictListReq;
import com.dravania.xycp.model.req.user.classinfo.getGradeClassListReq;
import com.dravania.xycp.model.req.user.classinfo.getPeriodGradeListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolPeriodListReq;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.teacher.mine.GetTeacherMainInfoResp;
import com.dravania.xycp.model.resp.user.classinfo.getDistrictListResp;
import com.dravania.xycp.model.resp.user.classinfo.getGradeClassListResp;
import com.dravania.xycp.model.resp.user.classinfo.getPeriodGradeListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolPeriodListResp;

import java.util.List;

/**
 * 班级信息接口定义
 */
public interface ClassInfoSelectContract {
    /**
     * 班级信息UI接口定义
     */
    public interface ClassInfoSelectView extends BaseView {
        /**
         * 显示大区（省）信息列表方法
         *
         * @param datas 大区（省）信息列表
         */
        void showDistrictList(List<getDistrictListResp> datas);

        /**
         * Uses the same element type as showDistrictList but is a distinct callback, so refreshed
         * district data can be handled apart from the first load.
         */
        void showRefreshedDistrictList(List<getDistrictListResp> datas);

        /**
         * Uses the same element type again as its own callback, so reloaded district data can be
         * told apart from both the first load and a refresh.
         */
        void showReloadedDistrictList(List<getDistrictListResp> datas);

        /**
         * 显示查询学校信息列表方法
         *
         * @param datas 学校信息列表
         */
        void showSchoolList(List<getSchoolListResp> datas);

        /**
         * 显示查询班级所在学校的学段信息
         *
         * @param datas 班级所在学校的学段信息
         */
        void showPeriodGradeList(List<getPeriodGradeListResp> datas);

        /**
         * 显示查询班级所在学校的学段的学期信息
         *
         * @param datas 班级所在学校的学段的学期信息
         */
        void showSchoolPeriodList(List<getSchoolPeriodListResp> datas);

        /**
         * 显示查询班级所在学校的学段的学期的班级信息
         *
         * @param datas 班级所在学校的学段的学期的班级信息
         */
        void showGradeClassList(List<getGradeClassListResp> datas);

        /**
         * 显示查询科目信息
         *
         * @param datas 科目信息
         */
        void showSubjectList(List<GetSubjectListResp> datas);

        /**
         * 显示主页信息
         *
         * @param datas 主页信息
         */
        void showMainInfo(GetTeacherMainInfoResp datas);

        /**
         * 显示错误信息方法
         *
         * @param respCode 错误码
         * @param respMsg  错误信息
         */
        void showError(int respCode, String respMsg);
    }

    /**
     * 班级信息业务逻辑接口定义
     */
    public interface ClassInfoSelectPresenter extends BasePresenter<ClassInfoSelectView> {
        /**
         * 查询大区（省）信息
         */
        void requestDistrictList(getDistrictListReq req);

        /**
         * Takes the same getDistrictListReq as requestDistrictList; the contract does not fix
         * which of the three district callbacks it leads to.
         */
        void refreshDistrictList(getDistrictListReq req);

        /**
         * This is a third district request with the same request type, kept separate from refresh
         * so a caller can ask for a reload explicitly.
         */
        void reloadDistrictList(getDistrictListReq req);

        /**
         * 查询学校信息方法
         *
         * @param req 查询学校信息请求域对象
         */
        void requestSchoolList(getSchoolListReq req);

        /**
         * 查询班级所在学校的学段信息
         *
         * @param req 班级所在学校的学段信息请求域对象
         */
        void requestPeriodGradeList(getPeriodGradeListReq req);

        /**
         * 查询班级所在学校的学段的学期信息
         *
         * @param req 班级所在学校的学段的学期信息请求域信息
         */
        void requestSchoolPeriodList(getSchoolPeriodListReq req);

        /**
         * 查询班级所在学校的学段的学期的班级信息
         *
         * @param req 班级所在学校的学段的学期的班级信息
         */
        void requestGradeClassList(getGradeClassListReq req);

        /**
         * 查询科目信息
         *
         * @param req 科目信息请求域对象
         */
        void requestSubjectList(GetSubjectListReq req);

        /**
         * 加入班级方法
         *
         * @param req 加入班级请求域对象
         */
        void requestJoinClassroom(JoinClassroomReq req);

        /**
         * 获取主页信息方法
         */
        void requestMainInfo();
    }
}
