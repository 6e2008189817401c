/*
 * Runs the first step of launching a test for a teacher. The user picks a period, grade, subject,
 * test type, exam type and level, and the chosen codes are saved to preferences before the second
 * step starts. initData binds the views, wires throttled clicks on the grade, subject and
 * exam-type buttons, and asks the presenter for the parameter lists. The presenter's answers come
 * back through the show… view callbacks, which either relabel buttons or open single-choice
 * dialogs. Choices cascade: a period is needed before grades load, and a grade before subjects or
 * exam types load. Changing an upstream choice clears the codes and labels below it.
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
import com.dravania.xycp.exam.contract.ExamSettingsContract;
import com.dravania.xycp.model.req.common.GetSubjectListReq;
import com.dravania.xycp.model.req.teacher.exam.TeachClassroomListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamGradeListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamTypeListReq;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamParameterInitResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetClassRoomListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamGradeListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamTypeListResp;
import com.dravania.xycp.presenter.exam2.TeacherExamPresenter;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

public class TeacherLaunchFirstActivity extends BaseActivity<TeacherExamPresenter> implements View.OnClickListener
        , ExamSettingsContract.ExamSettingsView {

    Toolbar toolbar;
    /**
     * The three period views map by position to periods 0, 1 and 2 of the parameter response. They
     * only react once that list has exactly three entries.
     */
    private TextView primaryPeriodBtn;
    private TextView middlePeriodBtn;
    private TextView highPeriodBtn;
    private TextView onlineTypeBtn;
    private TextView level1Btn;
    private TextView level2Btn;
    /**
     * These buttons show names picked in dialogs. Their labels for grade and subject are also
     * saved as titles when moving to the next step.
     */
    private Button gradeBtn;
    private Button subjectBtn;
    private Button examTypeBtn;
    //参数信息
    TeacherExamParameterInitResp examParams;
    //选中结果
    private String periodCode;
    /**
     * Each code holds the uuid of the current choice. Null and empty both mean "not chosen",
     * because every check uses TextUtils.isEmpty.
     */
    private String gradeCode;
    private String subjectCode;
    private String examTypeCode;
    private String testTypeCode;
    private String levelCode;

    /**
     * Launches with a bare intent and no extras, so every choice starts unset.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TeacherLaunchFirstActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teachet_launch_exam_first;
    }

    @Override
    protected void initViews() {
        // Injection fills dependencies such as presenter, which initData and the click handlers
        // call.
        buildActivityComponent().inject(this);
    }

    @Override
    public void showParameterInit(TeacherExamParameterInitResp examParams) {
        // The response is kept because onClick reads the period, test-type and level lists from it
        // to turn a tapped view into a uuid.
        this.examParams = examParams;
        // Labels are written only when a list has the expected size. With three periods, indexes
        // 0, 1 and 2 label the primary, middle and high views. Any other count leaves the layout
        // text unchanged.
        if (examParams.getPeriods().size() == 3) {
            primaryPeriodBtn.setText(examParams.getPeriods().get(0).getName());
            middlePeriodBtn.setText(examParams.getPeriods().get(1).getName());
            highPeriodBtn.setText(examParams.getPeriods().get(2).getName());
        }
        if (examParams.getTestTypes().size() == 2) {
            // Of the two test types, only the first name is written, onto the online view.
            onlineTypeBtn.setText(examParams.getTestTypes().get(0).getName());
        }
        if (examParams.getLevels().size() == 2) {
            level1Btn.setText(examParams.getLevels().get(0).getName());
            level2Btn.setText(examParams.getLevels().get(1).getName());
        }
        //默认选择
        if (this.examParams != null && this.examParams.getTestTypes().size() == 2) {
            resetOnlineTypeButton();
            highlightSelected(onlineTypeBtn);
            testTypeCode = this.examParams.getTestTypes().get(0).getUuid();
        }
        if (this.examParams != null && this.examParams.getLevels().size() == 2) {
            resetLevelButtons();
            highlightSelected(level1Btn);
            levelCode = this.examParams.getLevels().get(0).getUuid();
        }
    }

    @Override
    public void showExamGradeList(List<TeacherGetExamGradeListResp> list) {
        // Names and uuids are built as parallel lists, so the dialog's selected index `which`
        // indexes straight into gradeCodes.
        final List<String> gradeNames = new ArrayList<>();
        final List<String> gradeCodes = new ArrayList<>();
        // -1 opens the dialog with nothing checked. If the current gradeCode equals the uuid at
        // index 2, item 2 starts checked instead.
        int InitSelect = -1;
        for (int i = 0; i < list.size(); i++) {
            TeacherGetExamGradeListResp resp = list.get(i);
            gradeNames.add(resp.getName());
            gradeCodes.add(resp.getUuid());
            // Comparing against gradeCode here only pre-checks the item; it changes no state.
            if (!TextUtils.isEmpty(gradeCode) && gradeCode.equals(resp.getUuid())) {
                InitSelect = i;
            }
        }

        if (gradeNames.size() > 0) {
            new MaterialDialog.Builder(this).title((CharSequence) "年级选择").items(gradeNames).itemsCallbackSingleChoice(InitSelect, new MaterialDialog
                    .ListCallbackSingleChoice() {
                @Override
                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence
                        text) {
                    if (!TextUtils.isEmpty(text)) {
                        // Picking a grade whose name differs from the current label clears grade,
                        // subject and exam type, since subject and exam-type lists are loaded per
                        // grade. The new grade is then set right after. Re-picking the same name
                        // keeps the subject and exam type.
                        if (!text.equals(gradeBtn.getText())) {
                            gradeBtn.setText("请选择");
                            gradeCode = "";
                            subjectBtn.setText("请选择");
                            subjectCode = "";
                            examTypeBtn.setText("请选择");
                            examTypeCode = "";
                        }
                        gradeBtn.setText(text);
                        gradeCode = gradeCodes.get(which);

                        // The classroom lookup checks that the teacher has classes in the new
                        // grade. showClassroomList undoes the grade if none come back.
                        TeachClassroomListReq req = new TeachClassroomListReq();
                        req.setToken(UserInfoManager.getInstance().getToken());
                        req.setGrade(gradeCode);
                        presenter.requestClassroomList(req);
                    }
                    // Returning true lets the dialog accept the clicked item as the single choice.
                    return true;
                }
            }).positiveText("确定").negativeText("取消").show();
        } else {
            // An empty list shows a toast instead of a dialog and leaves the current grade
            // untouched.
            ToastHelper.showShortToast("暂无该学段下的年级信息");
        }
    }

    @Override
    public void showClassroomList(List<TeacherGetClassRoomListResp> list) {
        // A null or empty list clears the grade code and label. This blocks the subject and
        // exam-type buttons until another grade is picked.
        if (list == null || list.size() == 0) {
            ToastHelper.showShortToast("你没有所选年级下的班级哦~");
            gradeBtn.setText("请选择");
            gradeCode = "";
        }
    }

    @Override
    public void showSubjectList(List<GetSubjectListResp> subs) {
        // Follows the same parallel-list pattern as the grade dialog. No other choice depends on
        // subject, so a new pick only replaces subjectCode and its label.
        final List<String> subjectNames = new ArrayList<>();
        final List<String> subjectCodes = new ArrayList<>();
        int InitSelect = -1;
        for (int i = 0; i < subs.size(); i++) {
            GetSubjectListResp resp = subs.get(i);
            subjectNames.add(resp.getName());
            subjectCodes.add(resp.getUuid());
            if (!TextUtils.isEmpty(subjectCode) && subjectCode.equals(resp.getUuid())) {
                InitSelect = i;
            }
        }

        if (subjectNames.size() > 0) {
            new MaterialDialog.Builder(this).title((CharSequence) "科目选择").items(subjectNames).itemsCallbackSingleChoice(InitSelect, new
                    MaterialDialog.ListCallbackSingleChoice() {
                @Override
                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence
                        text) {
                    // Empty text leaves the previous subject in place; the dialog still closes
                    // normally.
                    if (!TextUtils.isEmpty(text)) {
                        subjectBtn.setText(text);
                        subjectCode = subjectCodes.get(which);
                    }
                    return true;
                }
            }).positiveText("确定").negativeText("取消").show();
        } else {
            ToastHelper.showShortToast("暂无该年级下的科目信息");
        }
    }

    @Override
    public void showExamTypeList(List<TeacherGetExamTypeListResp> eps) {
        // Exam types are loaded per grade, not per subject. They use the same index-to-uuid
        // mapping as the other dialogs.
        final List<String> examTypeNames = new ArrayList<>();
        final List<String> examTypeCodes = new ArrayList<>();
        int InitSelect = -1;
        for (int i = 0; i < eps.size(); i++) {
            TeacherGetExamTypeListResp resp = eps.get(i);
            examTypeNames.add(resp.getName());
            examTypeCodes.add(resp.getUuid());
            if (!TextUtils.isEmpty(examTypeCode) && examTypeCode.equals(resp.getUuid())) {
                InitSelect = i;
            }
        }

        if (examTypeNames.size() > 0) {
            new MaterialDialog.Builder(this).title((CharSequence) "测试类型选择").items(examTypeNames)
                    .itemsCallbackSingleChoice(InitSelect, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence
                                text) {
                            // Only a non-empty pick replaces examTypeCode and the button label.
                            if (!TextUtils.isEmpty(text)) {
                                examTypeBtn.setText(text);
                                examTypeCode = examTypeCodes.get(which);
                            }
                            return true;
                        }
                    }).positiveText("确定").negativeText("取消").show();
        } else {
            ToastHelper.showShortToast("暂无该年级下的测试类型信息");
        }

    }

    @Override
    protected void initData() {
        // The toolbar is set up with a title and back-to-close behaviour before any option views
        // are bound.
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(toolbar, "发起测试");

        primaryPeriodBtn = (TextView) findViewById(R.id.teacher_exam_launcher_xueduan_btn_xiaoxue);
        middlePeriodBtn = (TextView) findViewById(R.id.teacher_exam_launcher_xueduan_btn_chuzhong);
        highPeriodBtn = (TextView) findViewById(R.id.teacher_exam_launcher_xueduan_btn_gaozhong);
        onlineTypeBtn = (TextView) findViewById(R.id.teacher_exam_launcher_examtype_btn_xianshang);
        level1Btn = (TextView) findViewById(R.id.teacher_exam_launcher_level1);
        level2Btn = (TextView) findViewById(R.id.teacher_exam_launcher_level2);

        primaryPeriodBtn.setOnClickListener(this);
        middlePeriodBtn.setOnClickListener(this);
        highPeriodBtn.setOnClickListener(this);
        onlineTypeBtn.setOnClickListener(this);
        // The offline test-type view is not kept in a field. It is only looked up so its clicks
        // reach onClick.
        findViewById(R.id.teacher_exam_launcher_examtype_btn_xianxia).setOnClickListener(this);
        level1Btn.setOnClickListener(this);
        level2Btn.setOnClickListener(this);

        gradeBtn = (Button) findViewById(R.id.teacher_exam_launcher_xueduan_grade);
        // throttleFirst lets through only the first click in each 500 ms window. A quick double
        // tap therefore sends one grade request instead of opening two dialogs.
        com.jakewharton.rxbinding2.view.RxView.clicks(gradeBtn).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Grades are listed per period, so nothing is requested until a period has been
                // chosen in onClick.
                if (TextUtils.isEmpty(periodCode)) {
                    ToastHelper.showShortToast("请先选择学段信息");
                } else {
                    // The loading dialog is shown before the request goes out; the list result
                    // arrives later through showExamGradeList.
                    showLoadingDialogWithCancel("数据加载中", false);
                    TeacherGetExamGradeListReq req = new TeacherGetExamGradeListReq();
                    req.setPeriodCode(periodCode);
                    req.setToken(UserInfoManager.getInstance().getToken());
                    presenter.requestExamGradeList(req);
                }
            }
        });

        subjectBtn = (Button) findViewById(R.id.teacher_exam_launcher_xueduan_subject);
        com.jakewharton.rxbinding2.view.RxView.clicks(subjectBtn).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Subjects are keyed by grade uuid. A grade cleared by showClassroomList or by a
                // period change makes this branch show the toast.
                if (TextUtils.isEmpty(gradeCode)) {
                    ToastHelper.showShortToast("请先选择年级信息");
                } else {
                    showLoadingDialogWithCancel("数据加载中", false);
                    GetSubjectListReq req = new GetSubjectListReq();
                    req.setGradeUuid(gradeCode);
                    req.setToken(UserInfoManager.getInstance().getToken());
                    presenter.requestSubjectList(req);
                }
            }
        });

        examTypeBtn = (Button) findViewById(R.id.teacher_exam_launcher_exam_type);
        com.jakewharton.rxbinding2.view.RxView.clicks(examTypeBtn).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Exam types need only the grade, so they can be loaded before a subject is
                // chosen.
                if (TextUtils.isEmpty(gradeCode)) {
                    ToastHelper.showShortToast("请先选择年级信息");
                } else {
                    showLoadingDialogWithCancel("数据加载中", false);
                    TeacherGetExamTypeListReq req = new TeacherGetExamTypeListReq();
                    req.setGradeCode(gradeCode);
                    req.setToken(UserInfoManager.getInstance().getToken());
                    presenter.requestExamTypeList(req);
                }
            }
        });

        // The next button is handled in onClick, where all six codes are validated.
        findViewById(R.id.teacher_exam_launcher_next_btn1).setOnClickListener(this);

        // The result arrives in showParameterInit. Until then examParams is null, and onClick
        // ignores taps on period, test-type and level views.
        presenter.requestParameterInit();
    }

    @Override
    public void onClick(View v) {
        // Period, test-type and level views are handled here as toggle groups. Grade, subject and
        // exam type go through the Rx click handlers instead.
        switch (v.getId()) {
            case R.id.teacher_exam_launcher_xueduan_btn_xiaoxue: {
                // The whole group is reset before the tapped view is highlighted, so only one
                // period looks selected.
                if (examParams != null && examParams.getPeriods() != null && examParams.getPeriods().size() == 3) {
                    resetPeriodButtons();
                    highlightSelected(primaryPeriodBtn);
                    // equals is called on the list's uuid with periodCode as argument, so a null
                    // periodCode on the first pick counts as a change. Example: moving from period
                    // 0 to period 1 clears grade, subject and exam type, because grades are listed
                    // per period.
                    if (!examParams.getPeriods().get(0).getUuid().equals(periodCode)) {
                        gradeBtn.setText("请选择年级");
                        gradeCode = "";
                        subjectBtn.setText("请选择科目");
                        subjectCode = "";
                        examTypeBtn.setText("请选择测试类型");
                        examTypeCode = "";
                    }
                    // periodCode is assigned after the comparison above; swapping the order would
                    // make every tap look unchanged.
                    periodCode = examParams.getPeriods().get(0).getUuid();
                }
                break;
            }
            case R.id.teacher_exam_launcher_xueduan_btn_chuzhong: {
                if (examParams != null && examParams.getPeriods() != null && examParams.getPeriods().size() == 3) {
                    resetPeriodButtons();
                    highlightSelected(middlePeriodBtn);
                    // This case mirrors the primary one for index 1 of the period list.
                    if (!examParams.getPeriods().get(1).getUuid().equals(periodCode)) {
                        gradeBtn.setText("请选择年级");
                        gradeCode = "";
                        subjectBtn.setText("请选择科目");
                        subjectCode = "";
                        examTypeBtn.setText("请选择测试类型");
                        examTypeCode = "";
                    }
                    periodCode = examParams.getPeriods().get(1).getUuid();
                }
                break;
            }
            case R.id.teacher_exam_launcher_xueduan_btn_gaozhong: {
                if (examParams != null && examParams.getPeriods() != null && examParams.getPeriods().size() == 3) {
                    resetPeriodButtons();
                    highlightSelected(highPeriodBtn);
                    // This case mirrors the primary one for index 2 of the period list.
                    if (!examParams.getPeriods().get(2).getUuid().equals(periodCode)) {
                        gradeBtn.setText("请选择年级");
                        gradeCode = "";
                        subjectBtn.setText("请选择科目");
                        subjectCode = "";
                        examTypeBtn.setText("请选择测试类型");
                        examTypeCode = "";
                    }
                    periodCode = examParams.getPeriods().get(2).getUuid();
                }
                break;
            }
            //测试类型
            case R.id.teacher_exam_launcher_examtype_btn_xianshang:  // 线上
            {
                // Test type does not cascade, so switching it clears no other choice.
                if (examParams != null && examParams.getTestTypes() != null && examParams.getTestTypes().size() == 2) {
                    resetOnlineTypeButton();
                    highlightSelected(onlineTypeBtn);
                    testTypeCode = examParams.getTestTypes().get(0).getUuid();
                }
                break;
            }
            case R.id.teacher_exam_launcher_examtype_btn_xianxia: //线下
            {
                // The second test type is chosen by index 1. Only the online view's style is reset
                // here, and no other view is highlighted.
                if (examParams != null && examParams.getTestTypes() != null && examParams.getTestTypes().size() == 2) {
                    resetOnlineTypeButton();
                    testTypeCode = examParams.getTestTypes().get(1).getUuid();
                }
                break;
            }
            //适用水平
            case R.id.teacher_exam_launcher_level1: //水平一
            {
                // Level one maps to index 0 of the level list. The group reset keeps a single
                // level highlighted.
                if (examParams != null && examParams.getLevels() != null && examParams.getLevels().size() == 2) {
                    resetLevelButtons();
                    highlightSelected(level1Btn);
                    levelCode = examParams.getLevels().get(0).getUuid();
                }
                break;
            }
            case R.id.teacher_exam_launcher_level2: //水平二
            {
                // Level two maps to index 1 of the level list.
                if (examParams != null && examParams.getLevels() != null && examParams.getLevels().size() == 2) {
                    resetLevelButtons();
                    highlightSelected(level2Btn);
                    levelCode = examParams.getLevels().get(1).getUuid();
                }
                break;
            }
            case R.id.teacher_exam_launcher_next_btn1: {
                //校验参数完整性
                if (TextUtils.isEmpty(periodCode) || TextUtils.isEmpty(gradeCode)
                        || TextUtils.isEmpty(subjectCode) || TextUtils.isEmpty(testTypeCode) ||
                        TextUtils.isEmpty(examTypeCode) || TextUtils.isEmpty(levelCode)) {
                    ToastHelper.showShortToast("测试信息未填写完整！");
                } else {
                    //保存结果
                    PreferencesHelper.getInstance(TeacherLaunchFirstActivity.this, "examfile").putString("xueduan", periodCode);
                    PreferencesHelper.getInstance(TeacherLaunchFirstActivity.this, "examfile").putString("grade", gradeCode);
                    PreferencesHelper.getInstance(TeacherLaunchFirstActivity.this, "examfile").putString("gradetitle", gradeBtn.getText().toString());
                    PreferencesHelper.getInstance(TeacherLaunchFirstActivity.this, "examfile").putString("subject", subjectCode);
                    PreferencesHelper.getInstance(TeacherLaunchFirstActivity.this, "examfile").putString("subjecttitle", subjectBtn.getText().toString());
                    PreferencesHelper.getInstance(TeacherLaunchFirstActivity.this, "examfile").putString("type", examTypeCode);
                    PreferencesHelper.getInstance(TeacherLaunchFirstActivity.this, "examfile").putString("testtype", testTypeCode);
                    PreferencesHelper.getInstance(TeacherLaunchFirstActivity.this, "examfile").putString("level", levelCode);
                    //进入下一步
                    TeacherLaunchSecondActivity.start(this, 0);
                }
                break;
            }
        }
    }

    /**
     * 高亮
     *
     * @param textView
     */
    public void highlightSelected(TextView textView) {
        // Paints white text on the selected background. Callers reset the group first so the
        // previous choice loses its highlight.
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setBackground(getResources().getDrawable(R.drawable.select_grade_subject_tv_select_bg2));
    }

    /**
     * 重置学段按钮
     */
    public void resetPeriodButtons() {
        // Every period view gets grey text and the unselected background, so highlightSelected can
        // then mark exactly one.
        primaryPeriodBtn.setTextColor(Color.parseColor("#666666"));
        primaryPeriodBtn.setBackground(getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_2));
        middlePeriodBtn.setTextColor(Color.parseColor("#666666"));
        middlePeriodBtn.setBackground(getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_2));
        highPeriodBtn.setTextColor(Color.parseColor("#666666"));
        highPeriodBtn.setBackground(getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_2));
    }

    /**
     * 重置测试类型按钮
     */
    public void resetOnlineTypeButton() {
        // Only the online view is restyled, because it is the only test-type view held in a field.
        onlineTypeBtn.setTextColor(Color.parseColor("#666666"));
        onlineTypeBtn.setBackground(getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_2));
    }

    /**
     * 重置水平类型
     */
    public void resetLevelButtons() {
        // Both level views are returned to the unselected style before one is highlighted again.
        level1Btn.setTextColor(Color.parseColor("#666666"));
        level1Btn.setBackground(getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_2));
        level2Btn.setTextColor(Color.parseColor("#666666"));
        level2Btn.setBackground(getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_2));
    }

    /**
     * The body is empty, so subject lists delivered through this callback change nothing on
     * screen.
     */
    @Override
    public void showSubjectListByGrade(List<GetSubjectListResp> subs) {

    }
}
