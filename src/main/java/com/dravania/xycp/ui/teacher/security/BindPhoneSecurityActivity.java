/*
 * Binds a phone number to the signed-in teacher's account. A captcha image is loaded under a fresh
 * random id, and that id is sent with the SMS-code request. The id returned by the SMS request is
 * then sent with the bind request. The send button is driven by an RxJava chain that checks the
 * inputs, calls the presenter and runs a countdown. The presenter reports back through
 * onSmsCodeSent and onPhoneBound, and a failed send tears the chain down and builds it again.
 */
package com.dravania.xycp.ui.teacher.security;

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
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.component.glide.ImageLoader2;
import com.dravania.xycp.contract.PhoneSecurityContract;
import com.dravania.xycp.event.SecurityChangedEvent;
import com.dravania.xycp.model.req.teacher.mine.AddPhoneSecurityReq;
import com.dravania.xycp.model.req.user.regist.SendSmsCodeReq;
import com.dravania.xycp.model.resp.user.regist.SendSmsCodeResp;
import com.dravania.xycp.presenter.teacher.mine.PhoneSecurityPresenter;
import com.dravania.xycp.utils.KeyboardUtils;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.utils.ServerUrls;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Screen that sends an SMS code guarded by an image captcha, then submits phone, code and token to
 * bind the phone.
 */
public class BindPhoneSecurityActivity extends BaseActivity<PhoneSecurityPresenter>
        implements View.OnClickListener,PhoneSecurityContract.PhoneSecurityView {

    /**
     * Opens the screen with a plain explicit intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BindPhoneSecurityActivity.class);
        context.startActivity(intent);
    }

    private ImageView codeImageView;

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    protected void initData() {
        setupToolbarNavCallback((Toolbar)findViewById(R.id.tool_bar),"绑定手机号");
        sendSmsButton =(Button)findViewById(R.id.bind_phone_phone_send_sms);
        findViewById(R.id.bind_phone_btn).setOnClickListener(this);

        // Needs sendSmsButton assigned just above, because the click stream subscribes to that
        // view.
        bindSendSmsButton();

        //图形验证码部分初始化
        codeImageView = (ImageView)findViewById(R.id.regist_student_code_iv);
        codeImageView.setOnClickListener(this);
        // Runs after codeImageView is assigned, since loadCaptcha draws into it.
        loadCaptcha();
    }

    @Override
    protected void onNavigationBack() {
        exitPage();
    }

    private Button sendSmsButton;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.bind_phone_btn:
                if (TextUtils.isEmpty(getSmsCodeEditText().getText().toString())) {
                    ToastHelper.showShortToast("验证码不能为空");
                    return;
                }
                // businessId is set only by a successful onSmsCodeSent, so this blocks binding
                // before any code was sent.
                if (TextUtils.isEmpty(businessId)) {
                    ToastHelper.showShortToast("请先发送验证码");
                    return;
                }
                showLoadingDialog("绑定中");
                // The SMS uuid must be the id returned by the SMS request, not the captcha uuid
                // kept in preferences.
                AddPhoneSecurityReq r = new AddPhoneSecurityReq();
                r.setSmsuuid(businessId);
                String token = UserInfoManager.getInstance().getToken();
                r.setToken(token);
                r.setSmscode(getSmsCodeEditText().getText().toString());
                r.setPhone(getPhoneEditText().getText().toString());
                presenter.addPhoneSecurity(r);
                break;
            case R.id.regist_student_code_iv:
                loadCaptcha();
                break;
        }
    }


    private EditText getPhoneEditText() {
        return (EditText) findViewById(R.id.bind_phone_phone_tv);
    }

    /**
     * Each call stores a new random uuid in the "registsp" preferences and fetches the captcha
     * image for it. The image code typed later must therefore match the newest image.
     */
    public void loadCaptcha() {
        String uuid = UUID.randomUUID().toString();
        PreferencesHelper.getInstance(this,"registsp")
                .putString("userstudentcodeuuid",uuid);
        String picSrc = ServerUrls.of("https://api.service.example/v1/image/validateCode?uuid=" + uuid);
        ImageLoader2.loadImage(this,picSrc,codeImageView);
    }

    private EditText getSmsCodeEditText() {
        return (EditText) findViewById(R.id.bind_phone_smscode);
    }

    private EditText getImageCodeEditText() {
        return (EditText) findViewById(R.id.regist_student_code_et);
    }

    /**
     * Subscription for the send-button chain; it is disposed on send failure and in onDestroy.
     */
    io.reactivex.disposables.Disposable disposable;

    /**
     * Id from the last successful SMS send; null until then.
     */
    String businessId;

    /**
     * 发送验证码
     */
    public void bindSendSmsButton() {
        // throttleFirst drops clicks within one second of an accepted one. The button is also
        // disabled for the whole countdown, so a second send cannot start meanwhile.
        disposable = RxView.clicks(sendSmsButton).throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(new io.reactivex.functions.Function<Object, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Object click) throws Exception {
                        // Returning an empty observable ends this click quietly, so no request
                        // goes out and no countdown starts.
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
                }).flatMap(new io.reactivex.functions.Function<Object, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(Object valid) throws Exception {
                        // The button is disabled and shows the full count at once, because the
                        // first interval tick only arrives after one second.
                        RxView.enabled(sendSmsButton).accept(false);
                        RxTextView.text(sendSmsButton).accept("剩余 " + countdownSeconds + " 秒");
                        sendSmsButton.setBackground(getResources().getDrawable(R.drawable.smscode_false_bg));

                        SendSmsCodeReq r = new SendSmsCodeReq();
                        r.setPhone(getPhoneEditText().getText().toString());
                        r.setType(1);
                        r.setImageCode(getImageCodeEditText().getText().toString());
                        // Reads the uuid stored by loadCaptcha so the server can match the typed
                        // image code to the image it served.
                        String uuid = PreferencesHelper.getInstance(BindPhoneSecurityActivity.this, "registsp")
                                .getString("userstudentcodeuuid", "");
                        r.setBusinessId(uuid);

                        // Sends the request without waiting for a reply; the countdown below
                        // starts even if the send later fails.
                        presenter.sendSmsCode(r);

                        int s = 1;
                        // Ticks 0, 1, 2… on the io scheduler, and take stops it after
                        // countdownSeconds ticks.
                        return Observable.interval(s, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.io())
                                .take(countdownSeconds)
                                .map(new io.reactivex.functions.Function<Long, Long>() {
                                    @Override
                                    public Long apply(Long aLong) throws Exception {
                                        // Turns tick n into the seconds left: with 120, tick 0
                                        // gives 119 and tick 119 gives 0.
                                        return countdownSeconds - (aLong + 1);
                                    }
                                });

                    }
                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // A value of 0 is the last tick, so the button is re-enabled and its label
                        // and background restored.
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

    /**
     * Length of the resend countdown in seconds. It sets both the number of interval ticks and the
     * first label shown.
     */
    int countdownSeconds = 120;

    @Override
    public void onSmsCodeSent(SendSmsCodeResp data) {
        // A null response means the send failed, so the code cannot be used.
        if (data != null) {
            businessId = data.getBusinessId();
            ToastHelper.showShortToast("验证码发送成功");
        } else {
            //失败
            getImageCodeEditText().setText("");
            // 重新获取图片
            loadCaptcha();
            //断开链接
            disposable.dispose();
            //重新设置发送
            sendSmsButton.setEnabled(true);
            // With the chain disposed, no final tick will restore the button, so the label and
            // background are reset here.
            sendSmsButton.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
            sendSmsButton.setText("发送验证码");
            // Builds a new click subscription, because the old one was disposed and would ignore
            // further clicks.
            bindSendSmsButton();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its ticks no longer touch views of a destroyed activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onPhoneBound() {
        //通知信息发生变更
        SecurityChangedEvent event = new SecurityChangedEvent();
        // Posted before the dialog so listeners of SecurityChangedEvent can refresh the user's data.
        RxBus.getInstance().post(event);
        // The dialog closes the screen afterwards, so no further handling follows the bind.
        showTipDialogThenFinish("绑定成功");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断是否点击返回键
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back is consumed so the keyboard is hidden before the screen closes, the same path
            // as the toolbar back.
            exitPage();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 退出界面
     */
    public void exitPage() {
        // Hides the keyboard before finish() so it does not stay open over the previous screen.
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

}
