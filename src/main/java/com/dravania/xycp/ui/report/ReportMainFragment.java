/*
 * Shows one page-driven list of reports with pull-to-refresh and load-more, plus a right-hand
 * drawer that filters the list by grade and subject. initData asks the presenter for the first
 * page, the subject parameters and the grade groups. The answers come back through showReportList,
 * showParameter and showGradeGroupList, and later pages come through showNextReportList. A page
 * with fewer than 15 rows, the request limit set in initViews, turns load-more off. Tapping a row
 * either opens the report or asks the presenter to generate it, and the generation callbacks patch
 * that row by the position found at tap time. The drawer's grade and subject lists grey out each
 * other's options using the grade–subject pairs from showParameter, and submitting copies the
 * chosen uuids into selectedGrade and selectedSubject before reloading from start 0.
 */
package com.dravania.xycp.ui.report;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.report.ReportListContract;
import com.dravania.xycp.diff.ReportListDiff;
import com.dravania.xycp.event.EventDataBundle;
import com.dravania.xycp.injection.exam.ReportListPresenter;
import com.dravania.xycp.model.req.report.CreateReportReq;
import com.dravania.xycp.model.req.report.GetReportDetailsReq;
import com.dravania.xycp.model.req.report.GetReportListReq;
import com.dravania.xycp.model.resp.AddressBean;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.report.CreateReportResp;
import com.dravania.xycp.model.resp.report.GetReportDetailsResp;
import com.dravania.xycp.model.resp.report.GetReportListResp;
import com.dravania.xycp.model.resp.teacher.exam.ParameterResp;
import com.dravania.xycp.ui.common.ShowReportDetailsActivity;
import com.dravania.xycp.ui.common.SelectGradeAndSubjectActivity;
import com.dravania.xycp.ui.teacher.exam.SubjectBinder;
import com.dravania.xycp.ui.weike.adapter.AddressTitleItemBinder;
import com.dravania.xycp.ui.weike.adapter.GradeSubjectItemBinder;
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

public class ReportMainFragment extends BaseFragment<ReportListPresenter> implements View.OnClickListener, ReportListContract.ReportListView {


    /**
     * Shared by every list request. initViews creates it with limit 15, and each full reload
     * refreshes the token and resets start to 0 before handing it to the presenter. initData
     * dereferences it, so initViews must already have run.
     */
    private GetReportListReq reportListReq;//获取报告列表请求体
    TextView titleView;
    /**
     * 下拉刷新控件
     */
    public RefreshLayout refreshLayout;
    /**
     * 报告列表适配器
     */
    public MultiTypeAdapter reportAdapter;
    public RecyclerView reportRecyclerView;
    StatusLayoutManager statusLayoutManager;


    /**
     * Only ever changed through setters, never reassigned, so the same object is sent to the
     * picker activity and to every requestReportListWithMeta call.
     */
    GetGradeListResp selectedGrade = new GetGradeListResp();//从上级页面传递过来的选中的年级
    GetSubjectListResp selectedSubject = new GetSubjectListResp();//从上级页面传递过来的选中的学科
    /**
     * 页面所有报告数据的列表
     */
    public ArrayList<GetReportListResp> reports = new ArrayList<>();




    //侧滑相关控件
    public DrawerLayout drawerLayout;
    /**
     * Drawer list of period headers and grade buttons, filled in showGradeGroupList.
     */
    RecyclerView gradeRecyclerView;
    /**
     * Drawer list of subject buttons, filled in showParameter.
     */
    RecyclerView subjectRecyclerView;
    Button clearButton;
    Button submitButton;
    /**
     * 年级页面适配器
     */
    MultiTypeAdapter gradeAdapter;

    /**
     * 侧滑页选中的年级UUID
     */
    private String selectedGradeUuid = "";
    /**
     * 侧滑页选中的学科UUID
     */
    private String selectedSubjectUuid = "";//选中的学科uuid

    /**
     * Set by showParameter; the grade and subject tap handlers read its grade–subject pairs, so it
     * must arrive before either drawer list is tapped.
     */
    ParameterResp parameters;

    /**
     * 所有年级数据的集合
     */
    public List<Object> gradeItems = new ArrayList<>();//年级列表数据

    /**
     * 所有学科数据的集合
     */
    public List<Object> subjectItems = new ArrayList<>();//学科列表数据


    /**
     * showGradeGroupList points this at the same list object as gradeItems, so index j names the
     * same element in both; the subject handler reads colours here and writes them through
     * gradeItems on that assumption.
     */
    public List<Object> gradeDisplayItems = new ArrayList<>();//年级的显示列表数据
    /**
     * Aliased to subjectItems in showParameter, in the same way as gradeDisplayItems is to
     * gradeItems.
     */
    public List<Object> subjectDisplayItems = new ArrayList<>();//学科的显示列表数据
    /**
     * Scratch list rebuilt on each grade tap, holding the pairs whose grade equals
     * selectedGradeUuid.
     */
    List<ParameterResp.GradeSubject> gradeSubjectsOfGrade = new ArrayList<>();
    /**
     * Scratch list rebuilt on each subject tap, holding the pairs whose subject equals
     * selectedSubjectUuid.
     */
    List<ParameterResp.GradeSubject> gradeSubjectsOfSubject = new ArrayList<>();
    /**
     * 学科适配器
     */
    MultiTypeAdapter subjectAdapter;


    /**
     * Handles a first-page answer. null counts as a failure and an empty list as no data. Either
     * way, rows already on screen are kept and only the refresh spinner stops. With no rows yet,
     * null shows the error page with both gestures off, so only its retry button reloads, while
     * empty shows the empty page with refresh still allowed. Any non-empty list replaces reports
     * through a DiffUtil diff.
     */
    @Override
    public void showReportList(List<GetReportListResp> list) {
        if (list == null) {//展示空数据
            if (reports.size() > 0) {
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();//无数据状态页隐藏
                refreshLayout.finishRefresh(1000);//延时停止下拉刷新
            } else {
                statusLayoutManager.showErrorLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
            }
        } else {
            if (list.size() == 0) {
                //请求到0条数据
                if (reports.size() > 0) {
                    //刷新时第一页请求到0条
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setEnableRefresh(true);
                    statusLayoutManager.showSuccessLayout();//无数据状态页隐藏
                    refreshLayout.finishRefresh(1000);//延时停止下拉刷新
                } else {
                    statusLayoutManager.showEmptyLayout();
                    refreshLayout.finishRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setEnableRefresh(true);
                }

            } else if (list.size() < 15) {
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();//有数据状态页隐藏
                // The diff is computed synchronously while reports still holds the old rows;
                // clearing first would make ReportListDiff compare against the new contents.
                DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new ReportListDiff(reports, list), true);
                this.reports.clear();
                this.reports.addAll(list);
                // Dispatched only after reports holds the new rows, because the adapter reads this
                // same list object.
                diff.dispatchUpdatesTo(reportAdapter);
                refreshLayout.finishRefresh(1000);//延时停止下拉刷新

            } else {
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();//有数据状态页隐藏
                DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new ReportListDiff(reports, list), true);
                this.reports.clear();
                this.reports.addAll(list);
                diff.dispatchUpdatesTo(reportAdapter);
                refreshLayout.finishRefresh(1000);//延时停止下拉刷新
            }
        }
    }

    /**
     * Appends a further page and rebinds everything. A null or empty page shows the no-more-data
     * toast and fails the load-more, but leaves load-more enabled, so the user can pull again.
     */
    @Override
    public void showNextReportList(List<GetReportListResp> list) {
        if (list != null && list.size() > 0) {
            reports.addAll(list);
            reportAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        } else {
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }
    }


    /**
     * Same page-size rules as showReportList, but driven by an event bundle. Unlike
     * showReportList, it clears reports on a null or empty list, so stale rows vanish. A null
     * bundle is treated like a failed request.
     */
    @Override
    public void handleEvent(EventDataBundle eventDataBundle) {
        if (eventDataBundle != null) {
            List<GetReportListResp> list = eventDataBundle.getReportList();
            if (list == null) {//展示空数据
                reports.clear();
                reportAdapter.notifyDataSetChanged();
                statusLayoutManager.showErrorLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
            } else {
                if (list.size() == 0) {//请求到0条数据
                    reports.clear();
                    reportAdapter.notifyDataSetChanged();
                    statusLayoutManager.showEmptyLayout();
                    refreshLayout.finishRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setEnableRefresh(true);
                } else if (list.size() < 15) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setEnableRefresh(true);
                    statusLayoutManager.showSuccessLayout();//有数据状态页隐藏
                    reports.clear();
                    reports.addAll(list);
                    reportAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh(1000);//延时停止下拉刷新

                } else {
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setEnableRefresh(true);
                    statusLayoutManager.showSuccessLayout();//有数据状态页隐藏
                    DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new ReportListDiff(reports, list), true);//使用DiffUtil.calculateDiff计算两者差异
                    this.reports.clear();
                    this.reports.addAll(list);
                    diff.dispatchUpdatesTo(reportAdapter);//使用差异结果集进行局部更新,分发给适配器
                    refreshLayout.finishRefresh(1000);//延时停止下拉刷新
                }
            }
        } else {
            reports.clear();
            reportAdapter.notifyDataSetChanged();
            statusLayoutManager.showErrorLayout();
            refreshLayout.finishRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_list;
    }

    @Override
    protected void initViews2() {
        buildFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {
        reportListReq.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        reportListReq.setStart(0);
        // These three requests are independent; their results arrive separately in showReportList,
        // showParameter and showGradeGroupList.
        presenter.requestReportListWithMeta(reportListReq, selectedGrade, selectedSubject);//按年级和学科请求报告列表
        presenter.requestParameterInfo();//获取科目参数
        presenter.requestGradeGroupList();//获取年级列表
    }


    /**
     * 打开报告列表item条目
     */
    public void onReportClick(GetReportListResp bean) {
        // Linear search by scheduleUuid. If no row matches, position stays -1, and that value is
        // what createReport or requestReportDetails later hands back to the result callbacks.
        int position = -1;
        for (int i = 0; i < reports.size(); i++) {
            GetReportListResp listBean = reports.get(i);
            if (bean.getScheduleUuid().equals(listBean.getScheduleUuid())) {//找到当前Item
                position = i;
                break;
            }
        }

        // Type 0 rows go through createReport with the scheduleUuid. Every other type is handled
        // as an exam report keyed by examUuid with request type 1.
        if (bean.getType() == 0) {
            // status is a numeric string, and parseInt throws on anything else. Generation is
            // requested only when status parses to 0 and there is no address. For example, status
            // "0" with an address opens the report directly, and status "2" opens it even without
            // an address.
            if (Integer.parseInt(bean.getStatus()) == 0 && TextUtils.isEmpty(bean.getAddress())) {//未生成报告
                showLoadingDialog("报告生成中");
                CreateReportReq req = new CreateReportReq();
                req.setToken(UserInfoManager.getInstance().getToken());
                req.setScheduleUuid(bean.getScheduleUuid());
                presenter.createReport(req, position);//生成报告
            } else {
                ShowReportDetailsActivity.startWithUrlAndReport(getActivity(), bean.getAddress(), position, bean.getReportUuid());
            }
        } else {//考试报告
            if (Integer.parseInt(bean.getStatus()) == 0 && TextUtils.isEmpty(bean.getAddress())) {//未生成报告
                showLoadingDialog("报告生成中");
                GetReportDetailsReq req = new GetReportDetailsReq();
                req.setToken(UserInfoManager.getInstance().getToken());
                req.setExamUuid(bean.getExamUuid());
                req.setType(1);
                presenter.requestReportDetails(req, position);//生成考试报告
            } else {
                ShowReportDetailsActivity.startWithUrlAndReport(getActivity(), bean.getAddress(), position, bean.getReportUuid());

            }
        }
    }

    /**
     * 考试报告生成结果回调
     */
    @Override
    public void showReportDetails(GetReportDetailsResp data, final String msg, int position) {
        // position is the one computed in onReportClick. On success the row object is patched in
        // place to status "1" with the new address and report uuid, so the next tap opens it
        // instead of generating again. On failure the msg argument is not shown; a fixed retry
        // toast is used instead.
        dismissLoadingDialog();//隐藏加载框
        if (data != null) {
            //如果生成成功,完善reports数据结构 并通知适配器更新Item
            GetReportListResp re = reports.get(position);
            re.setStatus("1");
            re.setAddress(data.getAddress());//设置报告地址
            re.setReportUuid(data.getUuid());//设置报告id
            // A payload-carrying item change; with change animations disabled in initViews, only
            // this row rebinds and it does not flash.
            reportAdapter.notifyItemChanged(position, "dd");
            ToastHelper.showShortToast("报告生成成功！");
        } else {
            ToastHelper.showShortToast("报告生成中，请稍后重试！");
        }
    }

    /**
     * Mirror of showReportDetails for non-exam reports, except that on failure the server's msg is
     * shown as the toast.
     */
    @Override
    public void showCreateReportResult(CreateReportResp data, final String msg, int position) {
        dismissLoadingDialog();//隐藏加载框
        if (data != null) {
            //如果生成成功,完善reports数据结构 并通知适配器更新Item
            GetReportListResp re = reports.get(position);
            re.setStatus("1");
            re.setAddress(data.getAddress());//设置报告地址
            re.setReportUuid(data.getUuid());//设置报告id
            reportAdapter.notifyItemChanged(position, "dd");
            ToastHelper.showShortToast("报告生成成功！");
        } else {
            ToastHelper.showShortToast(msg);
        }
    }

    @Override
    public void showReportStatus(int position) {//更新该项报告状态
        GetReportListResp re = reports.get(position);
        re.setStatus("2");
        reportAdapter.notifyItemChanged(position, "dd");
    }


    @Override
    protected void initViews() {
        //标题名字
        titleView = (TextView) rootView.findViewById(R.id.report_main_name);
        // The picker is started with request code 1111, but onActivityResult only checks
        // resultCode 666.
        rootView.findViewById(R.id.report_main_name_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SelectGradeAndSubjectActivity.class);
                intent.putExtra("grade", selectedGrade);
                intent.putExtra("subject", selectedSubject);
                startActivityForResult(intent, 1111);//去选择年级选择科目的页面
            }
        });
        rootView.findViewById(R.id.report_main_select_grade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.END);//点击按钮,开启侧边栏
            }
        });
        rootView.findViewById(R.id.report_main_back_iv).setOnClickListener(this);


        // The limit of 15 must match the 15-row threshold in showReportList and handleEvent that
        // decides whether another page may exist.
        reportListReq = new GetReportListReq();
        reportListReq.setLimit(15);

        /**
         * 上拉刷新下拉加载
         */
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.main_refreshLayout);
        // Refresh and load-more pass the shared request unchanged. Start is not reset here, unlike
        // the retry, picker and drawer-submit paths, which all set it to 0 first.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> ((ReportListPresenter) presenter).requestReportList(reportListReq));
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayou -> ((ReportListPresenter) presenter).requestNextReportList(reportListReq));
        /*** 布局绑定*/
        reportRecyclerView = (RecyclerView) rootView.findViewById(R.id.main_recyclerview);
        reportAdapter = new MultiTypeAdapter();
        ReportListItemBinder.ReportItemClickListener reportItemClickListener = new ReportListItemBinder.ReportItemClickListener() {
            @Override
            public void onReportClick(GetReportListResp bean) {
                ReportMainFragment.this.onReportClick(bean);
            }
        };
        // Row taps are routed to onReportClick.
        reportAdapter.register(GetReportListResp.class, new ReportListItemBinder(reportItemClickListener));
        //添加item 分割线
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(getActivity(), 1);
        itemDecoration.setDrawable(R.drawable.tweet_recycleview_separate_line);
        reportRecyclerView.addItemDecoration(itemDecoration);
        reportRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator) reportRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//防止刷新闪烁
        // Together with disabling change animations, this makes notifyItemChanged redraw a row
        // without a crossfade.
        reportRecyclerView.getItemAnimator().setChangeDuration(0);
        reportRecyclerView.setAdapter(reportAdapter);
        // The adapter holds the live reports list, so every clear or addAll elsewhere must be
        // followed by a notify call.
        reportAdapter.setItems(reports);
        //创建要显示的子布局
        statusLayoutManager = new StatusLayoutManager.Builder(reportRecyclerView)//这里设置的是RecyclerView，也可以设置成另一个View。
                //无数据时要显示的文档说明
                .setDefaultEmptyText("暂无报告信息")
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    // Retry resends the first page with the current grade and subject filter and
                    // shows the loading page until a list callback replaces it.
                    @Override
                    public void onErrorChildClick(View view) {//加载失败状态页页面的点击回调
                        //点击重试时触发的操作
                        reportListReq.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
                        reportListReq.setStart(0);
                        presenter.requestReportListWithMeta(reportListReq, selectedGrade, selectedSubject);
                        statusLayoutManager.showLoadingLayout();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }

                    @Override
                    public void onEmptyChildClick(View view) {
                    }
                })
                .build();
        // The loading page stays up until the first showReportList or handleEvent call switches to
        // the success, empty or error page.
        statusLayoutManager.showLoadingLayout();

        /**
         * 侧滑页面
         */
        drawerLayout = (DrawerLayout) rootView.findViewById(R.id.drawer_fragment_report_list);
        gradeRecyclerView = (RecyclerView) rootView.findViewById(R.id.rl_drawerlayout_teacher_report_grade);
        subjectRecyclerView = (RecyclerView) rootView.findViewById(R.id.rl_drawerlayout_teacher_report_subject);
        clearButton = (Button) rootView.findViewById(R.id.btn_drawerlayout_teacher_report_clear);
        submitButton = (Button) rootView.findViewById(R.id.btn_drawerlayout_teacher_report_submit);
        // Both drawer buttons are handled in the onClick switch below.
        submitButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);


    }

    /**
     * Each resume puts focus on the fragment's root view, because a View.OnKeyListener only
     * receives keys while its view has focus.
     */
    @Override
    public void onResume() {
        super.onResume();
        //返回键监听关闭抽屉
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Back is checked. It is consumed only when the end drawer is
                // open; otherwise it returns false, so the activity handles Back as usual.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    //关闭右侧抽屉
                    if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.END)) {
                        drawerLayout.closeDrawers();
                        return true;
                    }
                }
                return false;
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*
         * 通过data得到返回的年级和科目
         */
        if (resultCode == 666) {
            // Assumes data carries both "backgrade" and "backsubject". Their fields are copied
            // into the existing selectedGrade and selectedSubject, which keeps those objects the
            // same ones used by every other request path.
            GetGradeListResp backGrade = (GetGradeListResp) data.getParcelableExtra("backgrade");
            selectedGrade.setParentUuid(backGrade.getParentUuid());
            selectedGrade.setName(backGrade.getName());
            selectedGrade.setUuid(backGrade.getUuid());
            GetSubjectListResp backSubject = (GetSubjectListResp) data.getParcelableExtra("backsubject");
            selectedSubject.setGradeuuid(backSubject.getGradeuuid());
            selectedSubject.setName(backSubject.getName());
            selectedSubject.setUuid(backSubject.getUuid());
            /**
             * 显示标题文字
             */
            titleView.setText(String.format("%s-%s", selectedGrade.getName(), selectedSubject.getName()));
            // The title becomes "grade-subject", and the list reloads from start 0 with the new
            // filter.
            statusLayoutManager.showLoadingLayout();
            reportListReq.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
            reportListReq.setStart(0);
            presenter.requestReportListWithMeta(reportListReq, selectedGrade, selectedSubject);

        }
    }

    /**
     * Flattens the periods into one list, each period name as an AddressBean header followed by
     * its grades. For example, periods with 3 and 2 grades give 2 + 3 + 2 = 7 items. The adapter
     * and layout manager are built anew on each call.
     */
    @Override
    public void showGradeGroupList(List<GetGradeGroupByPeriodListResp> data) {
        //学段分类标题的展示处理
        gradeItems.clear();//清空原始集合数据
        for (GetGradeGroupByPeriodListResp getGradeGroupByPeriodListResp : data) {//遍历学段集合
            //添加学段标题
            AddressBean addressBean = new AddressBean();
            addressBean.setName(getGradeGroupByPeriodListResp.getName());
            gradeItems.add(addressBean);
            //添加年级名称
            if (getGradeGroupByPeriodListResp.getList() != null) {
                gradeItems.addAll(getGradeGroupByPeriodListResp.getList());//添加年级数据
            }
        }
        // Aliasing, not copying: both fields now name one list, which the index-based loops in the
        // subject handler rely on.
        gradeDisplayItems = gradeItems;//显示适配器的初始数据应该和原始集合数据一样

        //使用 FlexboxLayoutManager 按钮装饰年级和学段
        gradeAdapter = new MultiTypeAdapter();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//线性流动方式是自动换行
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);//子视图拉伸填满所在行的高度
        gradeRecyclerView.setLayoutManager(flexboxLayoutManager);
        GradeSubjectItemBinder.GradeSelectListener listener = new GradeSubjectItemBinder.GradeSelectListener() {
            // Selecting a grade greys out every subject not paired with it in parameters and drops
            // the subject selection if that subject just turned grey. For example, if grade G
            // pairs only with subjects A and B and C was selected, C turns grey, is deselected,
            // and selectedSubjectUuid becomes empty.
            @Override
            public void onGradeSelected(GetGradeGroupByPeriodListResp.GradeDataList bean) {
                /**刷新列表点击效果*/
                if (bean.getBgColor() == 1) {
                    return;
                }
                for (int i = 0; i < gradeItems.size(); i++) {
                    if (gradeItems.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                        GetGradeGroupByPeriodListResp.GradeDataList item = (GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i);
                        // Greyed grades keep their selected flag untouched; only selectable grades
                        // switch between selected and unselected.
                        if (item.getBgColor() != 1) {//当前Item背景色不是不可点击的灰色时才能进行点击逻辑的处理
                            if (item.getUuid().equals(bean.getUuid())) {
                                item.setSelected(1);
                                selectedGradeUuid = bean.getUuid();//覆盖当前选中的年级uuid并记录
                            } else {
                                item.setSelected(0);
                            }
                        }
                    }
                    gradeAdapter.notifyDataSetChanged();
                }

                //匹配学科参数
                gradeSubjectsOfGrade.clear();
                // Matches against selectedGradeUuid, which the loop above has just set to the
                // tapped grade.
                for (ParameterResp.GradeSubject gradeSubject : parameters.getGradeSubject()) {
                    if (gradeSubject.getGrade().equals(selectedGradeUuid)) {//找到当前选中的年级
                        gradeSubjectsOfGrade.add(gradeSubject);
                    }
                }
                // Every subject is greyed first, and the next loop un-greys only those paired with
                // the chosen grade, so subjects with no pair stay grey.
                for (int j = 0; j < subjectDisplayItems.size(); j++) {
                    if (subjectDisplayItems.get(j) instanceof ParameterResp.Courses) {
                        ((ParameterResp.Courses) subjectDisplayItems.get(j)).setBgColor(1);
                    }
                }
                for (ParameterResp.GradeSubject gradeSubject : gradeSubjectsOfGrade) {//找到当前选中的年级
                    for (int j = 0; j < subjectDisplayItems.size(); j++) {
                        if (subjectDisplayItems.get(j) instanceof ParameterResp.Courses) {
                            if (gradeSubject.getSubject().equals(((ParameterResp.Courses) subjectDisplayItems.get(j)).getUuid())) {
                                ((ParameterResp.Courses) subjectDisplayItems.get(j)).setBgColor(0);
                            }
                        }
                    }
                }
                // subjectItems and subjectDisplayItems are the same list, so writing through
                // subjectItems at index j changes the element just read.
                for (int j = 0; j < subjectDisplayItems.size(); j++) {
                    if (subjectDisplayItems.get(j) instanceof ParameterResp.Courses) {
                        if (((ParameterResp.Courses) subjectDisplayItems.get(j)).getBgColor() == 1) {
                            ((ParameterResp.Courses) subjectItems.get(j)).setBgColor(1);
                            ((ParameterResp.Courses) subjectItems.get(j)).setSelected(0);
                            if (((ParameterResp.Courses) subjectItems.get(j)).getUuid().equals(selectedSubjectUuid)) {
                                selectedSubjectUuid = "";
                            }
                        } else {
                            ((ParameterResp.Courses) subjectItems.get(j)).setBgColor(0);
                        }
                    }
                }
                subjectAdapter.notifyDataSetChanged();
            }
        };
        gradeAdapter.register(GetGradeGroupByPeriodListResp.GradeDataList.class, new GradeSubjectItemBinder(listener));
        gradeAdapter.register(AddressBean.class, new AddressTitleItemBinder());
        gradeAdapter.setItems(gradeItems);
        gradeRecyclerView.setAdapter(gradeAdapter);


    }

    /**
     * Stores the grade–subject pairs for the drawer's cross-filtering and builds the subject list
     * and its adapter.
     */
    @Override
    public void showParameter(ParameterResp data) {//科目参数获取成功
        parameters = data;
        subjectItems.clear();//清空原始集合数据

        // The body runs at most once: on the first iteration it adds the whole course list and
        // breaks, so an empty course list leaves subjectItems empty.
        for (ParameterResp.Courses course : data.getCourses()) {//遍历学科集合
            //添加学科
            if (data.getCourses() != null) {
                subjectItems.addAll(data.getCourses());//添加学科数据
                break;
            }
        }
        // Same aliasing as gradeDisplayItems, relied on by the grade handler's index-based writes.
        subjectDisplayItems = subjectItems;//显示适配器的初始数据应该和原始集合数据一样
        //使用 FlexboxLayoutManager 按钮装饰年级和学科
        subjectAdapter = new MultiTypeAdapter();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//线性流动方式是自动换行
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);//子视图拉伸填满所在行的高度
        subjectRecyclerView.setLayoutManager(flexboxLayoutManager);

        SubjectBinder.OnSubjectClickListener listener = new SubjectBinder.OnSubjectClickListener() {
            // Mirror of the grade handler: a tap on a greyed subject is ignored. Otherwise it
            // marks the tapped subject, greys every grade not paired with it, and clears
            // selectedGradeUuid if that grade became grey. Unlike the grade handler, the selection
            // loop here also unselects greyed items.
            @Override
            public void onSubjectSelected(ParameterResp.Courses students) {
                /**刷新列表点击效果*/
                if (students.getBgColor() == 1) {
                    return;
                }
                for (int i = 0; i < subjectItems.size(); i++) {
                    if (subjectItems.get(i) instanceof ParameterResp.Courses) {
                        ParameterResp.Courses item = (ParameterResp.Courses) subjectItems.get(i);
                        if (item.getUuid().equals(students.getUuid())) {
                            item.setSelected(1);
                            selectedSubjectUuid = students.getUuid();//覆盖当前选中的学科uuid并记录
                        } else {
                            item.setSelected(0);
                        }
                    }
                    subjectAdapter.notifyDataSetChanged();
                }

                //匹配年级
                gradeSubjectsOfSubject.clear();
                for (ParameterResp.GradeSubject gradeSubject : parameters.getGradeSubject()) {
                    if (gradeSubject.getSubject().equals(selectedSubjectUuid)) {
                        gradeSubjectsOfSubject.add(gradeSubject);
                    }
                }

                // Every grade is greyed first, and the next loop restores only grades paired with
                // the chosen subject.
                for (int j = 0; j < gradeDisplayItems.size(); j++) {
                    if (gradeDisplayItems.get(j) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                        ((GetGradeGroupByPeriodListResp.GradeDataList) gradeDisplayItems.get(j)).setBgColor(1);
                    }
                }
                for (ParameterResp.GradeSubject gradeSubject : gradeSubjectsOfSubject) {
                    for (int j = 0; j < gradeDisplayItems.size(); j++) {
                        if (gradeDisplayItems.get(j) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                            if (gradeSubject.getGrade().equals(((GetGradeGroupByPeriodListResp.GradeDataList) gradeDisplayItems.get(j)).getUuid())) {
                                ((GetGradeGroupByPeriodListResp.GradeDataList) gradeDisplayItems.get(j)).setBgColor(0);
                            }
                        }
                    }
                }
                for (int j = 0; j < gradeDisplayItems.size(); j++) {
                    if (gradeDisplayItems.get(j) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                        if (((GetGradeGroupByPeriodListResp.GradeDataList) gradeDisplayItems.get(j)).getBgColor() == 1) {
                            ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(j)).setBgColor(1);
                            ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(j)).setSelected(0);
                            if (((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(j)).getUuid().equals(selectedGradeUuid)) {
                                selectedGradeUuid = "";
                            }
                        } else {
                            ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(j)).setBgColor(0);
                        }
                    }
                }
                gradeAdapter.notifyDataSetChanged();
            }
        };
        subjectAdapter.register(ParameterResp.Courses.class, new SubjectBinder(listener));
        subjectAdapter.setItems(subjectItems);
        subjectRecyclerView.setAdapter(subjectAdapter);
    }

    /**
     * Submit writes the drawer's uuids into the shared filter objects with blank names; an empty
     * uuid is written when nothing is chosen. It sets selectedSubject's grade uuid to the chosen
     * grade, then reloads from start 0 without changing the title. Clear only resets the drawer,
     * and the list stays as it is until submit.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_drawerlayout_teacher_report_submit://侧滑栏确认按钮
                drawerLayout.closeDrawers();
                selectedGrade.setParentUuid("");
                selectedGrade.setName("");
                selectedGrade.setUuid(selectedGradeUuid);
                selectedSubject.setGradeuuid(selectedGradeUuid);
                selectedSubject.setName("");
                selectedSubject.setUuid(selectedSubjectUuid);
                //重新拿到选中的年级和学科
                //重置UI和请求逻辑
                statusLayoutManager.showLoadingLayout();
                reportListReq.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
                reportListReq.setStart(0);
                presenter.requestReportListWithMeta(reportListReq, selectedGrade, selectedSubject);
                break;
            // Resetting bgColor to 0 makes every option selectable again, undoing the greying from
            // earlier taps.
            case R.id.btn_drawerlayout_teacher_report_clear://侧滑栏清空按钮
                for (int i = 0; i < gradeItems.size(); i++) {
                    if (gradeItems.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                        GetGradeGroupByPeriodListResp.GradeDataList item = (GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i);
                        item.setSelected(0);
                        //灰色背景和字体的颜色清除
                        item.setBgColor(0);
                    }
                    gradeAdapter.notifyDataSetChanged();
                }
                for (int i = 0; i < subjectItems.size(); i++) {
                    if (subjectItems.get(i) instanceof ParameterResp.Courses) {
                        ParameterResp.Courses item = (ParameterResp.Courses) subjectItems.get(i);
                        item.setSelected(0);
                        //灰色背景和字体的颜色清除
                        item.setBgColor(0);
                    }
                    subjectAdapter.notifyDataSetChanged();
                }

                //清空选中的年级和学科UUID
                selectedGradeUuid = "";
                selectedSubjectUuid = "";
                break;
            case R.id.report_main_back_iv:
                getActivity().finish();
                break;
            default:
                break;
        }
    }
}
