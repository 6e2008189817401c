/*
 * Runs the phone step of password recovery: the user types a phone, an image captcha and then the
 * SMS code they receive. A random UUID ties the captcha image to the send request. The presenter's
 * reply to a send stores a business id in the "forgetpasswd" preferences, and the confirm button
 * refuses to check a code without it. startCountdown wires the Send button to an Rx chain that
 * validates input, sends the request and counts down. The presenter callbacks stop that chain and
 * rebuild it when the button must be reset. onSecurityReset saves the code and phone and moves on
 * to the third step with mode 1.
 */
package com.dravania.xycp.ui.teacher.user.forgetpasswd;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.glide.ImageLoader2;
import com.dravania.xycp.contract.SecuritySettingsContract;
import com.dravania.xycp.model.req.teacher.mine.CheckValidateSmsCodeReq;
import com.dravania.xycp.model.req.user.regist.SendSmsCodeReq;
import com.dravania.xycp.model.resp.teacher.mine.UserSecurityInfoResp;
import com.dravania.xycp.model.resp.user.regist.SendSmsCodeResp;
import com.dravania.xycp.presenter.teacher.mine.SecurityInfoPresenterImpl;
import com.dravania.xycp.utils.KeyboardUtils;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.ServerUrls;
import com.dravania.xycp.utils.ToastHelper;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class ForgetPasswdSecondActivity extends BaseActivity<SecurityInfoPresenterImpl> implements View.OnClickListener, SecuritySettingsContract.SecuritySettingsView {

    /**
     * A non-null reply saves its business id as "smsuuid", the value the confirm button needs. A
     * null reply clears the captcha input, loads a new captcha image and resets the button.
     * Disposing also ends the click subscription, so startCountdown is called again to make Send
     * respond.
     */
    @Override
    public void onSmsCodeSentAgain(SendSmsCodeResp smsCodeResp) {
        if (smsCodeResp != null) {
            PreferencesHelper.getInstance(this, "forgetpasswd").putString("smsuuid", smsCodeResp.getBusinessId());
            ToastHelper.showShortToast("验证码发送成功");
        } else {
            imageCodeInput().setText("");
            refreshCaptcha();
            countdownDisposable.dispose();
            sendButton.setEnabled(true);
            sendButton.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
            sendButton.setText("发送验证码");
            startCountdown();
        }
    }

    /**
     * Clears "smsuuid" so another send is needed before the next confirm. It then stops any
     * running countdown, restores the button, re-subscribes to its clicks and empties the code
     * input.
     */
    @Override
    public void onSmsCodeChecked() {
        PreferencesHelper.getInstance(this, "forgetpasswd").putString("smsuuid", "");
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        sendButton.setEnabled(true);
        sendButton.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
        sendButton.setText("发送验证码");
        startCountdown();
        smsCodeInput().setText("");


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops interval ticks from updating the button of a finished activity.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void onSecurityInfoLoaded(UserSecurityInfoResp infoResp) {

    }

    /**
     * Saves the typed SMS code and phone into the "forgetpasswd" preferences before opening the
     * third step with mode 1, so both must still be in their fields at this point.
     */
    @Override
    public void onSecurityReset() {
        PreferencesHelper.getInstance(this, "forgetpasswd").putString("smscode", smsCodeInput().getText().toString());
        PreferencesHelper.getInstance(this, "forgetpasswd").putString("phone", phoneInput().getText().toString());
        ForgetPasswdThirdActivity.start(this, 1);
    }

    /**
     * Passes the phone as the "name" extra. An empty string leaves the phone field editable, and a
     * non-empty one fills and locks it.
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, ForgetPasswdSecondActivity.class);
        intent.putExtra("name", phone);
        context.startActivity(intent);
    }

    /**
     * This is both the label shown right after a send and the number of interval ticks taken, so
     * 120 gives labels 119 down to 0, one per second.
     */
    int countdownSeconds = 120;
    /**
     * Holds the whole click-to-countdown chain. Disposing it stops the timer and also stops
     * listening for Send taps.
     */
    Disposable countdownDisposable;

    private Button sendButton;

    @Override
    protected void initData() {
        setupToolbarNavCallback((Toolbar) findViewById(R.id.tool_bar), "找回密码");
        sendButton = (Button) findViewById(R.id.user_forget_phone_send_sms);
        findViewById(R.id.user_forget_phone_btn).setOnClickListener(this);
        // sendButton must already be assigned, since startCountdown subscribes to its clicks.
        startCountdown();
        String phone = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(phone)) {
            phoneInput().setText(phone);
            phoneInput().setEnabled(false);
        }
        codeImage = (ImageView) findViewById(R.id.regist_student_code_iv);
        codeImage.setOnClickListener(this);
        // codeImage has to be assigned before this call, because refreshCaptcha loads the image
        // into it.
        refreshCaptcha();
    }

    private ImageView codeImage;

    private EditText imageCodeInput() {
        return (EditText) findViewById(R.id.regist_student_code_et);
    }

    /**
     * Each call makes a new random UUID and stores it under "userstudentcodeuuid" in "registsp".
     * The send request reads that same key as its business id, so the typed image code has to
     * match the image loaded by the latest call.
     */
    public void refreshCaptcha() {
        String uuid = UUID.randomUUID().toString();
        PreferencesHelper.getInstance(this, "registsp").putString("userstudentcodeuuid", uuid);
        ImageLoader2.load(this, ServerUrls.of("https://api.demo-server.example/v1/image/validateCode?uuid=" + uuid), codeImage);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.user_forget_phone_btn:
                // The code input is checked first and the saved business id second. An empty
                // "smsuuid" means no successful send reply is on record, or onSmsCodeChecked has
                // cleared it.
                String smsUuid = PreferencesHelper.getInstance(this, "forgetpasswd").getString("smsuuid", "");
                if (TextUtils.isEmpty(smsCodeInput().getText().toString())) {
                    ToastHelper.showShortToast("验证码不能为空");
                    return;
                } else if (TextUtils.isEmpty(smsUuid)) {
                    ToastHelper.showShortToast("请先发送验证码");
                    return;
                }
                showLoadingDialog("验证中");
                CheckValidateSmsCodeReq req = new CheckValidateSmsCodeReq();
                req.setBusinessId(PreferencesHelper.getInstance(this, "forgetpasswd").getString("smsuuid", ""));
                req.setCode(smsCodeInput().getText().toString());
                req.setPhone(phoneInput().getText().toString());
                // The check request carries its type as the string "2", while the send request
                // uses the int 2.
                req.setType("2");
                presenter.checkValidateSmsCode(req);
                break;
            case R.id.regist_student_code_iv:
                refreshCaptcha();
                break;
        }
    }

    @Override
    protected void onNavigationBack() {
        goBack();
    }

    /**
     * The hardware back key goes through goBack so the keyboard is hidden before finishing.
     * Returning true stops the default back handling from running as well.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void goBack() {
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

    // Send button: validates the inputs, requests the SMS code and shows a countdown.
    public void startCountdown() {
        // throttleFirst drops taps within one second of an accepted one. The first flatMap turns
        // an invalid tap into an empty Observable, so nothing is sent and no countdown starts.
        countdownDisposable = RxView.clicks(sendButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Object, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Object o) throws Exception {
                        if (TextUtils.isEmpty(phoneInput().getText().toString())) {
                            ToastHelper.showShortToast("手机号不能为空");
                            return Observable.empty();
                        } else if (TextUtils.isEmpty(imageCodeInput().getText().toString())) {
                            ToastHelper.showShortToast("图片验证码不能为空");
                            return Observable.empty();
                        }
                        return Observable.just(true);
                    }

                })
                .flatMap(new Function<Object, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(Object o) throws Exception {
                        RxView.enabled(sendButton).accept(false);
                        RxTextView.text(sendButton).accept("剩余 " + countdownSeconds + " 秒");
                        sendButton.setBackground(getResources().getDrawable(R.drawable.smscode_false_bg));
                        SendSmsCodeReq sendSmsCodeReq = new SendSmsCodeReq();
                        sendSmsCodeReq.setPhone(phoneInput().getText().toString());
                        sendSmsCodeReq.setType(2);
                        sendSmsCodeReq.setImageCode(imageCodeInput().getText().toString());
                        sendSmsCodeReq.setBusinessId(PreferencesHelper.getInstance(ForgetPasswdSecondActivity.this, "registsp").getString("userstudentcodeuuid", ""));
                        presenter.sendSmsCode(sendSmsCodeReq);
                        return Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                                .take(countdownSeconds)
                                .map(new Function<Long, Long>() {
                                    @Override
                                    public Long apply(Long aLong) throws Exception {
                                        // interval emits 0, 1, 2 and so on, one each second. With
                                        // 120 the first tick gives 120 - 1 = 119 and the 120th
                                        // tick (aLong 119) gives 0, after which take completes the
                                        // stream.
                                        return countdownSeconds - (aLong + 1);
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The final value 0 re-enables the button and restores its normal look and
                        // text. Every other value just updates the remaining seconds.
                        if (aLong == 0L) {
                            RxView.enabled(sendButton).accept(true);
                            sendButton.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                            RxTextView.text(sendButton).accept("发送验证码");
                        } else {
                            RxTextView.text(sendButton).accept("剩余 " + aLong + " 秒");
                        }
                    }
                });
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    private EditText phoneInput() {
        return (EditText) findViewById(R.id.user_forget_phone_tv);
    }

    private EditText smsCodeInput() {
        return (EditText) findViewById(R.id.user_forget_smscode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_passwd_second;
    }


}
