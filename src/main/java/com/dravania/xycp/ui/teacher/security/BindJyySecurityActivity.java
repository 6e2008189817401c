/*
 * Binds the signed-in user to the account named in the toolbar title, using a form with a user
 * name and a password. A click on the bind button first runs validateInput. If that passes, it
 * builds a BindJyySecurityReq from both fields and the session token and passes it to the injected
 * presenter. The presenter reports back through onBindJyySecuritySuccess, which broadcasts a
 * SecurityChangedEvent on RxBus and closes the screen.
 */
package com.dravania.xycp.ui.teacher.security;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.BindJyySecurityContract;
import com.dravania.xycp.event.SecurityChangedEvent;
import com.dravania.xycp.model.req.teacher.mine.BindJyySecurityReq;
import com.dravania.xycp.presenter.teacher.mine.BindJyySecurityPresenter;
import com.dravania.xycp.utils.KeyboardUtils;
import com.dravania.xycp.utils.ToastHelper;

public class BindJyySecurityActivity extends BaseActivity<BindJyySecurityPresenter> implements View.OnClickListener, BindJyySecurityContract.BindJyySecurityView {

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindJyySecurityActivity.class));
    }

    /**
     * 注入依赖
     */
    @Override
    protected void initViews() {
        // Injection assigns the presenter, so every later presenter call in this class depends on
        // this having run first.
        buildActivityComponent().inject(this);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "绑定教育云帐号");
        findViewById(R.id.jyy_binding_btn).setOnClickListener(this);
    }

    /**
     * 获取用户名输入框
     */
    private EditText getUserNameEditText() {
        return (EditText) findViewById(R.id.userNameET);
    }

    /**
     * 获取密码输入框
     */
    private EditText getPasswordEditText() {
        return (EditText) findViewById(R.id.passwordET);
    }

    /**
     * 校验数据
     */
    private String validateInput() {
        // Returns the first error message, having already shown it as a toast, or null when both
        // fields are non-empty. TextUtils.isEmpty only rejects a length of zero, so a value made
        // only of spaces passes.
        String userName = getUserNameEditText().getText().toString();
        String password = getPasswordEditText().getText().toString();

        if (TextUtils.isEmpty(userName)) {
            String text = "帐号不能为空";
            ToastHelper.showShortToast(text);
            return text;
        }

        if (TextUtils.isEmpty(password)) {
            String text = "密码不能为空";
            ToastHelper.showShortToast(text);
            return text;
        }

        return null;
    }

    /**
     * 绑定成功的回调
     */
    @Override
    public void onBindJyySecuritySuccess() {
        // Posts the change to any RxBus subscribers first, then shows the success tip and finishes
        // the screen.
        SecurityChangedEvent event = new SecurityChangedEvent();
        RxBus.getInstance().post(event);
        showTipDialogThenFinish("绑定成功");
    }

    /**
     * 点击事件触发回调方法
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jyy_binding_btn:
                //校验数据填写正确性
                String message = validateInput();
                // A non-empty result means a toast was already shown, so the click simply stops
                // here.
                if (!TextUtils.isEmpty(message)) {
                    return;
                }

                // The keyboard is hidden and a loading dialog is shown before the request goes
                // out.
                KeyboardUtils.hideKeyboard(this);
                showLoadingDialog("绑定中");

                // The fields are read again here because validateInput returns only an error
                // message, not the values.
                String username = getUserNameEditText().getText().toString();
                String password = getPasswordEditText().getText().toString();

                BindJyySecurityReq req = new BindJyySecurityReq();
                req.setPasswd(password);
                // The token comes from the session held by UserInfoManager, not from the form.
                req.setToken(UserInfoManager.getInstance().getToken());
                req.setName(username);

                presenter.bindJyySecurity(req);

                break;
            default:
                break;
        }
    }

    /**
     * 设置页面布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_security_jyy;
    }
}
