/*
 * Profile tab showing the stored user's avatar and nickname from UserInfoManager, with rows that
 * open the details screen, the survey web list and settings. Of the two LoadingView2 callbacks,
 * showLoading repaints the avatar and nickname from UserInfoManager, and hideLoading3 logs out and
 * returns to LoginActivity.
 */
package com.dravania.xycp.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.component.glide.ImageLoader2;
import com.dravania.xycp.presenter2.LogoutPresenter;
import com.dravania.xycp.ui.common.H5WebViewActivity;
import com.dravania.xycp.ui.common.SettingActivity;
import com.dravania.xycp.user.account.LoadingContract;
import com.dravania.xycp.widget.CircleImageView;

/**
 * 用户更多Fragment
 */
public class UserMainFragment extends BaseFragment<LogoutPresenter> implements LoadingContract.LoadingView2 {

    private CircleImageView avatarView;

    @Override
    public void hideLoading3() {
        // Clears the stored login first. NEW_TASK with CLEAR_TASK starts LoginActivity as the root
        // of a fresh task so back cannot return to the logged-in screens, and the host activity is
        // finished as well.
        UserInfoManager.getInstance().logout();
        // 打开登录界面
        startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        getActivity().finish();

    }

    @Override
    public void showLoading() {
        ImageLoader2.loadImage(getActivity(),UserInfoManager.getInstance().getUserInfo().getAvatar(),avatarView);
        // An empty nickname keeps the text already shown, unlike initData, which sets it
        // unconditionally.
        if(!TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getNickname())){
            // nicknameView is assigned in initData, so this callback relies on initData having
            // run.
            nicknameView.setText(UserInfoManager.getInstance().getUserInfo().getNickname());
        }

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initViews2() {
        buildFragmentComponent().inject(this);
    }

    /**
     * Package-private and assigned in initData; showLoading reads it.
     */
    TextView nicknameView;

    @Override
    protected void initData() {
        avatarView = rootView.findViewById(R.id.user_main_wenjuan_user_avatar);
        // The avatar and the info row both open UserDetailsInfoActivity.
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDetailsInfoActivity.start(getActivity());
            }
        });
        rootView.findViewById(R.id.user_main_info_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDetailsInfoActivity.start(getActivity());
            }
        });
        rootView.findViewById(R.id.user_main_wenjuan_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5WebViewActivity.startAskList(getActivity());
            }
        });
        rootView.findViewById(R.id.user_main_setting_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity.start(getActivity());
            }
        });

        rootView.findViewById(R.id.user_class_info_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        nicknameView = rootView.findViewById(R.id.user_main_wenjuan_user_name);
        // Read once here; later changes arrive through showLoading.
        nicknameView.setText(UserInfoManager.getInstance().getUserInfo().getNickname());
        ImageLoader2.loadImage(getActivity(),UserInfoManager.getInstance().getUserInfo().getAvatar(),avatarView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_main;
    }
}
