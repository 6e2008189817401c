/*
 * Search screen for favourite micro-lessons: one tab per subject, a grade picker popup and a
 * keyword box. initData finds the views, then asks the presenter for grade and subject data and
 * for courses. The replies arrive in showGradeList, which builds the subject tabs with one
 * ShowWeikeFavourityFragment each, in showCourseList and in showGradeGroupList, which builds the
 * grade popup. The chosen filter lives in the static fields currentGrade, currentSubject and
 * currentKeys. Each fragment reads these when it builds its request, so every tab switch or search
 * sets them before calling refresh on a fragment. Accepted keywords are also appended to a
 * comma-separated history stored in preferences.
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
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.base.BasePopupWindow;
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

public class ShowWeikeFavourityActivity extends BaseActivity<CoursePresenter> implements View.OnClickListener, WeikeGradeContract.View2 {

    ImageView backIcon;
    /**
     * Starts at 1. The first onPageScrolled callback sets it to 0 and refreshes the fragment at
     * that position once; later scrolls skip this.
     */
    private int firstScroll =1;
    TextView gradeText;
    LinearLayout gradeLayout;
    EditText keyEditText;
    Button okButton;

    ViewPager viewPager;
    SlidingTabLayout tabLayout;
    /**
     * Index of the current tab. selectCurrentTab resets it to 0 when it points past the end of
     * subjectList.
     */
    public int selectedTab = 0;
    /**
     * Matches subjectList index for index. The pager adapter and both page listeners look up
     * fragments by the same positions they use in subjectList.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    public List<Object> gradeItems = new ArrayList<>();
    GradePopup listener;
    List<WeikeScreenCommResp> gradeList;
    List<WeikeScreenCommResp> subjectList;
    BookPopup gradePopup;
    /**
     * These are static so ShowWeikeFavourityFragment can read the current filter without a
     * reference to this activity. Because they are static, their values outlive any single
     * activity instance.
     */
    public static String currentGrade = "";
    public static String currentSubject = "";
    public static String currentKeys = "";
    /**
     * Preferences file "weikehistory". Its "history" key holds the keywords, each one followed by
     * a comma.
     */
    PreferencesHelper  historyCache;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_weike_favourity;
    }

    @Override
    protected void initData() {
        historyCache=PreferencesHelper.getInstance(this, "weikehistory");
        // This is null when the launching intent has no "keys" extra, and the edit box is then
        // filled from that null.
        currentKeys = getIntent().getStringExtra("keys");
        gradeList = new ArrayList<WeikeScreenCommResp>();
        subjectList = new ArrayList<WeikeScreenCommResp>();
        backIcon = (ImageView) findViewById(R.id.iv_showWeikeInfo_back);
        gradeText = (TextView) findViewById(R.id.tv_new_weikeInfo_grade);
        keyEditText = (EditText) findViewById(R.id.edit_showWeikeInfo_key);
        okButton = (Button) findViewById(R.id.btn_showWeikeInfo_ok);
        gradeLayout = (LinearLayout) findViewById(R.id.new_weikeInfo_ll);
        viewPager = (ViewPager) findViewById(R.id.vp_new_weikeInfo);
        tabLayout = (SlidingTabLayout) findViewById(R.id.new_weikeInfo_stl);
        backIcon.setOnClickListener(this);
        okButton.setOnClickListener(this);
        gradeLayout.setOnClickListener(this);
        keyEditText.setText(currentKeys);
        presenter.loadGradeSubjects();
        // Sends an empty grade, the same value the leading all-grades entry carries.
        requestCourse("");
    }
    /**
     * Builds a request from the token and the given grade. It runs once from initData and again
     * whenever a grade is picked in the popup.
     */
    private void requestCourse(String grade) {
        getCourseReq req = new getCourseReq();
        req.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        req.setGrade(grade);
        presenter.loadCourses(req);
    }
    /**
     * Builds a request holding only the token and passes it to presenter.loadGrades.
     */
    private void requestGradeList() {
        GetGradeListReq req = new GetGradeListReq();
        req.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        presenter.loadGrades(req);
    }
    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    public void showGradeList(List<WeikeScreenCommResp> resp) {
        if (subjectList != null) {
            subjectList.clear();
        }
        WeikeScreenCommResp comDataBean = new WeikeScreenCommResp();
        comDataBean.setName("全部");
        comDataBean.setValue("");
        subjectList.add(comDataBean);
        subjectList.addAll(resp);
        for (int i = 0; i < subjectList.size(); i++) {
            fragments.add(ShowWeikeFavourityFragment.newInstance(subjectList.get(i).getName() + ""));
        }
        // The adapter must be set before setViewPager, because the tab strip takes its titles from
        // the pager's adapter.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if(firstScroll ==1){
                    firstScroll =0;
                    ((ShowWeikeFavourityFragment) fragments.get(position)).refresh();
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (selectedTab == position) {

                } else {
                    selectedTab = position;
                    currentSubject=subjectList.get(position).getValue();
                    ((ShowWeikeFavourityFragment) fragments.get(position)).refresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        selectCurrentTab();
    }

    /**
     * Clamps selectedTab, stores that tab's value in currentSubject, refreshes that fragment and
     * moves the pager to it. For example, with 3 subjects and selectedTab 5, selectedTab becomes 0
     * and currentSubject becomes the empty value of the "all" entry.
     */
    public void selectCurrentTab(){
        if (selectedTab > subjectList.size() - 1) {
            selectedTab = 0;
        }
        if (subjectList != null && subjectList.size() > 0) {
            currentSubject = subjectList.get(selectedTab).getValue();
            ((ShowWeikeFavourityFragment) fragments.get(selectedTab)).refresh();
            // Stops at the first entry whose value equals currentSubject. Because currentSubject
            // came from selectedTab, the match is at or before that index. Every entry checked
            // before the match sets the pager to 0 first.
            for (int i = 0; i < subjectList.size(); i++) {
                if (subjectList.get(i).getValue().equals(currentSubject)) {
                    viewPager.setCurrentItem(i);
                    break;
                } else {
                    viewPager.setCurrentItem(0);
                }
            }
            // The limit is larger than the page count, so the pager keeps every tab's fragment
            // attached instead of destroying pages that leave the screen.
            viewPager.setOffscreenPageLimit(subjectList.size() + 2);
        } else {
            ToastHelper.showShortToast("暂无数据或网络已断开");
        }
    }

    @Override
    public void showCourseList(List<WeikeScreenCommResp> resp) {
        if (gradeList != null) {
            gradeList.clear();
        }
        WeikeScreenCommResp comDataBean = new WeikeScreenCommResp();
        comDataBean.setName("全部年级");
        comDataBean.setValue("");
        gradeList.add(comDataBean);
        gradeList.addAll(resp);
        currentGrade = gradeList.get(0).getValue();
        gradeText.setText(gradeList.get(0).getName());
    }

    @Override
    public void showGradeGroupList(List<GetGradeGroupByPeriodListResp> resp) {
        gradeItems.clear();
        List<Object> groupItems = new ArrayList<>();
        GetGradeGroupByPeriodListResp.GradeDataList allBook = new GetGradeGroupByPeriodListResp.GradeDataList();
        allBook.setName("全部年级");
        allBook.setUuid("");
        groupItems.add(allBook);

        gradeItems.addAll(groupItems);

        for (GetGradeGroupByPeriodListResp itemGroup : resp) {
            AddressBean groupBean = new AddressBean();
            groupBean.setName(itemGroup.getName());
            gradeItems.add(groupBean);
            if (itemGroup.getList() != null) {
                gradeItems.addAll(itemGroup.getList());
            }
        }
        // Only index 0 can pass the inner test, and index 0 is always the all-grades item. So this
        // sets currentGrade to its empty uuid and its name to the label, then stops.
        for (int i = 0; i < gradeItems.size(); i++) {
            if (gradeItems.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                GetGradeGroupByPeriodListResp.GradeDataList bean = (GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i);
                if (i == 0) {
                    currentGrade = bean.getUuid();
                    gradeText.setText(bean.getName());
                    break;
                }
            }
        }
        // The popup is created in the same method that fills gradeItems, so a non-empty gradeItems
        // means it exists. Its callback casts the pick to WeikeScreenCommResp, stores the value as
        // currentGrade and requests courses for it.
        gradePopup = new BookPopup(ShowWeikeFavourityActivity.this, gradeItems, currentGrade, gradeText.getText().toString());
        gradePopup.setCallback(new BasePopupWindow.Callback() {
            @Override
            public void onResult(Object result) {
                WeikeScreenCommResp wgc = (WeikeScreenCommResp) result;
                currentGrade = wgc.getValue();
                gradeText.setText(wgc.getName());
                requestCourse(wgc.getValue());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_showWeikeInfo_back:
                finish();
                break;
            case R.id.new_weikeInfo_ll:
                KeyboardUtils.hideKeyboard(this);
                if (gradeItems.size() > 0) {
                    gradePopup.showAtLocation(gradeLayout, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.btn_showWeikeInfo_ok:
                // currentKeys takes the trimmed text before the empty check runs. So an empty
                // entry leaves currentKeys as "", shows a toast, and changes neither the history
                // nor the tabs.
                currentKeys = keyEditText.getText().toString().trim();
                if(TextUtils.isEmpty(currentKeys)){
                    ToastHelper.showShortToast("请输入关键字查询");
                    return;
                }
                boolean isAdd=true;
                // Reloads the stored history. isAdd becomes false if any saved entry equals the
                // trimmed text; otherwise the text plus a comma is appended. For example,
                // "math,art," with input "bio" becomes "math,art,bio,".
                loadSearchHistory();
                if(!keyEditText.getText().toString().trim().equals("")){
                    for(WeikeHistoryBean weikeHistoryBean:historyList){
                        if(keyEditText.getText().toString().trim().equals(weikeHistoryBean.getText())) {
                            isAdd=false;
                        }
                    }
                    if(isAdd){
                        StringBuffer stringBuffer=new StringBuffer(historyCache.getString("history",""));
                        stringBuffer.append(keyEditText.getText().toString().trim()+",");
                        historyCache.putString("history",stringBuffer.toString());
                    }
                }
                // Re-runs the selected tab's query so its fragment picks up the new currentKeys.
                selectCurrentTab();
                break;
            default:
                break;
        }
    }

    List<WeikeHistoryBean> historyList=new ArrayList<>();
    /**
     * Splits the stored string on commas and skips empty pieces. An empty preference splits into
     * [""], which is skipped, leaving historyList empty.
     */
    private void loadSearchHistory(){
        StringBuffer history=new StringBuffer(
                historyCache.getString("history","")
        );
        String[] historys=history.toString().split(",");
        historyList.clear();
        for(int i=0;i<historys.length;i++){
            if(!historys[i].equals("")){
                WeikeHistoryBean weikeHistoryBean=new WeikeHistoryBean();
                weikeHistoryBean.setText(historys[i]);
                historyList.add(weikeHistoryBean);
            }
        }
    }
    /**
     * Page count and titles come from subjectList, and pages come from fragments at the same
     * index.
     */
    private class TabPagerAdapter extends FragmentStatePagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return subjectList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return subjectList.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the ViewPager treat every page as removed when
            // notifyDataSetChanged is called, so pages are recreated rather than reused in place.
            return POSITION_NONE;
        }
    }
}
