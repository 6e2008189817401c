/*
 * Validates and submits a password change for the logged-in user. The submit button runs a fixed
 * chain of checks on the three fields and, only when all pass, sends old and new password with the
 * session token through the presenter. onPasswordModified is the presenter's success callback and
 * empties every field. Toolbar back and the hardware back key both go through goBack, which hides
 * the keyboard before finishing.
 */
package com.dravania.xycp.ui.teacher.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.ModifyPasswordContract;
import com.dravania.xycp.model.req.teacher.mine.ModifyPasswordReq;
import com.dravania.xycp.presenter.teacher.mine.ModifyPasswordPresenter;
import com.dravania.xycp.ui.teacher.user.forgetpasswd.ForgetPasswdFirstActivity;
import com.dravania.xycp.utils.KeyboardUtils;
import com.dravania.xycp.utils.ToastHelper;

/**
 * 功能: 修改密码
 */
public class ModifyPasswdActivity extends BaseActivity<ModifyPasswordPresenter>
        implements View.OnClickListener,ModifyPasswordContract.ModifyPasswordView{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_passwd;
    }

    @Override
    protected void initViews() {
        // Injection runs in initViews so the presenter is ready before initData and any click
        // reaches it.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbarNavCallback((Toolbar) findViewById(R.id.tool_bar), "修改密码");
        findViewById(R.id.user_modify_passwd_btn).setOnClickListener(this);
        // The reset link leads to the forgotten-password flow instead of this form.
        findViewById(R.id.login_reset_passwd).setOnClickListener(this);
    }

    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, ModifyPasswdActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected void onNavigationBack() {
        goBack();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so the keyboard is hidden before the screen closes; other
        // keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void goBack() {
        KeyboardUtils.hideKeyboard(this);
        finish();
    }


    /**
     * Each getter looks the view up again on every call instead of caching it.
     */
    private EditText getOldPasswordEdit(){
        EditText editText = (EditText) findViewById(R.id.user_modify_passwd_old);
        return editText;
    }

    private EditText getNewPasswordEdit(){
        EditText editText = (EditText) findViewById(R.id.user_modify_passwd_new);
        return editText;
    }

    private EditText getConfirmPasswordEdit(){
        EditText editText = (EditText) findViewById(R.id.user_modify_passwd_new2);
        return editText;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_reset_passwd:
                // The 2 passed along is read by ForgetPasswdFirstActivity, not here.
                ForgetPasswdFirstActivity.start(this,2);
                break;
            case R.id.user_modify_passwd_btn:
                // Checks run in order and only the first failure is shown; the old password is
                // checked for emptiness only, not against the pattern.
                if (TextUtils.isEmpty(getOldPasswordEdit().getText().toString())) {
                    ToastHelper.showShortToast("原密码不能为空");
                } else if (TextUtils.isEmpty(getNewPasswordEdit().getText().toString())) {
                    ToastHelper.showShortToast("新密码不能为空");
                } else if(!getNewPasswordEdit().getText().toString()
                        .matches("^[a-zA-Z0-9_!@#\\$%\\^&\\*\\(\\)_\\-=\\+\\{\\}\\[\\]:\\\";',\\.\\/<>\\?\\\\\\|~]{6,20}$")){
                    ToastHelper.showShortToast("新密码不符合规则");
                } else if (TextUtils.isEmpty(getConfirmPasswordEdit().getText().toString())) {
                    ToastHelper.showShortToast("确认密码不能为空");
                } else if(!getConfirmPasswordEdit().getText().toString()
                        .matches("^[a-zA-Z0-9_!@#\\$%\\^&\\*\\(\\)_\\-=\\+\\{\\}\\[\\]:\\\";',\\.\\/<>\\?\\\\\\|~]{6,20}$")){
                    ToastHelper.showShortToast("确认密码不符合规则");
                } else if (!getNewPasswordEdit().getText().toString().equals(getConfirmPasswordEdit().getText().toString())){
                    ToastHelper.showShortToast("新密码和确认密码不一致");
                } else if (getOldPasswordEdit().getText().toString().equals(getNewPasswordEdit().getText().toString())){
                    ToastHelper.showShortToast("新密码与原密码不能一样");
                } else {
                    showLoadingDialog("保存中");
                    ModifyPasswordReq req = new ModifyPasswordReq();
                    req.setToken(UserInfoManager.getInstance().getToken());
                    // Values are read from the fields again at send time, after all checks have
                    // passed.
                    req.setNewPassword(getNewPasswordEdit().getText().toString());
                    req.setOldPassword(getOldPasswordEdit().getText().toString());
                    presenter.modifyPassword(req);
                }
                break;
        }
    }

    @Override
    public void onPasswordModified() {
        showTipDialog("密码修改成功");
        // Clearing all three fields after success stops the same values being sent again by a
        // second tap.
        getNewPasswordEdit().setText("");
        getConfirmPasswordEdit().setText("");
        getOldPasswordEdit().setText("");
    }
}
