/*
 * Fragment counterpart of BaseActivity: an injected presenter is attached in onViewCreated after
 * initViews2 and detached in onDestroyView. The BaseView calls go to ToastHelper and to
 * SimpleFragment's loading dialog.
 */
package com.dravania.xycp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dravania.xycp.app.MyAppApplication;
import com.dravania.xycp.di.component.FragmentComponent;
import com.dravania.xycp.di.component.FragmentComponentImpl;
import com.dravania.xycp.di.module.FragmentModule;
import com.dravania.xycp.utils.ToastHelper;

import javax.inject.Inject;

public abstract class BaseFragment<T extends BasePresenter> extends SimpleFragment implements BaseView {

    @Inject
    protected T presenter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initViews2();
        // The presenter must already be injected here, because attachView is called without a null
        // check; SimpleFragment.onCreateView has already run initViews by this point.
        presenter.attachView(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Detaching in onDestroyView ties the presenter's view reference to the fragment's view
        // lifetime; with RxPresenter this also clears its subscriptions.
        if (presenter != null)
            presenter.detachView();
        super.onDestroyView();
    }

    protected FragmentComponent buildFragmentComponent() {
        return FragmentComponentImpl.builder()
                .dataModule(MyAppApplication.getAppComponent())
                .activityModule(createFragmentModule())
                .build();
    }

    protected FragmentModule createFragmentModule() {
        return new FragmentModule(this);
    }


    protected abstract void initViews2();

    public void showToast(String msg){
        ToastHelper.showShortToast(msg);
    }
    public void hideLoading(){
        dismissLoadingDialog();
    }
}
