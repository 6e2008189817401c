/*
 * Shows a paged list of knowledge entries for one grade and subject, plus a total count of wrong
 * questions, and opens web pages for a single entry or for the whole set. Requests go out through
 * the injected KnowledgePresenter, and results come back through the view callbacks:
 * showKnowledgeList for a first page or refresh, showNextKnowledgeList for appended pages,
 * handleEvent for a bundle carrying grade, subject and list, and showErrorNum for the count. The
 * fields grade, subject, type and listReq hold the current selection, and handleEvent and
 * changeCategory mutate them in place. The presenter must be injected in initViews2 before
 * initData runs, because initData issues the first requests.
 */
package com.dravania.xycp.ui.improve;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.improve.KnowledgeListContract;
import com.dravania.xycp.diff.ImproveCategoryListDiff;
import com.dravania.xycp.event.EventDataBundle;
import com.dravania.xycp.model.req.improve.GetErrorNumReq;
import com.dravania.xycp.model.req.improve.GetKnowledgeListReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.improve.GetErrorNumResp;
import com.dravania.xycp.model.resp.improve.GetKnowledgeListResp;
import com.dravania.xycp.model.resp.teacher.exam.ParameterResp;
import com.dravania.xycp.improve.presenter.ImproveCategoryBinder;
import com.dravania.xycp.improve.presenter.KnowledgePresenter;
import com.dravania.xycp.ui.common.H5WebViewActivity;
import com.dravania.xycp.utils.ToastHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class CuotiFragment extends BaseFragment<KnowledgePresenter> implements KnowledgeListContract.KnowledgeListView {
    @Bind(R.id.main_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.main_refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * knowledgeList is given to the adapter once in initData; after that this class only clears,
     * refills or appends it in place and never reassigns it, each time followed by a notify or a
     * diff dispatch.
     */
    public MultiTypeAdapter adapter;
    /**
     * One shared request serves every list call: initData sets limit 15, type, token and start 0,
     * handleEvent adds course and grade, and changeCategory resets type, token and start.
     */
    private GetKnowledgeListReq listReq;
    public ArrayList<GetKnowledgeListResp> knowledgeList = new ArrayList<>();
    GetGradeListResp grade;
    GetSubjectListResp subject;
    me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusLayoutManager;
    /**
     * This is 0 or whatever changeCategory passes; 0 opens entries with startDimension, and any
     * other value opens them with startCatalog.
     */
    int type = 0;
    /**
     * Holds the last count parsed in showErrorNum; the all-errors label opens the paper view only
     * while this is above zero.
     */
    int errorCount = 0;
    @Bind(R.id.ll_cuoti)
    LinearLayout llCuoti;
    TextView allCountText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_improve_cuoti;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

       // Both shortcuts open ImproveCategoryListActivity, with mode 0 for this entry and 1 for the
       // next.
       rootView.findViewById(R.id.improve_cuoti_people_ll).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
            ImproveCategoryListActivity.start(getActivity(),0);
           }
       });

        rootView.findViewById(R.id.improve_cuoti_single_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImproveCategoryListActivity.start(getActivity(),1);
            }
        });

        allCountText = (TextView) rootView.findViewById(R.id.tv_cuoti_all);
        allCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grade and subject fields are read at click time, so the page that opens
                // follows the latest handleEvent or changeCategory.
                if (errorCount>0){
                    if (type == 0){
                        H5WebViewActivity.startPaper(getActivity(),"","",grade.getUuid(),subject.getUuid());
                    } else {
                        H5WebViewActivity.startPaper(getActivity(),"","",grade.getUuid(),subject.getUuid());
                    }
                } else {
                    ToastHelper.showShortToast("暂无错题");
                }

            }
        });

        // These are the defaults before any selection: the user's own grade and subject uuid "01".
        // Both objects are later mutated in place and never replaced.
        grade = new GetGradeListResp();
        subject = new GetSubjectListResp();
        grade.setUuid(UserInfoManager.getInstance().getUserInfo().getGrade());
        grade.setName(UserInfoManager.getInstance().getUserInfo().getGradeName());
        subject.setUuid("01");
        subject.setName("语文");

        //初始化刷新控件
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            // Refresh reloads the list and the count from listReq; its course and grade are set
            // only in handleEvent, because initData and changeCategory leave them untouched.
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                presenter.requestKnowledgeList(listReq);
                loadErrorCount(listReq.getCourse(),listReq.getGrade());
            }
        });
        // The next page goes through requestNextKnowledgeList and comes back in
        // showNextKnowledgeList, which appends it.
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                presenter.requestNextKnowledgeList(listReq);
            }
        });
        adapter = new MultiTypeAdapter();
        // The uuid and name come from the clicked row, and grade and subject come from the fields
        // at click time.
        ImproveCategoryBinder.OnCategoryClickListener clickListener = new ImproveCategoryBinder.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(String uuid, String name) {
                if (type == 0 ){
                    H5WebViewActivity.startDimension(getActivity(),uuid,name,grade.getUuid(),subject.getUuid());
                } else {
                    H5WebViewActivity.startCatalog(getActivity(),uuid,name,grade.getUuid(),subject.getUuid());
                }

            }
        };
        adapter.register(GetKnowledgeListResp.class, new ImproveCategoryBinder(clickListener));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setItems(knowledgeList);

        //初始化状态管理器
        statusLayoutManager = new me.bakumon.statuslayoutmanager.library.StatusLayoutManager.Builder(recyclerView)
                .setDefaultEmptyText("暂无数据")
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试").setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener() {
                    // Only the error layout offers a click view: it repeats the initial request
                    // with meta and switches back to loading, while the empty layout's click view
                    // is hidden.
                    @Override
                    public void onErrorChildClick(View view) {
                        presenter.requestKnowledgeListWithMeta(listReq,grade,subject);
                        statusLayoutManager.showLoadingLayout();
                    }
                    @Override
                    public void onEmptyChildClick(View view) {
                    }
                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                }).build();
        statusLayoutManager.showLoadingLayout();

        //获取数据
        listReq =  new GetKnowledgeListReq();
        // The page size of 15 matches the thresholds in showKnowledgeList and handleEvent, where
        // fewer than 15 rows marks the last page.
        listReq.setLimit(15);
        listReq.setType(type);
        listReq.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        listReq.setStart(0);
        presenter.requestKnowledgeListWithMeta(listReq,grade,subject);

        // The first count uses subject "01" and the user's grade directly, because listReq has no
        // course or grade yet.
        loadErrorCount("01",UserInfoManager.getInstance().getUserInfo().getGrade());
    }

    @Override
    protected void initViews2() {
        // Injects the presenter; this must happen before initData, which calls presenter without a
        // null check.
        buildFragmentComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run before injection or before initData has built listReq, and the guard
        // skips the reload in that case; after that, every resume reloads both the list and the
        // count.
        if (presenter != null && listReq != null){
            presenter.requestKnowledgeList(listReq);
            loadErrorCount(listReq.getCourse(),listReq.getGrade());
        }
    }

    /**
     * Builds a fresh count request on each call, with an empty period; the answer arrives in
     * showErrorNum.
     */
    private void loadErrorCount(String course, String gradeUuid){
        GetErrorNumReq req = new GetErrorNumReq();
        req.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        req.setCourse(course);
        req.setGrade(gradeUuid);
        req.setPeriod("");
        presenter.requestErrorNum(req);
    }

    @Override
    public void showKnowledgeList(List<GetKnowledgeListResp> knowledgeList) {
        // A null list means the load failed. If rows already exist, they stay and load more is
        // turned off. If there are none, the error layout shows and refresh is also disabled,
        // leaving retry as the only way back.
        if (knowledgeList == null) {
            if (this.knowledgeList.size() > 0) {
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
        } else if (knowledgeList.size() == 0) {
            // An empty page keeps any existing rows visible; with no rows, the empty layout shows
            // and pull to refresh stays on.
            if (this.knowledgeList.size() > 0) {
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
        } else if (knowledgeList.size()< 15){
            // Fewer than 15 rows is treated as the last page: load more is turned off and the list
            // is replaced with a full notify, so for example 7 rows replace whatever was shown.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(true);
            statusLayoutManager.showSuccessLayout();
            this.knowledgeList.clear();
            this.knowledgeList.addAll(knowledgeList);
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(1000);
        }else {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
            statusLayoutManager.showSuccessLayout();
            // A full page of 15 or more keeps load more on and is applied through DiffUtil with
            // move detection. The diff must be computed before the old rows are cleared and
            // dispatched after the new rows are added, so the adapter reads the new data.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ImproveCategoryListDiff(this.knowledgeList,
                    knowledgeList), true);
            this.knowledgeList.clear();
            this.knowledgeList.addAll(knowledgeList);
            diffResult.dispatchUpdatesTo(adapter);
            refreshLayout.finishRefresh(1000);
        }
        // The ll_cuoti block is shown only while at least one row is listed.
        if (this.knowledgeList.size()== 0){
            llCuoti.setVisibility(View.GONE);
        } else {
            llCuoti.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showParameter(ParameterResp parameterResp) {

    }

    @Override
    public void showNextKnowledgeList(List<GetKnowledgeListResp> knowledgeList) {
        // A null or empty next page ends loading as failed with a toast but leaves load more
        // enabled; a non-empty page is appended with a full notify.
        if (knowledgeList == null || knowledgeList.size() <= 0) {
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        } else {
            this.knowledgeList.addAll(knowledgeList);
            adapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        }
        if (this.knowledgeList.size()== 0){
            llCuoti.setVisibility(View.GONE);
        } else {
            llCuoti.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showGradeGroupList(List<GetGradeGroupByPeriodListResp> gradeGroupList) {
    }

    @Override
    public void handleEvent(EventDataBundle dataBundle) {
        // Copies the bundle's subject and grade into the existing objects and stores their uuids
        // in listReq, so later refreshes and counts use this selection.
        if (dataBundle != null) {
            GetSubjectListResp subjectTemp = dataBundle.getSubject();
            subject.setGradeuuid(subjectTemp.getGradeuuid());
            subject.setName(subjectTemp.getName());
            subject.setUuid(subjectTemp.getUuid());
            subject.setSelected(subjectTemp.getSelected());
            GetGradeListResp gradeTemp = dataBundle.getGrade();
            grade.setName(gradeTemp.getName());
            grade.setUuid(gradeTemp.getUuid());
            grade.setParentUuid(gradeTemp.getParentUuid());
            grade.setSelected(gradeTemp.getSelected());
            listReq.setCourse(subjectTemp.getUuid());
            listReq.setGrade(gradeTemp.getUuid());

            List<GetKnowledgeListResp> knowledgeList =  dataBundle.getKnowledgeList();

            // Unlike showKnowledgeList, a null or empty list here also clears the rows already
            // shown; a null list also disables refresh, leaving only the retry button.
            if (knowledgeList == null) {
                this.knowledgeList.clear();
                adapter.notifyDataSetChanged();
                statusLayoutManager.showErrorLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
            } else if (knowledgeList.size() == 0) {
                this.knowledgeList.clear();
                adapter.notifyDataSetChanged();
                statusLayoutManager.showEmptyLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
            } else if (knowledgeList.size()< 15){
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                this.knowledgeList.clear();
                this.knowledgeList.addAll(knowledgeList);
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh(1000);
            }else {
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ImproveCategoryListDiff(this.knowledgeList,
                        knowledgeList), true);
                this.knowledgeList.clear();
                this.knowledgeList.addAll(knowledgeList);
                diffResult.dispatchUpdatesTo(adapter);
                refreshLayout.finishRefresh(1000);
            }
        } else {
            // A null bundle is handled like a failed load: rows are cleared, the error layout
            // shows, and refresh and load more are turned off.
            this.knowledgeList.clear();
            adapter.notifyDataSetChanged();
            statusLayoutManager.showErrorLayout();
            refreshLayout.finishRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        }

        if (this.knowledgeList.size()== 0){
            llCuoti.setVisibility(View.GONE);
        } else {
            llCuoti.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorNum(GetErrorNumResp errorNumResp) {
        if (errorNumResp != null){
            // getCount must be a decimal integer string, or parseInt throws NumberFormatException;
            // a count of "12" sets errorCount to 12 and appears unchanged in the label.
            errorCount =  Integer.parseInt(errorNumResp.getCount());
            allCountText.setText(String.format("全部错题（%s）",errorNumResp.getCount()));
        }
    }

    public void changeCategory(String gradeUuid, String subjectUuid, int type) {
        // Does nothing until the presenter is injected. Names and parent ids are blanked because
        // only uuids are known here; listReq keeps its course and grade, while start goes back to
        // 0 so the first page is requested.
        if (presenter != null) {
            this.type = type;

            grade.setParentUuid("");
            grade.setName("");
            grade.setUuid(gradeUuid);

            subject.setGradeuuid("");
            subject.setName("");
            subject.setUuid(subjectUuid);

            statusLayoutManager.showLoadingLayout();
            listReq.setType(type);
            listReq.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
            listReq.setStart(0);
            presenter.requestKnowledgeListWithMeta(listReq,grade,subject);

            // The count is reloaded with the new uuids directly rather than through listReq.
            loadErrorCount(subjectUuid,gradeUuid);
        }
    }
}
