/*
 * First registration step: collects an account name, requires the terms checkbox to be ticked, and
 * asks RegistValueValidatePresenter to validate the name. When the result arrives through
 * showRegistValueValidateResult, the name is saved in the "registsp" preferences under the key
 * "usename" and the password screen is opened. The terms link opens a web page in
 * CommonWebViewActivity.
 */
package com.dravania.xycp.ui.user.regist;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.user.account.RegistValueValidateContract;
import com.dravania.xycp.model.req.user.regist.RegistValueValidateReq;
import com.dravania.xycp.presenter2.RegistValueValidatePresenter;
import com.dravania.xycp.ui.common.CommonWebViewActivity;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.ToastHelper;

public class UserRegistNameActivity extends BaseActivity<RegistValueValidatePresenter> implements View.OnClickListener, RegistValueValidateContract.RegistValueValidateView {
    public static void start(Context context) {
        Intent starter = new Intent(context, UserRegistNameActivity.class);
        context.startActivity(starter);
    }

    /**
     * Views are looked up in initData and used by onClick and the validation callback.
     */
    EditText nameInput;
    CheckBox agreeCheck;
    Button nextBtn;

    @Override
    public void showRegistValueValidateResult() {
        // 校验成功 跳转到密码页面
        PreferencesHelper.getInstance(this, "registsp").putString("usename",nameInput.getText().toString().trim());

        UserRegistPasswdActivity.start(UserRegistNameActivity.this);
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_name;
    }

    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "用户注册");
        nextBtn = (Button) findViewById(R.id.regist_name_next);
        nextBtn.setOnClickListener(this);
        nameInput = (EditText) findViewById(R.id.regist_name_et);
        agreeCheck = (CheckBox) findViewById(R.id.regist_name_cb);
        findViewById(R.id.regist_name_xieyi).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regist_name_xieyi:

                // Opens the service terms in the in-app web view.
                CommonWebViewActivity.start(this,"http://app.example/project/protocol.php");
                break;
            case R.id.regist_name_next:
                // The checkbox is tested first, so with it unticked only the terms toast appears
                // and the name is not checked.
                if (agreeCheck.isChecked()) {

                    // The text is trimmed first, so a name made only of spaces counts as empty.
                    if(TextUtils.isEmpty(nameInput.getText().toString().trim())){

                        ToastHelper.showShortToast("帐号不能为空");
                        return;
                    }

                    // 用户账号验证
                    showLoadingDialog("帐号校验中");
                    RegistValueValidateReq registValueValidateReq = new RegistValueValidateReq();
                    registValueValidateReq.setType(1);
                    // The same trimmed text is sent for validation and later stored, so leading
                    // and trailing spaces never reach the server or preferences.
                    registValueValidateReq.setValue(nameInput.getText().toString().trim());
                    presenter.requestRegistValueValidate(registValueValidateReq);
                } else {
                    ToastHelper.showShortToast("您没有同意服务条款");
                }
                break;

        }
    }
}
