/*
 * Collects a user name, a password and its confirmation, checks them on the device, and sends a
 * registration request through the injected presenter. A click on the register button runs
 * validateInput first. Only when that returns null does submitRegister show a loading dialog, lock
 * the inputs and pass a UserRegistReq to the presenter. The presenter answers through
 * showUserRegistResult, which closes the dialog and unlocks the inputs. On success it shows a tip
 * and finishes; on failure it shows a message dialog.
 */
package com.dravania.xycp.ui.user;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.user.account.UserRegistContract;
import com.dravania.xycp.model.req.user.UserRegistReq;
import com.dravania.xycp.presenter2.UserRegistPresenter;
import com.dravania.xycp.ui.common.CommonWebViewActivity;
import com.dravania.xycp.utils.EditTextUtils;
import com.dravania.xycp.utils.KeyboardUtils;
import com.dravania.xycp.utils.ToastHelper;

/**
 * 用户注册 页面
 */
public class RegisterActivity extends BaseActivity<UserRegistPresenter> implements UserRegistContract.UserRegistView {

    /**
     * Opens the screen with a bare intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    private TextInputEditText nameEditText, rePasswordEditText, passwordEditText;

    private CheckBox agreeCheckBox;

    private Button registerButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_layout;
    }


    @Override
    protected void initViews() {
        // Injection fills the presenter field that submitRegister calls, so it must happen before
        // the register button can be clicked.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "用户注册");
        nameEditText = (TextInputEditText) findViewById(R.id.nameET);
        rePasswordEditText = (TextInputEditText) findViewById(R.id.rePasswordET);
        passwordEditText = (TextInputEditText) findViewById(R.id.passwordET);
        registerButton = (Button) findViewById(R.id.registerBtn);
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRegister();
            }
        });
        agreeCheckBox = (CheckBox) findViewById(R.id.register_ck);
        initAgreementLink();
    }

    /**
     * The agreement text only opens the agreement page in the shared web view. Accepting the
     * agreement is done separately, through agreeCheckBox.
     */
    private void initAgreementLink() {
        findViewById(R.id.register_xieyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonWebViewActivity.start(RegisterActivity.this, "http://protocol.example/project/app/protocol.php");
            }
        });
    }

    /**
     * 校验注册信息
     */
    private String validateInput() {
        // Returns a tag naming the first field that failed, or null when every check passes. Each
        // failure shows its own toast and returns at once, so a single attempt shows only one
        // message.
        String nickName = EditTextUtils.getText(nameEditText);
        String password = EditTextUtils.getText(passwordEditText);
        String rePassword = EditTextUtils.getText(rePasswordEditText);
        //昵称的校验
        if (TextUtils.isEmpty(nickName)) {
            ToastHelper.showShortToast("帐号不能为空");
            return "nickName";
        }
        // One leading letter, then up to 14 letters, digits or underscores, for 1 to 15 characters
        // in all. For example, "a_1" passes, "1abc" fails on its first character, and 16 letters
        // fail on length.
        String pattern = "^[a-zA-Z]{1}([a-zA-Z0-9]|[_]){0,14}$";
        if (!nickName.matches(pattern)) {
            ToastHelper.showShortToast("帐号格式错误 字母开头，位数1-15位");
            return "nickName";
        }

        if (TextUtils.isEmpty(password)) {
            ToastHelper.showShortToast("密码不能为空");
            return "password";
        }
        // Both bounds are inclusive, so a 6-character or a 20-character password is accepted.
        if (password.length() < 6 || password.length() > 20) {
            ToastHelper.showShortToast("密码长度不符合6~20位");
            return "password";
        }
        if (TextUtils.isEmpty(rePassword)) {
            ToastHelper.showShortToast("确认密码不能为空");
            return "repassword";
        } else if (!rePassword.equals("")) {
            if (!rePassword.equals(password)) {
                ToastHelper.showShortToast("两次密码输入不一致");
                return "repassword";
            }
        }
        // The agreement is checked last, so an unticked box is reported only after every field is
        // valid.
        if (!agreeCheckBox.isChecked()) {
            ToastHelper.showShortToast("您没有同意用户协议");
            return "xieyi";
        }
        return null;
    }

    private void submitRegister() {
        String errorTag = validateInput();
        // No message is needed here, because validateInput has already shown the toast for the
        // failed field.
        if (!TextUtils.isEmpty(errorTag)) {
            return;
        }
        showLoadingDialog("注册中");
        // Locking the fields and the button stops a second submit while the request is pending.
        // showUserRegistResult unlocks them in both outcomes.
        passwordEditText.setEnabled(false);
        rePasswordEditText.setEnabled(false);
        registerButton.setEnabled(false);
        KeyboardUtils.hideKeyboard(this);
        UserRegistReq req = new UserRegistReq();
        // The confirmation field is not sent. It serves only the equality check in validateInput.
        req.setPassword(EditTextUtils.getText(passwordEditText));
        req.setUsername(EditTextUtils.getText(nameEditText));
        presenter.requestUserRegist(req);
    }

    @Override
    public void showUserRegistResult(boolean isSuccess, String msg) {
        dismissLoadingDialog();
        if (isSuccess) {
            passwordEditText.setEnabled(true);
            rePasswordEditText.setEnabled(true);
            registerButton.setEnabled(true);
            showTipDialogThenFinish("注册成功");
        } else {
            passwordEditText.setEnabled(true);
            rePasswordEditText.setEnabled(true);
            registerButton.setEnabled(true);
            showMessageDialog("注册失败");
        }
    }
}
