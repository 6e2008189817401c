/*
 * Offers two ways to use the "msg" payload it was started with. One option passes it to
 * BindingAccountLoginActivity to bind an existing account. The other saves it in the "wxfile"
 * preferences and opens registration. This screen sends no request of its own, so its login
 * callback is empty.
 */
package com.dravania.xycp.ui.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.contract.UserLoginContract;
import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.presenter.teacher.mine.LoginPresenter;
import com.dravania.xycp.ui.user.regist.UserRegistSelectTypeActivity;
import com.dravania.xycp.utils.PreferencesHelper;

public class BindingAccountSelectTypeActivity extends BaseActivity<LoginPresenter> implements UserLoginContract.UserLoginView {

   /**
    * Read once in initData and used by both click handlers. It is null if the starting intent had
    * no "msg" extra.
    */
   String bindMessage;
    public static void start(Context context , String msg) {
        Intent intent = new Intent(context, BindingAccountSelectTypeActivity.class);

        intent.putExtra("msg",msg);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_account_select_type;
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "帐号绑定");
        bindMessage=getIntent().getStringExtra("msg");
        //绑定现有帐号
        findViewById(R.id.bingding_account_ll_type1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the payload on unchanged; BindingAccountLoginActivity decodes it.
                BindingAccountLoginActivity.start(BindingAccountSelectTypeActivity.this,bindMessage);
            }
        });
        //注册新用户
        findViewById(R.id.bingding_account_ll_type2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes flag 1 and the payload to "wxfile" before registration starts, so both
                // values persist after this screen is gone.
                PreferencesHelper.getInstance(BindingAccountSelectTypeActivity.this, "wxfile").putInt("flag",1);
                PreferencesHelper.getInstance(BindingAccountSelectTypeActivity.this, "wxfile").putString("msg",bindMessage);
                UserRegistSelectTypeActivity.start(BindingAccountSelectTypeActivity.this);
            }
        });
    }

    @Override
    public void onLoginSuccess(UserLoginResp user) {

    }




}
