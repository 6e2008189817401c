/*
 * Finishes password recovery: it takes a new password twice, checks it locally, and sends one of
 * two reset requests picked by the "type" extra. Type 3 builds a question-based request from the
 * "name" and "values" that the security-question screen stored in the "forgetpasswd" preferences.
 * Any other type builds a code-based request from "smsuuid", "smscode" and "phone" in the same
 * preferences. When the presenter reports success through onPasswordReset, the preferences are
 * cleared and, after a 1.5 second delay, the screen moves to a destination chosen from login state
 * and user type.
 */
package com.dravania.xycp.ui.teacher.user.forgetpasswd;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.ResetPasswordContract;
import com.dravania.xycp.event.ForgetPasswdExitEvent;
import com.dravania.xycp.model.req.teacher.mine.ResetPasswdByQuestionReq;
import com.dravania.xycp.model.req.teacher.mine.ResetPasswordReq;
import com.dravania.xycp.presenter.teacher.mine.ResetPasswordPresenterImpl;
import com.dravania.xycp.ui.common.MainActivity;
import com.dravania.xycp.ui.teacher.common.TeacherMainActivity;
import com.dravania.xycp.ui.user.LoginActivity;
import com.dravania.xycp.utils.KeyboardUtils;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.ToastHelper;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ForgetPasswdThirdActivity extends BaseActivity<ResetPasswordPresenterImpl> implements View.OnClickListener, ResetPasswordContract.ResetPasswordView {

    /**
     * Read from the "type" extra and set to 1 when the extra is absent. A value of 3 means the
     * question path; any other value is sent as the type of the code-based request.
     */
    int resetType;

    public static void start(Context context,int type) {
        Intent starter = new Intent(context, ForgetPasswdThirdActivity.class);
        starter.putExtra("type",type);
        context.startActivity(starter);
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_passwd_third;
    }

    @Override
    protected void initData() {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setupToolbarNavCallback(toolbar,"找回密码");
        findViewById(R.id.user_forget_phone_btn).setOnClickListener(this);
        resetType = getIntent().getIntExtra("type",1);
    }

    /**
     * Leaving by the toolbar or the back key drops the stored code id and answers, and posts a
     * ForgetPasswdExitEvent on RxBus before finishing. Other keys such as "name" and "phone" stay
     * until a reset succeeds.
     */
    @Override
    protected void onNavigationBack() {
        PreferencesHelper.getInstance(this,"forgetpasswd").putString("smsuuid","");
        PreferencesHelper.getInstance(this,"forgetpasswd").putString("values","");
        ForgetPasswdExitEvent confirmdSuccessEvent = new ForgetPasswdExitEvent();
        RxBus.getInstance().post(confirmdSuccessEvent);
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through onNavigationBack and consumed, so both ways out clear the same
        // state.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            onNavigationBack();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    private EditText getPasswordEdit(){
        return findViewById(R.id.user_forget_passwd_third_1);
    }

    private EditText getConfirmEdit(){
        return findViewById(R.id.user_forget_passwd_third_2);
    }

    /**
     * The success tip is shown first, then every "forgetpasswd" key is cleared at once.
     */
    @Override
    public void onPasswordReset() {
        showTipDialog("找回密码成功");
        PreferencesHelper.getInstance(this,"forgetpasswd").clear();

        // Logged-in users of type 1 go to MainActivity and type 3 to TeacherMainActivity; any
        // other type sees only the tip, with no navigation. Logged-out users go to LoginActivity.
        if(UserInfoManager.getInstance().isLogin()){
            if(1==UserInfoManager.getInstance().getUserInfo().getType()){
                Intent intent = new Intent(this, MainActivity.class);
                // The 1500 ms timer ticks on the io scheduler but is observed on the main thread,
                // where startActivity and finish are called.
                io.reactivex.Observable.timer(1500, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        startActivity(intent);
                        finish();
                    }
                });
            }else if(3==UserInfoManager.getInstance().getUserInfo().getType()){
                Intent intent = new Intent(this, TeacherMainActivity.class);
                io.reactivex.Observable.timer(1500, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }else {
            // NEW_TASK together with CLEAR_TASK removes the current task's activities, so pressing
            // back from the login screen does not return to recovery.
            Intent intent = new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            io.reactivex.Observable.timer(1500, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.user_forget_phone_btn){
            // Checks run in order and stop at the first failure: empty password, password pattern,
            // empty confirmation, confirmation pattern, then equality. The pattern accepts 6 to 20
            // characters drawn from ASCII letters, digits and the listed punctuation. For example,
            // "abc_123" passes, while "abc12" (five characters) and "abc 123" (contains a space)
            // fail.
            if(TextUtils.isEmpty(getPasswordEdit().getText().toString())){
                ToastHelper.showShortToast("密码不能为空");
            }else if(!getPasswordEdit().getText().toString().matches("^[a-zA-Z0-9_!@#\\$%\\^&\\*\\(\\)_\\-=\\+\\{\\}\\[\\]:\\\";',\\.\\/<>\\?\\\\\\|~]{6,20}$")){
                ToastHelper.showShortToast("密码不符合规则");
            } else if(TextUtils.isEmpty(getConfirmEdit().getText().toString())){
                ToastHelper.showShortToast("确认密码不能为空");
            } else if(!getConfirmEdit().getText().toString().matches("^[a-zA-Z0-9_!@#\\$%\\^&\\*\\(\\)_\\-=\\+\\{\\}\\[\\]:\\\";',\\.\\/<>\\?\\\\\\|~]{6,20}$")){
                ToastHelper.showShortToast("确认密码不符合规则");
            } else if(!getPasswordEdit().getText().toString().equals(getConfirmEdit().getText().toString())){
                ToastHelper.showShortToast("两次输入的密码不一致");
            } else {
                showLoadingDialog("保存中");
                // type 3: reset through the security questions
                if(resetType==3){
                    // The name and answers come from what the question screen saved; the new
                    // password is the only value taken from this screen.
                    ResetPasswdByQuestionReq resetPasswordReq = new ResetPasswdByQuestionReq();
                    resetPasswordReq.setToken(UserInfoManager.getInstance().getToken());
                    resetPasswordReq.setName(PreferencesHelper.getInstance(this,"forgetpasswd").getString("name",""));
                    resetPasswordReq.setPassword(getPasswordEdit().getText().toString());
                    resetPasswordReq.setValues(PreferencesHelper.getInstance(this,"forgetpasswd").getString("values",""));
                    presenter.resetPasswordByQuestion(resetPasswordReq);
                }else {
                    ResetPasswordReq resetPasswordReq = new ResetPasswordReq();
                    // The code id, code and account are read from the "forgetpasswd" preferences,
                    // and resetType is sent unchanged as the request type.
                    resetPasswordReq.setBusinessId(PreferencesHelper.getInstance(this,"forgetpasswd").getString("smsuuid",""));
                    resetPasswordReq.setCode(PreferencesHelper.getInstance(this,"forgetpasswd").getString("smscode",""));
                    resetPasswordReq.setPassword(getPasswordEdit().getText().toString());
                    resetPasswordReq.setAccount(PreferencesHelper.getInstance(this,"forgetpasswd").getString("phone",""));
                    resetPasswordReq.setType(resetType);
                    presenter.resetPassword(resetPasswordReq);
                }
            }
        }
    }
}
