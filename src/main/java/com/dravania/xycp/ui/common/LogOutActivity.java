/*
 * Account cancellation screen. initData shows the saved account name and wires the button. onClick
 * checks that a password was entered, encrypts both values into a UserLoginReq and hands it to the
 * injected presenter. The presenter reports back through onLogoutResult or onLogoutFailed, and
 * both hide the loading dialog shown in onClick. On a zero status the local session and several
 * preference files are wiped, and the task restarts at LoginActivity.
 */
package com.dravania.xycp.ui.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.app.MyAppApplication;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.user.LogOutContract.LogOutView;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.user.UserLoginReq;
import com.dravania.xycp.presenter2.AccountLogOutPresenter;
import com.dravania.xycp.ui.user.LoginActivity;
import com.dravania.xycp.utils.AppUtils;
import com.dravania.xycp.utils.CryptoUtils;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.ToastHelper;

public class LogOutActivity extends BaseActivity<AccountLogOutPresenter> implements View.OnClickListener, LogOutView {
    TextView userNameEt;
    EditText passwordEt;

    public static void start(Context context) {
        Intent starter = new Intent(context, LogOutActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accountdel;
    }

    @Override
    public void onLogoutResult(BlankHttpResponse response) {
        hideLoading();
        // Status 0 means success; any other status only shows the server message and leaves every
        // local record in place.
        if (response.getStatus() == 0) {
            MyAppApplication.getInstance().removeActivity(LogOutActivity.this);
            UserInfoManager.getInstance().logout();
            // The token and account files are cleared with apply(), which writes in the
            // background, so the login screen may start before the writes reach disk.
            SharedPreferences tokenfile = AppUtils.getApplication().getSharedPreferences("tokenfile", Context.MODE_PRIVATE);
            SharedPreferences.Editor edittoken = tokenfile.edit();
            edittoken.clear();
            edittoken.apply();
            SharedPreferences login = AppUtils.getApplication().getSharedPreferences("accountfile", Context.MODE_PRIVATE);
            SharedPreferences.Editor editlogin = login.edit();
            editlogin.clear();
            editlogin.apply();
            PreferencesHelper.getInstance(this, "checkfile").clear();
            // NEW_TASK together with CLEAR_TASK removes every existing activity, so LoginActivity
            // becomes the only screen and Back cannot return to the logged-in pages.
            startActivity(new Intent(LogOutActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            LogOutActivity.this.finish();
            // finish() does not stop this method, so these two files are still cleared after the
            // screen is marked to close.
            PreferencesHelper.getInstance(this, "weikehistory").clear();
            PreferencesHelper.getInstance(this, "weike_grade_subject").clear();
        } else {
            ToastHelper.show(response.getMsg());
        }
    }

    @Override
    public void onLogoutFailed() {
        hideLoading();
        ToastHelper.show("注销失败");
    }

    @Override
    protected void initViews() {
        // Injection happens here so that presenter is set before onClick can call
        // presenter.logOut.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        Toolbar myToolBar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(myToolBar,"账号注销");
        userNameEt = (TextView) findViewById(R.id.userNameET);
        // The account name comes from the same "accountfile" preferences that a successful
        // cancellation clears; an empty default leaves the field blank.
        String username = PreferencesHelper.getInstance(LogOutActivity.this, "accountfile").getString("accountfileusername", "");
        userNameEt.setText(username);
        passwordEt = (EditText) findViewById(R.id.passwordET);
        findViewById(R.id.setting_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.setting_logout) {
            // Trimming first means a password made only of spaces counts as empty and sends no
            // request.
            if ("".equals(passwordEt.getText().toString().trim())) {
                ToastHelper.show("密码不能为空");
            } else {
                UserLoginReq userLoginReq = new UserLoginReq();
                // The trimmed password and account name are both passed through
                // CryptoUtils.encrypt before they go into the request.
                userLoginReq.setPassword(CryptoUtils.encrypt(passwordEt.getText().toString().trim()));
                userLoginReq.setAccount(CryptoUtils.encrypt(userNameEt.getText().toString().trim()));
                presenter.logOut(userLoginReq);
                // This dialog stays up until onLogoutResult or onLogoutFailed calls hideLoading.
                showLoadingDialog("登录中");
            }
        }
    }
}
