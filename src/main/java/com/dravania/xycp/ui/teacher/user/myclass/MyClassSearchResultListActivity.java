/*
 * Finds classes for the chosen place, school, period and grade and lets the user join one.
 * initData rebuilds a GetClassListReq from the extras and passes that same object to every
 * first-page load, refresh, retry, load-more and post-join reload. The presenter answers in
 * onClassListLoaded, which replaces the rows, or in onClassListMoreLoaded, which appends them. A
 * join runs joinClass, then for teachers the subject fetch, the subject screen and
 * onActivityResult, then requestJoin, whose outcome arrives in onHttpError.
 */
package com.dravania.xycp.ui.teacher.user.myclass;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.ClassListContract;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.model.req.teacher.mine.GetClassListReq;
import com.dravania.xycp.model.req.teacher.mine.GetClassTeachInfoReq;
import com.dravania.xycp.model.req.teacher.mine.JoinClassroomReq;
import com.dravania.xycp.model.resp.teacher.mine.GetClassListResp;
import com.dravania.xycp.model.resp.teacher.mine.GetClassTeachInfoResp;
import com.dravania.xycp.presenter.teacher.mine.ClassroomPresenter2;
import com.dravania.xycp.utils.SchoolUtils;
import com.dravania.xycp.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Classes found for a school, period and grade picked in MyClassAddWayActivity, 15 to a page.
 * Tapping a row's status joins that class; a teacher first picks the subjects taught there in
 * MyClassSearchResultListSelectSubjectActivity.
 */
public class MyClassSearchResultListActivity extends BaseActivity<ClassroomPresenter2> implements ClassListContract.ClassListView {

    public MultiTypeAdapter adapter;
    public RecyclerView recyclerView;
    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;
    public me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusLayout;
    /**
     * Backs the adapter; it is only cleared and refilled.
     */
    public ArrayList<GetClassListResp> classes = new ArrayList<>();
    /**
     * Assigned near the end of initData. The refresh, load-more and retry listeners registered
     * before it read it only when they fire, which is after initData has returned.
     */
    private GetClassListReq request;

    /**
     * The search is rebuilt from the request's codes; the names are shown above the list.
     */
    public static void start(Context context, GetClassListReq req, String provinceCode, String provinceName,
                             String cityCode, String cityName, String districtCode, String districtName,
                             String schoolUuid, String schoolName, String periodCode, String periodName) {
        Intent intent = new Intent(context, MyClassSearchResultListActivity.class);
        // These keys must match the ones initData reads. The period and grade codes come from the
        // request, and the names come from the separate name arguments.
        intent.putExtra("provinceCode", req.getProvinceCode());
        intent.putExtra("cityCode", req.getCityCode());
        intent.putExtra("districtCode", req.getDistrictCode());
        intent.putExtra("schoolUuid", req.getSchoolUuid());
        intent.putExtra("periodCode", req.getPeriod());
        intent.putExtra("gradeCode", req.getGrade());
        intent.putExtra("provinceName", provinceName);
        intent.putExtra("cityName", cityName);
        intent.putExtra("districtName", districtName);
        intent.putExtra("schoolName", schoolName);
        intent.putExtra("periodName", periodName);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myclass_search_result_list;
    }

    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "查找结果");
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.my_class_search_result_address)).setText(intent.getStringExtra("provinceName")
                + intent.getStringExtra("cityName") + intent.getStringExtra("districtName") + " "
                + intent.getStringExtra("schoolName") + " " + intent.getStringExtra("periodName"));

        refreshLayout = findViewById(R.id.main_refreshLayout);
        // Pull to refresh reloads the first page with the unchanged request.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                presenter.loadClassList(request);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                presenter.loadClassListMore(request);
            }
        });
        // Load more stays off until a first page returns at least 15 rows.
        refreshLayout.setEnableLoadMore(false);

        recyclerView = findViewById(R.id.main_recyclerview);
        adapter = new MultiTypeAdapter();
        // The binder reports the tapped row's adapter position, which indexes classes directly
        // because the adapter shows that same list.
        adapter.register(GetClassListResp.class, new MyClassSearchResultAdapter(new MyClassSearchResultAdapter.OnJoinClickListener() {
            @Override
            public void onJoinClick(int position) {
                joinClass(position);
            }
        }));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setItems(classes);

        // The error view's retry button shows the loading view and repeats the first-page load;
        // the empty view has no button.
        statusLayout = new me.bakumon.statuslayoutmanager.library.StatusLayoutManager.Builder(recyclerView)
                .setDefaultEmptyText("暂无班级")
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View view) {
                        statusLayout.showLoadingLayout();
                        presenter.loadClassList(request);
                    }

                    @Override
                    public void onEmptyChildClick(View view) {

                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
        // The loading view stays until the first onClassListLoaded replaces it.
        statusLayout.showLoadingLayout();

        request = new GetClassListReq();
        request.setProvinceCode(intent.getStringExtra("provinceCode"));
        request.setCityCode(intent.getStringExtra("cityCode"));
        request.setDistrictCode(intent.getStringExtra("districtCode"));
        request.setSchoolUuid(intent.getStringExtra("schoolUuid"));
        request.setPeriod(intent.getStringExtra("periodCode"));
        request.setGrade(intent.getStringExtra("gradeCode"));
        presenter.loadClassList(request);
    }

    /**
     * A teacher (user type 3) first fetches the class's subjects to pick from; anyone else joins
     * at once.
     */
    private void joinClass(int position) {
        // A negative position, such as -1 for a row whose position is unknown, is ignored.
        if (position < 0) {
            return;
        }
        GetClassListResp item = classes.get(position);
        // User type 3 is treated as a teacher and must name the subjects taught; all other types
        // join with no subject codes.
        if (3 == UserInfoManager.getInstance().getUserInfo().getType()) {
            showLoadingDialog("加载中");
            GetClassTeachInfoReq req = new GetClassTeachInfoReq();
            req.setToken(UserInfoManager.getInstance().getToken());
            req.setClassUuid(item.getUuid());
            // The three strings come back unchanged in onClassTeachInfoFiltered.
            presenter.loadClassTeachInfoByFilter(req, item.getUuid(), item.getName(), item.getSchoolName());
        } else {
            requestJoin(item.getUuid(), null);
        }
    }

    /**
     * subjects is null for non-teachers, or the comma-joined subject uuids from the selection
     * screen, e.g. "a,b". The request type is always 1, and the loading dialog stays up until
     * onHttpError dismisses it.
     */
    private void requestJoin(String classUuid, String subjects) {
        showLoadingDialog("加入中");
        JoinClassroomReq req = new JoinClassroomReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        req.setClassUuid(classUuid);
        req.setSubjectCode(subjects);
        req.setType(1);
        presenter.joinClassroom(req);
    }

    @Override
    public void onClassTeachInfoFiltered(List<GetClassTeachInfoResp> list, String classUuid, String className, String schoolName) {
        // Closes the dialog opened in joinClass, then opens the subject screen with the fetched
        // subjects and the class details; its answer returns under request code 1058.
        dismissLoadingDialog();
        Intent intent = new Intent(this, MyClassSearchResultListSelectSubjectActivity.class);
        // The copy into ArrayList<Parcelable> matches what putParcelableArrayListExtra accepts;
        // the selection screen reads it back as GetClassTeachInfoResp.
        intent.putParcelableArrayListExtra("data", new ArrayList<Parcelable>(list));
        intent.putExtra("schoolName", schoolName);
        intent.putExtra("className", className);
        intent.putExtra("uuid", classUuid);
        startActivityForResult(intent, 1058);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1021 is the selection screen's confirm result. Cancel or back gives another code or null
        // data, and then nothing is joined. The "uuid" extra is the class uuid passed through that
        // screen.
        if (requestCode == 1058 && resultCode == 1021 && data != null) {
            requestJoin(data.getStringExtra("uuid"), data.getStringExtra("resultdata"));
        }
    }

    /**
     * Called with null when the join succeeded, else with the server's error. Either way the list
     * is loaded again so the rows show their new status.
     */
    @Override
    public void onHttpError(ApiException error) {
        // Success shows a tip with the message mapped for code 0. A failure shows the message
        // mapped for its status, or the server's own text when the mapping is empty.
        dismissLoadingDialog();
        if (error == null) {
            showTipDialog(SchoolUtils.getClassErrorMessage(0));
        } else {
            String message = SchoolUtils.getClassErrorMessage(error.getStatus());
            showMessageDialog(TextUtils.isEmpty(message) ? error.getMsg() : message);
        }
        presenter.loadClassList(request);
    }

    @Override
    public void onClassListLoaded(List<GetClassListResp> list) {
        // Null means the load failed: rows already on screen stay visible, otherwise the error
        // view with retry is shown.
        if (list == null) {
            refreshLayout.finishRefresh(false);
            if (classes.size() > 0) {
                statusLayout.showSuccessLayout();
            } else {
                statusLayout.showErrorLayout();
            }
        } else if (list.size() == 0) {
            // An empty page clears the old rows, shows the empty view and turns load more off,
            // since there is nothing to page through.
            classes.clear();
            adapter.notifyDataSetChanged();
            statusLayout.showEmptyLayout();
            // finishRefresh(1000) ends the refresh indicator after a 1000 ms delay.
            refreshLayout.finishRefresh(1000);
            refreshLayout.setEnableLoadMore(false);
        } else {
            // A full result replaces all rows, so a refresh drops pages appended earlier.
            classes.clear();
            classes.addAll(list);
            adapter.notifyDataSetChanged();
            statusLayout.showSuccessLayout();
            // As in the empty case, the refresh ends after 1000 ms. A page of 15 rows leaves load
            // more on, and one of 14 turns it off.
            refreshLayout.finishRefresh(1000);
            // A short page is the last one.
            refreshLayout.setEnableLoadMore(list.size() >= 15);
        }
    }

    @Override
    public void onClassListMoreLoaded(List<GetClassListResp> list) {
        // Rows are appended after those already shown. A null or empty page shows the no-more
        // toast and ends load-more as failed, but load more stays enabled, so pulling again asks
        // once more.
        if (list != null && list.size() > 0) {
            classes.addAll(list);
            adapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        } else {
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }
    }
}
