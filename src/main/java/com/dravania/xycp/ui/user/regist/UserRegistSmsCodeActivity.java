/*
 * Teacher registration screen where the user asks for an SMS code for the phone number kept in the
 * "registsp" preferences, then types the code and submits. A tap on the send button disables it,
 * asks the presenter for a code, and runs a 120-second countdown on the button label. The
 * presenter's reply supplies the businessId, which must be present before Next will submit. On a
 * successful registration the saved name and password are read back, "registsp" is cleared, and
 * the success screen opens with mode 3.
 */
package com.dravania.xycp.ui.user.regist;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.user.account.RegisterContract;
import com.dravania.xycp.model.req.user.regist.SendSmsCodeReq;
import com.dravania.xycp.model.req.user.regist.TeacherRegistReq;
import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.model.resp.user.WXEntryRespDB;
import com.dravania.xycp.model.resp.user.regist.SendSmsCodeResp;
import com.dravania.xycp.presenter2.RegisterPresenter;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.ToastHelper;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.litepal.crud.DataSupport;

public class UserRegistSmsCodeActivity extends BaseActivity<RegisterPresenter> implements View.OnClickListener
        , RegisterContract.RegisterView
{
    EditText codeEditText;
    Button nextButton;
    Button sendSmsButton;

    /**
     * Set only by showSmsCodeResult, so it stays empty until a code has been sent successfully;
     * onClick refuses to register while it is empty.
     */
    String businessId;


    public static void start(Context context)
    {
        Intent intent = new Intent(context,UserRegistSmsCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showSmsCodeResult(SendSmsCodeResp resp)
    {
        ToastHelper.showShortToast("验证码发送成功");
        // Each successful send replaces the id, so registration always carries the id of the most
        // recent code.
        businessId = resp.getBusinessId();
    }

    @Override
    public void showTeacherRegistResult(UserLoginResp resp, int step)
    {
        // Name and password must be read before the clear below, or they would come back as empty
        // strings.
        String name = PreferencesHelper.getInstance(this,"registsp").getString("usename","");
        String pass = PreferencesHelper.getInstance(this,"registsp").getString("usepasswd","");
        PreferencesHelper.getInstance(this,"registsp").clear();
        // The teacher flow passes 3 here, while the student flow passes 1.
        UserRegistSuccessActivity.start(this,name,pass,3);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_regist_teacher_smscode;
    }

    @Override
    protected void initData()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(toolbar,"用户注册");

        codeEditText = (EditText) findViewById(R.id.regist_teacher_sms_et);
        nextButton = (Button) findViewById(R.id.regist_teacher_sms_next);
        sendSmsButton = (Button) findViewById(R.id.regist_teacher_send_sms_btn);
        nextButton.setOnClickListener(this);

        // 点击发送验证码后按秒倒计时，倒计时结束前按钮不可用
        RxView.clicks(sendSmsButton).throttleFirst(1, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .flatMap(new io.reactivex.functions.Function<Object, ObservableSource<Long>>()
                  {
                      // Runs once for each click that gets past throttleFirst, and returns the
                      // countdown stream that flatMap merges into the subscriber below.
                      @Override
                      public ObservableSource<Long> apply(Object click) throws Exception
                      {
                          // The button is disabled at once, so further taps cannot start a second
                          // request and a second countdown while one is running.
                          RxView.enabled(sendSmsButton).accept(false);
                          RxTextView.text(sendSmsButton).accept("剩余 " + countdownSeconds + " 秒");
                          sendSmsButton.setBackgroundResource(R.color.gray);

                          SendSmsCodeReq smsCodeReq = new SendSmsCodeReq();
                          smsCodeReq.setPhone(PreferencesHelper.getInstance(UserRegistSmsCodeActivity.this,"registsp").getString("userphone",""));
                          smsCodeReq.setType(1);
                          presenter.requestSmsCode(smsCodeReq);
                          // interval emits 0, 1, 2 … once per second on the io scheduler, and take
                          // stops it after countdownSeconds ticks (120), so each click yields
                          // exactly 120 values.
                          return Observable.interval(1, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.io())
                                  .take(countdownSeconds)
                                  .map(new io.reactivex.functions.Function<Long, Long>()
                                  {
                                      @Override
                                      public Long apply(Long aLong) throws Exception
                                      {
                                          // Turns tick n into the seconds left: tick 0 gives 119
                                          // and tick 119 gives 0, so the last value is always 0.
                                          return countdownSeconds - (aLong + 1);
                                      }
                                  });

                      }
                  }
            )
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new io.reactivex.functions.Consumer<Long>()
               {
                   @Override
                   public void accept(Long aLong) throws Exception
                   {
                       // Only the final tick reaches 0; it re-enables the button and restores its
                       // colour and label so another code can be requested.
                       if (aLong == 0)
                       {
                           RxView.enabled(sendSmsButton).accept(true);
                           sendSmsButton.setBackgroundResource(R.color.colorPrimary);
                           RxTextView.text(sendSmsButton).accept("发送验证码");
                       }
                       else
                       {
                           RxTextView.text(sendSmsButton).accept("剩余 " + aLong + " 秒");
                       }

                   }
               });

    }

    /**
     * The field initializer runs when the activity is constructed, before initData, so the first
     * label reads "剩余 120 秒".
     */
    int countdownSeconds = 120;


    @Override
    protected void initViews()
    {
        buildActivityComponent().inject(this);
    }


    @Override
    public void onClick(View v)
    {
        if(v.getId() == R.id.regist_teacher_sms_next)
        {
            // An empty code is reported first; the businessId check only runs once something has
            // been typed.
            if(TextUtils.isEmpty(codeEditText.getText().toString().trim()))
            {
                ToastHelper.showShortToast("验证码不能为空");
            }
            else if(TextUtils.isEmpty(businessId))
            {
                // An empty businessId means no send has succeeded yet, so there is no code to
                // match against.
                ToastHelper.showShortToast("请填写发送到您手机中的验证码");
            }
            else
            {
                showLoadingDialog("注册中");
                 TeacherRegistReq req = new TeacherRegistReq();
                String name = PreferencesHelper.getInstance(this,"registsp").getString("usename","");
                String pass = PreferencesHelper.getInstance(this,"registsp").getString("usepasswd","");
                String phone = PreferencesHelper.getInstance(this,"registsp").getString("userphone","");
                req.setBusinessId(businessId);
                req.setCode(codeEditText.getText().toString().trim());
                req.setPassword(pass);
                req.setPhone(phone);
                // The flag comes from the separate "wxfile" preferences, and only a value of 1
                // loads the latest WXEntryRespDB row.
                int flag = PreferencesHelper.getInstance(this,"wxfile").getInt("flag",0);
                if(flag==1){
                    WXEntryRespDB wxEntryRespDB = DataSupport.findLast(WXEntryRespDB.class);
                }
                presenter.requestTeacherRegist(req);
            }

        }
    }
}
