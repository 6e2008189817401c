/*
 * Handles the phone step of teacher registration. It checks that the trimmed number is not blank
 * and asks the presenter to validate it with request type 2. On the presenter's success callback
 * it saves the trimmed number under userphone in "registsp" and opens UserRegistSmsCodeActivity.
 */
package com.dravania.xycp.ui.user.regist;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.user.account.RegistValueValidateContract;
import com.dravania.xycp.model.req.user.regist.RegistValueValidateReq;
import com.dravania.xycp.presenter2.RegistValueValidatePresenter;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.ToastHelper;

/**
 * 老师注册 输入手机号
 */
public class UserRegistPhoneActivity extends BaseActivity<RegistValueValidatePresenter> implements View.OnClickListener,RegistValueValidateContract.RegistValueValidateView {

    /**
     * Kept as fields because the success callback reads phoneEditText after the request returns.
     */
    Button nextButton;
    EditText phoneEditText;
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserRegistPhoneActivity.class));
    }

    @Override
    public void showRegistValueValidateResult() {
        // Saved trimmed, the same form that was sent for validation.
        PreferencesHelper.getInstance(this, "registsp").putString("userphone",phoneEditText.getText().toString().trim());
        UserRegistSmsCodeActivity.start(this);
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(toolbar, "用户注册");
        nextButton = (Button) findViewById(R.id.regist_teacher_phone_next);
        nextButton.setOnClickListener(this);
        phoneEditText = (EditText) findViewById(R.id.regist_teacher_phone_et);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_teacher_phone;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.regist_teacher_phone_next){
            // Whitespace-only input counts as empty because the text is trimmed first.
            if(TextUtils.isEmpty(phoneEditText.getText().toString().trim())){
                ToastHelper.showShortToast("手机号不能为空");
            }else{
                showLoadingDialog("手机号校验中");
                RegistValueValidateReq req = new RegistValueValidateReq();
                // Type 2 is sent together with the trimmed phone as the value.
                req.setType(2);
                req.setValue(phoneEditText.getText().toString().trim());
                presenter.requestRegistValueValidate(req);
            }
        }
    }
}
