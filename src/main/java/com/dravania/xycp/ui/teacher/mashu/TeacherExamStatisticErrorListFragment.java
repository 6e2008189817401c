/*
 * Shows, for one exam paper, how many students have and have not taken it, plus a list of per-item
 * error entries that can be narrowed to one class. Loading runs in two stages. First, initData (or
 * loadData, when another paper is chosen) asks the presenter for statistics-init data. Then
 * showStatisticsInit requests both the tested counts, through the shared statisticsReq, and the
 * error list for paperUuid. filterByClass repeats the second stage with a classroom uuid and shows
 * the class name in a bar; the bar's close button repeats it with an empty uuid. Replies come back
 * through showStatistics and showItemErrorList, which fill numView and the errorItems list behind
 * the adapter.
 */
package com.dravania.xycp.ui.teacher.mashu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.statistics.contract.StatisticsContract;
import com.dravania.xycp.model.req.teacher.mashu.FindItemErrorListReq;
import com.dravania.xycp.model.req.teacher.mashu.TestStatisticsInitReq;
import com.dravania.xycp.model.req.teacher.mashu.TestStatisticsReq;
import com.dravania.xycp.model.resp.teacher.mashu.FindItemErrorListResp;
import com.dravania.xycp.model.resp.teacher.mashu.TestStatisticsInitResp;
import com.dravania.xycp.model.resp.teacher.mashu.TestStatisticsResp;
import com.dravania.xycp.teacher.exam.TestStatisticsPresenterImpl;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 错误列表
 */
public class TeacherExamStatisticErrorListFragment extends BaseFragment<TestStatisticsPresenterImpl> implements View.OnClickListener, StatisticsContract.StatisticsView {

    /**
     * Shared statistics request. Its token and paper uuid are set in initData, and its class uuid
     * is changed by loadData, filterByClass and the bar's close button, so each later statistics
     * load uses the latest filter.
     */
    TestStatisticsReq statisticsReq = new TestStatisticsReq();
    RelativeLayout netBarLayout;
    TextView netBarContent;

    public RefreshLayout refreshLayout;
    public MultiTypeAdapter adapter;
    public RecyclerView recyclerView;
    public StatusLayoutManager statusLayoutManager;
    /**
     * Last statistics-init reply. It is null until that reply arrives and is used to prefill the
     * subject picker.
     */
    TestStatisticsInitResp statisticsInit;
    /**
     * Backing list handed to the adapter in initData. It is changed in place and followed by
     * notifyDataSetChanged, so the RecyclerView shows the new rows.
     */
    public ArrayList<FindItemErrorListResp> errorItems = new ArrayList<>();


    private TextView titleView;
    private TextView numView;
    /**
     * Paper uuid that every request is sent for; it is set from the examUuid argument or by
     * loadData.
     */
    private String paperUuid;

    /**
     * The exam uuid is stored in the arguments so that initData can read it.
     */
    public static TeacherExamStatisticErrorListFragment newInstance(String examUuid) {
        Bundle args = new Bundle();
        args.putString("examUuid", examUuid);
        TeacherExamStatisticErrorListFragment fragment = new TeacherExamStatisticErrorListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_exam_statistic_error_list;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initViews2() {
        // Injection provides presenter, which initData calls at its end.
        buildFragmentComponent().inject(this);
    }


    @Override
    public void showStatisticsInit(TestStatisticsInitResp data) {
        // Stored so that onClick can pass the course and book fields to the subject picker.
        statisticsInit = data;
        titleView.setText(data.getPaperName());
        // The init reply triggers the counts and the error list. No classroom uuid is set on this
        // error-list request.
        presenter.loadStatistics(statisticsReq);

        FindItemErrorListReq req = new FindItemErrorListReq();
        req.setPaperUuid(paperUuid);
        req.setToken(UserInfoManager.getInstance().getToken());
        presenter.loadItemErrorList(req);
    }

    @Override
    protected void initData() {
        showLoadingDialog("加载中");
        netBarLayout = (RelativeLayout) rootView.findViewById(R.id.net_bar_ll);
        netBarLayout.setVisibility(View.GONE);
        netBarContent = (TextView) rootView.findViewById(R.id.net_bar_content);
        // The bar's close button removes the class filter: it hides the bar, then reloads both the
        // error list and the counts with an empty class uuid.
        rootView.findViewById(R.id.net_bar_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                netBarContent.setText("");
                netBarLayout.setVisibility(View.GONE);
                showLoadingDialog("加载中");
                FindItemErrorListReq req = new FindItemErrorListReq();
                req.setPaperUuid(paperUuid);
                req.setClassroomUuid("");
                req.setToken(UserInfoManager.getInstance().getToken());
                presenter.loadItemErrorList(req);

                statisticsReq.setClassUuid("");
                presenter.loadStatistics(statisticsReq);
            }
        });
        titleView = (TextView) rootView.findViewById(R.id.fragment_teacher_exam_statistic_details_title);
        numView = (TextView) rootView.findViewById(R.id.fragment_teacher_exam_statistic_details_num);
        // Keeps a paperUuid that is already set, for example by loadData, and otherwise takes the
        // examUuid argument.
        if (TextUtils.isEmpty(paperUuid)) {
            paperUuid = getArguments().getString("examUuid");
        }

        rootView.findViewById(R.id.fragment_teacher_exam_statistic_details_danyuaqn).setOnClickListener(this);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.main_recyclerview);
        adapter = new MultiTypeAdapter();
        adapter.register(FindItemErrorListResp.class, new TeacherExamErrorListBinder());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);
        adapter.setItems(errorItems);
        recyclerView.setNestedScrollingEnabled(false);
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.main_refreshLayout);
        // Refresh and load-more are off; new data only comes through the load methods.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        statusLayoutManager = new StatusLayoutManager.Builder(recyclerView)
                .setDefaultLayoutsBackgroundColor(-1)
                .setDefaultEmptyText("暂无数据")
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View v) {

                    }

                    @Override
                    public void onErrorChildClick(View v) {
                        // The retry button reloads only the counts, then switches to the loading
                        // layout.
                        presenter.loadStatistics(statisticsReq);
                        statusLayoutManager.showLoadingLayout();
                    }

                    @Override
                    public void onCustomerChildClick(View v) {
                    }
                })
                .build();

        TestStatisticsInitReq req = new TestStatisticsInitReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        req.setUuid(paperUuid);
        // Starts the first stage; showStatisticsInit continues with the counts and the error list.
        presenter.loadStatisticsInit(req);


        // showStatisticsInit sends statisticsReq, so its token and paper uuid must be filled by
        // the time that callback runs.
        statisticsReq.setToken(UserInfoManager.getInstance().getToken());
        statisticsReq.setUuid(paperUuid);
        statisticsReq.setToken(UserInfoManager.getInstance().getToken());

    }

    //加载数据
    public void loadData(String examUUID, int type) {
        // Only type 1 shows the loading dialog; other values reload without it. The method drops
        // any class filter, empties the list and restarts the two-stage load for examUUID.
        if (type == 1) {
            showLoadingDialog("加载中");
        }
        // The views and adapter are null until initData has found them, so each use is guarded.
        if (netBarLayout != null)
            netBarLayout.setVisibility(View.GONE);
        if (netBarContent != null)
            netBarContent.setText("");
        errorItems.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();

        paperUuid = examUUID;

        TestStatisticsInitReq req = new TestStatisticsInitReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        req.setUuid(paperUuid);
        presenter.loadStatisticsInit(req);
        statisticsReq.setUuid(paperUuid);
        // With the class uuid cleared, the counts that showStatisticsInit requests cover all
        // classes.
        statisticsReq.setClassUuid("");
    }

    /**
     * code is the classroom uuid sent with both the error-list request and the statistics request.
     * classname is shown in the bar so the teacher can see the filter and clear it. The views and
     * adapter are used directly here, so this must run after initData.
     */
    public void filterByClass(String code, String classname) {
        errorItems.clear();
        adapter.notifyDataSetChanged();
        netBarLayout.setVisibility(View.VISIBLE);
        netBarContent.setText(classname);
        showLoadingDialog("加载中");
        FindItemErrorListReq req = new FindItemErrorListReq();
        req.setPaperUuid(paperUuid);
        req.setClassroomUuid(code);
        req.setToken(UserInfoManager.getInstance().getToken());
        presenter.loadItemErrorList(req);

        statisticsReq.setClassUuid(code);
        presenter.loadStatistics(statisticsReq);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_teacher_exam_statistic_details_danyuaqn:
                Intent it = new Intent(getActivity(), TeacherExamStatisticsSelectSubjectActivity.class);
                // The course and book extras are only added once the init reply has arrived.
                if (statisticsInit != null) {
                    it.putExtra("courseName", statisticsInit.getCourseName());
                    it.putExtra("courseUuid", statisticsInit.getCourseCode());
                    it.putExtra("bookVersionname", statisticsInit.getBookVersionName());
                    it.putExtra("bookeVersionUuid", statisticsInit.getBookVersionCode());
                    it.putExtra("bookName", statisticsInit.getBookName());
                    it.putExtra("bookUuid", statisticsInit.getBookUuid());
                }
                // Started from the host activity, so the result with request code 256 goes to the
                // activity's onActivityResult rather than to this fragment.
                getActivity().startActivityForResult(it, 256);

                break;
            default:
                break;
        }
    }

    @Override
    public void showStatistics(TestStatisticsResp data) {
        if (data != null) {
            // Untested is total minus done. With total 40 and done 25, the line reads 25 tested
            // and 15 untested.
            numView.setText(String.format("已测试：%d人    未测试：%d人", data.getDone(), data.getTotal() - data.getDone()));
        }
    }

    @Override
    public void showItemErrorList(List<FindItemErrorListResp> items) {
        // A null list clears the shown rows and shows the empty layout. An empty list switches to
        // the empty layout. Otherwise, the rows are replaced and the success layout is shown.
        if (items == null) {
            errorItems.clear();
            adapter.notifyDataSetChanged();
            statusLayoutManager.showEmptyLayout();
        } else if (items.size() == 0) {
            statusLayoutManager.showEmptyLayout();
        } else {
            errorItems.clear();
            errorItems.addAll(items);
            adapter.notifyDataSetChanged();
            statusLayoutManager.showSuccessLayout();
        }
    }
}
