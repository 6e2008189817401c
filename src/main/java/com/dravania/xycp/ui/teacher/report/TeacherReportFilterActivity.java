/*
 * Lets a teacher build a report filter and return it to the screen that started it. Three period
 * buttons and two main-type buttons are labelled from a parameter response that initData requests
 * and showExamParameters stores. Grade, subject and exam-type lists are fetched through the
 * presenter only after their parent choice exists: grade needs a period, and both subject and exam
 * type need a grade. The presenter hands each list back to a show* method that opens a
 * single-choice dialog, and that dialog writes the chosen uuid and name into shared fields. The
 * next button packs those fields into the result intent and finishes.
 */
package com.dravania.xycp.ui.teacher.report;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.teacher.report.ExamParameterContract;
import com.dravania.xycp.model.req.common.GetSubjectListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamGradeListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamTypeListReq;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamParameterInitResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamGradeListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamTypeListResp;
import com.dravania.xycp.presenter.report.ExamParameterPresenter;
import com.dravania.xycp.utils.SchoolUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TeacherReportFilterActivity extends BaseActivity<ExamParameterPresenter> implements View.OnClickListener, ExamParameterContract.ExamParameterView {
    /**
     * Period buttons map by position to periods 0, 1 and 2 of the parameter response and are
     * labelled only when exactly three periods arrive.
     */
    private TextView primaryButton;
    private TextView middleButton;
    private TextView highButton;

    /**
     * Main-type buttons map to test types 0 and 1 of the parameter response.
     */
    private TextView mainType1Button;
    private TextView mainType2Button;
    /**
     * Grade, subject and exam-type buttons show either the chosen item's name or the "全部" label
     * that stands for no choice.
     */
    private Button gradeButton;
    private Button subjectButton;
    private Button examTypeButton;

    /**
     * Selection uuids are null until first set and become empty strings when cleared, so the
     * result extras may carry either value for "no choice".
     */
    private String periodUuid;
    private String gradeUuid;
    private String subjectUuid;
    private String examTypeUuid;
    /**
     * Null until showExamParameters runs; the period and main-type click branches check it, so
     * taps before the response arrives do nothing.
     */
    TeacherExamParameterInitResp examParameters;
    /**
     * Main type sits outside the period/grade cascade, so changing the period or grade never
     * clears it.
     */
    private String mainTypeUuid;

    /**
     * Started for a result under request code 808, which TeacherReportFragment reads the filter for.
     */
    public static void start(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), TeacherReportFilterActivity.class);
        fragment.startActivityForResult(intent, 808);
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_main_filter;
    }

    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "报告筛选");
        primaryButton = (TextView) findViewById(R.id.teacher_exam_filter_xueduan_btn_xiaoxue);
        middleButton = (TextView) findViewById(R.id.teacher_exam_filter_xueduan_btn_chuzhong);
        highButton = (TextView) findViewById(R.id.teacher_exam_filter_xueduan_btn_gaozhong);
        primaryButton.setOnClickListener(this);
        middleButton.setOnClickListener(this);
        highButton.setOnClickListener(this);
        // The next button shares onClick with the period and main-type buttons and is routed by
        // view id.
        findViewById(R.id.teacher_exam_launcher_next_btn1).setOnClickListener(this);

        mainType1Button = (TextView) findViewById(R.id.teacher_report_main_type1);
        mainType2Button = (TextView) findViewById(R.id.teacher_report_main_type2);
        mainType1Button.setOnClickListener(this);
        mainType2Button.setOnClickListener(this);

        gradeButton = (Button) findViewById(R.id.teacher_exam_filter_xueduan_grade);
        // throttleFirst passes the first click in each 500 ms window and drops the rest, so a
        // double tap cannot send two requests. For example, taps at 0, 200 and 600 ms let the 0
        // and 600 ms taps through.
        RxView.clicks(gradeButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // isEmpty runs first and treats null as empty, so trim is never called on null; a
                // whitespace-only uuid is also rejected.
                if (TextUtils.isEmpty(periodUuid) || TextUtils.isEmpty(periodUuid.trim())) {
                    ToastHelper.showShortToast("请先选择具体学段信息");
                } else {
                    // The loading dialog opens here, and the grade list later arrives through
                    // showExamGradeList.
                    showLoadingDialogWithCancel("数据加载中", false);
                    TeacherGetExamGradeListReq getExamGradeListReq = new TeacherGetExamGradeListReq();
                    getExamGradeListReq.setPeriodCode(periodUuid);
                    getExamGradeListReq.setToken(UserInfoManager.getInstance().getToken());
                    presenter.requestExamGradeList(getExamGradeListReq);
                }
            }
        });

        subjectButton = (Button) findViewById(R.id.teacher_exam_filter_xueduan_subject);
        // Subjects depend on the grade, so this handler guards on gradeUuid rather than
        // periodUuid.
        RxView.clicks(subjectButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (TextUtils.isEmpty(gradeUuid) || TextUtils.isEmpty(gradeUuid.trim())) {
                    ToastHelper.showShortToast("请先选择具体年级信息");
                } else {
                    showLoadingDialogWithCancel("数据加载中", false);
                    GetSubjectListReq getSubjectListReq = new GetSubjectListReq();
                    getSubjectListReq.setGradeUuid(gradeUuid);
                    getSubjectListReq.setToken(UserInfoManager.getInstance().getToken());
                    presenter.requestSubjectList(getSubjectListReq);
                }
            }
        });
        examTypeButton = (Button) findViewById(R.id.teacher_exam_filter_exam_type);
        // Exam types are also keyed by the grade alone, not by the subject.
        RxView.clicks(examTypeButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (TextUtils.isEmpty(gradeUuid) || TextUtils.isEmpty(gradeUuid.trim())) {
                    ToastHelper.showShortToast("请先选择具体年级信息");
                } else {
                    showLoadingDialogWithCancel("数据加载中", false);
                    TeacherGetExamTypeListReq getExamTypeListReq = new TeacherGetExamTypeListReq();
                    getExamTypeListReq.setGradeCode(gradeUuid);
                    getExamTypeListReq.setToken(UserInfoManager.getInstance().getToken());
                    presenter.requestExamTypeList(getExamTypeListReq);
                }
            }
        });
        // The period and main-type buttons stay inactive until this request answers through
        // showExamParameters.
        presenter.requestExamParameters();
    }

    @Override
    public void showExamParameters(TeacherExamParameterInitResp parameters) {
        examParameters = parameters;
        // Each size check must match the one in onClick. With any other count the labels keep
        // their layout text, and the matching onClick branches ignore taps.
        if (parameters.getPeriods().size() == 3) {
            primaryButton.setText(examParameters.getPeriods().get(0).getName());
            middleButton.setText(examParameters.getPeriods().get(1).getName());
            highButton.setText(examParameters.getPeriods().get(2).getName());
        }
        if (parameters.getTestTypes().size() == 2) {
            mainType1Button.setText(examParameters.getTestTypes().get(0).getName());
            mainType2Button.setText(examParameters.getTestTypes().get(1).getName());
        }
    }

    /**
     * Names are kept alongside the uuids so the next button can build a readable label. They are
     * null until first chosen.
     */
    public String periodName, gradeName, subjectName, examTypeName, mainTypeName;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.teacher_exam_filter_xueduan_btn_xiaoxue:
                // The size check keeps get(0..2) in range for both the label and the uuid lookup.
                if (examParameters != null && examParameters.getPeriods().size() == 3) {
                    resetPeriodButtons();
                    selectButton(primaryButton);
                    // Choosing another period clears the grade, subject and exam type choices
                    if (!examParameters.getPeriods().get(0).getUuid().equals(periodUuid)) {
                        gradeButton.setText("全部");
                        gradeUuid = "";
                        subjectButton.setText("全部");
                        subjectUuid = "";
                        examTypeButton.setText("全部");
                        examTypeUuid = "";
                        gradeName = "";
                        subjectName = "";
                        examTypeName = "";
                    }
                    // periodUuid is overwritten only after the comparison above, which needs the
                    // old value. Tapping the already-selected period therefore keeps the grade,
                    // subject and exam type.
                    periodUuid = examParameters.getPeriods().get(0).getUuid();
                    periodName = examParameters.getPeriods().get(0).getName();
                }
                break;
            case R.id.teacher_exam_filter_xueduan_btn_chuzhong:
                if (examParameters != null && examParameters.getPeriods().size() == 3) {
                    resetPeriodButtons();
                    selectButton(middleButton);
                    if (!examParameters.getPeriods().get(1).getUuid().equals(periodUuid)) {
                        gradeButton.setText("全部");
                        gradeUuid = "";
                        subjectButton.setText("全部");
                        subjectUuid = "";
                        examTypeButton.setText("全部");
                        examTypeUuid = "";
                        gradeName = "";
                        subjectName = "";
                        examTypeName = "";
                    }
                    periodUuid = examParameters.getPeriods().get(1).getUuid();
                    periodName = examParameters.getPeriods().get(1).getName();
                }
                break;
            case R.id.teacher_exam_filter_xueduan_btn_gaozhong:
                if (examParameters != null && examParameters.getPeriods().size() == 3) {
                    resetPeriodButtons();
                    selectButton(highButton);
                    if (!examParameters.getPeriods().get(2).getUuid().equals(periodUuid)) {
                        gradeButton.setText("全部");
                        gradeUuid = "";
                        subjectButton.setText("全部");
                        subjectUuid = "";
                        examTypeButton.setText("全部");
                        examTypeUuid = "";
                        gradeName = "";
                        subjectName = "";
                        examTypeName = "";
                    }
                    periodUuid = examParameters.getPeriods().get(2).getUuid();
                    periodName = examParameters.getPeriods().get(2).getName();
                }
                break;
            case R.id.teacher_report_main_type1:
                if (examParameters != null && examParameters.getTestTypes().size() == 2) {
                    // Both main-type buttons are reset before one is highlighted, so only one ever
                    // looks selected.
                    resetMainTypeButtons();
                    selectButton(mainType1Button);
                    mainTypeUuid = examParameters.getTestTypes().get(0).getUuid();
                    mainTypeName = examParameters.getTestTypes().get(0).getName();
                }
                break;
            case R.id.teacher_report_main_type2:
                if (examParameters != null && examParameters.getTestTypes().size() == 2) {
                    resetMainTypeButtons();
                    selectButton(mainType2Button);
                    mainTypeUuid = examParameters.getTestTypes().get(1).getUuid();
                    mainTypeName = examParameters.getTestTypes().get(1).getName();
                }
                break;
            case R.id.teacher_exam_launcher_next_btn1:
                // Hand the chosen filter back to the caller
                Intent data = new Intent();
                // Extras may be null, if the field was never set, or empty, if it was cleared; the
                // receiver must treat both as "no filter".
                data.putExtra("xueduanUuid", periodUuid);
                data.putExtra("subjectUuid", subjectUuid);
                data.putExtra("testTypeUuid", examTypeUuid);
                data.putExtra("gradeUuid", gradeUuid);
                data.putExtra("typeuuid", mainTypeUuid);
                // Names are passed in the fixed order period, grade, subject, exam type, main
                // type.
                data.putExtra("name", SchoolUtils.joinWithDash(new String[]{periodName, gradeName, subjectName, examTypeName, mainTypeName}));
                // The result code is 1105, and the caller matches it against request code 808.
                setResult(1105, data);
                finish();
                break;

        }
    }

    /**
     * Only styles the given button and does not deselect any other, so callers run the matching
     * reset method first.
     */
    public void selectButton(TextView button) {
        button.setTextColor(Color.parseColor("#ffffff"));
        button.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_pressed));
    }

    public void resetMainTypeButtons() {
        mainType2Button.setTextColor(Color.parseColor("#666666"));
        mainType2Button.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
        mainType1Button.setTextColor(Color.parseColor("#666666"));
        mainType1Button.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
    }

    public void resetPeriodButtons() {
        primaryButton.setTextColor(Color.parseColor("#666666"));
        primaryButton.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
        middleButton.setTextColor(Color.parseColor("#666666"));
        middleButton.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
        highButton.setTextColor(Color.parseColor("#666666"));
        highButton.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
    }

    @Override
    public void showExamGradeList(final List<TeacherGetExamGradeListResp> gradeList) {
        // Dialog items carry an extra "全部" entry at index 0, while gradeUuids has no such entry.
        // For example, two grades A and B give items [全部, A, B] and uuids [a, b], so choosing item
        // 2 reads gradeUuids.get(1), which is b.
        List<CharSequence> gradeNames = new ArrayList<>();
        final List<String> gradeUuids = new ArrayList<>();
        gradeNames.add("全部");
        // The preselected item defaults to 0, the "全部" entry, when no grade is chosen or the
        // current gradeUuid is absent from the new list. A match at list position i preselects
        // item i+1.
        int currentIndext = 0;
        for (int i = 0; i < gradeList.size(); i++) {
            TeacherGetExamGradeListResp grade = gradeList.get(i);
            gradeNames.add(grade.getName());
            gradeUuids.add(grade.getUuid());
            if (!TextUtils.isEmpty(gradeUuid) && gradeUuid.equals(grade.getUuid())) {
                currentIndext = i + 1;
            }
        }
        // More than one item means the server returned at least one grade; otherwise only "全部" is
        // present and a toast appears instead of a dialog.
        if (gradeNames.size() > 1) {
            (new MaterialDialog.Builder(this)).title(( CharSequence) "年级选择").items(gradeNames).itemsCallbackSingleChoice(currentIndext, new MaterialDialog.ListCallbackSingleChoice() {

                @Override
                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                    // Index 0 is the "all" entry; the uuid list has no entry for it
                    if (which > 0) {
                        if (!TextUtils.isEmpty(text)) {
                            // The chosen label is compared with the button's current text. A
                            // different grade clears the subject and exam type, because they were
                            // loaded for the previous grade.
                            if (!text.equals(gradeButton.getText())) {
                                gradeButton.setText("全部");
                                gradeUuid = "";
                                gradeName = "";
                                subjectButton.setText("全部");
                                subjectUuid = "";
                                subjectName = "";
                                examTypeButton.setText("全部");
                                examTypeUuid = "";
                                examTypeName = "";
                            }
                            // Name and uuid are set after the clear above, so they survive it.
                            gradeButton.setText(text);
                            gradeName = text.toString();
                            gradeUuid = gradeUuids.get(which - 1);
                        }
                    } else {
                        // Choosing "全部" clears the grade and everything below it, because subject
                        // and exam-type requests need a grade.
                        gradeButton.setText("全部");
                        gradeUuid = "";
                        gradeName = "";
                        subjectButton.setText("全部");
                        subjectUuid = "";
                        subjectName = "";
                        examTypeButton.setText("全部");
                        examTypeUuid = "";
                        examTypeName = "";
                    }
                    // Returning true tells MaterialDialog to accept the selection.
                    return true;
                }
            }).positiveText(( CharSequence) "确定").negativeText("取消").show();


        } else {
            // An empty grade list for the chosen period ends here; no field changes.
            ToastHelper.showShortToast("暂无该学段下的年级信息");
        }
    }

    @Override
    public void showSubjectList(final List<GetSubjectListResp> subjectList) {
        // Despite its name, this list holds subject names, with "全部" at index 0 as in the grade
        // dialog.
        List<CharSequence> gradeNames = new ArrayList<>();
        gradeNames.add("全部");
        final List<String> subjectUuids = new ArrayList<>();
        int currentIndext = 0;
        for (int i = 0; i < subjectList.size(); i++) {
            GetSubjectListResp grade = subjectList.get(i);
            gradeNames.add(grade.getName());
            subjectUuids.add(grade.getUuid());
            // The current subject is preselected when it appears in the new list, at its position
            // plus one for the "全部" offset.
            if (!TextUtils.isEmpty(subjectUuid) && subjectUuid.equals(grade.getUuid())) {
                currentIndext = i + 1;
            }
        }
        if (gradeNames.size() > 1) {
            (new MaterialDialog.Builder(this)).title(( CharSequence) "科目选择").items(gradeNames).itemsCallbackSingleChoice(currentIndext, new MaterialDialog.ListCallbackSingleChoice() {

                @Override
                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                    // Subject choices have no dependants, so picking one clears nothing else.
                    if (which > 0) {
                        if (!TextUtils.isEmpty(text)) {
                            subjectButton.setText(text);
                            subjectName = text.toString();
                            // The which-1 offset undoes the "全部" entry, which has no uuid.
                            subjectUuid = subjectUuids.get(which - 1);
                        }
                    } else {
                        subjectButton.setText("全部");
                        subjectUuid = "";
                        subjectName = "";
                    }
                    return true;
                }
            }).positiveText(( CharSequence) "确定").negativeText("取消").show();
        } else {
            ToastHelper.showShortToast("暂无该年级下的科目信息");
        }
    }

    @Override
    public void showExamTypeList(final List<TeacherGetExamTypeListResp> examTypeList) {
        // Despite its name, this list holds exam-type names and follows the same index-0 "全部"
        // layout.
        List<CharSequence> gradeNames = new ArrayList<>();
        gradeNames.add("全部");
        final List<String> examTypeUuids = new ArrayList<>();
        int currentIndext = 0;
        for (int i = 0; i < examTypeList.size(); i++) {
            TeacherGetExamTypeListResp grade = examTypeList.get(i);
            gradeNames.add(grade.getName());
            examTypeUuids.add(grade.getUuid());
            // The preselected item is the current exam type's position plus one, or 0 if it is not
            // found.
            if (!TextUtils.isEmpty(examTypeUuid) && examTypeUuid.equals(grade.getUuid())) {
                currentIndext = i + 1;
            }
        }
        if (gradeNames.size() > 1) {
            (new MaterialDialog.Builder(this)).title(( CharSequence) "测试类型选择").items(gradeNames).itemsCallbackSingleChoice(currentIndext, new MaterialDialog.ListCallbackSingleChoice() {

                @Override
                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                    // Exam-type choices, like subjects, change only their own fields.
                    if (which > 0) {
                        if (!TextUtils.isEmpty(text)) {
                            examTypeButton.setText(text);
                            examTypeName = text.toString();
                            examTypeUuid = examTypeUuids.get(which - 1);
                        }
                    } else {
                        examTypeButton.setText("全部");
                        examTypeUuid = "";
                        examTypeName = "";
                    }
                    return true;
                }
            }).positiveText(( CharSequence) "确定").negativeText("取消").show();
        } else {
            // Reached when the grade has no exam types, so only "全部" would be listed.
            ToastHelper.showShortToast("暂无该年级下的试卷类型信息");
        }
    }
}
