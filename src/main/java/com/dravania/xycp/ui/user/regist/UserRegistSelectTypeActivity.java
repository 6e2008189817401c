/*
 * Lets the user pick an account type before registering. The student option stores usertype 1 and
 * the teacher option stores usertype 2 in "registsp", and either click then opens
 * UserRegistNewFirstActivity. Later screens read usertype with a default of 1.
 */
package com.dravania.xycp.ui.user.regist;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.dravania.xycp.R;
import com.dravania.xycp.base.SimpleActivity;
import com.dravania.xycp.utils.PreferencesHelper;

/**
 * 用户注册 选择用户类型
 */
public class UserRegistSelectTypeActivity extends SimpleActivity implements View.OnClickListener {
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserRegistSelectTypeActivity.class));
    }

    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(toolbar, "用户注册");

        findViewById(R.id.login_select_student).setOnClickListener(this);
        findViewById(R.id.login_select_teacher).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_select_type;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_select_student:
                PreferencesHelper.getInstance(this, "registsp").putInt("usertype", 1);
                break;
            case R.id.login_select_teacher:
                PreferencesHelper.getInstance(this, "registsp").putInt("usertype", 2);
                break;
        }
        // Runs after the switch on every click, so both registered buttons continue to the first
        // registration screen.
        UserRegistNewFirstActivity.start(this);
    }
}
