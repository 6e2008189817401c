/*
 * Gives SimpleActivity an injected presenter, which is attached while SimpleActivity.onCreate runs
 * initPresenter and is detached in onDestroy. BaseView toasts go to ToastHelper, and hideLoading
 * closes the loading dialog that SimpleActivity manages.
 */
package com.dravania.xycp.base;

import com.dravania.xycp.app.MyAppApplication;
import com.dravania.xycp.di.component.ActivityComponent;
import com.dravania.xycp.di.component.DaggerAppComponent;
import com.dravania.xycp.di.module.ActivityModule;
import com.dravania.xycp.utils.ToastHelper;

import javax.inject.Inject;

public abstract class BaseActivity<T extends BasePresenter> extends SimpleActivity implements BaseView {
    @Inject
    protected T presenter;

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Views are set up before the presenter is attached, and both happen before SimpleActivity
        // calls initData. If injection left the presenter null, attaching is skipped.
        initViews();
        if (presenter != null)
            presenter.attachView(this);
    }

    protected abstract void initViews();

    @Override
    protected void onDestroy() {
        // Detaching first makes the presenter drop its view before the activity's base teardown
        // runs.
        if (presenter != null)
            presenter.detachView();
        super.onDestroy();
    }

    protected ActivityComponent buildActivityComponent() {
        return DaggerAppComponent.builder()
                .setDataModule(MyAppApplication.getAppComponent())
                .setAppModule(createActivityModule())
                .build();
    }

    protected ActivityModule createActivityModule() {
        return new ActivityModule(this);
    }

    @Override
    public void showToast(String msg) {
        ToastHelper.showShortToast(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }
}
