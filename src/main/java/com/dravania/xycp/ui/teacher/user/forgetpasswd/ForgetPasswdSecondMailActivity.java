/*
 * Runs the mail step of password recovery: the user types a mail address, asks for a code and
 * confirms it. startCountdown wires the Send button to an Rx chain that checks for a non-empty
 * address, sends the request and runs a 60-second countdown. The reply to a send stores a business
 * id as "smsuuid" in the "forgetpasswd" preferences, and confirming needs that id.
 * onMailCodeChecked saves the code and the address and opens the third step with mode 2.
 * onMailReset clears the id and resets the button.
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

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.contract.MailCodeContract;
import com.dravania.xycp.model.req.teacher.mine.CheckValidateSmsCodeReq;
import com.dravania.xycp.model.req.teacher.mine.SendMailCodeReq;
import com.dravania.xycp.model.resp.teacher.mine.SendMailCodeResp;
import com.dravania.xycp.presenter.teacher.mine.MailCodePresenterImpl;
import com.dravania.xycp.utils.KeyboardUtils;
import com.dravania.xycp.utils.PreferencesHelper;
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

import java.util.concurrent.TimeUnit;

public class ForgetPasswdSecondMailActivity extends BaseActivity<MailCodePresenterImpl> implements View.OnClickListener, MailCodeContract.MailCodeView {
    /**
     * Passes the mail address as the "name" extra. An empty string leaves the mail field editable.
     */
    public static void start(Context context, String mail) {
        Intent intent = new Intent(context, ForgetPasswdSecondMailActivity.class);
        intent.putExtra("name", mail);
        context.startActivity(intent);
    }

    /**
     * This is the label shown right after a send and also the number of ticks taken, so 60 gives
     * labels 59 down to 0.
     */
    int countdownSeconds = 60;
    /**
     * Holds the click-to-countdown chain. Disposing it stops the timer and also stops listening
     * for Send taps.
     */
    Disposable countdownDisposable;

    private Button sendButton;

    @Override
    protected void initData() {
        setupToolbarNavCallback((Toolbar) findViewById(R.id.tool_bar), "找回密码");
        sendButton = (Button) findViewById(R.id.bind_mail_send_sms);
        findViewById(R.id.bind_mail_btn).setOnClickListener(this);
        // sendButton must already be assigned, since startCountdown subscribes to its clicks.
        startCountdown();
        String mail = getIntent().getStringExtra("name");
        // A non-empty address from the caller is filled in and locked.
        if (!TextUtils.isEmpty(mail)) {
            mailInput().setText(mail);
            mailInput().setEnabled(false);
        }
    }


    @Override
    protected void onNavigationBack() {
        goBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through goBack, which hides the keyboard first. Returning true stops
        // the default back handling.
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

    // Send button: validates the mail address, requests the mail code and shows a countdown.
    public void startCountdown() {
        // throttleFirst drops taps within one second of an accepted one. An empty address ends the
        // tap with an empty Observable, so no request or countdown follows.
        countdownDisposable = RxView.clicks(sendButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Object, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Object o) throws Exception {
                        if (TextUtils.isEmpty(mailInput().getText().toString())) {
                            ToastHelper.showShortToast("邮箱不能为空");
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
                        SendMailCodeReq sendMailCodeReq = new SendMailCodeReq();
                        sendMailCodeReq.setEmail(mailInput().getText().toString());
                        sendMailCodeReq.setType(2);
                        presenter.sendMailCode(sendMailCodeReq);
                        return Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                                .take(countdownSeconds)
                                .map(new Function<Long, Long>() {
                                    @Override
                                    public Long apply(Long aLong) throws Exception {
                                        // With 60 the first tick (aLong 0) gives 59 and the 60th
                                        // tick (aLong 59) gives 0, after which take completes.
                                        return countdownSeconds - (aLong + 1);
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // At 0 the button is enabled again with its normal background and the "发送"
                        // label. Other values show the seconds left.
                        if (aLong == 0L) {
                            RxView.enabled(sendButton).accept(true);
                            sendButton.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                            RxTextView.text(sendButton).accept("发送");
                        } else {
                            RxTextView.text(sendButton).accept("剩余 " + aLong + " 秒");

                        }
                    }
                });
    }

    @Override
    public void onMailReset() {
        PreferencesHelper.getInstance(this, "forgetpasswd").putString("smsuuid", "");
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        sendButton.setEnabled(true);
        sendButton.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
        sendButton.setText("发送");
        startCountdown();
        codeInput().setText("");
    }

    @Override
    public void onMailCodeSent(SendMailCodeResp mailCodeResp) {
        if (mailCodeResp != null) {
            PreferencesHelper.getInstance(this, "forgetpasswd").putString("smsuuid", mailCodeResp.getBusinessId());
            ToastHelper.showShortToast("验证码发送成功");
        } else {
            countdownDisposable.dispose();
            sendButton.setEnabled(true);
            sendButton.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
            sendButton.setText("发送");
            startCountdown();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending interval ticks from updating the button after the activity is destroyed.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void onMailCodeChecked() {
        // The code and the mail address are saved under "smscode" and "phone" in "forgetpasswd"
        // before the third step opens with mode 2.
        PreferencesHelper.getInstance(this, "forgetpasswd").putString("smscode", codeInput().getText().toString());
        PreferencesHelper.getInstance(this, "forgetpasswd").putString("phone", mailInput().getText().toString());
        ForgetPasswdThirdActivity.start(this, 2);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bind_mail_btn:
                // The code input is checked before the business id. An empty id means no
                // successful send reply is stored, or onMailReset has cleared it.
                String smsUuid = PreferencesHelper.getInstance(this, "forgetpasswd").getString("smsuuid", "");
                if (TextUtils.isEmpty(codeInput().getText().toString())) {
                    ToastHelper.showShortToast("验证码不能为空");
                    return;
                } else if (TextUtils.isEmpty(smsUuid)) {
                    ToastHelper.showShortToast("请先发送验证码");
                    return;
                }
                showLoadingDialog("验证中");
                CheckValidateSmsCodeReq req = new CheckValidateSmsCodeReq();
                req.setBusinessId(PreferencesHelper.getInstance(this, "forgetpasswd").getString("smsuuid", ""));
                req.setCode(codeInput().getText().toString());
                // The same check request type as the phone screen is used, filled with the mail
                // address instead of a phone and with the string type "2".
                req.setEmail(mailInput().getText().toString());
                req.setType("2");
                presenter.checkMailValidateCode(req);
                break;
        }
    }

    private EditText mailInput() {
        return (EditText) findViewById(R.id.bind_mail_mail_tv);
    }

    private EditText codeInput() {
        return (EditText) findViewById(R.id.bind_mail_smscode);
    }

    @Override
    protected void initViews() {

        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_passwd_second_mail;
    }
}
