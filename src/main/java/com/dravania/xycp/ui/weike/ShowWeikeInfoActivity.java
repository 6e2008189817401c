/*
 * Lets the user browse course listings by keyword, grade and tab. initData wires the views, then
 * asks the presenter for courses and grade data. The presenter's answers arrive through
 * showGradeList, showCourseList and showGradeGroupList. showGradeList builds one WeikeInfoFragment
 * per tab behind a leading catch-all tab, and selectCurrentTab refreshes the fragment at
 * currentPage. The static keyword, gradeId and subjectValue fields hold the current filters, and
 * search keywords are appended to one comma-terminated string in a preferences store named
 * "weikehistory".
 */
package com.dravania.xycp.ui.weike;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BasePopupWindow;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.weike.contract.WeikeGradeContract;
import com.dravania.xycp.model.req.weike.GetGradeListReq;
import com.dravania.xycp.model.req.weike.getCourseReq;
import com.dravania.xycp.model.resp.AddressBean;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.weike.WeikeScreenCommResp;
import com.dravania.xycp.weike.CoursePresenter;
import com.dravania.xycp.ui.weike.adapter.WeikeHistoryBean;
import com.dravania.xycp.utils.KeyboardUtils;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class ShowWeikeInfoActivity extends BaseActivity<CoursePresenter> implements View.OnClickListener, WeikeGradeContract.View2 {

    //关键字搜索
    public static String keyword = "";
    /**
     * Selected grade value. Being static like keyword and subjectValue, it is shared by every
     * instance of the activity, and the 全部年级 entries use "" for it.
     */
    public static String gradeId = "";
    /**
     * Value of the selected tab, taken from tabItems; the leading 全部 tab carries "".
     */
    public static String subjectValue = "";
    ImageView backView;
    EditText keywordEdit;
    Button okButton;
    TextView gradeText;
    LinearLayout gradeLayout;
    ViewPager viewPager;
    SlidingTabLayout tabLayout;
    //首次滑动时是否刷新当前页
    private int pendingFirstLoad = 1;
    //判断当前TAB的位置
    public int currentPage = 0;
    /**
     * Parallel to tabItems: fragment i belongs to tab i, and the adapter serves fragments from
     * here by index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    List<WeikeScreenCommResp> gradeItems;
    List<WeikeScreenCommResp> tabItems;
    BookPopup gradePopup;
    // 年级弹窗数据，一维list
    public List<Object> gradeObjects = new ArrayList<>();
    GradePopup weikeListener;

    //搜索历史关键字
    List<WeikeHistoryBean> historyBeans = new ArrayList<>();
    PreferencesHelper historyCache;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_weike_info;
    }

    @Override
    protected void initData() {
        historyCache = PreferencesHelper.getInstance(this, "weikehistory");
        // Initial keyword comes from the "keys" intent extra and is shown in the search box.
        keyword = getIntent().getStringExtra("keys");
        gradeItems = new ArrayList<>();
        tabItems = new ArrayList<>();
        backView = findViewById(R.id.iv_showWeikeInfo_back);
        gradeText = findViewById(R.id.tv_new_weikeInfo_grade);
        keywordEdit = findViewById(R.id.edit_showWeikeInfo_key);
        okButton = (Button) findViewById(R.id.btn_showWeikeInfo_ok);
        gradeLayout = findViewById(R.id.new_weikeInfo_ll);
        viewPager = findViewById(R.id.vp_new_weikeInfo);
        tabLayout = findViewById(R.id.new_weikeInfo_stl);
        backView.setOnClickListener(this);
        okButton.setOnClickListener(this);
        gradeLayout.setOnClickListener(this);
        keywordEdit.setText(keyword);
        //加载全部年级的课程
        loadCourses("");
        //加载年级
        presenter.loadGradeSubjects();
    }

    /**
     * Builds a course request carrying the current user's token and the given grade value; "" is
     * passed for all grades.
     */
    private void loadCourses(String value) {
        getCourseReq req = new getCourseReq();
        req.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        req.setGrade(value);
        presenter.loadCourses(req);
    }

    /**
     * Same token-only request pattern as loadCourses, but for the grade list.
     */
    private void loadGrades() {
        GetGradeListReq req = new GetGradeListReq();
        req.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        presenter.loadGrades(req);
    }


    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    public void showGradeList(List<WeikeScreenCommResp> items) {
        // Rebuilds the tab list with a synthetic 全部 entry at index 0, so tab i corresponds to
        // items.get(i - 1) for i ≥ 1.
        if (tabItems != null)
            tabItems.clear();
        WeikeScreenCommResp weikeScreenCommResp = new WeikeScreenCommResp();
        weikeScreenCommResp.setName("全部");
        weikeScreenCommResp.setValue("");
        tabItems.add(weikeScreenCommResp);
        tabItems.addAll(items);
        // Fragments are added to the existing list, one per tab, labelled with the tab name.
        for (int i = 0; i < tabItems.size(); i++) {
            fragments.add(WeikeInfoFragment.newInstance(tabItems.get(i).getName() + ""));
        }
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                if (pendingFirstLoad == 1) {
                    pendingFirstLoad = 0;
                    WeikeInfoFragment fragment = (WeikeInfoFragment) fragments.get(i);
                    fragment.startRefresh();
                }
            }

            @Override
            public void onPageSelected(int i) {
                // Reselecting the same page is ignored; otherwise subjectValue is updated before
                // startRefresh is called on the new page's fragment.
                if (currentPage != i) {
                    currentPage = i;
                    subjectValue = tabItems.get(i).getValue();
                    WeikeInfoFragment fragment = (WeikeInfoFragment) fragments.get(i);
                    fragment.startRefresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        selectCurrentTab();
    }

    public void selectCurrentTab() {
        // Clamps a stale index, e.g. currentPage 4 with 3 tabs resets to 0; with no tabs, size() -
        // 1 is -1 and currentPage becomes 0 before the empty check below.
        if (currentPage > tabItems.size() - 1)
            currentPage = 0;
        if (tabItems != null && tabItems.size() > 0) {
            subjectValue = tabItems.get(currentPage).getValue();
            WeikeInfoFragment fragment = (WeikeInfoFragment) fragments.get(currentPage);
            fragment.startRefresh();
            // Moves the pager to the first tab whose value equals subjectValue; non-matching tabs
            // before it set item 0 and are then overridden, e.g. values ["", "a", "b"] with
            // subjectValue "b" ends on item 2.
            for (int i = 0; i < tabItems.size(); i++) {
                if (tabItems.get(i).getValue().equals(subjectValue)) {
                    viewPager.setCurrentItem(i);
                    break;
                } else {
                    viewPager.setCurrentItem(0);
                }
            }
            // A limit above the tab count keeps every tab's fragment attached instead of letting
            // the pager destroy distant ones.
            viewPager.setOffscreenPageLimit(tabItems.size() + 2);
        } else
            ToastHelper.showShortToast("暂无数据或网络已断开");
    }


    @Override
    public void showCourseList(List<WeikeScreenCommResp> items) {
        if (gradeItems != null)
            gradeItems.clear();
        // Despite the method name, this fills gradeItems, again with a catch-all 全部年级 entry at
        // index 0.
        WeikeScreenCommResp weikeScreenCommResp = new WeikeScreenCommResp();
        weikeScreenCommResp.setName("全部年级");
        weikeScreenCommResp.setValue("");
        gradeItems.add(weikeScreenCommResp);
        gradeItems.addAll(items);
        // Index 0 is always the inserted entry, so gradeId resets to "" on every call.
        gradeId = gradeItems.get(0).getValue();
        gradeText.setText(gradeItems.get(0).getName());
    }

    @Override
    public void showGradeGroupList(List<GetGradeGroupByPeriodListResp> getGradeGroupByPeriodListResps) {
        //把年级列表放入一维list
        gradeObjects.clear();
        // Flattening example: groups G1 with [a, b] and G2 with a null list give [全部年级, header G1,
        // a, b, header G2].
        List<GetGradeGroupByPeriodListResp.GradeDataList> dataLists = new ArrayList<>();
        GetGradeGroupByPeriodListResp.GradeDataList gydl = new GetGradeGroupByPeriodListResp.GradeDataList();
        gydl.setName("全部年级");
        gydl.setUuid("");
        dataLists.add(gydl);

        gradeObjects.addAll(dataLists);
        for (GetGradeGroupByPeriodListResp resp : getGradeGroupByPeriodListResps) {
            AddressBean bean = new AddressBean();
            bean.setName(resp.getName());
            gradeObjects.add(bean);
            if (resp.getList() != null)
                gradeObjects.addAll(resp.getList());
        }
        // Only index 0 can pass the i == 0 test, and it always holds the inserted GradeDataList,
        // so the loop sets gradeId to "" and the label to 全部年级.
        for (int i = 0; i < gradeObjects.size(); i++) {
            if (gradeObjects.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                GetGradeGroupByPeriodListResp.GradeDataList itemList = (GetGradeGroupByPeriodListResp.GradeDataList) gradeObjects.get(i);
                if (i == 0) {
                    gradeId = itemList.getUuid();
                    gradeText.setText(itemList.getName());
                    break;
                }
            }
        }
        //初始化年级Popwindow
        gradePopup = new BookPopup(this, gradeObjects, gradeId, gradeText.getText().toString());
        gradePopup.setCallback(new BasePopupWindow.Callback() {
            @Override
            public void onResult(Object object) {
                // The popup's result is cast to WeikeScreenCommResp; its value becomes the grade
                // filter and drives a fresh course request.
                WeikeScreenCommResp res = (WeikeScreenCommResp) object;
                gradeId = res.getValue();
                gradeText.setText(res.getName());
                loadCourses(res.getValue());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_showWeikeInfo_back: {
                finish();
                break;
            }
            case R.id.new_weikeInfo_ll: {   //年级
                KeyboardUtils.hideKeyboard(this);
                // gradeObjects is only filled in showGradeGroupList, which also creates
                // gradePopup, so a non-empty list means the popup exists.
                if (gradeObjects.size() > 0)
                    gradePopup.showAtLocation(gradeLayout, Gravity.CENTER, 0, 0);
                break;
            }
            case R.id.btn_showWeikeInfo_ok: {  //搜索
                // The trimmed text is written to the static keyword before the empty check, so an
                // empty search still clears it.
                keyword = keywordEdit.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastHelper.showShortToast("请输入关键字查询");
                    return;
                }
                // Reloads historyBeans from storage so the duplicate check sees the latest saved
                // keywords.
                loadHistory();
                boolean isHistory = false;
                if (!keywordEdit.getText().toString().trim().equals("")) {
                    for (WeikeHistoryBean bean : historyBeans) {
                        if (keywordEdit.getText().toString().trim().equals(bean.getText())) {
                            isHistory = true;
                        }
                    }
                    // Appends only unseen keywords, e.g. "math,english," plus "art" becomes
                    // "math,english,art,".
                    if (!isHistory)
                        historyCache.putString("history", new StringBuffer(historyCache.getString("history", "")).append(keywordEdit.getText().toString().trim() + ",").toString());
                }

                // Re-runs tab selection so the current tab's fragment refreshes after the keyword
                // changes.
                selectCurrentTab();
                break;
            }
        }
    }

    private void loadHistory() {
        // Splits the stored string on commas and skips blanks, e.g. "a,b," yields a and b, and an
        // empty store yields no entries.
        String historys = new StringBuffer(historyCache.getString("history", "")).toString();
        String[] datas = historys.split(",");
        historyBeans.clear();
        for (int i = 0; i < datas.length; i++) {
            if (!datas[i].equals("")) {
                WeikeHistoryBean bean = new WeikeHistoryBean();
                bean.setText(datas[i]);
                historyBeans.add(bean);
            }
        }
    }


    private class TabPagerAdapter extends FragmentStatePagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabItems.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabItems.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment instance for the position rather than creating a new
            // one.
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reports every fragment as unchanged, so a data-set change never makes the pager drop
            // or re-create pages.
            return POSITION_UNCHANGED;
        }
    }


}
