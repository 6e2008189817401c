/*
 * Shows the current user's profile page: name, a school line, points, level, avatar and a daily
 * sign-in entry. Each row opens another screen when tapped. The views are first filled from the
 * cached record in UserInfoManager, and presenter callbacks later write server values into both
 * that record and the views. Sign-in state is kept in two places: the isSign field of the cached
 * record and a local checked-today mark read through SchoolUtils. Layout and branches depend on
 * the user type: only types 1 and 3 get a school line, and type 3 gets the sign-in row and loses
 * the goal row.
 */
package com.dravania.xycp.ui.teacher.user;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.BarcodeFormat;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.component.glide.ImageLoader2;
import com.dravania.xycp.contract.MineHomeContract;
import com.dravania.xycp.model.req.user.GetUserDetailsInfoReq;
import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.model.resp.teacher.mine.GetMyQRCodeResp;
import com.dravania.xycp.model.resp.teacher.mine.MyAccumulatePointsResp;
import com.dravania.xycp.model.resp.teacher.mine.SignInResp;
import com.dravania.xycp.model.resp.user.GetUserDetailsInfoResp;
import com.dravania.xycp.presenter.teacher.mine.MinePresenter;
import com.dravania.xycp.ui.common.H5WebViewActivity;
import com.dravania.xycp.ui.common.SettingActivity;
import com.dravania.xycp.ui.teacher.security.MySecurityInfoActivity;
import com.dravania.xycp.ui.user.StudentDetailsInfoActivity;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.SchoolUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.widget.CircleImageView;
import com.journeyapps.barcodescanner.BarcodeEncoder;

/**
 * Serves as the MineHomeContract view for MinePresenter and as the single click listener for every
 * row wired in initData.
 */
public class TeacherMineFragment extends BaseFragment<MinePresenter> implements View.OnClickListener, MineHomeContract.MineHomeView {


    CircleImageView avatarView;
    TextView vipLevelText;
    RelativeLayout goalLayout;
    RelativeLayout signatureLayout;
    private TextView scoreText;
    private TextView nameText;
    private TextView schoolText;
    /**
     * signatureText and signatureIcon are looked up only for type 3 in initData, so for other
     * types they stay null; refreshSignInState and showAccumulatePoints check for that.
     */
    private TextView signatureText;
    private ImageView signatureIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_mine;
    }

    @Override
    protected void initViews() {
        // Only the score and level views are found here, and initData sets both of them from the
        // cached record.
        scoreText = (TextView) rootView.findViewById(R.id.user_main_score);
        vipLevelText = (TextView) rootView.findViewById(R.id.user_main_vip);
    }

    @Override
    protected void initData() {
        nameText = (TextView) rootView.findViewById(R.id.user_main_name);
        schoolText = (TextView) rootView.findViewById(R.id.user_main_schoolname);

        rootView.findViewById(R.id.teacher_user_main_info_layout).setOnClickListener(this);
        rootView.findViewById(R.id.teacher_user_class_info_layout).setOnClickListener(this);
        rootView.findViewById(R.id.teacher_user_passwd_layout).setOnClickListener(this);
        rootView.findViewById(R.id.teacher_user_about_layout).setOnClickListener(this);
        rootView.findViewById(R.id.teacher_user_setting_layout).setOnClickListener(this);
        rootView.findViewById(R.id.teacher_user_class_info_security_ll).setOnClickListener(this);
        rootView.findViewById(R.id.teacher_user_class_info_shoucang_ll).setOnClickListener(this);
        signatureLayout = (RelativeLayout) rootView.findViewById(R.id.teacher_user_signature_info_layout);
        // The type decides whether the sign-in row is shown and clickable; for any type other than
        // 1 or 3 the row keeps its layout visibility and gets no listener.
        if (1 == UserInfoManager.getInstance().getUserInfo().getType()) {
            signatureLayout.setVisibility(View.GONE);
        } else if (3 == UserInfoManager.getInstance().getUserInfo().getType()) {
            signatureLayout.setVisibility(View.VISIBLE);
            signatureText = (TextView) rootView.findViewById(R.id.teacher_user_signature_info_tv);
            signatureIcon = (ImageView) rootView.findViewById(R.id.teacher_user_signature_info_iv);
            signatureLayout.setOnClickListener(this);
        }
        goalLayout = (RelativeLayout) rootView.findViewById(R.id.teacher_user_class_info_goal_ll);
        goalLayout.setOnClickListener(this);
        rootView.findViewById(R.id.teacher_user_signature_info_qr).setOnClickListener(this);
        avatarView = (CircleImageView) rootView.findViewById(R.id.user_main_name_iv);

        UserLoginResp resp = UserInfoManager.getInstance().getUserInfo();
        if (resp != null) {
            nameText.setText(SchoolUtils.truncate(resp.getName(), 5));
            scoreText.setText("积分：" + resp.getScore() + "分");
            // For type 1 the school line is school then period, e.g. school "A" and period "B"
            // give "A | B", while an empty school gives just "B".
            if (1 == UserInfoManager.getInstance().getUserInfo().getType()) {
                if (TextUtils.isEmpty(resp.getSchoolName())) {
                    schoolText.setText(emptyIfNull(resp.getPeriodName()));
                } else {
                    schoolText.setText(emptyIfNull(resp.getSchoolName()) + prefixWithSeparator(resp.getPeriodName()));
                }
            } else if (3 == UserInfoManager.getInstance().getUserInfo().getType()) {
                // For type 3 the subject is added, e.g. "A", "B", "C" give "A | B | C"; an empty
                // school gives "B | C", and an empty period gives "A | C". When both are empty the
                // second branch runs and gives " | C".
                if (!TextUtils.isEmpty(resp.getSchoolName()) && !TextUtils.isEmpty(resp.getPeriodName())) {//都不空
                    schoolText.setText(emptyIfNull(resp.getSchoolName()) + prefixWithSeparator(resp.getPeriodName()) + prefixWithSeparator(resp.getSubjectName()));
                } else if (TextUtils.isEmpty(resp.getSchoolName())) {//schoolname 为空
                    schoolText.setText(emptyIfNull(resp.getPeriodName()) + prefixWithSeparator(resp.getSubjectName()));
                } else {//periodname 为空
                    schoolText.setText(emptyIfNull(resp.getSchoolName()) + prefixWithSeparator(resp.getSubjectName()));
                }
            }
            ImageLoader2.load(getActivity(), resp.getAvatar(), avatarView);
            vipLevelText.setText(resp.getLevel());
        }
        // Type 3 hides the goal row and sets the sign-in label and icon from the local
        // checked-today mark, not from the server.
        if (3 == UserInfoManager.getInstance().getUserInfo().getType()) {
            goalLayout.setVisibility(View.GONE);
            if (SchoolUtils.isCheckedToday(getActivity())) {
                signatureText.setText("已签到");
                signatureIcon.setImageDrawable(getResources().getDrawable(R.drawable.sz_icon12));
            } else {
                signatureText.setText("签到");
                signatureIcon.setImageDrawable(getResources().getDrawable(R.drawable.sz_icon121));
            }
        } else {
            goalLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns null or empty into "", so string concatenation never prints the word null.
     */
    public String emptyIfNull(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        return input;
    }

    /**
     * Adds the " | " separator only before a part that is present, e.g. "B" becomes " | B" and
     * null or "" becomes "", so missing parts leave no stray separator.
     */
    public String prefixWithSeparator(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        return " | " + input;
    }

    @Override
    protected void initViews2() {
        buildFragmentComponent().inject(this);
    }

    @Override
    public void showUserDetailsInfo(GetUserDetailsInfoResp info) {
        // Copies the server fields into the cached record and persists it through updateUserInfo,
        // so a later initData shows them. The level is not copied into the record; it is only
        // displayed below.
        UserLoginResp resp = UserInfoManager.getInstance().getUserInfo();
        if (null != resp && info != null) {
            resp.setAvatar(info.getAvatar());
            resp.setIsSign(info.getIsSign());
            resp.setName(info.getName());
            resp.setNickname(info.getNickname());
            resp.setScore(info.getScore());
            resp.setSchoolName(info.getSchoolName());
            resp.setSubjectName(info.getSubjectName());
            resp.setPeriodName(info.getPeriodName());

            UserInfoManager.getInstance().updateUserInfo(resp);
        }
        // The views are refilled from info with the same type-dependent school-line rules that
        // initData applies to the cached record.
        if (info != null) {
            nameText.setText(SchoolUtils.truncate(info.getName(), 5));
            scoreText.setText("积分：" + info.getScore() + "分");
            if (1 == UserInfoManager.getInstance().getUserInfo().getType()) {
                if (TextUtils.isEmpty(info.getSchoolName())) {
                    schoolText.setText(emptyIfNull(info.getPeriodName()));
                } else {
                    schoolText.setText(emptyIfNull(info.getSchoolName()) + prefixWithSeparator(info.getPeriodName()));
                }
            } else if (3 == UserInfoManager.getInstance().getUserInfo().getType()) {
                if (!TextUtils.isEmpty(info.getSchoolName()) && !TextUtils.isEmpty(info.getPeriodName())) {//都不空
                    schoolText.setText(emptyIfNull(info.getSchoolName()) + prefixWithSeparator(info.getPeriodName()) + prefixWithSeparator(info.getSubjectName()));
                } else if (TextUtils.isEmpty(info.getSchoolName())) {//schoolname 为空
                    schoolText.setText(emptyIfNull(info.getPeriodName()) + prefixWithSeparator(info.getSubjectName()));
                } else {//periodname 为空
                    schoolText.setText(emptyIfNull(info.getSchoolName()) + prefixWithSeparator(info.getSubjectName()));
                }
            }
            vipLevelText.setText(info.getLevel());

            ImageLoader2.load(getActivity(), info.getAvatar(), avatarView);
        }
    }

    @Override
    public void onSignInSuccess() {
        // Requests the full user details again after a sign-in, using the cached user's uuid and
        // the stored token.
        GetUserDetailsInfoReq req = new GetUserDetailsInfoReq();
        req.setUserId(UserInfoManager.getInstance().getUserInfo().getUserUuid());
        req.setToken(UserInfoManager.getInstance().getToken());
        presenter.loadUserDetailsInfo(req);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the points and sign-in state. The label is then set at once from the
        // local mark, before any server reply comes back.
        presenter.loadAccumulatePoints();
        refreshSignInState();
    }

    /**
     * Sets the label only from the local checked-today mark and only for type 3. The null check on
     * signatureIcon skips the update when initData never looked up the sign-in views.
     */
    public void refreshSignInState() {
        if (3 == UserInfoManager.getInstance().getUserInfo().getType()) {
            if (signatureIcon != null) {
                if (SchoolUtils.isCheckedToday(getActivity())) {
                    signatureText.setText("已签到");
                    signatureIcon.setImageDrawable(getResources().getDrawable(R.drawable.sz_icon12));
                } else {
                    signatureText.setText("签到");
                    signatureIcon.setImageDrawable(getResources().getDrawable(R.drawable.sz_icon121));
                }
            }
        }
    }

    @Override
    public void showMyQRCode(GetMyQRCodeResp resp) {
        Bitmap bmp;
        try {
            // Encodes the URL from the reply as a 400 by 400 pixel QR code. On any exception the
            // loading dialog is closed, a short toast is shown, and no dialog opens.
            bmp = new BarcodeEncoder().encodeBitmap(resp.getUrl(), BarcodeFormat.QR_CODE, 400, 400);
        } catch (Exception e) {
            dismissLoadingDialog();
            ToastHelper.showShortToast("二维码生成失败");
            return;
        }
        if (null != bmp) {
            dismissLoadingDialog();
            // The bitmap is placed in the image view inside the custom layout of a MaterialDialog
            // that is shown at once.
            View dialog = new MaterialDialog.Builder(getActivity())
                    .customView(R.layout.custom_view_qrcode, true)
                    .show().getCustomView();
            ImageView iv = (ImageView) dialog.findViewById(R.id.myclass_details_info_qrcode);
            iv.setImageBitmap(bmp);
        }
    }

    @Override
    public void onClick(View v) {
        // Each case opens another screen, except the sign-in row, which starts a sign-in instead.
        switch (v.getId()) {
            case R.id.teacher_user_main_info_layout:
                // Types 1 and 3 open the same details screen, and any other type does nothing on
                // this tap.
                if (1 == UserInfoManager.getInstance().getUserInfo().getType()) {
                    StudentDetailsInfoActivity.start(getActivity());
                } else if (3 == UserInfoManager.getInstance().getUserInfo().getType()) {
                    StudentDetailsInfoActivity.start(getActivity());
                }
                break;
            case R.id.teacher_user_class_info_layout:
                MyClassInfoActivity.start(getActivity());
                break;
            case R.id.teacher_user_passwd_layout:
                ModifyPasswdActivity.start(getActivity());
                break;
            case R.id.teacher_user_about_layout:
                AboutActivity.start(getActivity());
                break;
            case R.id.teacher_user_setting_layout:
                SettingActivity.start(getActivity());
                break;
            case R.id.teacher_user_class_info_security_ll:
                MySecurityInfoActivity.start(getActivity());
                break;
            case R.id.teacher_user_class_info_goal_ll:
                H5WebViewActivity.startOpenUrl(getContext(), "https://wx.example/project/app/student/score/index.php");
                break;
            case R.id.teacher_user_class_info_shoucang_ll:
                MyFavourityActivity.start(getActivity());
                break;
            case R.id.teacher_user_signature_info_layout:
                // When the local mark already says today is done, only a toast is shown. Otherwise
                // a loading dialog is shown and presenter.signIn is called, and this method does
                // not dismiss that dialog.
                if (SchoolUtils.isCheckedToday(getActivity())) {
                    ToastHelper.showShortToast("今天您已签到！");
                } else {
                    showLoadingDialog("签到中");
                    presenter.signIn();
                }
                break;
            case R.id.teacher_user_signature_info_qr:
                MyInviteCodeActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void showAccumulatePoints(MyAccumulatePointsResp accumulatePointsResp) {
        UserLoginResp loginResp = UserInfoManager.getInstance().getUserInfo();
        if (loginResp != null) {
            // The score, level and isSign from the server overwrite the cached record, which
            // saveUserInfo then persists before the views are updated.
            loginResp.setScore(accumulatePointsResp.getScore());
            loginResp.setLevel(accumulatePointsResp.getLevel());
            loginResp.setIsSign(accumulatePointsResp.getIsSign());
            UserInfoManager.getInstance().saveUserInfo();
            scoreText.setText("积分：" + accumulatePointsResp.getScore() + "分");
            vipLevelText.setText(accumulatePointsResp.getLevel());

            // An isSign of 1 sets the local checked-today mark. Any other value clears the
            // preferences store named checkfile.
            if (accumulatePointsResp.getIsSign() == 1) {
                SchoolUtils.markCheckedToday(getActivity());
            } else {
                PreferencesHelper.getInstance(getActivity(), "checkfile").clear();
            }
            // Runs after the cached record was saved above, and reads the type again from
            // UserInfoManager.
            if (3 == UserInfoManager.getInstance().getUserInfo().getType()) {
                if (signatureText != null && signatureIcon != null) {
                    if (SchoolUtils.isCheckedToday(getActivity())) {
                        signatureText.setText("已签到");
                        signatureIcon.setImageDrawable(getResources().getDrawable(R.drawable.sz_icon12));
                    } else {
                        signatureText.setText("签到");
                        signatureIcon.setImageDrawable(getResources().getDrawable(R.drawable.sz_icon121));
                    }
                }
            }
        }
    }

    @Override
    public void showSignInResult(SignInResp signInResp) {
        // The local mark and the signed-in label are set at once from this reply, without waiting
        // for a details reload.
        SchoolUtils.markCheckedToday(getActivity());
        signatureText.setText("已签到");
        signatureIcon.setImageDrawable(getResources().getDrawable(R.drawable.sz_icon12));
        showTipDialog("签到成功,增加" + signInResp.getScore() + "分");
        UserLoginResp loginResp = UserInfoManager.getInstance().getUserInfo();
        if (loginResp != null) {
            // The score is kept as a string, so both values are parsed and their sum stored back
            // as a string, e.g. a cached "120" plus a reward of "5" gives "125".
            loginResp.setScore(String.valueOf(Integer.parseInt(signInResp.getScore()) + Integer.parseInt(loginResp.getScore())));
            UserInfoManager.getInstance().saveUserInfo();
            scoreText.setText("积分：" + loginResp.getScore() + "分");
        }
    }
}
