/*
 * Hosts the favourited micro-lesson lists: a grade picker plus one pager tab per subject, each tab
 * a MyFavouriteWeikeListSonFragment. initData asks the presenter for the course list with an empty
 * grade and for the grade/subject data. showGradeList rebuilds the subject tabs with an "all" tab
 * first, showCourseList fills gradeList with an "all grades" head, and showGradeGroupList builds
 * the period/grade items and the BookPopup. The chosen grade and subject live in the static fields
 * selectedGrade and selectedSubject, which the child fragments read when they build a request, so
 * each is set before a child's refresh is triggered.
 */
package com.dravania.xycp.ui.teacher.user;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.base.BasePopupWindow;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.weike.contract.WeikeGradeContract;
import com.dravania.xycp.model.req.weike.GetGradeListReq;
import com.dravania.xycp.model.req.weike.getCourseReq;
import com.dravania.xycp.model.resp.AddressBean;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.weike.WeikeScreenCommResp;
import com.dravania.xycp.weike.CoursePresenter;
import com.dravania.xycp.ui.weike.BookPopup;
import com.dravania.xycp.ui.weike.GradePopup;
import com.dravania.xycp.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class MyFavouriteWeikeListFragment extends BaseFragment<CoursePresenter> implements View.OnClickListener, WeikeGradeContract.View2 {
    LinearLayout screenLayout;//筛选框
    TextView gradeText;
    ViewPager viewPager;

    SlidingTabLayout tabLayout;
    GradePopup screenHelper;
    BookPopup gradePopup;//选择年级的弹框
    /**
     * 1 until the pager's first scroll callback, which refreshes that page once and sets this to
     * 0; nothing here sets it back to 1, so later tab rebuilds do not trigger it again.
     */
    private int firstScrollPending = 1;
    /**
     * Index of the selected tab; it survives tab rebuilds and refreshPage resets it to 0 when the
     * new tab list is too short for it.
     */
    public int currentPage = 0;
    /**
     * One child per entry of tabList, index-aligned; the pager adapter and the page listener look
     * pages up here by tab position.
     */
    private ArrayList<Fragment> pageFragments = new ArrayList<>();
    /**
     * Static, so child fragments read it directly and every instance of this class shares it.
     */
    public static String selectedSubject = "";// 默认选择全部科目
    public static String selectedGrade = "";// 默认选择全部年级
    /**
     * Mixed list handed to BookPopup: GradeDataList entries for grades (led by "全部年级") and
     * AddressBean entries as period headings.
     */
    public List<Object> gradeItems = new ArrayList<>();
    List<WeikeScreenCommResp> gradeList;//年级列表
    List<WeikeScreenCommResp> tabList;//科目列表 （与底下加载的fragment有关）

    @Override
    protected void initData() {
        // The empty grade matches the "全部年级" entry, whose value is "".
        requestCourses("");
        presenter.loadGradeSubjects();
    }

    /**
     * Builds a course request for the given grade with the current user's token.
     */
    private void requestCourses(String grade) {
        getCourseReq req = new getCourseReq();
        req.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        req.setGrade(grade);
        presenter.loadCourses(req);
    }

    private void requestGradeList() {
        GetGradeListReq req = new GetGradeListReq();
        req.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        presenter.loadGrades(req);
    }

    @Override
    protected void initViews() {
        // Created here so the presenter callbacks have lists to clear and fill.
        gradeList = new ArrayList<>();
        tabList = new ArrayList<>();
        gradeText = (TextView) rootView.findViewById(R.id.tv_new_weikeInfo_grade);
        screenLayout = (LinearLayout) rootView.findViewById(R.id.new_weikeInfo_ll);
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_new_weikeInfo);
        tabLayout = (SlidingTabLayout) rootView.findViewById(R.id.new_weikeInfo_stl);
        screenLayout.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_favourite_weike_list;
    }

    @Override
    protected void initViews2() {
        buildFragmentComponent().inject(this);
    }

    /**
     * Rebuilds the subject tabs: "全部" with value "" goes first, so tab 0 always means all
     * subjects, followed by the received entries. Each rebuild makes fresh child fragments and a
     * new pager adapter, then refreshPage loads the current tab.
     */
    @Override
    public void showGradeList(List<WeikeScreenCommResp> data) {

        if (tabList != null)
            tabList.clear();
        WeikeScreenCommResp firstSubject = new WeikeScreenCommResp();
        firstSubject.setName("全部");
        firstSubject.setValue("");
        tabList.add(firstSubject);//首项添加全部科目
        tabList.addAll(data);

        // 添加Tablayout
        pageFragments.clear();
        for (int i = 0; i < tabList.size(); i++) {
            MyFavouriteWeikeListSonFragment fragment = MyFavouriteWeikeListSonFragment.newInstance(tabList.get(i).getName() + "");
            pageFragments.add(fragment);
        }
        // 添加Tablayout
        viewPager.clearOnPageChangeListeners();
        viewPager.setAdapter(new MyFavouriteWeikeListFragment.TabPagerAdapter(getChildFragmentManager()));
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (firstScrollPending == 1) {
                    // 初始第一次触发ViewPager的scroll事件时，手动刷新
                    firstScrollPending = 0;
                    ((MyFavouriteWeikeListSonFragment) pageFragments.get(position)).refresh();
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Only a real tab change updates selectedSubject and refreshes; the subject is set
                // first because the child reads the static field while building its request.
                if (currentPage != position) {
                    currentPage = position;
                    selectedSubject = tabList.get(position).getValue();
                    ((MyFavouriteWeikeListSonFragment) pageFragments.get(position)).refresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        refreshPage();
    }

    /**
     * Clamps currentPage, sets selectedSubject from that tab, refreshes its child, then moves the
     * pager to the tab whose value equals selectedSubject. Example: tabs "", A, B with currentPage
     * 2 give subject B's value; the loop sets item 0 at i=0 and i=1, then item 2 at i=2 and stops.
     */
    public void refreshPage() {
        if (currentPage > tabList.size() - 1) currentPage = 0;

        if (tabList != null && tabList.size() > 0) {
            selectedSubject = tabList.get(currentPage).getValue();
            ((MyFavouriteWeikeListSonFragment) pageFragments.get(currentPage)).refresh();
            for (int i = 0; i < tabList.size(); i++) {
                if (tabList.get(i).getValue().equals(selectedSubject)) {
                    viewPager.setCurrentItem(i);
                    break;
                } else {
                    viewPager.setCurrentItem(0);
                }
            }
            // A limit above the tab count keeps every child page alive, so switching tabs does not
            // take down child views or their loaded lists.
            viewPager.setOffscreenPageLimit(tabList.size() + 2);
        } else {
            ToastHelper.showShortToast("暂无数据或网络已断开");
        }
    }

    /**
     * Rebuilds gradeList with "全部年级" (value "") first; only when no grade is chosen yet are
     * selectedGrade and the label taken from that entry, so a picked grade survives reloads.
     */
    @Override
    public void showCourseList(List<WeikeScreenCommResp> data) {
        if (gradeList != null) {
            gradeList.clear();
        }
        WeikeScreenCommResp firstGrade = new WeikeScreenCommResp();
        firstGrade.setName("全部年级");
        firstGrade.setValue("");
        gradeList.add(firstGrade);//首项添加全部年级
        gradeList.addAll(data);

        if (selectedGrade == null || selectedGrade.isEmpty()) {
            selectedGrade = gradeList.get(0).getValue();
            gradeText.setText(gradeList.get(0).getName());
        }
    }

    /**
     * Flattens the data into gradeItems: a "全部年级" GradeDataList with uuid "", then for each period
     * an AddressBean heading followed by its grades. The loop below acts only at index 0, which is
     * always that head item, so each run resets selectedGrade to "" and the label to "全部年级" before
     * a new BookPopup is built from them.
     */
    @Override
    public void showGradeGroupList(List<GetGradeGroupByPeriodListResp> data) {
        gradeItems.clear();

        List<Object> firstList = new ArrayList<>();
        GetGradeGroupByPeriodListResp.GradeDataList resp = new GetGradeGroupByPeriodListResp.GradeDataList();
        resp.setName("全部年级");
        resp.setUuid("");
        firstList.add(resp);
        gradeItems.addAll(firstList);

        for (GetGradeGroupByPeriodListResp periodAndGradeResp : data) {
            AddressBean period = new AddressBean();
            period.setName(periodAndGradeResp.getName());
            gradeItems.add(period);
            if (periodAndGradeResp.getList() != null) {
                gradeItems.addAll(periodAndGradeResp.getList());
            }
        }

        for (int i = 0; i < gradeItems.size(); i++) {
            GetGradeGroupByPeriodListResp.GradeDataList item;
            if (gradeItems.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                item = (GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i);
                if (i == 0) {
                    selectedGrade = item.getUuid();
                    gradeText.setText(item.getName());
                    break;
                }
            }
        }
        gradePopup = new BookPopup(getActivity(), gradeItems, selectedGrade, gradeText.getText().toString());
        // The popup result is read as a WeikeScreenCommResp; its value becomes selectedGrade, the
        // label shows its name, and courses are requested for that grade.
        gradePopup.setCallback(new BasePopupWindow.Callback() {
            @Override
            public void onResult(Object object) {
                WeikeScreenCommResp model = (WeikeScreenCommResp) object;
                selectedGrade = model.getValue();
                gradeText.setText(model.getName());
                // 请求课程列表
                requestCourses(model.getValue());
            }
        });
    }

    // PageAdapter
    private class TabPagerAdapter extends FragmentStatePagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabList.get(position).getName();
        }

        /**
         * Returns the prebuilt instance from pageFragments, so the pager shows the same fragments
         * the listeners refresh.
         */
        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * Reports every page as unchanged, so notifyDataSetChanged never recreates pages; the tabs
         * are rebuilt by setting a new adapter instead.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_UNCHANGED;
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // gradeItems only becomes non-empty in showGradeGroupList, which also creates gradePopup,
        // so the size check also means the popup exists.
        if (id == R.id.new_weikeInfo_ll) {
            //点击显示年级选择框
            if (gradeItems.size() > 0) {
                gradePopup.showAtLocation(screenLayout, Gravity.CENTER, 0, 0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter is injected in initViews2. Every resume after initData's first load reloads the
        // subjects and the courses for the current grade; two loads at once would rebuild the tabs
        // twice in one frame and refresh a page the pager has just taken down.
        if (presenter != null && isInitialized) {
            presenter.loadGradeSubjects();
            // Passes selectedGrade rather than "", so the reload keeps the grade currently shown
            // in the label.
            requestCourses(selectedGrade);
        }
    }
}
