/*
 * Base fragment that inflates and binds its layout in onCreateView and calls initViews there.
 * initData waits until the Fragmentation library first reports lazy initialization. The tip,
 * message and loading dialogs are built on the Context captured in onAttach and dismissed when the
 * view is destroyed.
 */
package com.dravania.xycp.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment基类
 */
public abstract class SimpleFragment extends SupportFragment {
    protected Activity activity;
    protected Context context;
    protected View rootView;
    protected boolean isInitialized = false;
    public QMUITipDialog tipDialog,messageDialog,loadingDialog;

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity.
        this.activity = (Activity) context;
        this.context = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout params on the layout's root are not applied from a
        // container.
        rootView = inflater.inflate(getLayoutId(), null);
        ButterKnife.bind(this, rootView); // 绑定到butterknife
        // initViews runs before the view is returned; BaseFragment runs initViews2 later, in
        // onViewCreated.
        initViews();
        return rootView;
    }

    /**
     * 初始化组件
     */
    protected abstract void initViews();

    /**
     * 获取资源布局id
     *
     * @return 资源id
     */
    protected abstract int getLayoutId();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        isInitialized = true;
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the ButterKnife views after the base teardown, then closes any dialog that is
        // still showing.
        ButterKnife.unbind(this);
        if(loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        if(messageDialog!=null && messageDialog.isShowing()){
            messageDialog.dismiss();
        }
        if(tipDialog!=null && tipDialog.isShowing()){
            tipDialog.dismiss();
        }
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * Tip and message dialogs close after 1200 ms by reading the field at that moment, so a newer
     * dialog of the same kind may be the one closed. Call these on the main thread, since Handler
     * binds to the current Looper.
     */
    public void showTipDialog(String text) {
        tipDialog = new QMUITipDialog.Builder(context)
                .setIconType(2)
                .setTipWord(text)
                .create();
        tipDialog.show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if(tipDialog!=null && tipDialog.isShowing()){
                    tipDialog.dismiss();
                }
            }
        }, 1200);
    }

    public void showMessageDialog(String text){
        messageDialog = new QMUITipDialog.Builder(context)
                .setIconType(3)
                .setTipWord(text)
                .create();
        messageDialog.show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if(messageDialog!=null && messageDialog.isShowing()){
                    messageDialog.dismiss();
                }
            }
        }, 1200);
    }

    public void showLoadingDialog(String text) {
        showLoadingDialogWithCancel(text,true);
    }

    /**
     * With cancel set to false, only dismissLoadingDialog or hideLoading closes the dialog.
     */
    public void showLoadingDialogWithCancel(String text,boolean cancel) {
        loadingDialog = new QMUITipDialog.Builder(context)
                .setIconType(1)
                .setTipWord(text)
                .create();
        loadingDialog.setCancelable(cancel);
        loadingDialog.setCanceledOnTouchOutside(cancel);
        loadingDialog.show();
    }

    public void dismissLoadingDialog(){
        if(loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

}
