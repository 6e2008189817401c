/*
 * Binds an e-mail address to the account in two steps: first request a code, then submit that
 * code. startCountdown turns the send button into an RxJava chain that checks the address,
 * disables the button, asks the presenter to send the code and counts down the seconds on the
 * button label. showSendMailCodeResult stores the returned businessId when the send succeeds, or
 * tears the chain down and rebuilds it when it fails. The bind button submits only when a code has
 * been typed and a businessId exists, and onAddMailSecuritySuccess then broadcasts a
 * SecurityChangedEvent and closes the screen. sendCodeDisposable is shared by these steps and is
 * released in onDestroy.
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

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.MailSecurityContract;
import com.dravania.xycp.event.SecurityChangedEvent;
import com.dravania.xycp.model.req.teacher.mine.AddMailSecurityReq;
import com.dravania.xycp.model.req.teacher.mine.SendMailCodeReq;
import com.dravania.xycp.model.resp.teacher.mine.SendMailCodeResp;
import com.dravania.xycp.presenter.teacher.mine.MailSecurityPresenter;
import com.dravania.xycp.utils.KeyboardUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class BindMailSecurityActivity extends BaseActivity<MailSecurityPresenter> implements View.OnClickListener, MailSecurityContract.MailSecurityView {
    public static void start(Context context) {
        context.startActivity(new Intent(context, BindMailSecurityActivity.class));
    }

    /**
     * Length of the countdown in seconds. It sets both the first label text and how many interval
     * ticks are taken, so the label and the tick count stay in step when it changes.
     */
    int countdownSeconds = 60;
    /**
     * Set only by a successful send-code response. While it is empty, the bind button refuses to
     * submit.
     */
    String businessId;
    /**
     * Holds the whole click subscription, not a single countdown. Disposing it therefore also
     * stops listening for send clicks until startCountdown subscribes again.
     */
    io.reactivex.disposables.Disposable sendCodeDisposable;
    private Button sendCodeButton;

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        setupToolbarNavCallback((Toolbar) findViewById(R.id.tool_bar), "绑定邮箱");
        sendCodeButton = (Button) findViewById(R.id.bind_mail_send_sms);
        findViewById(R.id.bind_mail_btn).setOnClickListener(this);
        // Must run after sendCodeButton has been looked up, because startCountdown subscribes to
        // that button's clicks.
        startCountdown();
    }

    /**
     * 启动短信验证码发送倒计时事件监听器
     */
    public void startCountdown() {
        // throttleFirst keeps only the first tap in any one-second window. Click events are
        // subscribed on the main thread because RxBinding attaches its listener to the view there.
        sendCodeDisposable = RxView.clicks(sendCodeButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object aVoid) throws Exception {
                        return checkMailNotEmpty(aVoid);
                    }

                    /**
                     * 验证邮箱不为空
                     */
                    public ObservableSource<Boolean> checkMailNotEmpty(Object aVoid) throws Exception {
                        // Only a non-empty mail field reaches Observable.just(true). An empty one shows a
                        // toast instead and sends no code request.
                        if (TextUtils.isEmpty(getMailEditText().getText().toString())) {
                            ToastHelper.showShortToast("邮箱不能为空");
                            return Observable.empty();
                        }

                        return Observable.just(true);
                    }
                })
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object validate) throws Exception {
                        return startSendCountdown(validate);
                    }

                    /**
                     * 处理点击发送事件，修改发送验证码按钮UI正在进行倒计时提醒，并发送获取验证码请求数据给服务器，后续再启动定时器，每秒减一
                     */
                    public ObservableSource<Long> startSendCountdown(Object validate) throws Exception {
                        //先关闭点击
                        RxView.enabled(sendCodeButton).accept(false);
                        //显示倒计时初始数字
                        RxTextView.text(sendCodeButton).accept("剩余 " + countdownSeconds + " 秒");
                        // The button stays disabled for the whole countdown. That is what keeps a
                        // second click from starting another flatMap chain that would overlap this
                        // one.
                        sendCodeButton.setBackground(getResources().getDrawable(R.drawable.smscode_false_bg));
                        //执行获取验证码请求
                        SendMailCodeReq req = new SendMailCodeReq();
                        req.setEmail(getMailEditText().getText().toString());
                        req.setType(1);
                        req.setToken(UserInfoManager.getInstance().getToken());
                        // The code request is sent at the same time as the countdown starts. Its
                        // result arrives separately through showSendMailCodeResult.
                        presenter.sendMailCode(req);

                        // interval emits 0, 1, 2 and so on once per second on the io scheduler,
                        // and take keeps exactly countdownSeconds of those ticks.
                        return Observable.interval(1, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.io()).take((long) countdownSeconds).map(new Function() {
                            @Override
                            public Object apply(Object aLong) throws Exception {
                                return nextCountdownValue((Long) aLong);
                            }

                            public Long nextCountdownValue(Long tick) throws Exception {
                                // Turns a tick into the seconds left. With 60, tick 0 gives 59 and
                                // tick 59 gives 0, so the last value of every countdown is 0.
                                return countdownSeconds - (tick + 1);
                            }
                        });
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    // Runs on the main thread because of the observeOn above, since interval emits
                    // on io and the button may only be changed on the UI thread.
                    @Override
                    public void accept(Object aLong) throws Exception {
                        updateCountdown((Long) aLong);
                    }

                    /**
                     * 更新定时器UI
                     */
                    public void updateCountdown(Long aLong) throws Exception {
                        // Zero arrives only on the last tick. It re-enables the button and
                        // restores the "发送" label and the normal background.
                        if (aLong == 0) {
                            RxView.enabled(sendCodeButton).accept(true);
                            sendCodeButton.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                            RxTextView.text(sendCodeButton).accept("发送");
                        } else {
                            RxTextView.text(sendCodeButton).accept("剩余 " + aLong + " 秒");
                        }
                    }
                });
    }

    /**
     * 发送验证码后显示发送状态
     */
    @Override
    public void showSendMailCodeResult(SendMailCodeResp resp) {
        // A non-null response counts as a successful send and supplies the businessId that the
        // bind request needs. A null response counts as a failure.
        if (resp != null) {
            businessId = resp.getBusinessId();
            ToastHelper.showShortToast("验证码发送成功");
        } else {
            //取消定时器，重新启动发送验证码定时器
            sendCodeDisposable.dispose();
            sendCodeButton.setEnabled(true);
            sendCodeButton.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
            sendCodeButton.setText("发送");
            //将定时器重新复位到初始化状态数据
            startCountdown();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen destroyed before initData subscribed, and the isDisposed
        // check skips a subscription that was already disposed after a failed send.
        if (sendCodeDisposable != null && !sendCodeDisposable.isDisposed()) {
            sendCodeDisposable.dispose();
        }
    }

    @Override
    protected void onNavigationBack() {
        closeActivity();
    }

    /**
     * 手机返回按键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so closeActivity can hide the keyboard before the screen
        // finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回键关闭处理
     */
    public void closeActivity() {
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

    /**
     * 处理响应数据
     */
    @Override
    public void onAddMailSecuritySuccess() {
        SecurityChangedEvent event = new SecurityChangedEvent();
        RxBus.getInstance().post(event);
        showTipDialogThenFinish("绑定成功");
    }

    /**
     * 点击事件监听
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind_mail_btn://点击绑定邮箱按钮
                // The checks run in order and stop at the first failure, so a tap shows at most
                // one toast: a missing code is reported before a missing send step.
                if (TextUtils.isEmpty(getSmsCodeEditText().getText().toString())) {
                    ToastHelper.showShortToast("验证码不能为空");
                } else if (TextUtils.isEmpty(businessId)) {
                    ToastHelper.showShortToast("请先发送验证码");
                } else {
                    //校验通过，网络数据请求
                    showLoadingDialog("绑定中");

                    // The address and the code are read from the fields at submit time and sent
                    // together with the businessId from the send step and the session token.
                    AddMailSecurityReq req = new AddMailSecurityReq();
                    req.setType(1);
                    req.setBusinessId(businessId);
                    req.setToken(UserInfoManager.getInstance().getToken());
                    req.setCode(getSmsCodeEditText().getText().toString());
                    req.setMail(getMailEditText().getText().toString());

                    presenter.addMailSecurity(req);
                }
                break;
        }
    }

    /**
     * 获取邮箱输入框
     */
    private EditText getMailEditText() {
        return (EditText) findViewById(R.id.bind_mail_mail_tv);
    }

    /**
     * 获取验证码输入框
     */
    private EditText getSmsCodeEditText() {
        return (EditText) findViewById(R.id.bind_mail_smscode);
    }

    @Override
    protected void initViews() {
        // Injects the presenter used by both the send-code and the bind requests.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_mail;
    }
}
