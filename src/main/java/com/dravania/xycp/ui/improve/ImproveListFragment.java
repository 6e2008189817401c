/*
 * Shows a grade- and subject-filtered list of exams, each as a collapsible section whose rows are
 * the exam's knowledge points with their rates. initViews creates the grade, subject and paged
 * request (15 per page) and wires the views. initData and the retry button ask the presenter for
 * the list plus grade and subject data. The answer arrives in handleEvent, which fills grade and
 * subject and rebuilds the list; refreshes come back through showImproveList and further pages
 * through showNextImproveList. The grade/subject picker returns through onActivityResult, which
 * updates the filter and reloads. improveList mirrors the sections in the adapter, and grade and
 * subject are created once and only have their fields overwritten, so the sections' practice
 * buttons always read the current choice.
 */
package com.dravania.xycp.ui.improve;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.improve.ImproveListContract;
import com.dravania.xycp.event.EventDataBundle;
import com.dravania.xycp.model.req.improve.GetImproveListReq;
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.improve.GetImproveListResp;
import com.dravania.xycp.improve.presenter.ImproveListPresenter;
import com.dravania.xycp.ui.common.H5WebViewActivity;
import com.dravania.xycp.ui.common.SelectGradeAndSubjectActivity;
import com.dravania.xycp.ui.common.ShowReportDetailsActivity;
import com.dravania.xycp.utils.SchoolUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.utils.itemdecorationd.SpacesItemDecoration;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImproveListFragment extends BaseFragment<ImproveListPresenter> implements ImproveListContract.ImproveListView {
    public RecyclerView recyclerView;
    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;
    /**
     * Switches the RecyclerView between loading, list, empty and error pages; built in initViews.
     */
    me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusLayoutManager;
    public SectionedRecyclerViewAdapter sectionAdapter;
    /**
     * Kept in step with the adapter's sections: every path that rebuilds or appends sections does
     * the same to this list.
     */
    public ArrayList<GetImproveListResp> improveList = new ArrayList<>();
    /**
     * Created in initViews with a page size of 15; the course and grade set in handleEvent and the
     * start offset travel with it to every later refresh and load-more.
     */
    private GetImproveListReq request;
    TextView gradeNameView;

    /**
     * Created once in initViews and only updated field by field, so the picker intent and the
     * sections read the current values through these same objects.
     */
    GetGradeListResp grade;
    GetSubjectListResp subject;

    @Override
    public void handleEvent(EventDataBundle event) {
        // A null event is handled as a load failure in the outer else branch, clearing everything
        // and showing the error page.
        if (event != null) {
            GetSubjectListResp selectSubject = event.getSubject();
            // Fields are copied into the existing objects instead of replacing them, so references
            // held elsewhere keep seeing the new choice.
            subject.setGradeuuid(selectSubject.getGradeuuid());
            subject.setName(selectSubject.getName());
            subject.setUuid(selectSubject.getUuid());
            subject.setSelected(selectSubject.getSelected());
            GetGradeListResp selectGrade = event.getGrade();
            grade.setName(selectGrade.getName());
            grade.setUuid(selectGrade.getUuid());
            grade.setParentUuid(selectGrade.getParentUuid());
            grade.setSelected(selectGrade.getSelected());
            // The request takes the new subject as course and the new grade, so pull-to-refresh
            // and load-more use this filter from now on.
            request.setCourse(selectSubject.getUuid());
            request.setGrade(selectGrade.getUuid());
            gradeNameView.setText(String.format("%s-%s", grade.getName(), subject.getName()));
            List<GetImproveListResp> list = event.getImproveList();
            // A null list clears the old sections too, so rows from an earlier filter are not left
            // on screen under the new label.
            if (list == null) {
                improveList.clear();
                sectionAdapter.removeAllSections();
                sectionAdapter.notifyDataSetChanged();
                statusLayoutManager.showErrorLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
            } else {
                if (list.size() == 0) {
                    improveList.clear();
                    sectionAdapter.removeAllSections();
                    sectionAdapter.notifyDataSetChanged();
                    statusLayoutManager.showEmptyLayout();
                    refreshLayout.finishRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setEnableRefresh(true);
                } else if (list.size() < 15) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setEnableRefresh(true);
                    statusLayoutManager.showSuccessLayout();
                    sectionAdapter.removeAllSections();
                    improveList.clear();
                    // Each exam becomes its own section, labelled with the currently selected
                    // subject name.
                    for (GetImproveListResp data : list) {
                        sectionAdapter.addSection((new ImproveSection(data, subject.getName())));
                        improveList.add(data);
                    }
                    sectionAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh(1000);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setEnableRefresh(true);
                    statusLayoutManager.showSuccessLayout();
                    sectionAdapter.removeAllSections();
                    improveList.clear();
                    for (GetImproveListResp data : list) {
                        sectionAdapter.addSection(new ImproveSection(data, subject.getName()));
                        improveList.add(data);
                    }
                    sectionAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh(1000);
                }
            }
        } else {
            improveList.clear();
            sectionAdapter.removeAllSections();
            sectionAdapter.notifyDataSetChanged();
            statusLayoutManager.showErrorLayout();
            refreshLayout.finishRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        }
    }

    @Override
    public void showImproveList(List<GetImproveListResp> respData) {

        // Unlike handleEvent, a failed refresh keeps existing sections on screen; only a
        // first-time failure shows the error page.
        if (respData == null) {
            if (improveList.size() > 0) {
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
            // An empty refresh with data already showing keeps the old sections and leaves
            // load-more enabled.
            if (respData.size() == 0) {
                if (improveList.size() > 0) {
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
            } else if (respData.size() < 15) {
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                sectionAdapter.removeAllSections();
                improveList.clear();
                for (GetImproveListResp data : respData) {
                    sectionAdapter.addSection((new ImproveSection(data, subject.getName())));
                    improveList.add(data);
                }
                sectionAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh(1000);

            } else {
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                sectionAdapter.removeAllSections();
                improveList.clear();
                for (GetImproveListResp data : respData) {
                    sectionAdapter.addSection((new ImproveSection(data, subject.getName())));
                    improveList.add(data);
                }
                sectionAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh(1000);

            }
        }

    }

    @Override
    public void showNextImproveList(List<GetImproveListResp> respData) {
        // Load-more appends new sections after the existing ones without clearing; a null or empty
        // page counts as the end of the data.
        if (respData != null && respData.size() > 0) {
            for (GetImproveListResp data : respData) {
                sectionAdapter.addSection((new ImproveSection(data, subject.getName())));
                improveList.add(data);
            }
            sectionAdapter.notifyDataSetChanged();
            sectionAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        } else {
            // Passing false to finishLoadMore marks the load-more attempt as failed.
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_improve_list;
    }

    @Override
    protected void initViews2() {
        buildFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {
        // Depends on request, grade and subject created in initViews; the first load starts at
        // offset 0 with the current user's token.
        request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        request.setStart(0);
        // Grade and subject go along with the request; the result comes back through handleEvent.
        presenter.requestImproveListWithMeta(request, grade, subject);
    }

    @Override
    protected void initViews() {
        grade = new GetGradeListResp();
        subject = new GetSubjectListResp();
        gradeNameView =  rootView.findViewById(R.id.improve_list_grade_name);
        rootView.findViewById(R.id.improve_list_grade_name_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SelectGradeAndSubjectActivity.class);
                // The current grade and subject are sent so the picker can open with them
                // preselected; its answer comes back to onActivityResult.
                intent.putExtra("grade", grade);
                intent.putExtra("subject", subject);
                startActivityForResult(intent, 1111);
            }
        });
        request = new GetImproveListReq();
        // Page size 15 is the threshold the list callbacks compare against to decide whether
        // load-more stays enabled.
        request.setLimit(15);
        refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) rootView.findViewById(R.id.main_refreshLayout);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                //刷新
                presenter.requestImproveList(request);
            }
        });
        // Load-more hands the same request to the presenter, which appends its result via
        // showNextImproveList.
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                //加载更多
                presenter.requestNextImproveList(request);
            }
        });
        recyclerView = (RecyclerView) rootView.findViewById(R.id.main_recyclerview);
        sectionAdapter = new SectionedRecyclerViewAdapter();
        SpacesItemDecoration decoration = new SpacesItemDecoration(getActivity(), 1);
        decoration.setDrawable(R.drawable.tweet_recycleview_separate_line);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(sectionAdapter);
        statusLayoutManager = new me.bakumon.statuslayoutmanager.library.StatusLayoutManager.Builder(recyclerView)
                .setDefaultEmptyText("暂无提分信息")
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View v) {
                        // The retry button repeats the first load: fresh token, offset 0, and a
                        // request that includes grade and subject data.
                        request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
                        request.setStart(0);
                        (presenter).requestImproveListWithMeta(request, grade, subject);
                        statusLayoutManager.showLoadingLayout();
                    }
                    @Override
                    public void onEmptyChildClick(View v) {
                    }
                    @Override
                    public void onCustomerChildClick(View v) {
                    }
                })
                .build();
        statusLayoutManager.showLoadingLayout();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent bundle) {
        super.onActivityResult(requestCode, resultCode, bundle);
        // Only the result code is checked, not the request code 1111, and the extras are read as
        // grade and subject parcelables.
        if (resultCode == 666) {
            GetGradeListResp selectGrade = (GetGradeListResp) bundle.getParcelableExtra("backgrade");
            // Copies into the existing grade and subject objects so open sections and the next
            // picker launch use the new choice.
            grade.setParentUuid(selectGrade.getParentUuid());
            grade.setName(selectGrade.getName());
            grade.setUuid(selectGrade.getUuid());
            GetSubjectListResp selectSubject = (GetSubjectListResp) bundle.getParcelableExtra("backsubject");
            subject.setGradeuuid(selectSubject.getGradeuuid());
            subject.setName(selectSubject.getName());
            subject.setUuid(selectSubject.getUuid());
            this.gradeNameView.setText(String.format("%s-%s", grade.getName(), subject.getName()));
            statusLayoutManager.showLoadingLayout();
            request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
            // The reload goes back to the first page and shows the loading page until handleEvent
            // responds.
            request.setStart(0);
            presenter.requestImproveListWithMeta(request, grade, subject);
        }
    }

    /**
     * One exam as a section: the header shows the exam name, time and subject icon, and the rows
     * are knowledge points shown only while expanded.
     */
    private class ImproveSection extends io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection {
        GetImproveListResp improveInfo;
        /**
         * Takes its own copy of the exam's knowledge points when built, so later changes to the
         * response list do not change the rows shown.
         */
        List<GetImproveListResp.ImproceKnowledgesData> knowledges = new ArrayList<>();
        /**
         * Sections start collapsed and are rebuilt collapsed whenever the list reloads.
         */
        boolean expanded = false;
        String subjectName;

        ImproveSection(GetImproveListResp improveInfo, String subjectName) {
            super(new io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters.Builder(R.layout.improve_main_list_item)
                    .headerResourceId(R.layout.improve_main_list_head).build());
            this.improveInfo = improveInfo;
            if (improveInfo.getKnowledges().size() > 0) {
                knowledges.clear();
                knowledges.addAll(improveInfo.getKnowledges());
            } else {
                knowledges.clear();
            }
            this.subjectName = subjectName;
        }

        @Override
        public int getContentItemsTotal() {
            // Collapsed sections report zero rows so only the header shows; with 3 knowledge
            // points, a header tap changes the count from 0 to 3.
            return expanded ? knowledges.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new SubItemViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
            SubItemViewHolder itemHolder = (SubItemViewHolder) holder;
            final GetImproveListResp.ImproceKnowledgesData knowledge = knowledges.get(position);
            itemHolder.titleView.setText(knowledge.getTitle());
            // The rate is displayed as a percentage by appending a percent sign to the raw value.
            itemHolder.scoreView.setText(knowledge.getRate() + "%");
            itemHolder.weikeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A knowledge point without a video URL gets a toast instead of opening the
                    // player.
                    if (TextUtils.isEmpty(knowledge.getVideoUrl())) {
                        ToastHelper.showShortToast("此知识点暂无相关微课视频");
                    } else {
                        ShowReportDetailsActivity.startWithUrl(v.getContext(), knowledge.getVideoUrl());
                    }
                }
            });

            itemHolder.sameButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Practice for a knowledge point is opened with the fragment's current grade
                    // and subject uuids, read at click time rather than when the section was
                    // built.
                    H5WebViewActivity.startReport(v.getContext(), knowledge.getUuid(), knowledge.getTitle(), grade.getUuid(), subject.getUuid());
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new HeaderViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.titleView.setText(improveInfo.getExamName());
            headerHolder.timeView.setText(improveInfo.getExamTime());
            // The icon is picked from the subject name passed in when the section was created.
            SchoolUtils.setSubjectIcon(headerHolder.iconView, subjectName);
            headerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only exams with knowledge points can expand; others show a toast and keep a
                    // zero row count.
                    if (improveInfo.getKnowledges().size() > 0) {
                        expanded = !expanded;
                        // The whole adapter is refreshed because this section's row count just
                        // changed and the adapter is not told where.
                        sectionAdapter.notifyDataSetChanged();
                    } else {
                        ToastHelper.showShortToast("暂无提分详细信息");
                    }
                }
            });
        }
    }

    /**
     * Caches the header's icon, title and time views so binding a header does not look them up
     * again.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView timeView;
        private final ImageView iconView;
        private final View itemView;

        HeaderViewHolder(View view) {
            super(view);
            // Keeps the inflated view that the header click listener is attached to.
            itemView = view;
            iconView = view.findViewById(R.id.improve_list_header_iv);
            titleView = view.findViewById(R.id.improve_list_header_title);
            timeView = view.findViewById(R.id.improve_list_header_time);
        }
    }

    /**
     * Caches a knowledge-point row's title, rate and two button views for onBindItemViewHolder.
     */
    private class SubItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView scoreView;
        private final Button weikeButton;
        private final Button sameButton;
        private final View itemView;

        SubItemViewHolder(View view) {
            super(view);
            itemView = view;
            titleView = view.findViewById(R.id.improve_list_subitem_title);
            scoreView = view.findViewById(R.id.improve_list_subitem_score);
            weikeButton = view.findViewById(R.id.improve_list_subitem_weike);
            sameButton = view.findViewById(R.id.improve_list_subitem_same);
        }
    }
}
