/*
 * Shows a paged list of improvement plans for one grade and subject, backed by a MultiTypeAdapter
 * over the shared items list. initData seeds grade and subject from the logged-in user, builds one
 * ImproveMainListReq and asks the presenter for the first page. The presenter answers through
 * showImproveMainList, showNextImproveMainList and showDeleteImproveResult. That one request
 * object is mutated and reused by every later reload: pull-to-refresh, retry, resume, picker
 * result, deletion and changeGradeAndSubject. StatusLayoutManager switches between the loading,
 * empty, error and content views around each load.
 */
package com.dravania.xycp.ui.improve;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.improve.ImproveMainContract;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.diff.ImproveMainListDiff;
import com.dravania.xycp.model.req.improve.DeleteImproveReq;
import com.dravania.xycp.model.req.improve.ImproveMainListReq;
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.improve.ImproveMainListResp;
import com.dravania.xycp.improve.presenter.ImproveMainListPresenter;
import com.dravania.xycp.ui.common.SelectGradeAndSubjectActivity;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.utils.itemdecorationd.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.drakeet.multitype.MultiTypeAdapter;

public class ImproveMainListFragment  extends  BaseFragment<ImproveMainListPresenter> implements ImproveMainContract.ImproveMainView {

    /**
     * Owned by this fragment and handed to the adapter by reference, so every change here must be
     * followed by a notify call or a dispatched diff.
     */
    public ArrayList<ImproveMainListResp> items = new ArrayList<>();
    public MultiTypeAdapter adapter;
    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public StatusLayoutManager  statusLayoutManager;
    /**
     * Null until the end of initData; the guards in onResume and finishRefreshing rely on that.
     */
    private ImproveMainListReq request;

    /**
     * Hold the current selection; their uuids feed the request and their names feed the title.
     */
    public GetGradeListResp  gradeInfo=new GetGradeListResp();
    public GetSubjectListResp subjectInfo=new GetSubjectListResp();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_improve_main_list;
    }

    @Override
    protected void initViews2() {
        buildFragmentComponent().inject(this);
    }

    @Override
    protected void initViews() {

    }

    TextView titleView;

    @Override
    protected void initData() {

        // Grade comes from the logged-in user, and subject starts fixed at uuid "01" named 语文, so
        // the title first reads the user's grade name, a hyphen, then 语文.
        gradeInfo.setName(UserInfoManager.getInstance().getUserInfo().getGradeName());
        gradeInfo.setUuid(UserInfoManager.getInstance().getUserInfo().getGrade());
        subjectInfo.setUuid("01");
        subjectInfo.setName("语文");
        subjectInfo.setGradeuuid(UserInfoManager.getInstance().getUserInfo().getGrade());
        subjectInfo.setSelected(1);
        titleView = rootView.findViewById(R.id.report_main_name);
        titleView.setText(String.format("%s-%s", gradeInfo.getName(),subjectInfo.getName()));
        rootView.findViewById(R.id.report_main_name_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGradeAndSubject();
            }
        });

        refreshLayout=(com.scwang.smartrefresh.layout.api.RefreshLayout) rootView.findViewById(R.id.main_refreshLayout);
        // Pull-to-refresh re-sends the current request unchanged, including whatever start value
        // it holds.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                presenter.requestImproveMainList(request);
            }
        });
        // Load-more passes the same request object to the presenter's next-page call; this
        // fragment only ever sets start to 0.
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                presenter.requestNextImproveMainList(request);

            }
        });

        recyclerView=rootView.findViewById(R.id.main_recyclerview);
        adapter=new MultiTypeAdapter();

        // Deletion always goes through a confirmation dialog, and only the positive button calls
        // deleteImprove.
        ImproveMainAdapter.OnDeleteListener deleteListener=new ImproveMainAdapter.OnDeleteListener() {
            @Override
            public void onDelete(final ImproveMainListResp item) {
                new MaterialDialog.Builder(context).title((CharSequence) "提示").content("是否移除当前提分计划？").positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        deleteImprove(item);
                    }
                }).show();
            }
        };

        adapter.register(ImproveMainListResp.class, new ImproveMainAdapter(deleteListener));
        SpacesItemDecoration decoration = new SpacesItemDecoration(getActivity(), 1);
        decoration.setDrawable(R.drawable.tweet_recycleview_separate_line);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);
        adapter.setItems(items);
        // Retry resets start to 0 and takes a fresh token before reloading. It also reads
        // request, which is assigned below, so it must not run before initData finishes.
        statusLayoutManager = new StatusLayoutManager.Builder(recyclerView).setDefaultEmptyText("暂无提分信息").setDefaultEmptyClickViewVisible(false).setLoadingLayout(R.layout.view_loading).setDefaultErrorText("数据加载失败，请检查网络设置").setDefaultErrorClickViewText("重试").setDefaultErrorClickViewVisible(true).setOnStatusChildClickListener(new OnStatusChildClickListener() {

            @Override
            public void onEmptyChildClick(View view) {

            }
            @Override
            public void onErrorChildClick(View view) {
                request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
                request.setStart(0);
                presenter.requestImproveMainList(request);
                statusLayoutManager.showLoadingLayout();
            }
            @Override
            public void onCustomerChildClick(View view) {
            }
        }).build();
        // The loading view is shown before the first request goes out and stays until one of the
        // show callbacks swaps it.
        statusLayoutManager.showLoadingLayout();

        // A limit of 15 is the page size that showImproveMainList compares against to decide
        // whether more pages exist. Grade is set twice; the second value, from gradeInfo, is the
        // one sent, and here it is the same user grade.
        request=new ImproveMainListReq();
        request.setGrade(UserInfoManager.getInstance().getUserInfo().getGrade());
        request.setLimit(15);
        request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        request.setStart(0);
        request.setCourse(subjectInfo.getUuid());
        request.setGrade(gradeInfo.getUuid());
        presenter.requestImproveMainList(request);
    }

    /**
     * Only the token and the plan's schedule uuid are sent; the list reload happens later, in
     * showDeleteImproveResult.
     */
    private void deleteImprove(ImproveMainListResp item) {
        DeleteImproveReq req=new DeleteImproveReq();
        req.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        req.setScheduleUuid(item.getScheduleUuid());
        presenter.deleteImprove(req);
    }

    /**
     * Empty uuids are replaced with a fixed default of grade "03" and subject "01" before the
     * picker opens, so it is never handed an empty uuid. Request code 126 identifies this launch.
     */
    public void selectGradeAndSubject()
    {
        Intent intent1 =new Intent(getActivity(),SelectGradeAndSubjectActivity.class);
        if(TextUtils.isEmpty(gradeInfo.getUuid()))
        {
            gradeInfo.setUuid("03");
            gradeInfo.setName("三年级");
            gradeInfo.setSelected(1);
            gradeInfo.setParentUuid("c7f01e53-59ec-4ce5-a803-295440ba6b2d");
        }
        if(TextUtils.isEmpty(subjectInfo.getUuid()))
        {
            subjectInfo.setUuid("01");
            subjectInfo.setName("语文");
            subjectInfo.setGradeuuid("03");
            subjectInfo.setSelected(1);
         }

        intent1.putExtra("grade",gradeInfo);
        intent1.putExtra("subject",subjectInfo);
        startActivityForResult(intent1,126);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result carrying resultCode 666 is handled here. The picked grade and subject
        // overwrite the current ones field by field, the title is rebuilt, and the list is cleared
        // before reloading from start 0.
        if(resultCode==666)
        {
            GetGradeListResp gradeListResp = data.getParcelableExtra("backgrade");
            gradeInfo.setParentUuid(gradeListResp.getParentUuid());
            gradeInfo.setName(gradeListResp.getName());
            gradeInfo.setUuid(gradeListResp.getUuid());
            GetSubjectListResp subjectListResp = data.getParcelableExtra("backsubject");
            subjectInfo.setGradeuuid(subjectListResp.getGradeuuid());
            subjectInfo.setName(subjectListResp.getName());
            subjectInfo.setUuid(subjectListResp.getUuid());
            titleView.setText(String.format("%s-%s", gradeInfo.getName(),subjectInfo.getName()));
            statusLayoutManager.showLoadingLayout();
            request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
            request.setStart(0);
            request.setCourse(subjectInfo.getUuid());
            request.setGrade(gradeInfo.getUuid());
            items.clear();
            adapter.notifyDataSetChanged();

            presenter.requestImproveMainList(request);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload until initData has built request; after that, every resume clears the
        // list and fetches with the request as it stands.
        if(presenter!=null&&request!=null) {
            statusLayoutManager.showLoadingLayout();
            items.clear();
            adapter.notifyDataSetChanged();
            presenter.requestImproveMainList(request);
        }
    }

    @Override
    public void finishRefreshing() {
        // Re-sends the current request if both it and the presenter exist; nothing is cleared
        // first.
        if(request!=null&&presenter!=null) {
            presenter.requestImproveMainList(request);
        }
    }

    @Override
    public void showImproveMainList(List<ImproveMainListResp> list) {

        // A null list is treated as a failed load. If rows are already shown they stay and
        // load-more is disabled. If there are none, the error layout appears and both gestures are
        // disabled, which leaves the retry button as the way back.
        if(list==null)
        {

            if(items.size()>0)
            {
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                refreshLayout.finishRefresh(1000);
            }else{
                statusLayoutManager.showErrorLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
            }

            return ;
        }

        // An empty list with rows already present keeps those rows and leaves load-more on; with
        // no rows, it shows the empty layout and only pull-to-refresh stays enabled.
        if (list.size() == 0)
        {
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
        } else {
            // A page shorter than the 15-row limit is taken as the last one: 12 rows disable
            // load-more, while exactly 15 keep it on even if no more exist.
            if (list.size() < 15) {

                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();

                // DiffUtil.calculateDiff finishes before returning, so it is computed while items
                // still holds the old rows that ImproveMainListDiff was given.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ImproveMainListDiff(items, list), true);
                items.clear();
                items.addAll(list);

                // Dispatching after items is replaced means the adapter sees the new contents when
                // it rebinds the changed positions.
                diffResult.dispatchUpdatesTo(adapter);

                refreshLayout.finishRefresh(1000);
                recyclerView.scrollToPosition(0);
            } else {
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();

                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ImproveMainListDiff(items, list), true);

                items.clear();
                items.addAll(list);

                diffResult.dispatchUpdatesTo(adapter);

                refreshLayout.finishRefresh(1000);
                recyclerView.scrollToPosition(0);

            }
        }
    }

    @Override
    public void showNextImproveMainList(List<ImproveMainListResp> list) {

        // Next-page rows are appended and the whole list redrawn. A null or empty page ends
        // load-more with a "no more data" toast, but load-more is not disabled here.
        if(list!=null&&list.size()>0)
        {
            items.addAll(list);

            adapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        }else{
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void showDeleteImproveResult(BlankHttpResponse response) {
        // After a successful removal the list is cleared at once and is filled again only when the
        // reload, sent with the shared request, returns.
        showTipDialog("移除成功");
        statusLayoutManager.showLoadingLayout();
        items.clear();
        adapter.notifyDataSetChanged();
        presenter.requestImproveMainList(request);
    }

    public void changeGradeAndSubject(String subjectuuid,String gradeuuid)
    {
        // Does nothing until initData has created statusLayoutManager. Only the uuids change here;
        // the title text and the names in gradeInfo and subjectInfo keep their earlier values.
        if(presenter!=null&&statusLayoutManager!=null) {
            gradeInfo.setUuid(gradeuuid);
            subjectInfo.setUuid(subjectuuid);
            statusLayoutManager.showLoadingLayout();
            request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
            request.setStart(0);
            request.setCourse(subjectuuid);
            request.setGrade(gradeuuid);
            items.clear();
            adapter.notifyDataSetChanged();
            presenter.requestImproveMainList(request);
        }
    }

}
