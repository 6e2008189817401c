/*
 * Splash screen that refreshes the stored token in the background while a timed SplashView shows,
 * then sends the user to a main screen or to login. initData starts statistics, sets a tip flag,
 * posts the token from "tokenfile" to the refresh endpoint, shows the splash and clears the cached
 * grade and subject. When the splash finishes, the "rememberloginstatus" flag and the login state
 * decide the target. Every route clears the task and finishes this activity. A successful refresh
 * writes the new token to preferences and to the cached user info, then asks the presenter to
 * reload local user info.
 */
package com.dravania.xycp.ui.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.common.UserInfoContract;
import com.dravania.xycp.presenter.UserInfoPresenter;
import com.dravania.xycp.ui.teacher.common.TeacherMainActivity;
import com.dravania.xycp.ui.user.LoginActivity;
import com.dravania.xycp.utils.AppUtils;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.widget.SplashView;
import com.dravania.xycp.utils.ServerUrls;
import com.jaeger.library.StatusBarUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SplashActivity extends BaseActivity<UserInfoPresenter> implements UserInfoContract.UserInfoView {

    @Override
    protected void initData() {
        StatService.start(this);
        // Written with 1 on every launch.
        PreferencesHelper.getInstance(this, "improvefile").putInt("improvetip", 1);
        PreferencesHelper tokenSp = PreferencesHelper.getInstance(this, "tokenfile");
        String tokenSpString = tokenSp.getString("token", "");
        // The request is queued and the splash does not wait for it, so routing in onFinished can
        // happen before or after the new token is saved.
        refreshToken(tokenSpString);
        SplashView.show(SplashActivity.this, 4, R.drawable.splash_bg, new SplashView.SplashListener() {
            @Override
            public void onFinished(boolean dismissedByTimer) {

                // Status 2, which is also the default when the flag was never written, keeps an
                // existing login; any other value logs the user out and opens login.
                int status = PreferencesHelper.getInstance(SplashActivity.this, "fileKeyYMXT")
                        .getInt("rememberloginstatus", 2);
                if (status == 2) {
                    if (UserInfoManager.getInstance().isLogin()) {
                        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                        // Type 1 opens MainActivity and type 3 opens TeacherMainActivity. Any other
                        // type opens the login screen.
                        if (1 == UserInfoManager.getInstance().getUserInfo().getType()) {
                            intent = new Intent(SplashActivity.this, MainActivity.class);
                        } else if (3 == UserInfoManager.getInstance().getUserInfo().getType()) {
                            intent = new Intent(SplashActivity.this, TeacherMainActivity.class);
                        }
                        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the target
                        // screen cannot return to the splash.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        SplashActivity.this.startActivity(intent);
                        SplashActivity.this.finish();
                        SplashActivity.this.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
                    } else {
                        Intent intent = new Intent(SplashActivity.this, LoginActivity.class).setFlags
                                (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        SplashActivity.this.startActivity(intent);
                        SplashActivity.this.finish();
                        SplashActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                    }
                } else {
                    if (UserInfoManager.getInstance().isLogin()) {
                        UserInfoManager.getInstance().logout();
                    }
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class).setFlags
                            (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    SplashActivity.this.startActivity(intent);
                    SplashActivity.this.finish();
                    SplashActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }

            @Override
            public void onMessage(String message) {
                //do nothing
            }
        });
        // Runs right after the splash is scheduled, not after it finishes.
        clearGradeCache();
    }


    /**
     * 清除年级、学科缓存
     **/
    public void clearGradeCache() {

        // Removes only these four keys from "grade_subject"; other entries in that file stay.
        PreferencesHelper unit_info = PreferencesHelper.getInstance(this, "grade_subject");
        unit_info.remove("gradeName");
        unit_info.remove("gradeUuid");
        unit_info.remove("subjectName");
        unit_info.remove("subjectUuid");

    }

    /**
     * Posts an empty form with the token in the "Admin-Token" header. A network failure is
     * ignored, so the stored token stays as it was. Callbacks run on OkHttp's background thread.
     */
    public void refreshToken(String token) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .build();
        Headers.Builder headerBuilder = new Headers.Builder();
        headerBuilder.add("Admin-Token", token);

        Request request = new
                Request
                .Builder()
                .url(ServerUrls.of("https://api.service.example/v1/refreshToken"))
                .post(formBody)
                .headers(headerBuilder.build())
                .build();

        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The body can be read only once, so it is kept as a string.
                String res = response.body().string();
                JSONObject resObj;
                // Malformed JSON or a null parse result ends the callback without changing
                // anything.
                try {
                    resObj = JSONObject.parseObject(res);
                } catch (JSONException e) {
                    return;
                }
                if (resObj == null) {
                    return;
                }
                String status = resObj.getString("status");
                // Only status "0" counts as success; any other status leaves the stored token
                // unchanged.
                if ("0".equals(status)) {
                    JSONObject dataObj = resObj.getJSONObject("data");
                    String newToken = dataObj.getString("token");
                    // Same file and key that initData reads, so the next launch sends this token.
                    SharedPreferences tokenSp = AppUtils.getApplication().getSharedPreferences("tokenfile", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = tokenSp.edit();
                    editor.putString("token", newToken);
                    editor.apply();
                    // The cached user is updated only if one exists; the preferences are written
                    // either way.
                    if (UserInfoManager.getInstance().getUserInfo() != null) {
                        UserInfoManager.getInstance().getUserInfo().setToken(newToken);
                        UserInfoManager.getInstance().saveUserInfo();
                    }
                    SplashActivity.this.presenter.requestLocalUserInfo();

                }
            }
        });

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    /**
     * Left empty: routing is driven by the splash listener, not by this callback.
     */
    @Override
    public void onUserInfoUpdated() {
    }
}
