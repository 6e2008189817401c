/*
 * Finishes registration after the user sets a password. It builds a registration request from the
 * phone, SMS code, business id and user type kept in "registsp" by earlier screens. When the
 * "wxfile" flag is 1, it also adds an access token from that file, then hands the request to the
 * presenter. The presenter answers through showTeacherRegistResult, which on success clears the
 * registration data, stores the login and token, and opens the home screen for the account type.
 * Going back clears the saved SMS code and posts an EmptyEventA on RxBus before closing.
 */
package com.dravania.xycp.ui.user.regist;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.user.account.RegisterContract;
import com.dravania.xycp.event.EmptyEventA;
import com.dravania.xycp.model.req.common.TokenBean;
import com.dravania.xycp.model.req.user.regist.TeacherRegistReq;
import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.model.resp.user.regist.SendSmsCodeResp;
import com.dravania.xycp.presenter2.RegisterPresenter;
import com.dravania.xycp.ui.common.MainActivity;
import com.dravania.xycp.ui.teacher.common.TeacherMainActivity;
import com.dravania.xycp.utils.AppUtils;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.ToastHelper;

/**
 * 用户注册
 */
public class UserRegistNewSecondActivity extends BaseActivity<RegisterPresenter> implements View.OnClickListener, RegisterContract.RegisterView {
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserRegistNewSecondActivity.class));
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this); //注入
    }

    @Override
    public void showTeacherRegistResult(UserLoginResp resp, int type) {
        // A non-null response means the account was created, and it is used to sign the user in
        // directly.
        if (resp != null) {
            // 清除register登陆信息
            PreferencesHelper.getInstance(this, "registsp").clear();
            PreferencesHelper.getInstance(this, "wxfile").clear();
            // 自动登陆
            UserInfoManager.getInstance().setUserInfo(resp);
            // 写入token
            SharedPreferences tokenFile = AppUtils.getApplication().getSharedPreferences("tokenfile", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = tokenFile.edit();
            editor.putString("token", resp.getToken());
            editor.apply();
            //清除wx文件
            PreferencesHelper wxSp = PreferencesHelper.getInstance(this, "wxfile");
            wxSp.remove("flag");
            wxSp.remove("msg");

            // Remembers the phone as the account name.
            PreferencesHelper.getInstance(this, "accountfile").putString("accountfileusername", resp.getPhone());
            Intent intent = null;
            // Account type 1 opens MainActivity and type 3 opens TeacherMainActivity. Any other
            // type returns without starting anything, leaving the user on this screen.
            if (1 == UserInfoManager.getInstance().getUserInfo().getType()) {
                intent = new Intent(this, MainActivity.class);
            } else if (3 == UserInfoManager.getInstance().getUserInfo().getType()) {
                intent = new Intent(this, TeacherMainActivity.class);
            }
            if (intent == null) {
                return;
            }
            // NEW_TASK together with CLEAR_TASK removes the registration screens from the back
            // stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("ischeckupdate", true); //是否是登入进行版本检测操作
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        } else {
            // With no response, type -1 still sends the user to MainActivity, while other types
            // leave this screen open.
            if (type == -1) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("ischeckupdate", true); //是否是登入进行版本检测操作
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
            }
        }
    }

    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarNavCallback(toolbar, "用户注册");
        findViewById(R.id.regist_passwd_next).setOnClickListener(this);
    }
    @Override
    protected void onNavigationBack() {
        // Discards the saved SMS code so a fresh one is stored on the next successful check, then
        // posts EmptyEventA on RxBus before closing.
        PreferencesHelper.getInstance(this, "registsp").putString("userstudentcode", "");
        EmptyEventA emptyEventA = new EmptyEventA();
        RxBus.getInstance().post(emptyEventA);
        finish();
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
                // Both fields must be non-empty and match the pattern of 6 to 20 characters drawn
                // from letters, digits, underscore and the listed ASCII punctuation, with no
                // whitespace. For example, "abc12" fails on length and "abc 123" fails on the
                // space. The two must then be equal.
                if (TextUtils.isEmpty(getPasswordEditText().getText().toString())) {
                    ToastHelper.showShortToast("密码不能为空");
                } else if (!getPasswordEditText().getText().toString().matches("^[a-zA-Z0-9_!@#\\$%\\^&\\*\\(\\)_\\-=\\+\\{\\}\\[\\]:\\\";',\\.\\/<>\\?\\\\\\|~]{6,20}$")) {
                    ToastHelper.showShortToast("密码不符合规则");
                } else if (TextUtils.isEmpty(getConfirmPasswordEditText().getText().toString())) {
                    ToastHelper.showShortToast("确认密码不能为空");
                } else if (!getConfirmPasswordEditText().getText().toString().matches("^[a-zA-Z0-9_!@#\\$%\\^&\\*\\(\\)_\\-=\\+\\{\\}\\[\\]:\\\";',\\.\\/<>\\?\\\\\\|~]{6,20}$")) {
                    ToastHelper.showShortToast("确认密码不符合规则");
                } else if (!getPasswordEditText().getText().toString().equals(getConfirmPasswordEditText().getText().toString())) {
                    ToastHelper.showShortToast("两次输入的密码不一致");
                } else {
                    showLoadingDialog("注册中");
                    TeacherRegistReq registReq = new TeacherRegistReq();
                    String code = PreferencesHelper.getInstance(this, "registsp").getString("userstudentcode", "");
                    String businessId = PreferencesHelper.getInstance(this, "registsp").getString("userstudentcodeuuid", "");
                    String phone = PreferencesHelper.getInstance(this, "registsp").getString("userphone", "");
                    registReq.setBusinessId(businessId);
                    registReq.setCode(code);
                    registReq.setPassword(getPasswordEditText().getText().toString());
                    registReq.setPhone(phone);
                    // A usertype of 1 maps to role "1". Any other value, including the 2 stored by
                    // the teacher choice, maps to role "3".
                    if(PreferencesHelper.getInstance(this, "registsp").getInt("usertype", 1) == 1){
                        registReq.setRole("1");
                    }else {
                        registReq.setRole("3");
                    }
                    PreferencesHelper sp = PreferencesHelper.getInstance(this, "wxfile");
                    int flag = sp.getInt("flag", 0);
                    // Only flag 1 adds the token. msg holds Base64-encoded JSON of a TokenBean,
                    // whose access token and type are copied into the request. An empty msg
                    // decodes to an empty string and is skipped.
                    if (flag == 1) {
                        String message = sp.getString("msg", "");
                        String jsonWx =new String(android.util.Base64.decode(message.getBytes(), android.util.Base64.DEFAULT));
                        if(!TextUtils.isEmpty(jsonWx)) {
                            TokenBean tokenBean = new Gson().fromJson(jsonWx, TokenBean.class);
                            if(tokenBean != null){
                                registReq.setAccessToken(tokenBean.getAccessToken());
                                registReq.setType(tokenBean.getType());
                            }
                        }
                    }
                    presenter.requestTeacherRegist(registReq);
                }
                break;
        }
    }

    /**
     * Not used by this screen; it exists to satisfy the view interface.
     */
    @Override
    public void showSmsCodeResult(SendSmsCodeResp resp) {}

}
