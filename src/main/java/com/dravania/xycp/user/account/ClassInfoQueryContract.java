/*
 * Declares the view and presenter for stepping through a class lookup: district, school, school
 * period, period grade and grade class lists, plus joining a classroom. Every presenter method
 * returns void, so results are delivered only through the view's show methods, and failures have
 * their own showError with an int code and message. The presenter extends BasePresenter
 * parameterized by ClassInfoQueryView, which ties an implementation to this view. District lists
 * have three separate show methods and three separate request methods, so the view can tell a
 * first load, a refresh and a reload apart.
 */
package com.dravania.xycp.user.account;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.JoinClassroomReq;
import com.dravania.xycp.model.req.user.classinfo.getDistrictListReq;
import com.dravania.xycp.model.req.user.classinfo.getGradeClassListReq;
import com.dravania.xycp.model.req.user.classinfo.getPeriodGradeListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolPeriodListReq;
import com.dravania.xycp.model.resp.user.classinfo.getDistrictListResp;
import com.dravania.xycp.model.resp.user.classinfo.getGradeClassListResp;
import com.dravania.xycp.model.resp.user.classinfo.getPeriodGradeListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolPeriodListResp;

import java.util.List;

/**
 * 班级信息接口定义
 */
public interface ClassInfoQueryContract {
    /**
     * 班级信息UI接口定义
     */
    public interface ClassInfoQueryView extends BaseView {
        /**
         * 显示大区（省）信息列表方法
         *
         * @param datas 大区（省）信息列表
         */
        void showDistrictList(List<getDistrictListResp> datas);

        /**
         * This is a separate callback from showDistrictList with the same element type, so the
         * view can handle refreshed district data differently from a first load.
         */
        void showRefreshedDistrictList(List<getDistrictListResp> datas);

        /**
         * This is a third district-list callback with the same element type, kept apart from the
         * refresh one so that reloaded data has its own entry point.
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
    public interface ClassInfoQueryPresenter extends BasePresenter<ClassInfoQueryView> {
        /**
         * 查询大区（省）信息
         */
        void requestDistrictList(getDistrictListReq req);

        /**
         * Takes the same getDistrictListReq as requestDistrictList; the contract itself does not
         * say which district callback the result reaches.
         */
        void refreshDistrictList(getDistrictListReq req);

        /**
         * This is a third district request with the same request type; it sits alongside the
         * refresh call so a reload can be asked for separately.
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
         * 加入班级方法
         *
         * @param req 加入班级请求域对象
         */
        void requestJoinClassroom(JoinClassroomReq req);
    }
}
