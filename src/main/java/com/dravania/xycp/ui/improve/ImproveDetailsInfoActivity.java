/*
 * Displays the improvement points of one schedule and lets the user delete a point, open matching
 * practice or jump to a related micro-lesson. start() packs the schedule uuid, grade uuid, subject
 * uuid and subject name into the intent, and initData reads them back. initData wires the refresh
 * layout, adapter, click listeners and status layout, then sends the first request. The presenter
 * answers through showImproveInfos, showDeleteResult and the two recommend-lesson callbacks. All
 * of these share the items list backing the adapter, the last response in improveInfos, and the
 * selectedItem and lessonIndexUuid values set by the click listeners before their requests go out.
 */
package com.dravania.xycp.ui.improve;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.improve.ImproveInfoContract;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.diff.ImproveDetailsInfoDiff;
import com.dravania.xycp.model.req.improve.DeleteImproveInfoReq;
import com.dravania.xycp.model.req.improve.ImproveInfosReq;
import com.dravania.xycp.model.req.report.GetRecommendLessonAndRelativeLessonReq;
import com.dravania.xycp.model.resp.improve.ImproveInfosResp;
import com.dravania.xycp.model.resp.report.GetRecommendLessonAndRelativeLessonResp;
import com.dravania.xycp.improve.presenter.ImproveInfosPresenter;
import com.dravania.xycp.ui.common.H5WebViewActivity;
import com.dravania.xycp.ui.weike.WeikeContentActivity;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.utils.itemdecorationd.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The presenter type parameter is the one injected in initViews and then used by every request
 * made in initData and the listeners.
 */
public class ImproveDetailsInfoActivity extends BaseActivity<ImproveInfosPresenter> implements ImproveInfoContract.ImproveInfoView {
    public RecyclerView recyclerView;
    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;
    public me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusLayoutManager;
    public MultiTypeAdapter adapter;
    /**
     * The adapter is given this same list in initData, so in-place edits here show once the
     * adapter is notified.
     */
    public ArrayList<ImproveInfosResp.ImproveInfosDeatilsData> items = new ArrayList<>();
    private ImproveInfosReq request;
    /**
     * Holds the latest response, or null after a failed load; the practice-click listener reads
     * its report uuid from here.
     */
    ImproveInfosResp improveInfos = null;

    /**
     * Set when a delete is confirmed, so showDeleteResult knows which row to drop when the
     * presenter answers.
     */
    ImproveInfosResp.ImproveInfosDeatilsData selectedItem;
    /**
     * Set by the video click and reused by showRecommendLessons when it falls back to the second
     * recommendation query.
     */
    String lessonIndexUuid;

    public static void start(Context context, String uuid, String gradeuuid, String courseuuid, String subjectName) {
        Intent intent = new Intent(context, ImproveDetailsInfoActivity.class);
        intent.putExtra("uuid", uuid);
        intent.putExtra("gradeUuid", gradeuuid);
        // The course uuid is stored under the "subjectUuid" key, which initData reads when
        // building the item binder.
        intent.putExtra("subjectUuid", courseuuid);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }

    @Override
    public void showImproveInfos(ImproveInfosResp respData) {
        // Assigned before the null check, so a failed refresh also clears the report uuid and
        // later practice clicks show the no-exercise toast.
        improveInfos = respData;
        if (respData == null) {
            // A failed reload keeps rows already on screen and shows them instead of the error
            // page; only a first-time failure shows the error page with refresh disabled.
            if (items.size() > 0) {
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                refreshLayout.finishRefresh(1000);
            } else {
                statusLayoutManager.showErrorLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
            }
        } else {
            // An empty page leaves existing items untouched; with nothing shown yet it shows the
            // empty page but keeps pull-to-refresh enabled.
            if (respData.getList().size() == 0) {
                if (items.size() > 0) {
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setEnableRefresh(true);
                    statusLayoutManager.showSuccessLayout();
                    refreshLayout.finishRefresh(1000);
                } else {
                    statusLayoutManager.showEmptyLayout();
                    refreshLayout.finishRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setEnableRefresh(true);
                }
            } else if (respData.getList().size() < 15) {
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                // The diff must be computed before items is cleared, because the callback is
                // handed this live list as its old contents; the true flag asks DiffUtil to detect
                // moved rows too.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ImproveDetailsInfoDiff(items, respData.getList()), true);
                items.clear();
                items.addAll(respData.getList());
                diffResult.dispatchUpdatesTo(adapter);
                refreshLayout.finishRefresh(1000);
            } else {
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ImproveDetailsInfoDiff(items, respData.getList()), true);
                items.clear();
                items.addAll(respData.getList());
                diffResult.dispatchUpdatesTo(adapter);
                refreshLayout.finishRefresh(1000);
            }
        }
    }

    @Override
    public void showNextImproveInfos(ImproveInfosResp respData) {

    }

    @Override
    public void showDeleteResult(BlankHttpResponse respData) {
        // Scans for the first row whose uuid matches selectedItem and removes only that one; with
        // no match the list is left unchanged but the adapter is still refreshed.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getUuid().equals(selectedItem.getUuid())) {
                items.remove(i);
                break;
            }
        }
        // A full refresh is used because the removal index is not passed on to the adapter.
        adapter.notifyDataSetChanged();
        if (items.size() == 0) {
            showMessageDialog("移除成功");
        } else {
            showMessageDialog("移除成功");
        }
    }

    @Override
    public void showRecommendLessons(List<GetRecommendLessonAndRelativeLessonResp> resp) {
        // With no primary recommendation, a second query goes out with the same index uuid, and
        // its answer lands in showNextRecommendLessons.
        if (resp == null || resp.size() == 0) {
            GetRecommendLessonAndRelativeLessonReq lessonReq = new GetRecommendLessonAndRelativeLessonReq();
            lessonReq.setToken(UserInfoManager.getInstance().getToken());
            lessonReq.setIndexUuid(lessonIndexUuid);
            ((ImproveInfosPresenter)presenter).requestNextRecommendLessons(lessonReq);
        } else {
            Intent intent1 = new Intent(ImproveDetailsInfoActivity.this, WeikeContentActivity.class);
            // Only the first recommended lesson is opened, even when several come back.
            intent1.putExtra("lesson", resp.get(0).getLessonuuid());
            startActivity(intent1);
        }
    }

    @Override
    public void showNextRecommendLessons(List<GetRecommendLessonAndRelativeLessonResp> resp) {
        // Last step of the recommendation chain: if the second query also returns nothing, only a
        // toast is shown.
        if (resp == null || resp.size() == 0) {
            ToastHelper.showShortToast("暂无相关微课");
        } else {
            Intent intent1 = new Intent(ImproveDetailsInfoActivity.this, WeikeContentActivity.class);
            intent1.putExtra("lesson", resp.get(0).getLessonuuid());
            startActivity(intent1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_improve_details_info;
    }

    @Override
    protected void initData() {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(toolbar, "提分点");
        refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) findViewById(R.id.main_refreshLayout);
        // Pull-to-refresh resends the request built at the end of initData, read from the field at
        // refresh time.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                presenter.requestImproveInfos(request);
            }
        });
        refreshLayout.setEnableAutoLoadMore(false);
        // This screen loads a single page, so load-more is off from the start.
        refreshLayout.setEnableLoadMore(false);
        recyclerView = (RecyclerView) findViewById(R.id.main_recyclerview);
        adapter = new MultiTypeAdapter();
        ImproveDetailsInfoBinder.SameClickListener clickListener = new ImproveDetailsInfoBinder.SameClickListener() {
            @Override
            public void onSameClick(ImproveInfosResp.ImproveInfosDeatilsData data) {
                // Practice questions need the report uuid of the last response, so a null response
                // or an empty report uuid blocks the jump.
                if (improveInfos == null || TextUtils.isEmpty(improveInfos.getReportUuid())) {
                    ToastHelper.showShortToast("此知识点暂无相关习题");
                } else {
                    H5WebViewActivity.startReport(ImproveDetailsInfoActivity.this, data.getUuid(), data.getTitle(),
                            improveInfos.getReportUuid(), UserInfoManager.getInstance().getUserInfo().getUserUuid());
                }
            }
        };
        ImproveDetailsInfoBinder.DeleteClickListener deleteClickListener = new ImproveDetailsInfoBinder.DeleteClickListener() {
            @Override
            public void onDeleteClick(final ImproveInfosResp.ImproveInfosDeatilsData data) {
                // Deletion happens only after the user confirms in this dialog.
                new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
                        .title((CharSequence) "提示").content("是否移除当前提分点？").positiveText("确定").negativeText("取消")
                        .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                                // selectedItem must be recorded before the request is sent, since
                                // showDeleteResult reads it to find the row to remove.
                                selectedItem = data;
                                deleteImproveInfo(data);
                            }
                        }).show();
            }
        };
        ImproveDetailsInfoBinder.VideoClickListener videoClickListener = new ImproveDetailsInfoBinder.VideoClickListener() {
            @Override
            public void onVideoClick(ImproveInfosResp.ImproveInfosDeatilsData data) {
                String url = data.getVideoUrl();
                // the lesson index uuid is the part of the video url after "="
                lessonIndexUuid = url.split("=")[1];
                GetRecommendLessonAndRelativeLessonReq lessonReq = new GetRecommendLessonAndRelativeLessonReq();
                lessonReq.setToken(UserInfoManager.getInstance().getToken());
                lessonReq.setIndexUuid(lessonIndexUuid);
                ((ImproveInfosPresenter)presenter).requestRecommendLessons(lessonReq);
            }
        };
        // Items of this data class are drawn by the binder, which gets the grade, subject uuid and
        // subject name extras plus the three click listeners.
        adapter.register(ImproveInfosResp.ImproveInfosDeatilsData.class, new ImproveDetailsInfoBinder(getIntent().getStringExtra("gradeUuid"),
                getIntent().getStringExtra("subjectUuid"), clickListener, deleteClickListener, videoClickListener, getIntent().getStringExtra("subjectName")));
        SpacesItemDecoration decoration = new SpacesItemDecoration(this, 1);
        decoration.setDrawable(R.drawable.tweet_recycleview_separate_line);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);
        adapter.setItems(items);
        statusLayoutManager = new me.bakumon.statuslayoutmanager.library.StatusLayoutManager.Builder(recyclerView)
                .setDefaultEmptyText("暂无提分信息")
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View view) {
                        // The retry button refreshes the token from the current user info before
                        // resending, then switches to the loading page until the response arrives.
                        request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
                        (presenter).requestImproveInfos(request);
                        statusLayoutManager.showLoadingLayout();
                    }

                    @Override
                    public void onEmptyChildClick(View view) {

                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
        // The loading page shows until showImproveInfos replaces it with the list, empty or error
        // page.
        statusLayoutManager.showLoadingLayout();
        request = new ImproveInfosReq();
        request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        // The "uuid" extra from start() is the schedule uuid that scopes both the list request and
        // deleteImproveInfo.
        request.setScheduleUuid(getIntent().getStringExtra("uuid"));
        presenter.requestImproveInfos(request);
    }

    private void deleteImproveInfo(ImproveInfosResp.ImproveInfosDeatilsData data) {
        // The delete request names the schedule from the intent and the item's uuid, with the
        // current user's token.
        DeleteImproveInfoReq deleteImproveInfoReq = new DeleteImproveInfoReq();
        deleteImproveInfoReq.setScheduleUuid(getIntent().getStringExtra("uuid"));
        deleteImproveInfoReq.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        deleteImproveInfoReq.setUuid(data.getUuid());
        presenter.deleteImproveInfo(deleteImproveInfoReq);
    }

    @Override
    protected void initViews() {
        // Presenter injection must come before initData, which sends requests through it.
        buildActivityComponent().inject(this);
    }
}
