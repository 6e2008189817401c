/*
 * Shows a teacher each student's result for one exam, with filtering and sorting of the list.
 * initData wires the views, then asks the presenter for the exam summary. showStatisticsInit shows
 * the paper name, stores the total score in the "scorefile" preferences and sends the shared
 * request, whose reply reaches showStatistics. Three lists hold the rows: originList keeps the
 * server order, displayList backs the adapter, and sortedList caches the highest-first score order
 * so that later toggles only reverse it. applyFilter and the filter bar's close button change the
 * filter fields of that one request and reload it, while refreshExam restarts the flow for another
 * exam.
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
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.statistics.contract.BasicStatisticsContract;
import com.dravania.xycp.model.req.teacher.mashu.TestStatisticsInitReq;
import com.dravania.xycp.model.req.teacher.mashu.TestStatisticsReq;
import com.dravania.xycp.model.resp.teacher.mashu.TestStatisticsInitResp;
import com.dravania.xycp.model.resp.teacher.mashu.TestStatisticsResp;
import com.dravania.xycp.teacher.exam.StatisticsPresenterImpl;
import com.dravania.xycp.utils.PreferencesHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 试卷统计详情Fragment
 */
public class TeacherExamStatisticsFragment
        extends BaseFragment<StatisticsPresenterImpl>
        implements View.OnClickListener, BasicStatisticsContract.BasicStatisticsView {
    private TextView paperTitle;
    private TextView countText;
    private TextView sortDefaultView;
    private TextView sortScoreView;
    private ImageView sortScoreArrow;
    /**
     * Read from the arguments in initData, or replaced by refreshExam; it is copied into both the
     * init request and the statistics request.
     */
    private String examUuid;
    RelativeLayout netBarLayout;
    TextView netBarContent;
    /**
     * False while the score order shown is highest first, true while it is lowest first; it only
     * has meaning while sortMode is 2.
     */
    boolean sortReversed = false;
    /**
     * One request object is reused for every statistics load, so filter fields set by applyFilter
     * stay in effect for retries and reloads until the close button resets them to empty strings.
     */
    TestStatisticsReq request = new TestStatisticsReq();
    /**
     * Null until showStatisticsInit runs; onClick checks it before copying course and book details
     * into the subject-picker intent.
     */
    TestStatisticsInitResp initResp;

    /**
     * The uuid travels in the arguments Bundle rather than a field, so initData reads it back with
     * getArguments.
     */
    public static TeacherExamStatisticsFragment newInstance(String examUuid) {
        Bundle args = new Bundle();
        args.putString("examUuid", examUuid);
        TeacherExamStatisticsFragment fragment = new TeacherExamStatisticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        showLoadingDialog("加载中");
        PreferencesHelper xycpPreferences = PreferencesHelper.getInstance(getActivity(), "scorefile");
        // The stored total score is blanked first, so until showStatisticsInit writes the new
        // value no stale score from an earlier exam remains.
        xycpPreferences.putString("scoreint", "");
        netBarLayout = (RelativeLayout) rootView.findViewById(R.id.net_bar_ll);
        // The filter bar stays hidden until applyFilter shows it with a title.
        netBarLayout.setVisibility(View.GONE);
        netBarContent = (TextView) rootView.findViewById(R.id.net_bar_content);
        rootView.findViewById(R.id.net_bar_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the bar drops every filter by setting the request's name, class and
                // range fields to empty strings, then reloads the unfiltered list and highlights
                // the default sort label.
                netBarContent.setText("");
                netBarLayout.setVisibility(View.GONE);
                showLoadingDialog("加载中");
                request.setName("");
                request.setClassUuid("");
                request.setStartingPoint("");
                request.setEndPoint("");
                presenter.loadStatistics(request);
                resetSortViews();
                sortDefaultView.setTextColor(getResources().getColor(R.color.tacher_tab_text_select));
            }
        });

        sortScoreArrow = (ImageView) rootView.findViewById(R.id.fragment_teacher_exam_statistic_details_sort_scole_arrow);
        paperTitle = (TextView) rootView.findViewById(R.id.fragment_teacher_exam_statistic_details_title);
        countText = (TextView) rootView.findViewById(R.id.fragment_teacher_exam_statistic_details_num);
        rootView.findViewById(R.id.fragment_teacher_exam_statistic_details_danyuaqn).setOnClickListener(this);

        sortDefaultView = (TextView) rootView.findViewById(R.id.fragment_teacher_exam_statistic_details_sort_default);
        sortScoreView = (TextView) rootView.findViewById(R.id.fragment_teacher_exam_statistic_details_sort_scole);

        sortDefaultView.setOnClickListener(this);
        sortScoreView.setOnClickListener(this);

        // Throws if the fragment was built without arguments, so instances should come from
        // newInstance.
        examUuid = getArguments().getString("examUuid");

        // resetSortViews greys both labels, so the default label is recoloured straight after to
        // mark it as the active sort.
        resetSortViews();
        sortDefaultView.setTextColor(getResources().getColor(R.color.tacher_tab_text_select));

        recyclerView = (RecyclerView) rootView.findViewById(R.id.main_recyclerview);
        adapter = new MultiTypeAdapter();

        adapter.register(TestStatisticsResp.StatisticsDataList.class, new StatisticsBinder());

        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setAdapter(adapter);
        // The adapter keeps a reference to displayList, so later clear and addAll calls on that
        // list followed by notifyDataSetChanged are what update the screen.
        adapter.setItems(displayList);

        refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) rootView.findViewById(R.id.main_refreshLayout);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        // Pull-to-refresh and load-more are both disabled; reloading happens only through the
        // filter bar, the retry button or refreshExam.
        refreshLayout.setEnableRefresh(false);

        statusLayoutManager = new me.bakumon.statuslayoutmanager.library.StatusLayoutManager.Builder(recyclerView)
                .setDefaultLayoutsBackgroundColor(-1)
                .setDefaultEmptyText("暂无学生测评信息")
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View view) {
                        // 此处可以重新加载数据
                        presenter.loadStatistics(request);
                        // Retry resends the current request, filters included, and shows the
                        // loading layout until showStatistics swaps in the result.
                        statusLayoutManager.showLoadingLayout();
                    }

                    @Override
                    public void onEmptyChildClick(View view) {
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                }).build();


        TestStatisticsInitReq req = new TestStatisticsInitReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        req.setUuid(examUuid);
        // Only the summary is requested here; the list itself is requested from showStatisticsInit
        // once the summary arrives.
        presenter.loadStatisticsInit(req);

        // The shared request needs its token and exam uuid before showStatisticsInit sends it.
        request.setToken(UserInfoManager.getInstance().getToken());
        request.setUuid(examUuid);
        request.setToken(UserInfoManager.getInstance().getToken());
    }

    /**
     * A type of 0 also shows a loading dialog; any other type reloads without it.
     */
    public void refreshExam(String examUuid, int type) {
        if (type == 0) {
            showLoadingDialog("");
        }

        // These views are assigned only in initData, so the null checks let this method run before
        // the views exist.
        if (netBarLayout != null) {
            netBarLayout.setVisibility(View.GONE);
        }

        if (netBarContent != null) {
            netBarContent.setText("");
        }
        // Emptying displayList clears the old exam's rows at once, before the new summary and list
        // arrive.
        displayList.clear();

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        this.examUuid = examUuid;

        TestStatisticsInitReq req = new TestStatisticsInitReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        req.setUuid(this.examUuid);
        presenter.loadStatisticsInit(req);
        // The request's uuid is updated after the init call; the list load itself starts in
        // showStatisticsInit.
        request.setUuid(this.examUuid);
    }

    /**
     * The title is only shown in the filter bar; the other four values go into the shared request,
     * replacing any earlier filter.
     */
    public void applyFilter(String name, String classUuid, String startingPoint, String endPoint, String title) {
        displayList.clear();
        adapter.notifyDataSetChanged();
        netBarLayout.setVisibility(View.VISIBLE);
        netBarContent.setText(title);
        showLoadingDialog("加载中");
        request.setName(name);
        request.setClassUuid(classUuid);
        request.setStartingPoint(startingPoint);
        request.setEndPoint(endPoint);
        presenter.loadStatistics(request);
    }

    @Override
    public void showStatisticsInit(TestStatisticsInitResp initResp) {
        this.initResp = initResp;
        paperTitle.setText(initResp.getPaperName());
        PreferencesHelper xycpPreferences = PreferencesHelper.getInstance(getActivity(), "scorefile");
        // Other screens can read the total score from the "scorefile" preferences under "scoreint"
        // once this has run.
        xycpPreferences.putString("scoreint", initResp.getTotalScore());
        presenter.loadStatistics(request);
    }

    @Override
    public void showStatistics(TestStatisticsResp res) {
        if (res != null) {
            // The untested count is derived as total minus done; for example total 40 and done 32
            // give "已测试：32人    未测试：8人".
            countText.setText(String.format("已测试：%d人    未测试：%d人", res.getDone(), res.getTotal() - res.getDone()));
            // A null list clears all three lists, which also empties the sort cache, and shows the
            // empty layout.
            if (res.getList() == null) {
                originList.clear();
                displayList.clear();
                sortedList.clear();
                adapter.notifyDataSetChanged();
                statusLayoutManager.showEmptyLayout();
            } else if (res.getList().size() == 0) {
                // An empty list only switches to the empty layout.
                statusLayoutManager.showEmptyLayout();
            } else {
                // New rows replace all three lists; clearing sortedList forces the next score sort
                // to rebuild its cache from the new data.
                originList.clear();
                displayList.clear();
                sortedList.clear();
                originList.addAll(res.getList());
                displayList.addAll(res.getList());
                adapter.notifyDataSetChanged();
                statusLayoutManager.showSuccessLayout();
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_teacher_exam_statistic_details_danyuaqn:
                // The picker is started from the host activity with request code 256, so its
                // result goes to the activity's onActivityResult, not this fragment's.
                Intent intent = new Intent(getActivity(), TeacherExamStatisticsSelectSubjectActivity.class);
                if (initResp != null) {
                    intent.putExtra("courseName", initResp.getCourseName());
                    intent.putExtra("courseUuid", initResp.getCourseCode());
                    intent.putExtra("bookVersionname", initResp.getBookVersionName());
                    intent.putExtra("bookeVersionUuid", initResp.getBookVersionCode());
                    intent.putExtra("bookName", initResp.getBookName());
                    intent.putExtra("bookUuid", initResp.getBookUuid());
                }
                getActivity().startActivityForResult(intent, 256);
                break;
            case R.id.fragment_teacher_exam_statistic_details_sort_default:
                // Default order restores displayList from originList, the order the server sent.
                sortMode = 0;
                resetSortViews();
                sortDefaultView.setTextColor(getResources().getColor(R.color.tacher_tab_text_select));
                displayList.clear();
                displayList.addAll(originList);
                adapter.notifyDataSetChanged();
                break;
            case R.id.fragment_teacher_exam_statistic_details_sort_scole:
            {
                // sortMode is 2 once the score label has been chosen; later taps on it flip
                // between highest-first and lowest-first instead of sorting again.
                if (sortMode == 2) {
                    // Going back to highest first: the arrow turns from 180 to 360 degrees and the
                    // cached descending list is shown directly.
                    if (sortReversed) {
                        sortReversed = false;
                        rotateArrow(sortScoreArrow, true);
                        if (sortedList.size() > 0) {
                            displayList.clear();
                            displayList.addAll(sortedList);
                            adapter.notifyDataSetChanged();
                        } else {
                            // Used only when the cache is empty, for example after new data
                            // arrived while score sort was active.
                            Collections.sort(displayList, new Comparator() {
                                @Override
                                public int compare(Object o1, Object o2) {
                                    return compareByScore((TestStatisticsResp.StatisticsDataList) o1, (TestStatisticsResp.StatisticsDataList) o2);
                                }

                                public int compareByScore(TestStatisticsResp.StatisticsDataList v1, TestStatisticsResp.StatisticsDataList v2) {
                                    // Empty scores rank below every number, so after the reverse
                                    // they come last; a non-numeric score makes Double.parseDouble
                                    // throw NumberFormatException.
                                    if (TextUtils.isEmpty(v1.getScore())) {
                                        return TextUtils.isEmpty(v2.getScore()) ? 0 : -1;
                                    }
                                    if (TextUtils.isEmpty(v2.getScore())) {
                                        return 1;
                                    }
                                    double s1 = Double.parseDouble(v1.getScore());
                                    double s2 = Double.parseDouble(v2.getScore());
                                    if (s1 > s2) {
                                        return 1;
                                    } else if (s1 == s2) {
                                        return 0;
                                    }
                                    return -1;
                                }
                            });
                            Collections.reverse(displayList);
                            // The cache always holds the descending order, which is shown here.
                            sortedList.clear();
                            sortedList.addAll(displayList);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // Switching to lowest first: the arrow turns from 0 to 180 degrees, and
                        // the cached descending list is copied and reversed.
                        rotateArrow(sortScoreArrow, false);
                        sortReversed = true;
                        if (sortedList.size() > 0) {
                            displayList.clear();
                            displayList.addAll(sortedList);
                            Collections.reverse(displayList);
                            adapter.notifyDataSetChanged();
                        } else {
                            Collections.sort(displayList, new Comparator() {
                                @Override
                                public int compare(Object o1, Object o2) {
                                    return compareByScore((TestStatisticsResp.StatisticsDataList) o1, (TestStatisticsResp.StatisticsDataList) o2);
                                }

                                public int compareByScore(TestStatisticsResp.StatisticsDataList v1, TestStatisticsResp.StatisticsDataList v2) {
                                    if (TextUtils.isEmpty(v1.getScore())) {
                                        return TextUtils.isEmpty(v2.getScore()) ? 0 : -1;
                                    }
                                    if (TextUtils.isEmpty(v2.getScore())) {
                                        return 1;
                                    }
                                    double s1 = Double.parseDouble(v1.getScore());
                                    double s2 = Double.parseDouble(v2.getScore());
                                    if (s1 > s2) {
                                        return 1;
                                    } else if (s1 == s2) {
                                        return 0;
                                    }
                                    return -1;
                                }
                            });
                            Collections.reverse(displayList);
                            // The descending order is cached, then reversed to show lowest first.
                            sortedList.clear();
                            sortedList.addAll(displayList);
                            Collections.reverse(displayList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // The first tap on the score label resets the other label and any flipped
                    // arrow, then sorts highest first.
                    sortMode = 2;
                    resetSortViews();
                    sortScoreView.setTextColor(getResources().getColor(R.color.tacher_tab_text_select));
                    sortScoreArrow.setImageDrawable(getResources().getDrawable(R.drawable.arrow_iv_select));
                    Collections.sort(displayList, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            return compareByScore((TestStatisticsResp.StatisticsDataList) o1, (TestStatisticsResp.StatisticsDataList) o2);
                        }

                        // Orders rows ascending by score with empty scores first; for example
                        // "80", "" and "95" sort to "", "80", "95".
                        public int compareByScore(TestStatisticsResp.StatisticsDataList v1, TestStatisticsResp.StatisticsDataList v2) {
                            if (TextUtils.isEmpty(v1.getScore())) {
                                return TextUtils.isEmpty(v2.getScore()) ? 0 : -1;
                            }
                            if (TextUtils.isEmpty(v2.getScore())) {
                                return 1;
                            }
                            double s1 = Double.parseDouble(v1.getScore());
                            double s2 = Double.parseDouble(v2.getScore());
                            if (s1 > s2) {
                                return 1;
                            } else if (s1 == s2) {
                                return 0;
                            }
                            return -1;
                        }
                    });
                    // Reversing the ascending result gives "95", "80", "", the order that
                    // sortedList caches and the later toggles reuse.
                    Collections.reverse(displayList);
                    sortedList.clear();
                    sortedList.addAll(displayList);
                    adapter.notifyDataSetChanged();
                }
            }
            break;
        }
    }

    @Override
    protected void initViews() {

    }

    /**
     * 0 means server order and 2 means score order; no other value is assigned in this class.
     */
    int sortMode = 0;
    public me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusLayoutManager;
    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;
    public MultiTypeAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * The list bound to the adapter; every sort or reload rewrites it in place so the adapter
     * keeps the same reference.
     */
    public ArrayList<TestStatisticsResp.StatisticsDataList> displayList = new ArrayList<>();
    public ArrayList<TestStatisticsResp.StatisticsDataList> originList = new ArrayList<>();
    /**
     * Holds the highest-first order after the first score sort, so a toggle only needs a copy and
     * a reverse.
     */
    public ArrayList<TestStatisticsResp.StatisticsDataList> sortedList = new ArrayList<>();

    /**
     * Rotates about the view's centre for 200 ms; fillAfter keeps the final angle, so 0 to 180
     * points the arrow the other way and 180 to 360 returns it.
     */
    public void rotateArrow(ImageView iv, boolean up) {
        float start = 0;
        float end = 180;
        final float pivotX = iv.getWidth() / 2f;
        final float pivotY = iv.getHeight() / 2f;
        if (up) {
            start = 180;
            end = 360;
        }
        RotateAnimation animation = new RotateAnimation(start, end, pivotX, pivotY);
        animation.setDuration(200);
        animation.setFillAfter(true);
        iv.startAnimation(animation);
    }

    /**
     * If the order was flipped, the arrow is turned back and sortReversed cleared, so a later
     * score sort starts from highest first with the arrow in its normal position.
     */
    public void resetSortViews() {
        sortScoreArrow.setImageDrawable(getResources().getDrawable(R.drawable.arrow_iv_normal));
        if (sortReversed) {
            sortReversed = false;
            rotateArrow(sortScoreArrow, true);
        }
        sortDefaultView.setTextColor(getResources().getColor(R.color.tacher_tab_text_normal11));
        sortScoreView.setTextColor(getResources().getColor(R.color.tacher_tab_text_normal11));
    }

    @Override
    protected void initViews2() {
        // Runs the injection component on this fragment so that its injected fields are filled.
        buildFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_exam_statistic_details;
    }
}
