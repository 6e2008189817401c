/*
 * Shows another user's profile, read-only, for the uuid passed in the launching intent. initData
 * binds the views, sends the presenter a request carrying that uuid and the current token, and
 * shows a loading state. The presenter then calls showUserDetailsInfo with the response, which
 * fills the views and picks a gender text and a role label from coded values.
 */
package com.dravania.xycp.ui.teacher.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.component.glide.ImageLoader2;
import com.dravania.xycp.contract.UserDetailsContract;
import com.dravania.xycp.model.req.user.GetUserDetailsInfoReq;
import com.dravania.xycp.model.resp.user.GetUserDetailsInfoResp;
import com.dravania.xycp.presenter.teacher.mine.UserDetailsPresenter;
import com.dravania.xycp.widget.CircleImageView;

public class TeacherUserDetailsInfoActivity extends BaseActivity<UserDetailsPresenter> implements UserDetailsContract.UserDetailsView {

    private CircleImageView avatarView;
    private TextView realNameView;
    private TextView nicknameView;
    private TextView genderView;
    private TextView birthdayView;
    private TextView locationView;
    private TextView schoolView;
    private LinearLayout teacherInfoLayout;
    private TextView subjectView;
    private TextView signatureView;
    private TextView loginNameView;
    private TextView roleView;

    /**
     * The uuid extra is the only input; initData reads it back under the same "uuid" key, so both
     * must change together.
     */
    public static void start(Context context, String uuid) {
        Intent starter = new Intent(context, TeacherUserDetailsInfoActivity.class);
        starter.putExtra("uuid", uuid);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_user_details_info;
    }

    @Override
    protected void initViews() {
        // Injection supplies the presenter that initData later uses to load the profile.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(toolbar, "个人资料");
        avatarView = (CircleImageView) findViewById(R.id.userIconIV);
        realNameView = (TextView) findViewById(R.id.user_show_details_info_zhenshi_name);
        nicknameView = (TextView) findViewById(R.id.user_show_details_info_name);
        genderView = (TextView) findViewById(R.id.user_show_details_info_gender);
        birthdayView = (TextView) findViewById(R.id.user_show_details_info_birthday);
        locationView = (TextView) findViewById(R.id.user_show_details_info_location);
        schoolView = (TextView) findViewById(R.id.user_show_details_info_school_name);
        teacherInfoLayout = (LinearLayout) findViewById(R.id.user_show_details_info_main_teacher_info_ll);
        subjectView = (TextView) findViewById(R.id.user_show_details_info_main_teacher_subject);
        signatureView = (TextView) findViewById(R.id.user_show_details_info_signature);
        loginNameView = (TextView) findViewById(R.id.user_show_details_info_login_name);
        roleView = (TextView) findViewById(R.id.user_show_details_info_role);

        GetUserDetailsInfoReq req = new GetUserDetailsInfoReq();
        // The request pairs the viewed user's id with the viewer's own token from UserInfoManager.
        req.setUserId(getIntent().getStringExtra("uuid"));
        req.setToken(UserInfoManager.getInstance().getToken());
        showLoading();
        presenter.loadUserDetailsInfo(req);
    }

    @Override
    public void showUserDetailsInfo(GetUserDetailsInfoResp resp) {
        ImageLoader2.load(this, resp.getAvatar(), avatarView);
        realNameView.setText(resp.getName());
        nicknameView.setText(resp.getNickname());
        // Gender is a string code: "1" and "0" get the two gendered labels, and anything else,
        // null included, gets the undisclosed label.
        if ("1".equals(resp.getGender())) {
            genderView.setText("男");
        } else if ("0".equals(resp.getGender())) {
            genderView.setText("女");
        } else {
            genderView.setText("保密");
        }
        birthdayView.setText(resp.getBirthday());
        // Province, city and district names are concatenated directly with no separator between
        // them.
        locationView.setText(resp.getProvinceName() + resp.getCityName() + resp.getDistrictName());
        schoolView.setText(resp.getSchoolName());
        signatureView.setText(resp.getSignature());
        // Type 1 is treated as a student and hides the teacher block. Type 3 is treated as a
        // teacher and shows period and subject joined by a space. Any other type leaves the role
        // label and teacher block as the layout set them.
        if (1 == resp.getType()) {
            teacherInfoLayout.setVisibility(View.GONE);
            roleView.setText("学生");
        } else if (3 == resp.getType()) {
            roleView.setText("教师");
            teacherInfoLayout.setVisibility(View.VISIBLE);
            subjectView.setText(resp.getPeriodName() + " " + resp.getSubjectName());
        }
        loginNameView.setText(resp.getUsername());
    }
}
