/*
 * Declares the view and presenter for viewing and editing a user's personal details: loading the
 * details, listing schools, submitting updates and listing grade groups by period. The view gets
 * update outcomes two ways, a bare boolean or a boolean with a message, and details arrive with an
 * isTeacher string. The presenter is bound to UserDetailsView through BasePresenter, and
 * requestUpdateUserInfo takes an is_upgrade string next to the request. requestAccountContext
 * requires an RxPermissions instance, which that library builds from an Activity or Fragment.
 */
package com.dravania.xycp.user.account;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.user.GetUserDetailsInfoReq;
import com.dravania.xycp.model.req.user.UpdateUserInfoReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolListReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.user.GetUserDetailsInfoResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolListResp;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * 学生个人信息接口定义
 */
public interface UserDetailsContract {
    /**
     * 学生个人信息UI接口定义
     */
    public interface UserDetailsView extends BaseView {
        /**
         * 显示学生个人信息方法
         *
         * @param userDetails 学生个人信息
         */
        void showUserDetails(GetUserDetailsInfoResp userDetails, String isTeacher);

        /**
         * 显示学校信息方法
         *
         * @param data 学校信息
         */
        void showSchoolList(List<getSchoolListResp> data);

        /**
         * 显示用户信息更新结果方法
         *
         * @param result 用户信息更新结果
         */
        void showUpdateResult(boolean result);



        /**
         * 显示用户信息更新结果信息方法
         *
         * @param result  用户信息更新结果
         * @param message 用户信息更新结果信息
         */
        void showUpdateResultMessage(boolean result, String message);

        /**
         * 显示当前系统中所有的初高中学段专题列表及学段下的年级列表方法
         *
         * @param datas 初高中学段专题列表
         */
        void showGradeGroups(List<GetGradeGroupByPeriodListResp> datas);
    }

    /**
     * 学生个人信息业务逻辑接口定义
     */
    public interface UserDetailsPresenter extends BasePresenter<UserDetailsView> {
        /**
         * 请求学生个人信息方法
         *
         * @param getUserDetailsInfoReq 学生个人信息请求域对象
         */
        void requestUserDetails(GetUserDetailsInfoReq getUserDetailsInfoReq);
        /**
         * Takes no request, unlike requestUserDetails, so any input for a reload must come from
         * the implementation rather than the caller.
         */
        void reloadUserDetails();
        /**
         * 请求学校列表信息方法
         *
         * @param getSchoolListReq 学校列表请求域对象
         */
        void requestSchoolList(getSchoolListReq getSchoolListReq);

        /**
         * 请求更新学生信息方法
         *
         * @param updateUserInfoReq 更新学生信息
         */
        void requestUpdateUserInfo(UpdateUserInfoReq updateUserInfoReq, String is_upgrade);

        /**
         * 请求账号上下文信息方法
         *
         * @param context 账号上下文信息
         */
        void requestAccountContext(RxPermissions context);
    }
}
