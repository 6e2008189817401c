/*
 * Binds an existing account to an authorization by logging in with a typed account and password
 * together with a token carried in the "msg" extra. onClick decodes that extra from Base64 into a
 * TokenBean, copies its access token and type into the login request, and sends the request
 * through the presenter. onLoginSuccess then stores the returned token and user, and replaces the
 * whole task with the home screen for the user's type. If the extra is empty, the button does
 * nothing after validation.
 */
package com.dravania.xycp.ui.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.UserLoginContract;
import com.dravania.xycp.model.req.common.TokenBean;
import com.dravania.xycp.model.req.user.UserLoginReq;
import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.presenter.teacher.mine.LoginPresenter;
import com.dravania.xycp.ui.common.MainActivity;
import com.dravania.xycp.ui.teacher.common.TeacherMainActivity;
import com.dravania.xycp.utils.AppUtils;
import com.dravania.xycp.utils.KeyboardUtils;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.ToastHelper;

public class BindingAccountLoginActivity extends BaseActivity<LoginPresenter>implements View.OnClickListener, UserLoginContract.UserLoginView {

    /**
     * The msg string is stored unchanged as the "msg" extra, which onClick reads back. It must be
     * Base64 text of TokenBean JSON, because Base64.decode or Gson fails on anything else.
     */
    public static void start(Context context, String msg) {
        Intent intent = new Intent(context, BindingAccountLoginActivity.class);
        intent.putExtra("msg",msg);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_account;
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "绑定帐号");
        findViewById(R.id.loginBtn).setOnClickListener(this);
    }

    private EditText getUserNameEditText() {
        return (EditText) findViewById(R.id.userNameET);
    }

    private EditText getPasswordEditText() {
        return (EditText) findViewById(R.id.passwordET);
    }

    /**
     * Returns the toast text, or null when both fields are filled. The account is checked first,
     * so if both are empty only the account message is shown.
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
                userLoginReq.setAccount(account);
                userLoginReq.setPassword(password);
                // The typed credentials and the decoded token go out in one request. With a null
                // or empty extra, no request is sent and no loading dialog appears.
                String tm=getIntent().getStringExtra("msg");
                if(!TextUtils.isEmpty(tm)) {
                    byte[] byteArray = Base64.decode(tm.getBytes(), Base64.DEFAULT);
                    // new String(byte[]) decodes the bytes with the platform's default charset.
                    String str = new String(byteArray);
                    TokenBean token = new Gson().fromJson(str, TokenBean.class);
                    userLoginReq.setAccessToken(token.getAccessToken());
                    userLoginReq.setType(token.getType());




                    // The request is sent first and the dialog shown after it; the result comes
                    // back through onLoginSuccess.
                    presenter.login(userLoginReq);

                    this.showLoadingDialog("绑定中");
                }

                break;

        }
    }

    @Override
    public void onLoginSuccess(UserLoginResp resp) {
        KeyboardUtils.hideKeyboard(this);
        PreferencesHelper.getInstance(this, "accountfile").putString("accountfileusername", getUserNameEditText().getText().toString());
        String accessToken = resp.getToken();
        // Stores the token under "tokenfile"/"token", the same file and key that LoginActivity
        // writes.
        SharedPreferences.Editor sp = AppUtils.getApplication().getSharedPreferences("tokenfile", MODE_PRIVATE).edit();
        sp.putString("token", accessToken);
        sp.apply();
        UserInfoManager.getInstance().setUserInfo(resp);

        // Overwrites the name saved a few lines above, so LoginActivity's name field, which is
        // prefilled from this key, starts empty.
        PreferencesHelper.getInstance(this, "accountfile").putString("accountfileusername", "");


        Intent personalMainActivity = null;
        // Type 1 opens MainActivity and type 3 opens TeacherMainActivity. Any other type returns
        // with this screen still open.
        if (1 == UserInfoManager.getInstance().getUserInfo().getType()) {
            personalMainActivity = new Intent(this, MainActivity.class);
        } else if (3 == UserInfoManager.getInstance().getUserInfo().getType()) {
            personalMainActivity = new Intent(this, TeacherMainActivity.class);
        }
        if (personalMainActivity == null) {
            return;
        }
        // NEW_TASK together with CLEAR_TASK drops every activity beneath the home screen, so Back
        // cannot return to the login or binding screens.
        personalMainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        personalMainActivity.putExtra("ischeckupdate",true);

        this.startActivity(personalMainActivity);
        this.finish();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }
}
