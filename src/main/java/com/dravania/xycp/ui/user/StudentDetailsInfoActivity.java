/*
 * Shows the signed-in user's profile and lets them go back or open an edit screen that matches
 * their role. initData and onRestart each build a request from the user id and token held by
 * UserInfoManager and hand it to the presenter, which answers through showUserDetails. That
 * callback fills the bound views and records userType, which the edit button later reads to choose
 * between the student and teacher edit activities. The remaining UserDetailsContract callbacks
 * have empty bodies, so grade groups, school lists and update results are ignored here.
 */
package com.dravania.xycp.ui.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.component.glide.ImageLoader2;
import com.dravania.xycp.model.req.user.GetUserDetailsInfoReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.user.GetUserDetailsInfoResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolListResp;
import com.dravania.xycp.user.account.UserDetailsContract;
import com.dravania.xycp.presenter2.UserInfoPresenter;
import com.dravania.xycp.utils.KeyboardUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.widget.CircleImageView;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Function: 个人信息
 */

public class StudentDetailsInfoActivity extends BaseActivity<UserInfoPresenter> implements UserDetailsContract.UserDetailsView {

    @Bind(R.id.iv_query_back)
    ImageView ivQueryBack;
    @Bind(R.id.iv_student_details)
    CircleImageView ivStudentDetails;
    @Bind(R.id.tv_student_details_grade)
    TextView tvStudentDetailsGrade;
    @Bind(R.id.tv_student_details_name)
    TextView tvStudentDetailsName;
    @Bind(R.id.tv_student_details_vip)
    TextView tvStudentDetailsVip;
    @Bind(R.id.tv_student_details_schoolname)
    TextView tvStudentDetailsSchoolname;
    @Bind(R.id.edit_student_details_nickname)
    TextView editStudentDetailsNickname;
    @Bind(R.id.edit_student_details_name)
    TextView editStudentDetailsName;
    @Bind(R.id.tv_student_details_gender)
    TextView tvStudentDetailsGender;
    @Bind(R.id.tv_student_details_birthday)
    TextView tvStudentDetailsBirthday;
    @Bind(R.id.tv_student_detailsInfo_grade)
    TextView tvStudentDetailsInfoGrade;
    @Bind(R.id.tv_student_detailsInfo_address)
    TextView tvStudentDetailsInfoAddress;
    @Bind(R.id.tv_student_detailsInfo_scholl)
    TextView tvStudentDetailsInfoScholl;
    /**
     * The only EditText on the screen; its text is the HTML-unescaped signature.
     */
    @Bind(R.id.edit_student_detailsInfo_sing)
    EditText editStudentDetailsInfoSing;
    @Bind(R.id.btn_query_bianji)
    TextView btnQueryBianji;
    @Bind(R.id.tv_student_detailsInfo_subject)
    TextView tvStudentDetailsInfoSubject;
    @Bind(R.id.ll_grade)
    LinearLayout llGrade;
    @Bind(R.id.ll_subject)
    LinearLayout llSubject;
    @Bind(R.id.tv_student_details_username)
    TextView tv_student_details_username;

    // 1 = student, 2 = teacher; decides which edit screen opens
    int userType = 0;
    /**
     * Uses a plain Intent with no extras, because the user shown is always read from
     * UserInfoManager rather than from the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, StudentDetailsInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_details_info;
    }

    /**
     * Hides the soft keyboard, then asks the presenter for this user's details; the answer arrives
     * later through showUserDetails, not as a return value.
     */
    @Override
    protected void initData() {

        KeyboardUtils.hideKeyboard(this);

        GetUserDetailsInfoReq getUserDetailsInfoReq = new GetUserDetailsInfoReq();
        // Needs a logged-in user: getUserInfo() is dereferenced directly, so a null result would
        // throw NullPointerException here.
        getUserDetailsInfoReq.setUserId(UserInfoManager.getInstance().getUserInfo().getUserUuid());
        getUserDetailsInfoReq.setToken(UserInfoManager.getInstance().getToken());
        presenter.requestUserDetails(getUserDetailsInfoReq);

    }

    /**
     * Re-fetches each time the activity comes back from being stopped, for example after returning
     * from an edit activity, so changes made there appear without recreating this screen.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        GetUserDetailsInfoReq getUserDetailsInfoReq = new GetUserDetailsInfoReq();
        getUserDetailsInfoReq.setUserId(UserInfoManager.getInstance().getUserInfo().getUserUuid());
        getUserDetailsInfoReq.setToken(UserInfoManager.getInstance().getToken());
        presenter.requestUserDetails(getUserDetailsInfoReq);
    }

    /**
     * Injects this activity's dependencies through the component returned by
     * buildActivityComponent.
     */
    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }


    /**
     * A non-null userInfo fills the views, while a null one shows errorMsg as a short toast and
     * leaves the views as they were.
     */
    @Override
    public void showUserDetails(GetUserDetailsInfoResp userInfo, String errorMsg) {
        if (userInfo != null ) {

            ImageLoader2.loadImage(this,userInfo.getAvatar(),ivStudentDetails);
            tvStudentDetailsSchoolname.setText(userInfo.getSchoolName());
            tvStudentDetailsName.setText(userInfo.getName());
            editStudentDetailsNickname.setText(userInfo.getNickname());
            editStudentDetailsName.setText(userInfo.getName());
            // getGender is parsed on each check: "1" gives the first label, "0" the second and any
            // other number the third; a null or non-numeric string makes parseInt throw
            // NumberFormatException.
            if (Integer.parseInt(userInfo.getGender()) == 1) {
                tvStudentDetailsGender.setText("男");
            } else if (Integer.parseInt(userInfo.getGender()) == 0) {
                tvStudentDetailsGender.setText("女");
            } else {
                tvStudentDetailsGender.setText("保密");
            }

            // Type 1 sets userType 1 and shows the grade row, and type 3 sets userType 2 and shows
            // the subject row; any other type touches neither row nor userType, so the edit button
            // then does nothing if no earlier response set userType.
            if (1 == (userInfo.getType())) {
                userType=1;
                llGrade.setVisibility(View.VISIBLE);
                llSubject.setVisibility(View.GONE);

                tvStudentDetailsVip.setText("学生");
                // The grade appears twice: with a label prefix in the header and bare in the grade
                // row.
                tvStudentDetailsGrade.setText(String.format("年级：%s", userInfo.getGradeName()));
                tvStudentDetailsInfoGrade.setText(userInfo.getGradeName());
            } else if(3 == (userInfo.getType())){
                userType=2;
                tvStudentDetailsVip.setText("教师");
                llGrade.setVisibility(View.GONE);
                llSubject.setVisibility(View.VISIBLE);
                // If both period and subject are present, they are joined with "·", so period "A"
                // and subject "B" give "A·B"; if either is empty, they are concatenated without a
                // separator, so "A" and "" give "A".
                if(TextUtils.isEmpty(userInfo.getPeriodName())||TextUtils.isEmpty(userInfo.getSubjectName())){
                    tvStudentDetailsInfoSubject.setText(userInfo.getPeriodName()+userInfo.getSubjectName());
                    tvStudentDetailsGrade.setText(String.format("主教科目：%s %s", userInfo.getPeriodName(), userInfo.getSubjectName()));
                }else {
                    tvStudentDetailsInfoSubject.setText(userInfo.getPeriodName()+"·"+userInfo.getSubjectName());
                    tvStudentDetailsGrade.setText(String.format("主教科目：%s · %s", userInfo.getPeriodName(), userInfo.getSubjectName()));
                }

            }
            tv_student_details_username.setText(userInfo.getUsername());
            tvStudentDetailsBirthday.setText(userInfo.getBirthday());

            // Province and city run together, then a space, then the district: "P", "C" and "D"
            // give "PC D".
            tvStudentDetailsInfoAddress.setText(userInfo.getProvinceName() + userInfo.getCityName() + " " + userInfo.getDistrictName());
            tvStudentDetailsInfoScholl.setText(userInfo.getSchoolName());
            // unescapeHtml4 turns entities back into characters, so "&amp;" appears in the field
            // as "&".
            editStudentDetailsInfoSing.setText(StringEscapeUtils.unescapeHtml4(userInfo.getSignature()));
        } else {
            ToastHelper.showShortToast(errorMsg);
        }

    }

    /**
     * Left empty, so grade groups are never shown on this screen.
     */
    @Override
    public void showGradeGroups(List<GetGradeGroupByPeriodListResp> period) {

    }

    /**
     * Update results and school lists are ignored here as well, since editing happens in the
     * separate edit activities.
     */
    @Override
    public void showUpdateResult(boolean b) {

    }

    @Override
    public void showUpdateResultMessage(boolean b, String message) {

    }

    @Override
    public void showSchoolList(List<getSchoolListResp> schoolList) {

    }

    /**
     * The ViewBinder wires listeners for all seven ids, but the switch has cases only for the back
     * and edit ids; clicks on the other five reach this method and match no case.
     */
    @OnClick({R.id.iv_query_back, R.id.btn_query_bianji,R.id.tv_student_details_gender,R.id.tv_student_details_birthday,R.id.tv_student_detailsInfo_grade,R.id.tv_student_detailsInfo_address,R.id.tv_student_detailsInfo_scholl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_query_back:
                finish();
                break;
            case R.id.btn_query_bianji:
                // userType is set only in showUserDetails, so a tap before the first successful
                // response, while userType is still 0, opens nothing.
                if(userType==1){
                    StudentDetailsEditInfoActivity.start(this);
                }else if(userType==2){
                    TeacherDetailsEditInfoActivity.start(this);
                }
                break;
        }
    }
}
