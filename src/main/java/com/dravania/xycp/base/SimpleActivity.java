/*
 * Base activity that runs a fixed startup order in onCreate. It calls preInit, sets and binds the
 * layout, colors the status bar and builds the login receiver. Then it calls initPresenter,
 * registers with the application, and finally calls initData and initExtras. It also owns the tip,
 * message and loading dialogs used by subclasses. A receiver sends the user to LoginActivity while
 * the activity is in the foreground, and a Resources override pins the font scale to the default.
 */
package com.dravania.xycp.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.app.MyAppApplication;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.ui.user.LoginActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class SimpleActivity extends SupportActivity {
    protected Activity activity;
    /**
     * Created in onCreate, and registered only between onResume and onPause.
     */
    LoginReceiver loginReceiver;
    private IntentFilter intentFilter;
    public MaterialDialog progressDialog;
    public QMUITipDialog tipDialog, messageDialog, loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // preInit runs before setContentView, so anything that must precede the layout belongs
        // there.
        preInit();
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);
        initStatusBar();
        activity = this;
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.dravania.token.localbroad");
        loginReceiver = new LoginReceiver();
        // initPresenter runs before initData, so in BaseActivity the views exist and the presenter
        // is attached before any data is requested.
        initPresenter();
        MyAppApplication.getInstance().addActivity(this);
        initData();
        initExtras(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected void initExtras(Bundle savedInstanceState) {
    }

    protected void initStatusBar() {
        // Colors the status bar with colorPrimary and an alpha argument of 0; subclasses override
        // this to change or skip it.
        com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);
    }

    protected void preInit() {
    }


    protected void initPresenter() {
    }

    /**
     * Writes the title into the toolbar_title TextView and blanks the built-in title so it is not
     * shown twice. The navigation icon then acts as back.
     */
    protected void setupToolbarCloseOnBack(Toolbar toolbar, String title) {
         ((TextView)toolbar.findViewById(R.id.toolbar_title)).setText(title);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressedSupport();
            }
        });
    }

    /**
     * Same setup as setupToolbarCloseOnBack, except that the navigation icon calls
     * onNavigationBack, which does nothing unless a subclass overrides it.
     */
    protected void setupToolbarNavCallback(Toolbar toolbar, String title) {
        ((TextView)toolbar.findViewById(R.id.toolbar_title)).setText(title);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNavigationBack();
            }
        });
    }

    protected void onNavigationBack() {
    }

    @Override
    protected void onDestroy() {
        // progressDialog is cancelled and dropped whether or not it is showing; the QMUI dialogs
        // are dismissed only when showing.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        // The activity is removed from the application's list only after the base teardown.
        super.onDestroy();
        MyAppApplication.getInstance().removeActivity(this);
    }

    /**
     * Shows a new tip dialog and dismisses it after 1200 ms. new Handler() binds to the calling
     * thread's Looper, so call this on the main thread.
     */
    public void showTipDialog(String text) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(2)
                .setTipWord(text)
                .create();
        tipDialog.show();

        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The field is read when the delay ends, so if another tip was shown in the
                // meantime, the newer one is the one dismissed.
                if(tipDialog!=null &&tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
            }
        }, 1200);
    }

    /**
     * Like showTipDialog, but after 1200 ms it finishes the activity even if the dialog was
     * already closed.
     */
    public void showTipDialogThenFinish(String text) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(2)
                .setTipWord(text)
                .create();
        tipDialog.show();

        new Handler().postDelayed(new Runnable() {
            public void run() {
                if(tipDialog!=null &&tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
                SimpleActivity.this.finish();
            }
        }, 1200);
    }

    /**
     * Same 1200 ms auto-dismiss as showTipDialog, using messageDialog and icon type 3.
     */
    public void showMessageDialog(String text) {
        messageDialog = new QMUITipDialog.Builder(this)
                .setIconType(3)
                .setTipWord(text)
                .create();
        messageDialog.show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if(messageDialog!=null &&messageDialog.isShowing()) {
                    messageDialog.dismiss();
                }
            }
        }, 1200);

    }

    public void showLoading() {
        showLoadingDialog("数据加载中");
    }

    public void showLoadingDialog(String text) {
        showLoadingDialogWithCancel(text, true);
    }

    /**
     * With cancel set to false, back and outside touches cannot close it, so dismissLoadingDialog
     * or hideLoading must be called.
     */
    public void showLoadingDialogWithCancel(String text, boolean cancel) {
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(1)
                .setTipWord(text)
                .create();
        loadingDialog.setCancelable(cancel);
        loadingDialog.setCanceledOnTouchOutside(cancel);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * On the login broadcast it logs the user out, copies the broadcast's msg and status extras
     * into the intent, and starts LoginActivity. NEW_TASK and CLEAR_TASK replace the existing
     * task.
     */
    class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            UserInfoManager.getInstance().logout();
            Intent loginIntent = new Intent(activity, LoginActivity.class);
            loginIntent.putExtra("msg", intent.getStringExtra("msg"));
            loginIntent.putExtra("status", intent.getStringExtra("status"));
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(loginIntent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering only while resumed means only the foreground activity reacts, so one
        // broadcast opens LoginActivity once rather than once per open activity.
        LocalBroadcastManager.getInstance(activity).registerReceiver(loginReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(loginReceiver);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here resets a non-default font scale before the base class handles
        // the change.
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * If fontScale is not 1, the configuration is replaced with defaults through
     * updateConfiguration. For example, a system scale of 1.3 becomes 1 on the next call, so
     * system font size does not enlarge this activity's text.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
}
