/*
 * Shows a paged list of group exam results with an end-side drawer for filtering by grade and
 * subject. The presenter is injected in initViews, and initData seeds gradeFilter and
 * subjectFilter from the logged-in user's grade. Both a filter screen's result (code 666) and the
 * drawer's submit button rewrite those filters, show the loading layout and reset peoplesExamReq
 * to start 0. The presenter then hands each page to showPeoplesExamList, which appends it to
 * peoples.
 */
package com.dravania.xycp.ui.exam;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.exam.ExamPeopleContract;
import com.dravania.xycp.model.req.exam.GetPeoplesExamListReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.exam.ExamClassListResp;
import com.dravania.xycp.model.resp.exam.GetPeoplesExamListResp;
import com.dravania.xycp.model.resp.teacher.exam.ParameterResp;
import com.dravania.xycp.model.resp.teacher.mashu.StudentStartExamResp;
import com.dravania.xycp.presenter.exam.StudentExamPresenter;
import com.dravania.xycp.utils.SchoolUtils;
import com.dravania.xycp.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class ExamListPeopleActivity extends BaseActivity<StudentExamPresenter> implements View.OnClickListener, ExamPeopleContract.ExamPeopleView {

    /**
     * Passes no extras, so the first filter always comes from the logged-in user's info in
     * initData.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ExamListPeopleActivity.class));
    }

    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;
    public MultiTypeAdapter peopleAdapter;
    /**
     * Backs peopleAdapter and only grows: each page from showPeoplesExamList is appended to what
     * is already there.
     */
    public ArrayList<GetPeoplesExamListResp> peoples = new ArrayList<>();
    public RecyclerView listView;
    ParameterResp parameterResp;
    /**
     * Reused for every query; setting start to 0 rewinds paging to the first page after a filter
     * change.
     */
    private GetPeoplesExamListReq peoplesExamReq;
    me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusLayoutManager;
    public DrawerLayout drawerLayout;
    RecyclerView gradeListView;
    RecyclerView subjectListView;
    TextView subjectNameView;
    Button clearButton;
    Button submitButton;
    /**
     * Current grade and subject filter, seeded in initData and overwritten by a 666 result or the
     * submit button.
     */
    GetGradeListResp gradeFilter;
    GetSubjectListResp subjectFilter;
    MultiTypeAdapter gradeAdapter;
    MultiTypeAdapter subjectAdapter;
    /**
     * An empty string means nothing is picked; the clear button resets both and submit copies them
     * into the filters.
     */
    private String selectedGradeUuid = "";
    private String selectedSubjectUuid = "";
    /**
     * Mixed item lists for the drawer adapters; clearing only touches GradeDataList and Courses
     * entries and skips any other item type.
     */
    public List<Object> gradeItems = new ArrayList<>();
    public List<Object> subjectItems = new ArrayList<>();
    public List<Object> gradeSelections = new ArrayList<>();
    public List<Object> subjectSelections = new ArrayList<>();
    List<ParameterResp.GradeSubject> gradeSubjects = new ArrayList<>();
    List<ParameterResp.GradeSubject> courseSubjects = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_list_single;
    }


    @Override
    public void showStartExam(StudentStartExamResp studentStartExamResp, int position, String count) {

    }

    /**
     * A null or empty result is taken to mean there is no more data. It shows a toast and calls
     * refreshLayout.finishLoadMore(false) rather than appending anything.
     */
    @Override
    public void showPeoplesExamList(List<GetPeoplesExamListResp> getPeoplesExamListResps) {
        if (getPeoplesExamListResps != null && getPeoplesExamListResps.size() > 0) {
            // Appends rather than replaces; finishLoadMore(1000) ends the load-more animation
            // after a 1000 ms delay.
            peoples.addAll(getPeoplesExamListResps);
            peopleAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        } else {
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void showPeoplesExamListPage(List<GetPeoplesExamListResp> getPeoplesExamListList, int messageCount) {

    }

    @Override
    public void showExamClassList(List<ExamClassListResp> getPeoplesExamListList, String messageCount, int examType) {

    }

    @Override
    public void showUnfinishedExams(List<GetPeoplesExamListResp> getExamUnFinishListResp) {

    }

    @Override
    public void showUnfinishedExamsPage(List<GetPeoplesExamListResp> getExamUnFinishListResp, int messageCount) {

    }

    @Override
    public void showFinishedExams(List<GetPeoplesExamListResp> getExamFinishListResp) {

    }

    @Override
    public void showFinishedExamsPage(List<GetPeoplesExamListResp> getExamFinishListResp, int messageCount) {

    }

    @Override
    protected void initViews() {
        // Fills this activity's injected members through its component.
        buildActivityComponent().inject(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_exam_single_item, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item opens the filter drawer, whatever its id, before deferring to the default
        // handling.
        openFilterDrawer();
        return super.onOptionsItemSelected(item);
    }

    private void openFilterDrawer() {//打开选择栏
        // Opens the drawer on the END edge, the same edge onKeyDown checks before closing it.
        drawerLayout.openDrawer(Gravity.END);
    }

    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar),"群体诊断");
        gradeFilter= new GetGradeListResp();
        // The default filter is the user's own grade; for example, grade uuid g1 gives a subject
        // found by SchoolUtils.findSubjectByGrade(g1).
        gradeFilter.setName(UserInfoManager.getInstance().getUserInfo().getGradeName());
        gradeFilter.setUuid(UserInfoManager.getInstance().getUserInfo().getGrade());
        subjectFilter =new GetSubjectListResp();
        GetSubjectListResp getSubjectListResp = SchoolUtils.findSubjectByGrade(UserInfoManager.getInstance().getUserInfo().getGrade());
        // The subject returned for the user's grade is dereferenced directly, so the lookup has to
        // find one; the seeded subject is marked selected with 1.
        subjectFilter.setUuid(getSubjectListResp.getUuid());
        subjectFilter.setName(getSubjectListResp.getName());
        subjectFilter.setGradeuuid(getSubjectListResp.getGradeuuid());
        subjectFilter.setSelected(1);
        // onActivityResult writes into this view and onKeyDown reads drawerLayout, so both lookups
        // must run before those callbacks.
        subjectNameView = findViewById(R.id.exam_grade_subject_name);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerl_exam_list_single);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // Only result code 666 is handled; data must then carry both "backgrade" and "backsubject"
       // extras, as each is dereferenced.
       if (resultCode == 666)//筛选器返回数据
        {
            GetGradeListResp backGrade=data.getParcelableExtra("backgrade");
            gradeFilter.setParentUuid(backGrade.getParentUuid());
            gradeFilter.setName(backGrade.getName());
            gradeFilter.setUuid(backGrade.getUuid());
            GetSubjectListResp backSubject= data.getParcelableExtra("backsubject");
            subjectFilter.setGradeuuid(backSubject.getGradeuuid());
            subjectFilter.setName(backSubject.getName());
            subjectFilter.setUuid(backSubject.getUuid());
            // Label joins grade and subject with a dash, e.g. grade "G7" and subject "Math" give
            // "G7-Math".
            subjectNameView.setText(String.format("%s-%s", gradeFilter.getName(), subjectFilter.getName()));
            statusLayoutManager.showLoadingLayout();
            peoplesExamReq.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
            peoplesExamReq.setStart(0);
            
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//点击返回上一层
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the drawer is open, back only closes it and returns true so the activity
            // stays.
            if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.closeDrawers();
                return true;// true 时，不会退出 activity
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_drawerlayout_teacher_report_clear:
                // Resets selected and bgColor to 0 on every grade entry, then refreshes the
                // adapter so the highlight disappears.
                for (int i = 0; i < gradeItems.size(); i++) {
                    if (gradeItems.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                        GetGradeGroupByPeriodListResp.GradeDataList grade = (GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i);
                        grade.setSelected(0);
                        grade.setBgColor(0);
                    }
                    gradeAdapter.notifyDataSetChanged();
                }
                // Same reset for the subject course entries.
                for (int i = 0; i < subjectItems.size(); i++) {
                    if (subjectItems.get(i) instanceof ParameterResp.Courses) {
                        ParameterResp.Courses course = (ParameterResp.Courses) subjectItems.get(i);
                        course.setSelected(0);
                        course.setBgColor(0);
                    }
                    subjectAdapter.notifyDataSetChanged();
                }
                selectedGradeUuid = "";
                selectedSubjectUuid = "";
                break;
            case R.id.btn_drawerlayout_teacher_report_submit: {
                drawerLayout.closeDrawers();

                // Submit keeps only the picked uuids; names and parent uuids are blanked, so
                // subjectNameView is left untouched here.
                gradeFilter.setParentUuid("");
                gradeFilter.setName("");
                gradeFilter.setUuid(selectedGradeUuid);
                subjectFilter.setGradeuuid("");
                subjectFilter.setName("");
                subjectFilter.setUuid(selectedSubjectUuid);
                statusLayoutManager.showLoadingLayout();
                peoplesExamReq.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
                peoplesExamReq.setStart(0);
            }
            break;
        }
    }

}
