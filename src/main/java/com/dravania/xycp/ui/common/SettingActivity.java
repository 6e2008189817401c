/*
 * Settings screen with two actions: About opens another screen, and exit shows a loading dialog
 * and asks the injected BlankRequestPresenter to run its request. When the presenter calls back
 * through showActionResult, the activity closes the dialog, clears the local session and restarts
 * at the login screen.
 */
package com.dravania.xycp.ui.common;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.common.SimpleActionContract;
import com.dravania.xycp.presenter.BlankRequestPresenter;
import com.dravania.xycp.ui.teacher.user.AboutActivity;
import com.dravania.xycp.ui.user.LoginActivity;

/**
 * Settings screen opened from the "mine" pages: About, and logging out through the server's logout
 * call. Whatever the server answers, the local session is cleared and the login screen opens in a
 * fresh task.
 */
public class SettingActivity extends BaseActivity<BlankRequestPresenter> implements View.OnClickListener,
        SimpleActionContract.SimpleActionView {

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        // Fills presenter through the activity component. onClick uses it, so injection has to
        // happen before the exit row can be tapped.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "设置");
        findViewById(R.id.setting_about_layout).setOnClickListener(this);
        findViewById(R.id.setting_exit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_about_layout:
                AboutActivity.start(this);
                break;
            case R.id.setting_exit:
                showLoadingDialog("退出中");
                presenter.requestAction();
                break;
        }
    }

    @Override
    public void showActionResult() {
        dismissLoadingDialog();
        // Local session data is cleared only here, after the request has been answered through
        // this callback.
        UserInfoManager.getInstance().logout();
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back from the
        // login screen cannot reach a signed-in page.
        startActivity(new Intent(this, LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
