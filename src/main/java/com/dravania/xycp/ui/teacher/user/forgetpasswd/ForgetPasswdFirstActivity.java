/*
 * Lets the user pick how to recover a password (phone, mail or security question) and opens the
 * matching second step. The "type" extra decides the mode. With type 2, initData asks the
 * presenter for the user's security info and onUserSecurityInfoLoaded keeps it in securityInfo.
 * Each option then checks that field before going on. In any other mode, every option opens its
 * next screen with an empty value, so the user types it there.
 */
package com.dravania.xycp.ui.teacher.user.forgetpasswd;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.contract.UserSecurityContract;
import com.dravania.xycp.model.resp.teacher.mine.UserSecurityInfoResp;
import com.dravania.xycp.presenter.teacher.mine.UserSecurityPresenter;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.ToastHelper;

public class ForgetPasswdFirstActivity extends BaseActivity<UserSecurityPresenter> implements View.OnClickListener, UserSecurityContract.UserSecurityView {
    /**
     * Stays null until onUserSecurityInfoLoaded runs. Every type-2 branch of onClick checks it
     * before reading phone, mail or question.
     */
    UserSecurityInfoResp securityInfo;

    /**
     * The receiving side reads "type" with a default of 1, so callers that omit it get the
     * non-lookup mode. Only 2 triggers the security-info checks.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ForgetPasswdFirstActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    public void onUserSecurityInfoLoaded(UserSecurityInfoResp securityInfoResp) {
        securityInfo = securityInfoResp;
    }

    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "找回密码");
        // Only type 2 loads security info. In other modes securityInfo is never read, so it
        // staying null does no harm.
        if (getIntent().getIntExtra("type", 1) == 2) {
            presenter.loadUserSecurityInfo();
        }
        findViewById(R.id.forget_passwd_phone_type).setOnClickListener(this);
        findViewById(R.id.forget_passwd_mail_type).setOnClickListener(this);
        findViewById(R.id.forget_passwd_mibao_type).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_passwd_phone_type:
                if (getIntent().getIntExtra("type", 1) == 2) {
                    // A tap that arrives before the load callback, or after a load that never
                    // reported back, finds securityInfo null and gets the network-error toast
                    // instead of navigating.
                    if (securityInfo != null) {
                        if (!TextUtils.isEmpty(securityInfo.getPhone())) {
                            ForgetPasswdSecondActivity.start(this, securityInfo.getPhone());
                        } else {
                            ToastHelper.showShortToast("您未绑定手机号，不能通过此方式找回密码！");
                        }
                    } else {
                        ToastHelper.showShortToast("网络异常");
                    }
                } else {
                    // An empty phone makes the second screen leave its phone field editable, since
                    // it only fills and locks the field for a non-empty value.
                    ForgetPasswdSecondActivity.start(this, "");
                }

                break;
            case R.id.forget_passwd_mail_type:
                if (getIntent().getIntExtra("type", 1) == 2) {
                    if (securityInfo != null) {
                        if (!TextUtils.isEmpty(securityInfo.getMail())) {
                            ForgetPasswdSecondMailActivity.start(this, securityInfo.getMail());
                        } else {
                            ToastHelper.showShortToast("您未绑定邮箱，不能通过此方式找回密码！");
                        }
                    } else {
                        ToastHelper.showShortToast("网络异常");
                    }
                } else {
                    ForgetPasswdSecondMailActivity.start(this, "");
                }

                break;
            case R.id.forget_passwd_mibao_type:
                if (getIntent().getIntExtra("type", 1) ==2) {
                    if (securityInfo != null) {
                        // Only a question value of exactly 1 allows this route. The account name
                        // passed on comes from the "accountfile" preferences and falls back to an
                        // empty string when nothing is stored.
                        if (securityInfo.getQuestion() == 1) {
                            ForgetPasswdSecondQuestionActivity.start(this, PreferencesHelper.getInstance(this,"accountfile").getString("accountfileusername",""));
                        } else {
                            ToastHelper.showShortToast("您未设置密保问题，不能通过此方式找回密码！");
                        }
                    } else {
                        ToastHelper.showShortToast("网络异常");
                    }
                } else {
                    // As with the other options, an empty value is passed outside type 2.
                    ForgetPasswdSecondQuestionActivity.start(this,"");
                }

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_passwd_first;
    }

}
