/*
 * Runs a password step of registration that validates the password and its confirmation, then
 * saves the password under usepasswd in "registsp". It then branches on the saved usertype: 1 goes
 * to UserRegistStudentCodeActivity and any other value goes to UserRegistPhoneActivity. No
 * presenter is involved, so all state passes on through preferences.
 */
package com.dravania.xycp.ui.user.regist;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dravania.xycp.R;
import com.dravania.xycp.base.SimpleActivity;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.ToastHelper;

/**
 * 用户注册
 */
public class UserRegistPasswdActivity extends SimpleActivity implements View.OnClickListener {
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserRegistPasswdActivity.class));
    }

    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(toolbar, "用户注册");

        findViewById(R.id.regist_passwd_next).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_passwd;
    }

    private EditText getPasswordEditText() {
        return (EditText) findViewById(R.id.regist_passwd_et);
    }

    private EditText getConfirmPasswordEditText() {
        return (EditText) findViewById(R.id.regist_passwd_again_et);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regist_passwd_next:
                // Uses the same checks as the second registration screen: both fields filled, each
                // 6 to 20 allowed characters with no whitespace, and both equal. The first failure
                // shows a toast and stops.
                if (TextUtils.isEmpty(getPasswordEditText().getText().toString())) {
                    ToastHelper.showShortToast("密码不能为空");
                } else if (!getPasswordEditText().getText().toString().matches("^[a-zA-Z0-9_!@#\\$%\\^&\\*\\(\\)_\\-=\\+\\{\\}\\[\\]:\\\";',\\.\\/<>\\?\\\\\\|~]{6,20}$")) {
                    ToastHelper.showShortToast("密码不符合规则");
                } else if (TextUtils.isEmpty(getConfirmPasswordEditText().getText().toString())) {
                    ToastHelper.showShortToast("确认密码不能为空");
                } else if (!getConfirmPasswordEditText().getText().toString().matches("^[a-zA-Z0-9_!@#\\$%\\^&\\*\\(\\)_\\-=\\+\\{\\}\\[\\]:\\\";',\\.\\/<>\\?\\\\\\|~]{6,20}$")) {
                    ToastHelper.showShortToast("确认密码不符合规则");
                }else if(!getPasswordEditText().getText().toString().equals(getConfirmPasswordEditText().getText().toString())){
                    ToastHelper.showShortToast("两次输入的密码不一致");
                } else {
                    // Stored trimmed; since the pattern already rejects whitespace, trimming does
                    // not change a value that passed.
                    PreferencesHelper.getInstance(this, "registsp").putString("usepasswd",getPasswordEditText().getText().toString().trim());
                    // 区分是学生还是老师
                    if(PreferencesHelper.getInstance(this, "registsp").getInt("usertype",1) == 1){
                        UserRegistStudentCodeActivity.start(this);
                    }else{
                        UserRegistPhoneActivity.start(this);
                    }
                }
                break;
        }
    }
}
