/*
 * Main login screen, offering password login, WeChat authorization login, and links to
 * education-cloud login, registration and password reset. It also runs an automatic update check.
 * A password login goes from onClick to presenter.requestUserLogin, and then showLoginResult hands
 * off to saveUserAndOpenHome. A "code" extra arriving through initData or onNewIntent triggers
 * requestAuthorizedLogin, and showAuthorizedLoginResult finishes that path. Preferences shared
 * with other screens hold the remember-box state in "fileKeyYMXT", the prefilled account name in
 * "accountfile", and the token in "tokenfile".
 */
package com.dravania.xycp.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Paint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.component.update.UpdateChecker;
import com.dravania.xycp.component.update.UpdateInfo;
import com.dravania.xycp.component.update.UpdateParser;
import com.dravania.xycp.user.account.LoginContract;
import com.dravania.xycp.model.req.common.AuthorizedLoginReq;
import com.dravania.xycp.model.req.user.UserLoginReq;
import com.dravania.xycp.model.resp.UpdateBean;
import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.presenter2.LoginPresenter;
import com.dravania.xycp.ui.common.MainActivity;
import com.dravania.xycp.ui.teacher.common.TeacherMainActivity;
import com.dravania.xycp.ui.teacher.user.forgetpasswd.ForgetPasswdFirstActivity;
import com.dravania.xycp.ui.user.regist.UserRegistSelectTypeActivity;
import com.dravania.xycp.utils.AppUtils;
import com.dravania.xycp.utils.EditTextUtils;
import com.dravania.xycp.utils.KeyboardUtils;
import com.dravania.xycp.utils.NotificationHelper;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.utils.UserAgentHelper;
import com.dravania.xycp.widget.TipDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class LoginActivity extends BaseActivity<LoginPresenter> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, LoginContract.LoginView {
    private int pendingFlag;
    /**
     * Holds the last "code" extra, overwritten by both initData and onNewIntent.
     */
    String code;
    /**
     * Both values come from the starting intent in initData. A status of "999" or "998" shows msg
     * in a TipDialog.
     */
    String msg="";
    String status="";

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {

        com.jaeger.library.StatusBarUtil.setColor(this,getResources().getColor(R.color.colorPrimary),0);
    }

    @Override
    public void showLoginError(String msg) {


      // Does not display the message. It is passed as the "msg" payload to the account-binding
      // choice, and BindingAccountLoginActivity later decodes it as Base64 TokenBean JSON.
      BindingAccountSelectTypeActivity.start(this,msg);


    }

    @Override
    public void showAuthorizedLoginResult(UserLoginResp resp) {
        KeyboardUtils.hideKeyboard(this);
        // Sets the user first, because the home screen is chosen below by reading the type back
        // from UserInfoManager.
        UserInfoManager.getInstance().setUserInfo(resp);
        PreferencesHelper.getInstance(this, "accountfile").putString("accountfileusername", userNameEditText.getText().toString());
        String accessToken = resp.getToken();
        SharedPreferences.Editor sp = AppUtils.getApplication().getSharedPreferences("tokenfile", MODE_PRIVATE).edit();
        sp.putString("token", accessToken);
        sp.apply();


        // Clears the name stored just above, so the next time this screen opens the name field is
        // empty.
        PreferencesHelper.getInstance(this, "accountfile").putString("accountfileusername", "");


        Intent personalMainActivity = null;
        // Same mapping as saveUserAndOpenHome: type 1 opens MainActivity and type 3 opens
        // TeacherMainActivity.
        if (1 == UserInfoManager.getInstance().getUserInfo().getType()) {
            personalMainActivity = new Intent(this, MainActivity.class);
        } else if (3 == UserInfoManager.getInstance().getUserInfo().getType()) {
            personalMainActivity = new Intent(this, TeacherMainActivity.class);
        }
        personalMainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        personalMainActivity.putExtra("ischeckupdate",true);

        this.startActivity(personalMainActivity);
        this.finish();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores 2 when the box is checked and 1 when it is not. initViews5 reads the value with a
        // default of 2, so on first use the box starts checked.
        if (isChecked) {
            PreferencesHelper.getInstance(this, "fileKeyYMXT").putInt("rememberloginstatus", 2);
        } else {
            PreferencesHelper.getInstance(this, "fileKeyYMXT").putInt("rememberloginstatus", 1);
        }
    }


    @Override
    public void showLoginStarted() {
        // Turns back on the button and both fields that the login click disabled while the request
        // was pending.
        loginButton.setEnabled(true);
        userNameEditText.setEnabled(true);
        passwordEditText.setEnabled(true);
    }

    @Override
    public void showLoginResult(UserLoginResp user) {
        KeyboardUtils.hideKeyboard(this);
        // Saves the box state again at success, so the stored value matches the box even if the
        // user never toggled it.
        if (rememberCheckBox.isChecked()) {
            PreferencesHelper.getInstance(this, "fileKeyYMXT").putInt("rememberloginstatus", 2);
        } else {
            PreferencesHelper.getInstance(this, "fileKeyYMXT").putInt("rememberloginstatus", 1);

        }

        // Saves the typed name so that initViews5 can prefill the field next time.
        PreferencesHelper.getInstance(this, "accountfile").putString("accountfileusername", userNameEditText.getText().toString());
        saveUserAndOpenHome(this, user);
    }

    /**
     * Saves the logged-in user and its token, then opens the home of the user's type in place of
     * the login screen; LoginJyyActivity's login ends here too.
     */
    static void saveUserAndOpenHome(Activity activity, UserLoginResp user) {
        // The user must be set before the type is read back from UserInfoManager below. The token
        // goes to "tokenfile"/"token", the same key the other login paths write.
        UserInfoManager.getInstance().setUserInfo(user);
        String accessToken = user.getToken();
        SharedPreferences.Editor sp = AppUtils.getApplication().getSharedPreferences("tokenfile", MODE_PRIVATE).edit();
        sp.putString("token", accessToken);
        sp.apply();
        Intent personalMainActivity = null;
        if (1 == UserInfoManager.getInstance().getUserInfo().getType()) {
            personalMainActivity = new Intent(activity, MainActivity.class);
        } else if (3 == UserInfoManager.getInstance().getUserInfo().getType()) {
            personalMainActivity = new Intent(activity, TeacherMainActivity.class);
        }
        personalMainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        personalMainActivity.putExtra("ischeckupdate",true);

        activity.startActivity(personalMainActivity);
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_layout_new;
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }


    CheckBox rememberCheckBox;

    private IWXAPI wxApi;


    @Override
    protected void initData() {
        // Sets improvetip to 1 in "improvefile" every time this screen initializes.
        PreferencesHelper.getInstance(this, "improvefile").putInt("improvetip", 1);
        // Creates and registers the WeChat API with the app id. isWeChatInstalled and the WeChat
        // button both use wxApi, so this must run before any click.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Cancels notifications through a NotificationHelper built with 2 each time the screen
        // initializes.
        NotificationHelper notificationHelper = new NotificationHelper(activity, 2);
        notificationHelper.cancelAll();

        // Runs a non-manual update check with this screen's user agent. The parser turns the
        // server's updateType into UpdateInfo flags.
        UpdateChecker.create(this).setUserAgent(UserAgentHelper.getUserAgent()).setManual(false).setUrl("https://upgrade.example/Upgrade").setParser(new UpdateParser() {
            @Override
            public UpdateInfo parse(String json) throws Exception {
                UpdateInfo info = new UpdateInfo();
                UpdateBean bean = new Gson().fromJson(json, UpdateBean.class);
                if (bean != null && bean.getData() != null) {
                    info.updateContent = bean.getData().getUpdateMsg();
                    info.url = bean.getData().getDownLoadUrl();
                    info.versionCode = bean.getData().getVersion();
                    info.versionName = bean.getData().getVersionName();
                    info.md5 = bean.getData().getMd5();
                    info.size = bean.getData().getSize();
                    // Example: type 1 sets hasUpdate and isForce and makes the update not
                    // ignorable. Type 2 makes it not ignorable without forcing it. Type 3 marks it
                    // silent. Type 0 sets hasUpdate to false, and any other value leaves the flags
                    // as UpdateInfo created them.
                    switch (bean.getData().getUpdateType()) {
                        case 0:
                            info.hasUpdate = false;
                            break;
                        case 1:
                            info.hasUpdate = true;
                            info.isForce = true;
                            info.isIgnorable = false;
                            break;
                        case 2:
                            info.hasUpdate = true;
                            info.isIgnorable = false;
                            break;
                        case 3:
                            info.hasUpdate = true;
                            info.isSilent = true;
                            info.isIgnorable = false;
                            break;
                    }
                } else {
                    // A missing body or missing data counts as no update.
                    info.hasUpdate = false;
                }
                return info;
            }
        }).check();


        // Must run before the code handling below, because showAuthorizedLoginResult reads
        // userNameEditText.
        initViews5();

        code = getIntent().getStringExtra("code");
        // The code "123" only shows an authorization-failure toast. Any other non-empty code shows
        // a loading dialog and requests an authorized login of type 2.
        if (!TextUtils.isEmpty(code)) {
            if (code.equals("123")) {
                ToastHelper.showShortToast("微信授权失败！");
            } else {
                showLoadingDialog("微信登录中");
                AuthorizedLoginReq authorizedLoginReq = new AuthorizedLoginReq();
                authorizedLoginReq.setCode(code);
                authorizedLoginReq.setType(2);
                presenter.requestAuthorizedLogin(authorizedLoginReq);
            }

        }

        msg=getIntent().getStringExtra("msg");
        status=getIntent().getStringExtra("status");
         // Only statuses "999" and "998" show a dialog. A missing or empty status skips the
         // dialog.
         if(!TextUtils.isEmpty(status)) {

             if (status.equals("999")||status.equals("998")) {
                 TipDialog tipDialog = new TipDialog(activity, msg);
                 tipDialog.show();

             }

         }
    }

    /**
     * Handles a "code" delivered to an already running instance, the same way initData does.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        code = intent.getStringExtra("code");
        if (!TextUtils.isEmpty(code)) {
            if (code.equals("123")) {
                ToastHelper.showShortToast("微信授权失败！");
            } else {
                showLoadingDialog("微信登录中");
                AuthorizedLoginReq authorizedLoginReq = new AuthorizedLoginReq();
                authorizedLoginReq.setCode(code);
                authorizedLoginReq.setType(2);
                presenter.requestAuthorizedLogin(authorizedLoginReq);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When request 111 returns, the same automatic update check as in initData runs again.
        if (requestCode == 111) {
            UpdateChecker.create(this).setUserAgent(UserAgentHelper.getUserAgent()).setManual(false).setUrl("https://upgrade.example/Upgrade").setParser(new UpdateParser() {
                @Override
                public UpdateInfo parse(String json) throws Exception {
                    UpdateInfo info = new UpdateInfo();
                    UpdateBean bean = new Gson().fromJson(json, UpdateBean.class);
                    if (bean != null && bean.getData() != null) {
                        info.updateContent = bean.getData().getUpdateMsg();
                        info.url = bean.getData().getDownLoadUrl();
                        info.versionCode = bean.getData().getVersion();
                        info.versionName = bean.getData().getVersionName();
                        info.md5 = bean.getData().getMd5();
                        info.size = bean.getData().getSize();
                        switch (bean.getData().getUpdateType()) {
                            case 0:
                                info.hasUpdate = false;
                                break;
                            case 1:
                                info.hasUpdate = true;
                                info.isForce = true;
                                info.isIgnorable = false;
                                break;
                            case 2:
                                info.hasUpdate = true;
                                info.isIgnorable = false;
                                break;
                            case 3:
                                info.hasUpdate = true;
                                info.isSilent = true;
                                info.isIgnorable = false;
                                break;
                        }
                    } else {
                        info.hasUpdate = false;
                    }
                    return info;
                }
            }).check();


        }
    }

    /***
     *
     * 微信安装状态
     * @return 已安装微信时为 true
     */
    public boolean isWeChatInstalled() {
        // Uses the SDK's check first: WeChat must be installed and its supported API level at
        // least MIN_SDK_INT.
        boolean isWxAppInstalledAndSupported = wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.MIN_SDK_INT;
        if (isWxAppInstalledAndSupported) {
            return true;
        }
        // Fallback: scans the installed packages for "com.tencent.mm", ignoring case. This returns
        // true even when the SDK check above failed, for example on an older supported-API level.
        List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String pn = packageInfos.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Finds the views, restores the remember box and saved name, and wires every click target to
     * onClick.
     */
    private void initViews5() {
        rememberCheckBox = (CheckBox) findViewById(R.id.login_name_cb);
        if (PreferencesHelper.getInstance(this, "fileKeyYMXT").getInt("rememberloginstatus", 2) == 1) {
            rememberCheckBox.setChecked(false);
        } else {
            rememberCheckBox.setChecked(true);
        }
        userNameEditText = (EditText) findViewById(R.id.userNameET);
        passwordEditText = (EditText) findViewById(R.id.passwordET);
        loginButton = (Button) findViewById(R.id.loginBtn);


        // If a saved name is prefilled, focus moves to the password field instead.
        String name = PreferencesHelper.getInstance(this, "accountfile").getString("accountfileusername", "");
        userNameEditText.setText(name);
        if (!TextUtils.isEmpty(EditTextUtils.getText(userNameEditText))) {
            passwordEditText.requestFocus();
        }
        loginButton.setOnClickListener(this);
        findViewById(R.id.login_reset_passwd).setOnClickListener(this);
        TextView register = (TextView) findViewById(R.id.login_regist);
        register.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        register.setOnClickListener(this);
        findViewById(R.id.login_jjy).setOnClickListener(this);
        findViewById(R.id.login_wx).setOnClickListener(this);



        // The icon starts as the hidden-password image, and passwordVisible starts false.
        showPasswordIcon = (ImageView)findViewById(R.id.iv_showPassword);
        showPasswordIcon.setImageDrawable(getResources().getDrawable(R.drawable.passwd_hide));
        showPasswordIcon.setOnClickListener(this);

    }

    private EditText userNameEditText;
    private EditText passwordEditText;
    private Button loginButton;

    /**
     * Like the other login screens' checks, but it also moves focus to the empty field. It returns
     * the toast text, or null when both fields are filled.
     */
    private String validateInput() {
        String account =EditTextUtils.getText(userNameEditText);
        String password = EditTextUtils.getText(passwordEditText);
        if (TextUtils.isEmpty(account)) {
            ToastHelper.showShortToast("帐号不能为空");
            userNameEditText.requestFocus();
            return "帐号不能为空";
        }
        if (TextUtils.isEmpty(password)) {
            passwordEditText.requestFocus();
            ToastHelper.showShortToast("密码不能为空");
            return "密码不能为空";
        }
        return null;
    }

    private ImageView showPasswordIcon;
    private Boolean passwordVisible = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_showPassword:
                if(passwordVisible) {
                    showPasswordIcon.setImageDrawable(getResources().getDrawable(R.drawable.passwd_show));
                    passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // After the transformation changes, the cursor is moved to the end of the
                    // text.
                    passwordEditText.setSelection(passwordEditText.getText().toString().length());
                    passwordVisible=!passwordVisible;
                }else{
                    showPasswordIcon.setImageDrawable(getResources().getDrawable(R.drawable.passwd_hide));
                    passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordVisible=!passwordVisible;
                    passwordEditText.setSelection(passwordEditText.getText().toString().length());
                }
                break;
            case R.id.loginBtn:
                String errorInfo = validateInput();
                if (!TextUtils.isEmpty(errorInfo)) {
                    return;
                }
                // Clears the cached grade and subject before each password login request.
                clearGradeSubjectCache();
                KeyboardUtils.hideKeyboard(this);
                String account = EditTextUtils.getText(userNameEditText);
                String password = EditTextUtils.getText(passwordEditText);
                UserLoginReq userLoginReq = new UserLoginReq();
                userLoginReq.setPassword(password);
                userLoginReq.setAccount(account);

                presenter.requestUserLogin(userLoginReq);

                this.showLoadingDialog("登录中");
                // These stay disabled until showLoginStarted turns them back on.
                loginButton.setEnabled(false);
                userNameEditText.setEnabled(false);
                passwordEditText.setEnabled(false);
                break;

            case R.id.login_reset_passwd:
                ForgetPasswdFirstActivity.start(this,1);
                break;
            case R.id.login_regist:
                UserRegistSelectTypeActivity.start(this);
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                break;
            case R.id.login_jjy:
                LoginJyyActivity.start(this);
                break;

            case R.id.login_wx:
                if (isWeChatInstalled()) {
                    // This method sends the request only and does not handle the result. This
                    // screen acts only on a "code" extra, in initData or onNewIntent.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    wxApi.sendReq(req);
                } else {
                    ToastHelper.showShortToast("您没有安装微信，请下载安装后重试！");
                }
                break;

                default:
                    break;
        }
    }


    /**
     * Removes the four grade and subject keys from the "grade_subject" preferences; missing keys
     * are simply removed again.
     */
    public void clearGradeSubjectCache() {
        PreferencesHelper gradeSubjectCachePreferencesHelper = PreferencesHelper.getInstance(this, "grade_subject");
        gradeSubjectCachePreferencesHelper.remove("gradeName");
        gradeSubjectCachePreferencesHelper.remove("gradeUuid");
        gradeSubjectCachePreferencesHelper.remove("subjectName");
        gradeSubjectCachePreferencesHelper.remove("subjectUuid");
    }

}
