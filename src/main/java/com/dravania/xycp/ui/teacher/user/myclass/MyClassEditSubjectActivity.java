/*
 * Loads the subjects taught in one class, lets the user tick or untick them, and saves the ticked
 * set back for that class. initData builds the single load request from the classUuid extra and
 * sends it through the presenter. The reply arrives in onClassTeachInfoLoaded, which fills
 * teachInfoList, the same list object the adapter shows. Row clicks go through the adapter's
 * listener to toggleSelected, which flips the selected flag on the list entry. The save button
 * reads those flags in onClick, and onTeachInfoSaved closes the screen.
 */
package com.dravania.xycp.ui.teacher.user.myclass;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.TeachInfoContract;
import com.dravania.xycp.model.req.teacher.mine.GetClassTeachInfoReq;
import com.dravania.xycp.model.req.teacher.mine.ModifyTeachInfoReq;
import com.dravania.xycp.model.resp.teacher.mine.GetClassTeachInfoResp;
import com.dravania.xycp.presenter.teacher.mine.TeachInfoPresenter;
import com.dravania.xycp.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 类描述：编辑班级授课科目
 */
public class MyClassEditSubjectActivity  extends BaseActivity<TeachInfoPresenter> implements View.OnClickListener,TeachInfoContract.TeachInfoView {

    /**
     * The classUuid extra is needed: initData reads it to build the load request and the save
     * request.
     */
    public static void start(Context activity, String classUuid) {
        Intent intent = new Intent(activity, MyClassEditSubjectActivity.class);
        intent.putExtra("classUuid", classUuid);
        activity.startActivity(intent);
    }
    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;
    public MultiTypeAdapter adapter;
    public RecyclerView recyclerView;
    public me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusLayoutManager;
    /**
     * Built once in initData and reused unchanged by pull-to-refresh and by the error view's retry
     * button.
     */
    GetClassTeachInfoReq request;
    public ArrayList<GetClassTeachInfoResp> teachInfoList = new ArrayList<>();
    String classUuid;

    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(toolbar, "授课信息");

        refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) findViewById(R.id.main_refreshLayout);
        // Reloads with the same request. The request is assigned at the end of initData, before
        // any user refresh can happen.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                presenter.loadClassTeachInfo(request);
            }
        });
        // Only pull-to-refresh is used; the whole list comes back in one load, so loading more is
        // turned off.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        recyclerView = (RecyclerView) findViewById(R.id.main_recyclerview);
        adapter = new MultiTypeAdapter();
        MyClassEditSubjectAdapter.OnSubjectClickListener onSubjectClickListener = new MyClassEditSubjectAdapter.OnSubjectClickListener() {
            @Override
            public void onSubjectClick(GetClassTeachInfoResp item, int position) {
                toggleSelected(item, position);
            }
        };
        // This is the only view given this activity as its click listener, so onClick does not
        // check the view id.
        findViewById(R.id.item_my_class_edit_subject_btn).setOnClickListener(this);
        adapter.register(GetClassTeachInfoResp.class, new MyClassEditSubjectAdapter(onSubjectClickListener));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);
        // The adapter shares this list object, so clear/addAll followed by a notify updates the
        // rows.
        adapter.setItems(teachInfoList);
        statusLayoutManager = new me.bakumon.statuslayoutmanager.library.StatusLayoutManager.Builder(recyclerView)
                .setDefaultEmptyText("暂无授课信息").setDefaultEmptyClickViewVisible(false).setLoadingLayout(R.layout.view_loading).setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试").setDefaultErrorClickViewVisible(true).setOnStatusChildClickListener(new me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View v) {
                        // Retries with the same request and shows the loading view until
                        // onClassTeachInfoLoaded picks the next layout.
                        presenter.loadClassTeachInfo(request);
                        statusLayoutManager.showLoadingLayout();
                    }

                    @Override
                    public void onEmptyChildClick(View v) {

                    }

                    @Override
                    public void onCustomerChildClick(View v) {

                    }
                }).build();
        // The loading view is shown first, and the layout changes only when the reply reaches
        // onClassTeachInfoLoaded.
        statusLayoutManager.showLoadingLayout();
        // If the extra is missing, getStringExtra gives null, and that null is sent in both the
        // load and the save request.
        classUuid = this.getIntent().getStringExtra("classUuid");
        request = new GetClassTeachInfoReq();
        request.setToken(UserInfoManager.getInstance().getToken());
        request.setClassUuid(classUuid);
        presenter.loadClassTeachInfo(request);
    }
    /**
     * Reads the state from item but writes it to the list entry at position. Example: a selected
     * value of 1 becomes 0, any other value becomes 1. The "item" payload asks for a partial
     * rebind of that row.
     */
    public void toggleSelected(GetClassTeachInfoResp item, int position) {
        GetClassTeachInfoResp temp = teachInfoList.get(position);

        if (item.getSelected() == 1) {
            temp.setSelected(0);
        } else {
            temp.setSelected(1);
        }
        adapter.notifyItemChanged(position, "item");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myclass_edit_subject_list;
    }

    @Override
    public void onClick(View view) {
        //保存学科信息
        StringBuffer sb = new StringBuffer();
        // Collects the uuid of each entry whose selected value is exactly 1, each followed by a
        // comma. Example: selected uuids a and b give "a,b,".
        for(GetClassTeachInfoResp temp:teachInfoList){
            if(temp.getSelected()==1){
                sb.append(temp.getUuid());
                sb.append(",");
            }
        }
        // An empty buffer means nothing is selected, so nothing is sent and the user is asked to
        // pick at least one subject.
        if(sb.length()>0){
            showLoadingDialog("修改中");
            ModifyTeachInfoReq req = new ModifyTeachInfoReq();
            req.setClassUuid(classUuid);
            req.setToken(UserInfoManager.getInstance().getToken());
            // Drops the trailing comma. Example: "a,b," becomes "a,b". This is safe here because
            // length is at least 2 in this branch.
            String newsubjects = sb.substring(0,sb.length()-1);
            req.setSubjects(newsubjects);
            presenter.modifyTeachInfo(req);
        }else {
            ToastHelper.showShortToast("至少选择一个科目");
        }

    }

    @Override
    public void onTeachInfoSaved() {
        showTipDialog("修改成功！");
        // The screen closes right after the tip dialog is requested.
        finish();
    }

    @Override
    public void onClassTeachInfoLoaded(List<GetClassTeachInfoResp> repsonse) {
        // A null list is treated as a load failure and an empty list as "no data". Otherwise the
        // shared list's contents are replaced.
        if (repsonse != null) {
            if (repsonse.size() == 0) {
                statusLayoutManager.showEmptyLayout();
                // Passing false marks the refresh as failed while leaving pull-to-refresh
                // available for another try.
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableRefresh(true);
            } else {
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                // Ends the refresh animation after a 1000 ms delay. The list is then replaced and
                // fully rebound.
                refreshLayout.finishRefresh(1000);
                teachInfoList.clear();
                teachInfoList.addAll(repsonse);
                adapter.notifyDataSetChanged();
            }
        } else {
            statusLayoutManager.showErrorLayout();
            refreshLayout.finishRefresh(false);
            // Pull-to-refresh is turned off on error, so the error view's retry button is the only
            // way to reload from here.
            refreshLayout.setEnableRefresh(false);
        }
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }
}
