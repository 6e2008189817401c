/*
 * Shows a paged list of exams filtered by the subjectId and gradeId passed in, and lets the user
 * start one. Refresh, load-more, retry, becoming visible and resuming all send the shared
 * listRequest through the presenter, which answers through the show methods. The methods ending in
 * Page replace items and pick the error, empty, success or 401 state; the others append a further
 * page. Tapping a row fetches that exam's classes: one class gets a confirmation dialog and
 * several get a picker, then startExam sends the start request and showStartExam opens the web
 * exam page. Every show method uses views and state built in initViews.
 */
package com.dravania.xycp.ui.exam;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.exam.ExamPeopleContract;
import com.dravania.xycp.diff.ExamListPeopleDiff;
import com.dravania.xycp.model.req.exam.ExamClassListReq;
import com.dravania.xycp.model.req.exam.GetPeoplesExamListReq;
import com.dravania.xycp.model.req.teacher.mashu.StudentStartExamReq;
import com.dravania.xycp.model.resp.exam.ExamClassListResp;
import com.dravania.xycp.model.resp.exam.GetPeoplesExamListResp;
import com.dravania.xycp.model.resp.teacher.mashu.StudentStartExamResp;
import com.dravania.xycp.presenter.exam.StudentExamPresenter;
import com.dravania.xycp.ui.common.H5WebViewActivity;
import com.dravania.xycp.ui.teacher.user.MyClassInfoActivity;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.utils.itemdecorationd.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.drakeet.multitype.MultiTypeAdapter;

public class ExamMainPeopleNotStartListFragment extends BaseFragment<StudentExamPresenter> implements ExamPeopleContract.ExamPeopleView {
    /**
     * Pull-to-refresh container; its refresh and load-more listeners both send listRequest, and
     * every show method closes its spinner with finishRefresh or finishLoadMore.
     */
    public RefreshLayout          refreshLayout;
    public MultiTypeAdapter       adapter;
    public RecyclerView           recyclerView;
    @Bind(R.id.ll_exam_no_people)
    LinearLayout     llExamNoPeople;
    @Bind(R.id.ll_exam_people_success)
    LinearLayout     llExamPeopleSuccess;
    StatusLayoutManager statusLayoutManager;
    MaterialDialog      dialog;
    /**
     * Rows shown by the adapter, handed to adapter.setItems in initViews; each change here is
     * followed by a notify or a diff dispatch, and row positions from click callbacks index into
     * this list.
     */
    public ArrayList<GetPeoplesExamListResp> items = new ArrayList<>();
    /**
     * Copied into a request only by reloadPeoples; the request built in initViews leaves it unset.
     */
    public String examSchedule = "";
    /**
     * firstPageRequest and nextPageRequest are used only by loadFirstPage and loadNextPage;
     * listRequest drives refresh, load-more, retry, visibility and resume.
     */
    private GetPeoplesExamListReq firstPageRequest;
    private GetPeoplesExamListReq nextPageRequest;
    private GetPeoplesExamListReq listRequest;
    @Bind(R.id.tv_exam_no_people_join)
    TextView          tvExamNoPeopleJoin;

    /**
     * The arguments are read back in initViews, which applies both filters only when subjectId is
     * non-empty, so an empty subjectId leaves subject and grade unset.
     */
    public static ExamMainPeopleNotStartListFragment newInstance(String subjectId, String gradeId) {
        Bundle bundle = new Bundle();
        bundle.putString("gradeId", gradeId);
        bundle.putString("subjectId", subjectId);
        ExamMainPeopleNotStartListFragment fragment = new ExamMainPeopleNotStartListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showPeoplesExamList(List<GetPeoplesExamListResp> listData) {
        if (listData != null && listData.size() > 0) {
            items.addAll(listData);
            adapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        } else {
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void showPeoplesExamListPage(List<GetPeoplesExamListResp> listData, int status) {
        // The list panel is shown first; only the 401 branch swaps back to the no-people panel.
        llExamNoPeople.setVisibility(View.GONE);
        llExamPeopleSuccess.setVisibility(View.VISIBLE);
        // Status 401 clears the rows, shows the no-people panel with its link to class info, and
        // disables both refresh and load-more, so this screen offers no retry.
        if (status == 401) {
            items.clear();
            adapter.notifyDataSetChanged();
            statusLayoutManager.showSuccessLayout();
            refreshLayout.finishRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
            llExamNoPeople.setVisibility(View.VISIBLE);
            llExamPeopleSuccess.setVisibility(View.GONE);
        } else {
            // null listData means the load failed: the error layout with its retry button is shown
            // and pull-to-refresh stays on.
            if (listData == null) {
                //加载错误
                items.clear();
                adapter.notifyDataSetChanged();
                statusLayoutManager.showErrorLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
            } else if (listData.size() == 0) {
                items.clear();
                adapter.notifyDataSetChanged();
                //空数据
                statusLayoutManager.showEmptyLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
            } else if (listData.size() < 15) {
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                // The diff is computed while items still holds the old rows, then items is
                // replaced and the result dispatched, so the adapter gets per-row changes;
                // computing it after the clear would compare against an empty list.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ExamListPeopleDiff(items, listData), true);
                items.clear();
                items.addAll(listData);
                diffResult.dispatchUpdatesTo(adapter);
                refreshLayout.finishRefresh(1000);
            } else {
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ExamListPeopleDiff(items, listData), true);
                items.clear();
                items.addAll(listData);
                diffResult.dispatchUpdatesTo(adapter);
                refreshLayout.finishRefresh(1000);
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exam_main_people_list;
    }

    @Override
    protected void initViews2() {
        buildFragmentComponent().inject(this);
    }

    @Override
    protected void initViews() {
        // All three request objects are created here, so loadNextPage and the refresh callbacks
        // depend on initViews having run.
        nextPageRequest = new GetPeoplesExamListReq();
        firstPageRequest = new GetPeoplesExamListReq();
        listRequest = new GetPeoplesExamListReq();
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.main_refreshLayout);
        // Both listeners read the listRequest field when they fire, so a request swapped in by
        // reloadPeoples is picked up without re-registering.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.refreshExams(listRequest);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.loadMoreExams(listRequest);
            }
        });
        // Underlines the text of the link that opens the class info screen.
        tvExamNoPeopleJoin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvExamNoPeopleJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转至班级信息界面
                MyClassInfoActivity.start(getActivity());
            }
        });
        recyclerView = (RecyclerView) rootView.findViewById(R.id.main_recyclerview);
        recyclerView.setBackgroundColor(Color.parseColor("#f2f2f2"));
        adapter = new MultiTypeAdapter();
        // A row tap passes the exam uuid and row position to requestClassList, which starts the
        // class-choice flow.
        ExamListPeopleItemBinder.PeopleClickListener listener = new ExamListPeopleItemBinder.PeopleClickListener() {
            @Override
            public void onExamClick(String examUuid, int position) {
                requestClassList(examUuid, position);
            }
        };
        // Every GetPeoplesExamListResp row is drawn by ExamListPeopleItemBinder with the click
        // listener above.
        adapter.register(GetPeoplesExamListResp.class, new ExamListPeopleItemBinder(listener));
        SpacesItemDecoration mitem = new SpacesItemDecoration(getActivity(), 1);
        mitem.setDrawable(R.drawable.tweet_recycleview_separate_line);
        recyclerView.addItemDecoration(mitem);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        // The adapter is given items itself, so later changes to items are what the notify and
        // diff calls report.
        adapter.setItems(items);
        // The status manager swaps the recycler view for loading, empty or error layouts; only the
        // error layout shows a clickable retry.
        statusLayoutManager = new StatusLayoutManager.Builder(recyclerView)
                .setDefaultEmptyText("暂无群体诊断数据")
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View view) {
                        // Retry resends listRequest and shows the loading layout until a show
                        // method replaces it.
                        presenter.refreshExams(listRequest);
                        statusLayoutManager.showLoadingLayout();
                    }

                    @Override
                    public void onEmptyChildClick(View view) {

                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                }).build();
        // The loading layout stays until the first Page callback picks a state.
        statusLayoutManager.showLoadingLayout();

        items.clear();

        // Token comes from the stored user info; the limit of 15 matches the size checks in the
        // Page methods and start 0 asks for the first page.
        listRequest.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        listRequest.setLimit(15);
        listRequest.setStart(0);
        if (getArguments() != null && (!TextUtils.isEmpty(getArguments().getString("subjectId")))) {
            listRequest.setSubject(getArguments().getString("subjectId"));
            listRequest.setGrade(getArguments().getString("gradeId"));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (listRequest != null) {
                listRequest.setStart(0);
                presenter.refreshExams(listRequest);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both guards stay null until the fragment is set up, so an early onResume skips the
        // reload; otherwise the loading layout shows until the reply arrives.
        if (presenter != null && statusLayoutManager != null) {
            statusLayoutManager.showLoadingLayout();
            presenter.refreshExams(listRequest);
        }
    }


    /**
     * Builds a fresh request on each call with limit 15 and start 0 and sends it through
     * requestFirstPage; with no presenter nothing is sent.
     */
    public void loadFirstPage(String subjectId, String gradeId) {
        firstPageRequest = new GetPeoplesExamListReq();
        firstPageRequest.setLimit(15);
        firstPageRequest.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        firstPageRequest.setSubject(subjectId);
        firstPageRequest.setGrade(gradeId);
        firstPageRequest.setStart(0);
        if (presenter != null)
            presenter.requestFirstPage(firstPageRequest);
    }

    /**
     * Reuses the nextPageRequest instance made in initViews, overwriting its fields on each call,
     * and sends it through requestNextPage.
     */
    public void loadNextPage(String subjectId, String gradeId) {
        nextPageRequest.setLimit(15);
        nextPageRequest.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        nextPageRequest.setSubject(subjectId);
        nextPageRequest.setGrade(gradeId);
        nextPageRequest.setStart(0);
        if (presenter != null)
            presenter.requestNextPage(nextPageRequest);
    }

    /**
     * Replaces listRequest with a new one carrying the current examSchedule, so later refresh and
     * load-more calls use these filters too.
     */
    public void reloadPeoples(String subjectId, String gradeId) {
        listRequest = new GetPeoplesExamListReq();
        listRequest.setLimit(15);
        listRequest.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        listRequest.setSubject(subjectId);
        listRequest.setGrade(gradeId);
        listRequest.setStart(0);
        listRequest.setExamSchedule(examSchedule);
        if (presenter != null)
            presenter.refreshExams(listRequest);
    }

    /**
     * The position rides along through the presenter so showExamClassList can find the tapped row
     * again.
     */
    public void requestClassList(String examUuid, int position) {
        ExamClassListReq req = new ExamClassListReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        req.setExamUuid(examUuid);
        presenter.getExamClassList(req, examUuid, position);
    }

    @Override
    public void showExamClassList(List<ExamClassListResp> list, String examUuid, int position) {
        if (list.size() > 0) {
            if (list.size() == 1) {
                //只有一个班级，确认后开始考试
                GetPeoplesExamListResp data = items.get(position);
                final String cuuid = list.get(0).getUuid();
                new MaterialDialog.Builder(context)
                        .title((CharSequence) "提示")
                        .content("为了更好的诊断您的科目优势，请确保独立完成本次测试。")
                        .positiveText("确定")
                        .negativeText("取消")
                        .cancelable(false)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                startExam(data.getExamUuid(), position, cuuid);
                            }
                        })

                        .show();
            } else {
                //显示对话框，选择要测试的班级
                List<String> classNameList = new ArrayList<>();
                final List<String> classidList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    ExamClassListResp resp = list.get(i);
                    // Each label joins school name and class name; both lists are filled in the
                    // same order, so the picker's index which picks the matching uuid.
                    classNameList.add(resp.getSchoolName() + resp.getName());
                    classidList.add(resp.getUuid());
                }
                new MaterialDialog.Builder(getActivity())
                        .title((CharSequence) "请选择您要测试的班级：")
                        .items(classNameList)
                        .autoDismiss(false)
                        .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // Empty text means no class was chosen: a toast asks for one and
                                // returning false rejects the selection while the dialog stays
                                // open.
                                if (!TextUtils.isEmpty(text)) {
                                    GetPeoplesExamListResp examInfo = items.get(position);
                                    chooseClassAndStart(examInfo.getExamUuid(), classidList.get(which), position);
                                    dialog.dismiss();
                                } else {
                                    ToastHelper.showShortToast("请至少选择一个班级！");
                                    return false;
                                }
                                return true;
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .positiveText("确定")
                        .negativeText("取消")
                        .show();
            }
        }
    }

    /**
     * Shows a loading dialog, then sends the start request; position and class uuid are passed on
     * so showStartExam receives them back.
     */
    public void startExam(String examUuid, int position, String classUuid) {
        showLoadingDialog("操作中");
        StudentStartExamReq req = new StudentStartExamReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        req.setClassUuid(classUuid);
        req.setExamUuid(examUuid);
        req.setClient(2);
        presenter.startExam(req, position, classUuid);
    }


    @Override
    public void showStartExam(StudentStartExamResp resp, int index, String classuuid) {
        //开始考试成功，跳转至考试界面
        H5WebViewActivity.startWithUuid(getActivity(), resp.getUuid(), 0, index, classuuid);
    }

    @Override
    public void showUnfinishedExamsPage(List<GetPeoplesExamListResp> listData, int status) {
        llExamNoPeople.setVisibility(View.GONE);
        llExamPeopleSuccess.setVisibility(View.VISIBLE);
        if (adapter != null) {
            if (status == 401) {
                items.clear();
                adapter.notifyDataSetChanged();
                statusLayoutManager.showSuccessLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
                llExamNoPeople.setVisibility(View.VISIBLE);
                llExamPeopleSuccess.setVisibility(View.GONE);
            } else {
                if (listData == null) {
                    //加载错误
                    items.clear();
                    adapter.notifyDataSetChanged();
                    statusLayoutManager.showErrorLayout();
                    refreshLayout.finishRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setEnableRefresh(true);
                } else if (listData.size() == 0) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                    //空数据
                    statusLayoutManager.showEmptyLayout();
                    refreshLayout.finishRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setEnableRefresh(true);
                } else if (listData.size() < 15) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setEnableRefresh(true);
                    statusLayoutManager.showSuccessLayout();
                    items.clear();
                    items.addAll(listData);
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh(1000);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setEnableRefresh(true);
                    statusLayoutManager.showSuccessLayout();
                    items.clear();
                    items.addAll(listData);
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh(1000);
                }

            }
        }
    }

    @Override
    public void showUnfinishedExams(List<GetPeoplesExamListResp> list) {
        if (list != null && list.size() > 0) {
            items.addAll(list);
            adapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        } else {
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void showFinishedExamsPage(List<GetPeoplesExamListResp> listData, int status) {
        llExamNoPeople.setVisibility(View.GONE);
        llExamPeopleSuccess.setVisibility(View.VISIBLE);
        if (adapter != null) {
            if (status == 401) {
                items.clear();
                adapter.notifyDataSetChanged();
                statusLayoutManager.showSuccessLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
                llExamNoPeople.setVisibility(View.VISIBLE);
                llExamPeopleSuccess.setVisibility(View.GONE);
            } else {
                if (listData == null) {
                    //加载错误
                    items.clear();
                    adapter.notifyDataSetChanged();
                    statusLayoutManager.showErrorLayout();
                    refreshLayout.finishRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setEnableRefresh(true);
                } else if (listData.size() == 0) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                    //空数据
                    statusLayoutManager.showEmptyLayout();
                    refreshLayout.finishRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setEnableRefresh(true);
                } else if (listData.size() < 15) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setEnableRefresh(true);
                    statusLayoutManager.showSuccessLayout();
                    items.clear();
                    items.addAll(listData);
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh(1000);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setEnableRefresh(true);
                    statusLayoutManager.showSuccessLayout();
                    items.clear();
                    items.addAll(listData);
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh(1000);
                }
            }
        }
    }

    @Override
    public void showFinishedExams(List<GetPeoplesExamListResp> list) {
        if (list != null && list.size() > 0) {
            items.addAll(list);
            adapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        } else {
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Forwards to startExam, putting the arguments into its examUuid, position, classUuid order.
     */
    public void chooseClassAndStart(final String examUuid, final String classuuid, final int position) {
        startExam(examUuid, position, classuuid);
    }

}
