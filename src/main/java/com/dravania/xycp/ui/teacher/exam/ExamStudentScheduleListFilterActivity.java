/*
 * Lets a teacher filter an exam's student progress list by school, class and progress status, then
 * returns the choice to the calling screen. On start it asks the presenter for init data;
 * showScheduleInit fills the school list and relabels the four status buttons from the response's
 * schedules. Picking a school in a dialog sets schoolUuid, which the class button needs before it
 * can request classrooms for showScheduleClassrooms to list. The confirm button requires a chosen
 * status, then returns the school, class and status uuids plus a joined display name under result
 * code 1015.
 */
package com.dravania.xycp.ui.teacher.exam;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.exam.contract.ScheduleClassroomContract;
import com.dravania.xycp.model.req.teacher.exam.ScheduleClassroomReq;
import com.dravania.xycp.model.req.teacher.exam.ViewScheduleInitReq;
import com.dravania.xycp.model.resp.teacher.exam.ScheduleClassroomResp;
import com.dravania.xycp.model.resp.teacher.exam.ViewScheduleInitResp;
import com.dravania.xycp.presenter.exam2.ScheduleClassroomPresenter;
import com.dravania.xycp.utils.SchoolUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 测试进度筛选
 */
public class ExamStudentScheduleListFilterActivity extends BaseActivity<ScheduleClassroomPresenter> implements View.OnClickListener,ScheduleClassroomContract.ScheduleClassroomView {
    /**
     * Stays null until showScheduleInit runs, so status clicks before the init response arrives do
     * nothing.
     */
    ViewScheduleInitResp scheduleInit;
    private TextView allStatusView;
    private TextView processStatusView;
    private TextView finishStatusView;
    private TextView noExamStatusView;
    private Button schoolButton;
    private Button classButton;

    /**
     * Read from the launching intent in initData, then sent with every init and classroom request.
     */
    String examUuid;
    /**
     * School and class uuids are null before any choice, and an empty string once "全部" is picked;
     * either means no filter on that level.
     */
    private String schoolUuid;
    private String classUuid;
    private String typeUuid;
    /**
     * Filled only by showScheduleInit; while it is empty, the school button shows a toast instead
     * of a dialog.
     */
    List<ViewScheduleInitResp.ScheduleSchoolListData> schools = new ArrayList<>();
    public String typeName;
    public String schoolName;
    public String className;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_student_schedule_filter;
    }

    /**
     * Passes the exam uuid under the "examUuid" extra, which initData reads back.
     */
    public static void start(Context context,String uuid) {
        Intent intent = new Intent(context, ExamStudentScheduleListFilterActivity.class);
        intent.putExtra("examUuid",uuid);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(toolbar,"进度筛选");
        schoolButton = (Button) findViewById(R.id.teacher_exam_schedule_school_name);
        classButton = (Button) findViewById(R.id.teacher_exam_schedule_class_name);
        // throttleFirst lets the first click through and drops any further clicks for the next 500
        // ms, so one tap opens only one dialog.
        RxView.clicks(schoolButton).throttleFirst(500,TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(schools.size() > 0) {
                    List<CharSequence> names = new ArrayList<>();
                    names.add("全部");
                    // defIndex counts the prepended "全部" row: with schools A and B and schoolUuid
                    // equal to B's uuid, the loop sets defIndex to 2 and the dialog opens with B
                    // checked.
                    int defIndex = 0;
                    final List<String> uuids = new ArrayList<>();
                    for(int i =0; i<schools.size();i++) {
                        ViewScheduleInitResp.ScheduleSchoolListData item = schools.get(i);
                        names.add(item.getName());
                        uuids.add(item.getUuid());
                        if (!TextUtils.isEmpty(schoolUuid) && schoolUuid.equals(item.getUuid())) {
                            defIndex = i + 1;//默认选中当前已选学校
                        }
                    }
                    new MaterialDialog.Builder(ExamStudentScheduleListFilterActivity.this)
                            .title("学校选择")//设置标题
                            .items(names)
                            .itemsCallbackSingleChoice(defIndex, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View view, int i, CharSequence s) {
                                    // Dialog row i maps to uuids.get(i - 1) because of the "全部"
                                    // row; picking B at row 2 stores uuids.get(1), B's uuid.
                                    if(i > 0) {
                                        if (!TextUtils.isEmpty(s)) {
                                            // A class chosen for the previous school is cleared
                                            // whenever the picked name differs from the button's
                                            // current text; re-picking the same school keeps it.
                                            if(!s.equals(schoolButton.getText())){
                                                classButton.setText("全部");
                                                classUuid = "";
                                                className = "";
                                            }
                                            schoolName = s.toString();
                                            schoolButton.setText(s);
                                            schoolUuid = uuids.get(i-1);

                                        }
                                    } else {
                                        // Picking "全部" clears the school and also the class, since
                                        // a class cannot be kept without its school.
                                        classButton.setText("全部");
                                        classUuid = "";
                                        className = "";
                                        schoolButton.setText("全部");
                                        schoolName = "";
                                        schoolUuid = "";
                                    }
                                    // Returning true lets the dialog accept the selection.
                                    return true;//表示接受事件
                                }
                            })
                            .positiveText("确定")//设置确定按钮
                            .negativeText("取消")//设置取消按钮
                            .show();
                }else {
                    ToastHelper.showShortToast("暂无学校信息列表");
                }
            }
        });
        // Same first-click throttle as the school button, but over an 800 ms window, since each
        // accepted click starts a network request.
        RxView.clicks(classButton).throttleFirst(800,TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The trim check also rejects a uuid made only of spaces, so classes are requested
                // only for a real school selection.
                if(!TextUtils.isEmpty(schoolUuid) && !TextUtils.isEmpty(schoolUuid.trim())) {
                    showLoadingDialogWithCancel("数据加载中",false);
                    ScheduleClassroomReq request = new ScheduleClassroomReq();
                    request.setExamUuid(examUuid);
                    request.setSchoolUuid(schoolUuid);
                    request.setToken(UserInfoManager.getInstance().getToken());
                    // The classroom list comes back through showScheduleClassrooms, which builds
                    // the class dialog.
                    presenter.requestScheduleClassroom(request);
                }else {
                    ToastHelper.showShortToast("请先选择具体学校信息");
                }
            }
        });
        allStatusView = (TextView) findViewById(R.id.teacher_exam_schedule_status_all);
        processStatusView = (TextView) findViewById(R.id.teacher_exam_schedule_status_process);
        finishStatusView = (TextView) findViewById(R.id.teacher_exam_schedule_status_finish);
        noExamStatusView = (TextView) findViewById(R.id.teacher_exam_schedule_status_no_exam);
        allStatusView.setOnClickListener(this);
        processStatusView.setOnClickListener(this);
        finishStatusView.setOnClickListener(this);
        noExamStatusView.setOnClickListener(this);
        findViewById(R.id.teacher_exam_schedule_btn1).setOnClickListener(this);
        ViewScheduleInitReq request = new ViewScheduleInitReq();
        // examUuid is set here, after the click handlers are registered; they read it only when
        // clicked, so they still get the value.
        examUuid = getIntent().getStringExtra("examUuid");
        request.setExamUuid(examUuid);
        request.setToken(UserInfoManager.getInstance().getToken());
        presenter.requestScheduleInit(request);
    }

    /**
     * Highlights one status button with white text and the pressed background; callers run
     * resetStatusStyles first so that only one stays highlighted.
     */
    public void selectStatus(TextView text){
        text.setTextColor(Color.parseColor("#ffffff"));
        text.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_pressed));
    }

    /**
     * Returns all four status buttons to grey text on the normal background.
     */
    public void resetStatusStyles(){
        allStatusView.setTextColor(Color.parseColor("#666666"));
        allStatusView.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
        processStatusView.setTextColor(Color.parseColor("#666666"));
        processStatusView.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
        finishStatusView.setTextColor(Color.parseColor("#666666"));
        finishStatusView.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
        noExamStatusView.setTextColor(Color.parseColor("#666666"));
        noExamStatusView.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.teacher_exam_schedule_status_all://全部
                // Each status button maps to a fixed schedule index: 0 all, 1 in progress, 2 all
                // finished, 3 not examined. A click changes nothing unless the init data holds
                // exactly four schedules.
                if(scheduleInit != null && scheduleInit.getSchedules() != null && scheduleInit.getSchedules().size() == 4) {
                    resetStatusStyles();
                    selectStatus(allStatusView);
                    typeUuid = scheduleInit.getSchedules().get(0).getUuid();
                    typeName = scheduleInit.getSchedules().get(0).getName();
                }
                break;
            case R.id.teacher_exam_schedule_status_finish://全部考完
                if(scheduleInit != null && scheduleInit.getSchedules() != null && scheduleInit.getSchedules().size() == 4) {
                    resetStatusStyles();
                    selectStatus(finishStatusView);
                    typeUuid = scheduleInit.getSchedules().get(2).getUuid();
                    typeName = scheduleInit.getSchedules().get(2).getName();
                }
                break;
            case R.id.teacher_exam_schedule_status_no_exam://未考生
                if(scheduleInit != null && scheduleInit.getSchedules() != null && scheduleInit.getSchedules().size() == 4) {
                    resetStatusStyles();
                    selectStatus(noExamStatusView);
                    typeUuid = scheduleInit.getSchedules().get(3).getUuid();
                    typeName = scheduleInit.getSchedules().get(3).getName();
                }
                break;
            case R.id.teacher_exam_schedule_status_process://考试中
                if(scheduleInit != null && scheduleInit.getSchedules() != null && scheduleInit.getSchedules().size() == 4) {
                    resetStatusStyles();
                    selectStatus(processStatusView);
                    typeUuid = scheduleInit.getSchedules().get(1).getUuid();
                    typeName = scheduleInit.getSchedules().get(1).getName();
                }
                break;
            case R.id.teacher_exam_schedule_btn1:{
                // typeName is set only by a status click, so the filter cannot be confirmed until
                // a status has been picked.
                if(TextUtils.isEmpty(typeName)) {
                    ToastHelper.showShortToast("请选择测试进度");
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("schoolUuid", schoolUuid);
                    intent.putExtra("classUuid", classUuid);
                    intent.putExtra("typeUuid", typeUuid);
                    // The display name joins school, class and status names with
                    // SchoolUtils.joinWithDash; schoolName and className may be empty or null when
                    // "全部" or nothing was chosen.
                    intent.putExtra("name", SchoolUtils.joinWithDash(new String[]{schoolName, className, typeName}));
                    // Result code 1015, with the school, class and type uuid extras, is what the
                    // caller receives.
                    setResult(1015, intent);
                    finish();
                }
                break;
            }
            default:break;

        }
    }

    @Override
    public void showScheduleClassrooms(List<ScheduleClassroomResp> data) {
        // As in the school dialog, "全部" takes row 0; with classes X and Y and classUuid equal to
        // Y's uuid, defIndex becomes 2.
        int defIndex = 0;
        List<CharSequence> names = new ArrayList<>();
        names.add("全部");
        final List<String> uuids = new ArrayList<>();
        for(int i =0; i<data.size(); i++) {
            ScheduleClassroomResp item = data.get(i);
            names.add(item.getName());
            uuids.add(item.getUuid());
            if (!TextUtils.isEmpty(classUuid) && classUuid.equals(item.getUuid())) {
                defIndex = i + 1;//默认选中当前已选班级
            }
        }
        // names always holds "全部", so a size of 1 means the school returned no classes and only a
        // toast is shown.
        if(names.size() > 1) {
            new MaterialDialog.Builder(this)
                    .title("班级选择")//设置标题
                    .items(names)
                    .itemsCallbackSingleChoice(defIndex, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int i, CharSequence s) {
                            // Row i maps to uuids.get(i - 1); row 0 clears the class filter.
                            if (i > 0) {
                                if (!TextUtils.isEmpty(s)) {
                                    classButton.setText(s);
                                    className = s.toString();
                                    classUuid = uuids.get(i - 1);
                                }
                            } else {
                                classButton.setText("全部");
                                className = "";
                                classUuid = "";
                            }
                            return true;//表示接受事件
                        }
                    })
                    .positiveText("确定")//设置确定按钮
                    .negativeText("取消")//设置取消按钮
                    .show();
        }else{
            ToastHelper.showShortToast("暂无该学校下班级信息");
        }
    }

    @Override
    public void showScheduleInit(ViewScheduleInitResp data) {
        // Stored for onClick, which reads status uuids and names from it by index.
        scheduleInit = data;
        if(data.getSchools() != null && data.getSchools().size() > 0){
            schools.addAll(data.getSchools());
            // With exactly one school it is selected at once, and that school's classrooms are
            // requested through the presenter's next-classroom call instead of waiting for a tap.
            if(data.getSchools().size() == 1){
                schoolButton.setText(data.getSchools().get(0).getName());
                schoolName = data.getSchools().get(0).getName();
                schoolUuid = data.getSchools().get(0).getUuid();
                ScheduleClassroomReq request = new ScheduleClassroomReq();
                request.setExamUuid(examUuid);
                request.setSchoolUuid(schoolUuid);
                request.setToken(UserInfoManager.getInstance().getToken());
                presenter.requestNextScheduleClassroom(request);
            }
        }
        // Button labels come from the response only when exactly four schedules arrive, matching
        // the index mapping in onClick; otherwise the layout's own labels stay.
        if(data.getSchedules() != null && data.getSchedules().size() == 4) {
            allStatusView.setText(data.getSchedules().get(0).getName());
            processStatusView.setText(data.getSchedules().get(1).getName());
            finishStatusView.setText(data.getSchedules().get(2).getName());
            noExamStatusView.setText(data.getSchedules().get(3).getName());
        }
    }

    @Override
    public void showNextScheduleClassrooms(List<ScheduleClassroomResp> data) {
        // A class is filled in automatically only when exactly one is returned; with zero or
        // several, the class stays as it was for the user to choose.
        if(data.size() == 1) {
            className = data.get(0).getName();
            classButton.setText(data.get(0).getName());
            classUuid = data.get(0).getUuid();
        }
    }

}
