/*
 * Validates the two fields, sends a UserLoginReq through the presenter, and shows a loading
 * dialog. The outcome arrives through one of the LoginContract callbacks. On success,
 * showLoginResult hands off to LoginActivity.saveUserAndOpenHome, which finishes this screen. On
 * an error, showLoginError hides the dialog and toasts the message. The fields are looked up again
 * on every access rather than cached.
 */
package com.dravania.xycp.ui.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.user.account.LoginContract;
import com.dravania.xycp.model.req.user.UserLoginReq;
import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.presenter2.LoginPresenter;
import com.dravania.xycp.utils.KeyboardUtils;
import com.dravania.xycp.utils.ToastHelper;

/**
 * Education-cloud account login. A successful login saves the user and opens the home as
 * LoginActivity does; a refused one shows the error.
 */
public class LoginJyyActivity extends BaseActivity<LoginPresenter> implements View.OnClickListener, LoginContract.LoginView {


    public static void start(Context context) {
        Intent intent = new Intent(context, LoginJyyActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_jyy;
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "教育云帐号登录");
        findViewById(R.id.loginBtn).setOnClickListener(this);
    }

    private EditText getUserNameEditText() {
        return (EditText) findViewById(R.id.userNameET);
    }

    private EditText getPasswordEditText() {
        return (EditText) findViewById(R.id.passwordET);
    }

    /**
     * Returns the toast text, or null when both fields are filled. The account is checked before
     * the password.
     */
    private String validateInput() {
        String account = getUserNameEditText().getText().toString();
        String password = getPasswordEditText().getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastHelper.showShortToast("帐号不能为空");
            return "帐号不能为空";
        }
        if (TextUtils.isEmpty(password)) {
            ToastHelper.showShortToast("密码不能为空");
            return "密码不能为空";
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginBtn:
                String errorInfo = validateInput();
                if (!TextUtils.isEmpty(errorInfo)) {
                    return;
                }
                KeyboardUtils.hideKeyboard(this);
                String account = getUserNameEditText().getText().toString();
                String password = getPasswordEditText().getText().toString();
                UserLoginReq userLoginReq = new UserLoginReq();
                userLoginReq.setPassword(password);
                userLoginReq.setAccount(account);

                // The dialog shown after the request is taken down by showLoginError or
                // showLoginStarted. On success the screen finishes instead.
                presenter.requestUserLogin(userLoginReq);
                this.showLoadingDialog("登录中");

                break;
        }
    }

    /**
     * Called after a failed login, once the error is shown. The fields stay enabled on this
     * screen, so only the loading dialog is taken down.
     */
    @Override
    public void showLoginStarted() {
        hideLoading();
    }

    @Override
    public void showLoginResult(UserLoginResp user) {
        KeyboardUtils.hideKeyboard(this);
        LoginActivity.saveUserAndOpenHome(this, user);
    }

    @Override
    public void showAuthorizedLoginResult(UserLoginResp resp) {

    }

    @Override
    public void showLoginError(String msg) {
        // Shows the error here instead of passing it on to the binding flow the way LoginActivity
        // does.
        hideLoading();
        showToast(msg);
    }


}
