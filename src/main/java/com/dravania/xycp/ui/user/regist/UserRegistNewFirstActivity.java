/*
 * Runs the first registration screen, where the user enters a phone number and an image captcha,
 * requests an SMS code, then submits that code for checking. startCountdown wires the send button
 * through an RxJava chain that validates input, calls presenter.sendSmsCode and ticks a 120-second
 * countdown on the button. The presenter answers through showSendSmsCodeResult, showCountdown and
 * onValidateSuccess. State passes between steps through the businessId field and the "registsp"
 * preferences, where the key userstudentcodeuuid first holds the captcha UUID and later the
 * business id returned by a successful send. On success the phone and SMS code are saved there for
 * UserRegistNewSecondActivity.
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
import android.widget.ImageView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.glide.ImageLoader2;
import com.dravania.xycp.contract.SmsCodeContract;
import com.dravania.xycp.model.req.teacher.mine.CheckValidateSmsCodeReq;
import com.dravania.xycp.model.req.user.regist.SendSmsCodeReq;
import com.dravania.xycp.model.resp.user.regist.SendSmsCodeResp;
import com.dravania.xycp.presenter.teacher.mine.SmsCodePresenter;
import com.dravania.xycp.ui.common.CommonWebViewActivity;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.utils.ServerUrls;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * 用户注册
 */
public class UserRegistNewFirstActivity extends BaseActivity<SmsCodePresenter> implements View.OnClickListener, SmsCodeContract.SmsCodeView {

    /**
     * Send button, which is disabled with a grey background while the countdown runs and restored
     * when it ends or is reset.
     */
    Button sendSmsButton;

    /**
     * Subscription of the click-to-countdown chain. Disposing it stops both click handling and any
     * running countdown, so every reset must call startCountdown again.
     */
    Disposable countdownDisposable;

    /**
     * Business id from the last successful send. It stays null or empty until then, and onClick
     * refuses to verify while it is empty.
     */
    String businessId;

    CheckBox agreementCheckBox;

    /**
     * Countdown length in seconds, used both for the first label and for the number of ticks.
     */
    int countdownSeconds = 120;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserRegistNewFirstActivity.class));
    }

    @Override
    protected void initViews() {
        // Injection supplies the presenter before initData and the click chain use it.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(toolbar, "用户注册");

        agreementCheckBox = (CheckBox) findViewById(R.id.regist_name_cb);
        sendSmsButton = (Button) findViewById(R.id.regist_teacher_send_sms_btn);
        findViewById(R.id.regist_teacher_send_sms_btn).setOnClickListener(this);
        findViewById(R.id.regist_teacher_sms_next).setOnClickListener(this);
        // Clears any SMS code saved by an earlier pass, so a stale code is not carried into the
        // next screen.
        PreferencesHelper.getInstance(this, "registsp").putString("userstudentcode", "");
        findViewById(R.id.regist_name_xieyi).setOnClickListener(this);
        startCountdown();
        // codeImageView must be assigned before refreshImageCode runs, since the captcha image is
        // loaded into it.
        codeImageView = (ImageView) findViewById(R.id.regist_student_code_iv);
        codeImageView.setOnClickListener(this);
        refreshImageCode();
    }

    @Override
    public void showSendSmsCodeResult(SendSmsCodeResp resp) {
        // A null response is treated as a failed send: the captcha is cleared and reloaded, the
        // running countdown is cancelled, and the button is restored and rewired so the user can
        // try again at once.
        if (resp == null) {
            getImageCodeEditText().setText("");
            refreshImageCode();
            countdownDisposable.dispose();
            sendSmsButton.setEnabled(true);
            sendSmsButton.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
            sendSmsButton.setText("发送验证码");
            startCountdown();
        } else {
            ToastHelper.showShortToast("验证码发送成功");
            // Kept in the field for the verify step and in preferences, where it replaces the
            // captcha UUID and is later read by the second screen.
            businessId = resp.getBusinessId();
            PreferencesHelper.getInstance(UserRegistNewFirstActivity.this, "registsp").putString("userstudentcodeuuid", resp.getBusinessId());
        }
    }

    // 点击发送按钮：校验输入、请求短信验证码并开始倒计时
    public void startCountdown() {
        // throttleFirst drops repeat clicks within one second. The chain subscribes on the main
        // thread because view click listeners must be attached there.
        countdownDisposable = RxView.clicks(sendSmsButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Object, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Object o) throws Exception {
                        // Returning Observable.empty() here stops this click, so no request is sent and no
                        // countdown starts.
                        if (TextUtils.isEmpty(getPhoneEditText().getText().toString())) {
                            ToastHelper.showShortToast("手机号不能为空");
                            return Observable.empty();
                        }

                        if (TextUtils.isEmpty(getImageCodeEditText().getText().toString())) {
                            ToastHelper.showShortToast("图片验证码不能为空");
                            return Observable.empty();
                        }

                        return Observable.just(true);
                    }
                })
                .flatMap(new Function<Object, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(Object click) throws Exception {
                        // The button is disabled and relabelled before the request, so no second
                        // send can start during the countdown.
                        RxView.enabled(sendSmsButton).accept(false);
                        RxTextView.text(sendSmsButton).accept("剩余 " + countdownSeconds + " 秒");
                        sendSmsButton.setBackground(getResources().getDrawable(R.drawable.smscode_false_bg));
                        SendSmsCodeReq req = new SendSmsCodeReq();
                        req.setPhone(getPhoneEditText().getText().toString());
                        req.setType(1);
                        req.setImageCode(getImageCodeEditText().getText().toString());
                        // Sends the UUID the current captcha image was loaded with, or a business
                        // id from an earlier send, so the typed image code can be matched to it.
                        String businessId = PreferencesHelper.getInstance(UserRegistNewFirstActivity.this, "registsp").getString("userstudentcodeuuid", "");
                        req.setBusinessId(businessId);
                        presenter.sendSmsCode(req);
                        // Ticks run on the io scheduler. take(120) gives 120 ticks numbered 0 to
                        // 119, which the map turns into 119 down to 0; for example, the first tick
                        // after one second shows 119.
                        return Observable.interval(1L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.io())
                                .take(countdownSeconds)
                                .map(new Function<Long, Long>() {
                                    @Override
                                    public Long apply(Long aLong) throws Exception {
                                        return countdownSeconds - (aLong + 1);
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Values arrive on the main thread because of observeOn, so views can be
                        // touched here. Reaching 0 re-enables the button and restores its label.
                        if (aLong == 0) {
                            RxView.enabled(sendSmsButton).accept(true);
                            sendSmsButton.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                            RxTextView.text(sendSmsButton).accept("发送验证码");
                        } else {
                            RxTextView.text(sendSmsButton).accept("剩余 " + aLong + " 秒");
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_new_layout_first;
    }

    private EditText getPhoneEditText() {
        return (EditText) findViewById(R.id.regist_teacher_phone_et);
    }

    private EditText getSmsCodeEditText() {
        return (EditText) findViewById(R.id.regist_teacher_sms_et);
    }

    private EditText getImageCodeEditText() {
        return (EditText) findViewById(R.id.regist_student_code_et);
    }

    private ImageView codeImageView;

    public void refreshImageCode() {
        // Each refresh makes a new random UUID, stores it under userstudentcodeuuid and loads the
        // captcha image keyed by it, so the typed code belongs to the latest UUID.
        String uuid = UUID.randomUUID().toString();
        PreferencesHelper.getInstance(this, "registsp").putString("userstudentcodeuuid", uuid);
        ImageLoader2.loadImage(this, ServerUrls.of("https://api.example/v1/image/validateCode?uuid=" + uuid), codeImageView);
    }

    @Override
    public void onValidateSuccess() {
        // Saves the phone and the verified SMS code, which UserRegistNewSecondActivity reads back
        // when registering.
        PreferencesHelper.getInstance(this, "registsp").putString("userphone", getPhoneEditText().getText().toString());
        PreferencesHelper.getInstance(this, "registsp").putString("userstudentcode", getSmsCodeEditText().getText().toString());
        UserRegistNewSecondActivity.start(this);
    }


    @Override
    public void showCountdown() {
        // Resets the step: clearing businessId forces a new send before verifying, the countdown
        // is cancelled and the send button rewired, and the typed SMS code is erased.
        businessId = "";
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        sendSmsButton.setEnabled(true);
        sendSmsButton.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
        sendSmsButton.setText("发送验证码");
        startCountdown();
        getSmsCodeEditText().setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the interval, so no tick touches the views of a destroyed activity.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regist_student_code_iv:
                refreshImageCode();
                break;
            case R.id.regist_teacher_sms_next:
                // Checks run in order: the agreement box, then an SMS code is present, then a code
                // has been sent. Each failure shows a toast and sends nothing.
                if (!agreementCheckBox.isChecked()) {
                    ToastHelper.showShortToast("您没有同意示例用户使用协议");
                    return;
                }
                if (TextUtils.isEmpty(getSmsCodeEditText().getText().toString())) {
                    ToastHelper.showShortToast("验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(businessId)) {
                    ToastHelper.showShortToast("请先发送验证码");
                    return;
                }
                showLoadingDialog("验证中");

                CheckValidateSmsCodeReq req = new CheckValidateSmsCodeReq();
                req.setBusinessId(businessId);
                req.setCode(getSmsCodeEditText().getText().toString());
                req.setPhone(getPhoneEditText().getText().toString());
                // The type is sent as the string "1" here, while the send request uses the int 1.
                req.setType("1");
                presenter.checkValidateSmsCode(req);
                break;
            case R.id.regist_name_xieyi:
                // Opens the user agreement page in the shared web view screen.
                CommonWebViewActivity.start(this, "http://wx.example/project/xycp_app_new/protocol.php");
                break;
        }
    }
}
