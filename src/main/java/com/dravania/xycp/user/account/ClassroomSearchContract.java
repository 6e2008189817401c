package com.dravania.xycp.user.account;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.JoinClassroomReq;
import com.dravania.xycp.model.req.user.UserLoginReq;
import com.dravania.xycp.model.req.user.regist.SearchClassInfoByCodeReq;
import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.model.resp.user.regist.SearchClassInfoByCodeResp;

/**
 * 查看班级信息接口定义
 */
public interface ClassroomSearchContract {
    /**
     * 查看班级信息UI接口定义
     */
    public interface ClassroomSearchView extends BaseView {
        /**
         * 显示班级信息
         *
         * @param searchClassinfoResp 班级信息查询响应域对象
         * @param code                班级编码
         */
        void showSearchClassResult(SearchClassInfoByCodeResp searchClassinfoResp, String code);

        /**
         * 显示登录信息
         *
         * @param loginResp 登录响应域对象
         */
        void showLoginResult(UserLoginResp loginResp);

        /**
         * 显示加入班级成功信息方法
         */
        void showClassroomJoinSuccess();

        /**
         * 显示加入班级失败信息方法
         */
        void showClassroomJoinFailure();
    }

    /**
     * 查看班级信息业务逻辑接口定义
     */
    public interface ClassroomSearchPresenter extends BasePresenter<ClassroomSearchView> {
        /**
         * 查看班级信息请求方法
         *
         * @param searchClassinfoReq 查看班级信息请求域对象
         */
        void requestSearchClassByCode(SearchClassInfoByCodeReq searchClassinfoReq, String code);

        /**
         * 登录方法
         *
         * @param userLoginReq 登录请求域对象
         */
        void requestUserLogin(UserLoginReq userLoginReq);

        /**
         * 加入班级方法
         *
         * @param req 加入班级请求
         */
        void requestJoinClassroom(JoinClassroomReq req);

        /**
         * 再次加入班级方法
         *
         * @param req 加入班级请求
         */
        void retryJoinClassroom(JoinClassroomReq req);
    }
}
