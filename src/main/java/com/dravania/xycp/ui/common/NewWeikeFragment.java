/*
 * Shows micro-lesson content as one swipeable tab page per entry of a period list, filtered by a
 * grade, a course, a book version and a book that are chosen on screen or taken from the user's
 * profile. Each request method hands a request object carrying the user's token to the injected
 * presenter. The View2 callbacks receive lists and chain further requests: showPeriodList builds
 * the tabs and asks for book versions, showTypeList picks a version and asks for books, and
 * showBookList picks a book and refreshes the visible page. The grade code, course value and book
 * value are static, so every instance shares them and they outlive any one instance.
 */
package com.dravania.xycp.ui.common;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.base.BasePopupWindow;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.weike.contract.WeikeScreenContract;
import com.dravania.xycp.model.req.weike.GetBookReq;
import com.dravania.xycp.model.req.weike.GetBookVersionReq;
import com.dravania.xycp.model.req.weike.GetGradeListReq;
import com.dravania.xycp.model.req.weike.getCourseReq;
import com.dravania.xycp.model.req.weike.getPeriodListReq;
import com.dravania.xycp.model.resp.AddressBean;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.weike.BookVersionBookListResp;
import com.dravania.xycp.model.resp.weike.WeikeScreenCommResp;
import com.dravania.xycp.model.resp.weike.WeikeUserInfoResp;
import com.dravania.xycp.weike.ScreenPresenter;
import com.dravania.xycp.ui.weike.BookPopup;
import com.dravania.xycp.ui.weike.GradePopup;
import com.dravania.xycp.ui.weike.WeikeQueryActivity;
import com.dravania.xycp.ui.weike.WeikeSelectBookActivity;
import com.dravania.xycp.ui.weike.WeikeSonFragment;
import com.dravania.xycp.utils.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class NewWeikeFragment extends BaseFragment<ScreenPresenter> implements WeikeScreenContract.View2, View.OnClickListener{

    ImageView iv_newWeike_query;
    LinearLayout filterLayout;//筛选布局

    SlidingTabLayout tabLayout;

    GradePopup semesterPopup;
    List<WeikeScreenCommResp> semesterList;

    BookPopup gradePopup;
    public List<Object> gradeItems = new ArrayList<>();

    /**
     * Public static, so the value persists across fragment instances; it is the grade sent with
     * course, version and book requests and passed to the book picker.
     */
    public static String selectedGradeCode = "";
    /**
     * Value of the selected tab's entry; it is sent as the course with version and book requests.
     */
    public static String currentCourseValue = "";

    TextView gradeText;
    ViewPager contentPager;

    TextView tv_weike_bookName;
    LinearLayout ll_bookName;

    /**
     * Stays 1 until the first onPageScrolled after tabs are built, which refreshes that page once
     * and sets it to 0; nothing resets it, so later rebuilds don't repeat this refresh.
     */
    private int firstScrollPending = 1;
    List<WeikeScreenCommResp> periodList;
    /**
     * Tab entries that the adapter and the page listener read by index.
     */
    List<WeikeScreenCommResp> courseList;
    /**
     * Index of the selected tab; showBookList and onActivityResult call refresh() on the page at
     * this index.
     */
    public int currentTabIndex = 0;
    private ArrayList<Fragment> pageFragments = new ArrayList<>();
    /**
     * Name of the tab to reselect after a rebuild; it is set from the profile, from the pending
     * filter, or when the user swipes to another tab.
     */
    String selectedCourseName = "";

    List<WeikeScreenCommResp> bookVersionList;
    /**
     * Set to the first version returned, or to the literal "无" when the list is empty;
     * requestBookList sends it unchanged.
     */
    public String selectedBookVersionValue = "";

    public static String selectedBookValue = "";

    /**
     * Sum of the add values passed to applyFilter; showUserInfo switches to the pending filter
     * values once it reaches 3.
     */
    int filterChangeCount = 0;

    @Override
    protected void initData() {
        // Starts the request chain with no pending grade or course, bringing the count to 1.
        applyFilter("","","",1);
    }

    PreferencesHelper prefs;
    /**
     * Grade and course handed in by applyFilter; showUserInfo copies them into the live selection
     * only after enough filter calls.
     */
    String pendingGradeLevel = "";
    String pendingCourseName = "";
    /**
     * item2 carries the grade and item0 the course name; with an empty item2 the pending values
     * are kept and only the count changes and the period list is requested. It touches
     * ll_bookName, so initViews must have run first.
     */
    public void applyFilter(String courseWeikeType, final String item2,final String item0, int add) {
        filterChangeCount += add;
        if (!TextUtils.isEmpty(item2)) {
            pendingCourseName = item0;
            pendingGradeLevel = item2;
            try{
                // A numeric grade of 10 or more hides the book row: "10" hides it, "9" shows it,
                // and a value that doesn't parse as an integer shows it.
                int grade = Integer.parseInt(pendingGradeLevel);
                if(grade >= 10){
                    ll_bookName.setVisibility(View.GONE);
                }else{
                    ll_bookName.setVisibility(View.VISIBLE);
                }
            }catch(Exception e){
                ll_bookName.setVisibility(View.VISIBLE);
            }

        }
        requestPeriodList();
    }

    /**
     * The only request method that checks the presenter for null, so a call before injection is
     * dropped instead of failing.
     */
    public void requestPeriodList(){
        getPeriodListReq req = new getPeriodListReq();
        req.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        if (presenter != null) {
            presenter.loadPeriods(req);
        }
    }

    /**
     * Assumes the presenter is injected; sends the current grade code.
     */
    private void requestCourseList(){
        getCourseReq req = new getCourseReq();
        req.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        req.setGrade(selectedGradeCode);
        presenter.loadCourses(req);

    }

    /**
     * Needs both currentCourseValue and selectedGradeCode set before it is called.
     */
    private void requestBookVersionList(){
        GetBookVersionReq req = new GetBookVersionReq();
        req.setCourse(currentCourseValue);
        req.setGrade(selectedGradeCode);
        req.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        presenter.loadBookVersions(req);
    }

    private void requestGradeList(){
        GetGradeListReq req = new GetGradeListReq();
        req.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        presenter.loadGrades(req);
    }

    private String lastGrade = "";

    @Override
    protected void initViews() {
        // Preferences named "grade_subject"; the grade uuid and name are written here from the
        // profile and from the grade result.
        prefs = PreferencesHelper.getInstance(getActivity(),"grade_subject");
        //记录当前年级，onResume 时用于判断年级是否变化
        lastGrade=UserInfoManager.getInstance().getUserInfo().getGrade();
        Log.d("mUrl==","https://wx.app.example/project/hbs_app/codebook/course/index.php?type=1");
        iv_newWeike_query = (ImageView) rootView.findViewById(R.id.iv_newWeike_query);
        filterLayout = (LinearLayout) rootView.findViewById(R.id.new_weike_ll);
        tabLayout = (SlidingTabLayout) rootView.findViewById(R.id.new_weike_stl);
        gradeText = (TextView) rootView.findViewById(R.id.tv_new_weike_nianji);
        contentPager = (ViewPager) rootView.findViewById(R.id.vp_new_weike);
        tv_weike_bookName = (TextView) rootView.findViewById(R.id.tv_new_weike_bookName);
        ll_bookName = (LinearLayout) rootView.findViewById(R.id.ll_bookName);
        ll_bookName.setOnClickListener(this);
        filterLayout.setOnClickListener(this);
        iv_newWeike_query.setOnClickListener(this);
    }

    @Override
    protected void initViews2() {
        // Injects the presenter that every request method except requestPeriodList dereferences
        // directly.
        buildFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_weike;
    }

    @Override
    public void onResume() {
        super.onResume();
        //每次进入页面先判断极点变化没有，如果变化请求期别 列表
        if (!UserInfoManager.getInstance().getUserInfo().getGrade().equals(lastGrade)) {
            lastGrade=UserInfoManager.getInstance().getUserInfo().getGrade();
            // Only the period list is requested again; the rest of the chain follows from
            // showPeriodList.
            requestPeriodList();
        }
    }

    @Override
    public void showPeriodList(List<WeikeScreenCommResp> periods) {
        // 课程选项卡
        if (courseList != null) {
            courseList.clear();
        }
        if(pageFragments !=null){
            pageFragments.clear();
        }

        courseList = periods;
        for (int i = 0; i < courseList.size(); i++) {
            pageFragments.add(WeikeSonFragment.newInstance(""
                    + (courseList.get(i).getName())));
        }


        contentPager.setAdapter(new WeikeTabPagerAdapter(
                getChildFragmentManager()));//设置fragment数据适配器
        tabLayout.setViewPager(contentPager);//使选项卡与内容卡联动

        boolean isContains =false;//判断之前是否已经选过本次的极点或者科目
        //如果包含上次的科目，则直接定位到选中的科目上去
        for (int i = 0; i < courseList.size(); i++) {
            String name = courseList.get(i).getName();
            if(name.equals(selectedCourseName)){
                currentTabIndex = i;
                isContains = true;
                break;
            }
        }

        // Both branches read periods by index; an empty list sends no book version request.
        if(isContains){
            contentPager.setCurrentItem(currentTabIndex);//指定放那个
            tabLayout.onPageSelected(currentTabIndex);
            currentCourseValue = periods.get(currentTabIndex).getValue();
            requestBookVersionList();
        }else{//如果没有包含，则直接默认第一项
            currentTabIndex = 0;
            contentPager.setCurrentItem(0);//指定放那个
            tabLayout.onPageSelected(0);
            if (periods.size() > 0) {
                currentCourseValue = periods.get(0).getValue();
                requestBookVersionList();
            }
        }

        contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The refresh targets the page being scrolled, which has already been built from
                // pageFragments.
                if (firstScrollPending == 1) {
                    firstScrollPending = 0;
                    ((WeikeSonFragment) pageFragments.get(position)).refresh();
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Skips the request when the reported page is already current, so the
                // setCurrentItem in the loop below sends no second version request when it targets
                // the tab already chosen.
                if (currentTabIndex != position) {
                    selectedCourseName = courseList.get(position).getName();
                    currentTabIndex = position;
                    currentCourseValue = courseList.get(currentTabIndex).getValue();
                    requestBookVersionList();
                }

            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        for(int page=0;page<periods.size();page++){
                WeikeScreenCommResp onePage = periods.get(page);
            if(onePage.getName().equals(selectedCourseName)){
                contentPager.setCurrentItem(page);
            }
        }

        
        // A limit of the entry count plus 2 keeps every page attached instead of letting the pager
        // destroy distant ones.
        contentPager.setOffscreenPageLimit(periods.size()+2);
    }

    /**
     * 微课适配器类
     */
    private class WeikeTabPagerAdapter extends FragmentStatePagerAdapter {

        public WeikeTabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return courseList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return courseList.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed whenever the adapter is
         * notified, dropping and rebuilding all of them.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    public static NewWeikeFragment newInstance() {
        NewWeikeFragment sonWeikeFragment = new NewWeikeFragment();
        return sonWeikeFragment;
    }

    @Override
    public void showCourseList(List<WeikeScreenCommResp> list) {

    }

    @Override
    public void showTypeList(List<WeikeScreenCommResp> types) {
        // Continues to requestBookList whether or not any versions came back.
        bookVersionList = types;
        if(types.size() == 0){
            selectedBookVersionValue = "无";
        }else{
            selectedBookVersionValue = types.get(0).getValue();
        }
        requestBookList();
    }

    @Override
    public void showUserInfo(WeikeUserInfoResp weikeUserInfoResp) {

        //filterChangeCount>=3 时使用筛选传入的年级和科目，否则使用用户信息中的年级和科目
        if(filterChangeCount>=3){
            // Example: initData plus two applyFilter calls with add 1 give 3, so the values last
            // passed to applyFilter replace the profile's grade and course.
            selectedCourseName = pendingCourseName;
            selectedGradeCode = pendingGradeLevel;
            requestCourseList();
            presenter.loadScreenConditions();
        }else{
            selectedCourseName = weikeUserInfoResp.getCourseName();
            selectedGradeCode = weikeUserInfoResp.getGradeCode();

            //保存年级信息到本地
            prefs.putString("gradeUuid", weikeUserInfoResp.getGradeCode());
            prefs.putString("gradeName", weikeUserInfoResp.getGradeName());

            // A period name containing "高" hides the book row and any other name shows it; the
            // grade popups and the grade result apply the same rule to grade names.
            if(weikeUserInfoResp.getPeriodName().indexOf("高")!=-1){
                ll_bookName.setVisibility(View.GONE);
            }else{
                ll_bookName.setVisibility(View.VISIBLE);
            }
            requestCourseList();
            presenter.loadScreenConditions();
        }
    }

    @Override
    public void showBookList(List<WeikeScreenCommResp> list) {
        // With no books the book value is emptied and a placeholder label shown; in both cases
        // refresh() is called on the page at currentTabIndex, so the tabs must already be built.
        if(list.size() != 0){
            selectedBookValue = list.get(0).getValue();
            tv_weike_bookName.setText(list.get(0).getName());
        }else{
            selectedBookValue = "";
            tv_weike_bookName.setText("暂无数据");
        }
        ((WeikeSonFragment) pageFragments.get(currentTabIndex)).refresh();
    }

    @Override
    public void showGradeGroupList(List<GetGradeGroupByPeriodListResp> resp) {
        if(resp!=null){
            // Flattens the groups: each contributes an AddressBean holding only the group's name,
            // followed by that group's grade entries, so two groups of three grades give eight
            // items.
            gradeItems.clear();
            for (GetGradeGroupByPeriodListResp item : resp) {
                AddressBean bean = new AddressBean();
                bean.setName(item.getName());
                gradeItems.add(bean);
                if(item.getList()!=null){
                    gradeItems.addAll(item.getList());
                }
            }

            // Only grade entries are checked; the label takes the first one whose uuid equals the
            // current grade code and is left as it was when none matches.
            for(int gradeCount=0; gradeCount<gradeItems.size(); gradeCount++){
                if(gradeItems.get(gradeCount) instanceof GetGradeGroupByPeriodListResp.GradeDataList){
                    GetGradeGroupByPeriodListResp.GradeDataList curentGrade = (GetGradeGroupByPeriodListResp.GradeDataList)gradeItems.get(gradeCount);
                    if(curentGrade.getUuid().equals(selectedGradeCode)){
                        selectedGradeCode=curentGrade.getUuid();
                        gradeText.setText(curentGrade.getName());
                        break;
                    }
                }
            }

            // The popup is built with the current grade code and label so it can open on the
            // current choice.
            gradePopup = new BookPopup(getActivity(), gradeItems, selectedGradeCode, gradeText.getText().toString());
            gradePopup.setCallback(new BasePopupWindow.Callback() {
                @Override
                public void onResult(Object obj) {
                    // The popup's result is cast to WeikeScreenCommResp; its value becomes the
                    // grade code and the course list is requested again for it.
                    WeikeScreenCommResp resp = (WeikeScreenCommResp) (obj);
                    selectedGradeCode = resp.getValue();
                    gradeText.setText(resp.getName());
                    if(resp.getName().indexOf("高")!=-1){
                        ll_bookName.setVisibility(View.GONE);
                    }else{
                        ll_bookName.setVisibility(View.VISIBLE);
                    }
                    requestCourseList();
                }
            });
        }
    }

    @Override
    public void showSubjectList(List<WeikeScreenCommResp> list) {
        // A null list leaves the earlier popup and label in place.
        if(list!=null) {
            semesterList = list;
            semesterPopup = new GradePopup(getActivity(), list, selectedGradeCode);
            semesterPopup.setCallback(new BasePopupWindow.Callback() {
                @Override
                public void onResult(Object obj) {
                    WeikeScreenCommResp resp = (WeikeScreenCommResp) (obj);
                    selectedGradeCode = resp.getValue();
                    gradeText.setText(resp.getName());
                    if (resp.getName().indexOf("高") != -1) {
                        ll_bookName.setVisibility(View.GONE);
                    } else {
                        ll_bookName.setVisibility(View.VISIBLE);
                    }
                    requestCourseList();
                }
            });

            // The label shows the first entry whose value equals the current grade code.
            for (int count = 0; count < list.size(); count++) {
                if (list.get(count).getValue().equals(selectedGradeCode)) {
                    gradeText.setText(list.get(count).getName());
                    break;
                }
            }
        }
    }

    @Override
    public void showBookVersionBookList(List<BookVersionBookListResp> list) {

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.new_weike_ll://点击筛选布局，弹出自定义年级选择框
                // showGradeGroupList fills gradeItems and creates gradePopup together, so the size
                // check keeps the click from reaching a popup that hasn't been built.
                if(gradeItems.size()>0){
                    gradePopup.showAtLocation(filterLayout, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.ll_bookName://选择书本的点击事件
                // Sends the current course, grade, version and book to the picker; its answer
                // comes back in onActivityResult under BOOK_REQUEST_CODE.
                intent.setClass(getActivity(), WeikeSelectBookActivity.class);
                intent.putExtra("course", currentCourseValue);
                intent.putExtra("grade", selectedGradeCode);
                intent.putExtra("bookVersion", selectedBookVersionValue);
                intent.putExtra("book", selectedBookValue);
                startActivityForResult(intent, BOOK_REQUEST_CODE);
                break;
            case R.id.iv_newWeike_query://微课查询界面
                intent.setClass(getActivity(), WeikeQueryActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
        }
    }

    private final static int BOOK_REQUEST_CODE = 100;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Book results are matched by request code; grade results are matched by the result code
        // 1032 alone, whatever the request code.
        if (requestCode == BOOK_REQUEST_CODE) {
            if (intent != null) {
                // The picker returns the book under selectBookVersionValue and
                // selectBookVersionName; a missing extra gives null.
                selectedBookValue = intent
                        .getStringExtra("selectBookVersionValue");
                String title = intent
                        .getStringExtra("selectBookVersionName");
                tv_weike_bookName.setText(title);
                ((WeikeSonFragment) pageFragments.get(currentTabIndex)).refresh();
            }
        } else if (resultCode == 1032) {
            // Updates the grade code, label and book row, stores the grade in prefs as
            // showUserInfo does, then requests the course list for the new grade.
            selectedGradeCode = intent.getStringExtra("uuid");
            gradeText.setText(intent.getStringExtra("name"));
            if(intent.getStringExtra("name").indexOf("高")!=-1){
                ll_bookName.setVisibility(View.GONE);
            }else{
                ll_bookName.setVisibility(View.VISIBLE);
            }
            prefs.putString("gradeUuid", intent.getStringExtra("uuid"));
            prefs.putString("gradeName", intent.getStringExtra("name"));
            requestCourseList();
        }

    }

    /**
     * 请求书本列表，教材版本使用 selectedBookVersionValue
     */
    public void requestBookList(){
        // Course, version and grade go out together, so after an empty version list the version
        // sent is "无".
        GetBookReq req = new GetBookReq();
        req.setCourse(currentCourseValue);
        req.setBookVersion(selectedBookVersionValue);
        req.setGrade(selectedGradeCode);
        req.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        presenter.loadBooks(req);;
    }


}
