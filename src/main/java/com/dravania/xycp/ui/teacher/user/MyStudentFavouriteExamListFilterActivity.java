/*
 * Runs a filter screen where the user picks a period and a difficulty from fixed buttons, then a
 * grade, subject and exam paper type from single-choice dialogs. On return, the screen sends the
 * chosen uuids and a combined name back to the caller. initData binds the views and wires
 * throttled clicks, and each click sends a request through the presenter;
 * presenter.initExamParameters fills examParams through showExamParameters. The
 * ExamPaperTestTypeView callbacks turn each received list into a dialog. Grade needs a period, and
 * subject and exam type need a grade, so changing a period or grade clears the choices below it.
 */
package com.dravania.xycp.ui.teacher.user;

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
import com.dravania.xycp.contract.ExamPaperTestTypeContract;
import com.dravania.xycp.model.req.common.GetSubjectListReq;
import com.dravania.xycp.model.req.teacher.exam.ExamPaperTestTypeReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamGradeListReq;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.teacher.exam.ExamPaperTestTypeResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamParameterInitResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamGradeListResp;
import com.dravania.xycp.presenter.teacher.mine.ExamParameterPresenter;
import com.dravania.xycp.ui.teacher.exam.ExamTestListFilterActivity;
import com.dravania.xycp.utils.SchoolUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

/**
 * 老师我的-收藏-考试-筛选
 */
public class MyStudentFavouriteExamListFilterActivity extends BaseActivity<ExamParameterPresenter> implements View.OnClickListener, ExamPaperTestTypeContract.ExamPaperTestTypeView {
    /**
     * Period buttons; their labels and uuids come from examParams periods at indexes 0, 1 and 2,
     * used only when exactly three periods arrive.
     */
    private TextView xiaoxueView;
    private TextView chuzhongView;
    private TextView gaozhongView;
    /**
     * Difficulty buttons, mapped to examParams difficulty indexes 0 to 3, used only when exactly
     * four entries arrive.
     */
    private TextView simpleView;
    private TextView normalView;
    private TextView hardView;
    private TextView veryHardView;

    /**
     * Each dialog button shows the chosen item's name, or "全部" (all) when nothing specific is
     * chosen.
     */
    private Button subjectButton;
    private Button gradeButton;
    private Button examTypeButton;

    /**
     * Null until showExamParameters runs; while it is null, onClick ignores every period and
     * difficulty tap.
     */
    TeacherExamParameterInitResp examParams;

    // 筛选信息
    private String periodUuid;
    /**
     * The uuids start null and are later reset to ""; every check uses TextUtils.isEmpty, so both
     * mean no selection.
     */
    private String gradeUuid;
    private String subjectUuid;
    private String examTypeUuid;
    private String difficultyUuid;

    /**
     * Names feed the "name" extra on confirm; "" marks a level that has no choice.
     */
    private String periodName = "";
    private String gradeName = "";
    private String subjectName = "";
    private String examTypeName = "";
    private String difficultyName = "";

    /**
     * Starts the screen without asking for a result, so the setResult call in onClick reaches the
     * caller only when it is opened with startActivityForResult instead.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyStudentFavouriteExamListFilterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Stores the parameters and relabels the buttons only when the counts match exactly (3
     * periods, 4 difficulties); otherwise the layout's labels stay and taps remain ignored.
     */
    @Override
    public void showExamParameters(TeacherExamParameterInitResp examParams) {
        this.examParams = examParams;
        if (examParams.getPeriods().size() == 3) {
            xiaoxueView.setText(examParams.getPeriods().get(0).getName());
            chuzhongView.setText(examParams.getPeriods().get(1).getName());
            gaozhongView.setText(examParams.getPeriods().get(2).getName());
        }
        if (examParams.getDifficultyList().size() == 4) {
            simpleView.setText(examParams.getDifficultyList().get(0).getName());
            normalView.setText(examParams.getDifficultyList().get(1).getName());
            hardView.setText(examParams.getDifficultyList().get(2).getName());
            veryHardView.setText(examParams.getDifficultyList().get(3).getName());
        }
    }

    /**
     * Builds the grade dialog, with "全部" at index 0 and each grade at its list index plus one.
     * gradeUuids keeps the unshifted indexes, so dialog index n maps to gradeUuids[n-1].
     */
    @Override
    public void showExamGradeList(List<TeacherGetExamGradeListResp> list) {
        List<CharSequence> selectedItem = new ArrayList<>();
        selectedItem.add("全部");
        List<String> gradeUuids = new ArrayList<>();
        // i is the preselected row and stays 0 ("全部") unless the current grade is found; for
        // example, a match at m = 2 gives i = 3.
        int i = 0;
        for (int m = 0; m < list.size(); m++) {
            TeacherGetExamGradeListResp res = list.get(m);
            selectedItem.add(res.getName());
            gradeUuids.add(res.getUuid());
            // An empty gradeUuid skips matching, so a fresh or cleared grade preselects "全部".
            if (!TextUtils.isEmpty(gradeUuid)) {
                if (gradeUuid.equals(res.getUuid())) {
                    i = m + 1;
                }
            }
        }

        // A size above 1 means at least one real grade arrived; an empty list only shows a toast
        // and changes nothing.
        if (selectedItem.size() > 1) {
            new MaterialDialog.Builder(this)
                    .title((CharSequence) "年级选择")
                    .items(selectedItem)
                    .itemsCallbackSingleChoice(i, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            // which > 0 is a real grade; which == 0 is "全部", handled by the else
                            // branch.
                            if (which > 0) {
                                if (!TextUtils.isEmpty(text)) {
                                    // The new grade is compared with the button's text, not its
                                    // uuid. Re-picking the shown grade keeps subject and exam
                                    // type; any other grade first clears grade, subject and exam
                                    // type, because those two lists are loaded per grade.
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
                                    gradeName = text.toString();
                                    gradeButton.setText(text);
                                    // which - 1 undoes the one-row shift from the leading "全部";
                                    // for example, dialog row 3 maps to gradeUuids[2].
                                    gradeUuid = gradeUuids.get(which - 1);
                                }
                            } else {
                                // Choosing "全部" clears the grade and both levels that depend on
                                // it, so the subject and exam type buttons stay blocked until a
                                // grade is chosen again.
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
                            // Returning true lets MaterialDialog accept the radio selection.
                            return true;
                        }
                    }).positiveText("确定").negativeText("取消").show();
        } else {
            ToastHelper.showShortToast("暂无该学段下的年级信息");
        }
    }

    /**
     * Builds the subject dialog the same way as the grade dialog, with "全部" at index 0 and uuids
     * shifted by one. Choosing a subject clears nothing else, since no other level depends on it.
     */
    @Override
    public void showSubjectList(List<GetSubjectListResp> list) {

        List<CharSequence> selectedItem = new ArrayList<>();
        selectedItem.add("全部");
        List<String> subjectUuids = new ArrayList<>();
        // Preselects the current subject's row, or "全部" when subjectUuid is empty or not in the
        // list.
        int i = 0;
        for (int m = 0; m < list.size(); m++) {
            GetSubjectListResp res = list.get(m);
            selectedItem.add(res.getName());
            subjectUuids.add(res.getUuid());
            if (!TextUtils.isEmpty(subjectUuid)) {
                if (subjectUuid.equals(res.getUuid())) {
                    i = m + 1;
                }
            }
        }

        // An empty subject list for the chosen grade shows a toast instead of a dialog.
        if (selectedItem.size() > 1) {
            new MaterialDialog.Builder(this)
                    .title((CharSequence) "科目选择")
                    .items(selectedItem)
                    .itemsCallbackSingleChoice(i, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (which > 0) {
                                if (!TextUtils.isEmpty(text)) {
                                    subjectButton.setText(text);
                                    subjectName = text.toString();
                                    // Same index shift as for grades: dialog row which maps to
                                    // subjectUuids[which - 1].
                                    subjectUuid = subjectUuids.get(which - 1);
                                }
                            } else {
                                subjectButton.setText("全部");
                                subjectName ="";
                                subjectUuid = "";
                            }
                            return true;
                        }
                    }).positiveText("确定").negativeText("取消").show();
        } else {
            ToastHelper.showShortToast("暂无该年级下的科目信息");
        }
    }

    /**
     * Builds the exam paper type dialog with the same "全部"-first layout and index shift; like
     * subject, it depends only on the grade and clears nothing else.
     */
    @Override
    public void showExamPaperTestTypes(List<ExamPaperTestTypeResp> list) {
        List<CharSequence> selectedItem = new ArrayList<>();
        selectedItem.add("全部");
        List<String> examTypeUuids = new ArrayList<>();
        // Preselects the current exam type's row, or "全部" when examTypeUuid is empty or unmatched.
        int i = 0;
        for (int m = 0; m < list.size(); m++) {
            ExamPaperTestTypeResp res = list.get(m);
            selectedItem.add(res.getName());
            examTypeUuids.add(res.getUuid());
            if (!TextUtils.isEmpty(examTypeUuid)) {
                if (examTypeUuid.equals(res.getUuid())) {
                    i = m + 1;
                }
            }
        }

        // With no exam types returned, a toast replaces the dialog and the current choice stays.
        if (selectedItem.size() > 1) {
            new MaterialDialog.Builder(this)
                    .title((CharSequence) "试卷类型选择")
                    .items(selectedItem)
                    .itemsCallbackSingleChoice(i, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (which > 0) {
                                if (!TextUtils.isEmpty(text)) {
                                    examTypeButton.setText(text);
                                    examTypeName = text.toString();
                                    // Maps the chosen row back to its uuid through the one-row
                                    // shift.
                                    examTypeUuid = examTypeUuids.get(which - 1);
                                }
                            } else {
                                examTypeButton.setText("全部");
                                examTypeName ="";
                                examTypeUuid = "";
                            }
                            return true;
                        }
                    }).positiveText("确定").negativeText("取消").show();
        } else {
            ToastHelper.showShortToast("暂无该年级下的试卷类型信息");
        }
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        // The toolbar's back action closes the screen, titled "收藏筛选".
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "收藏筛选");

        // 筛选学段
        xiaoxueView = (TextView) findViewById(R.id.teacher_exam_filter_xueduan_btn_xiaoxue);
        chuzhongView = (TextView) findViewById(R.id.teacher_exam_filter_xueduan_btn_chuzhong);
        gaozhongView = (TextView) findViewById(R.id.teacher_exam_filter_xueduan_btn_gaozhong);

        // 筛选难易度
        simpleView = (TextView) findViewById(R.id.teacher_exam_filter_difficult_simple);
        normalView = (TextView) findViewById(R.id.teacher_exam_filter_difficult_normal);
        hardView = (TextView) findViewById(R.id.teacher_exam_filter_difficult_hard);
        veryHardView = (TextView) findViewById(R.id.teacher_exam_filter_difficult_veryhard);

        // The confirm button, handled in onClick, returns the filter to the caller.
        findViewById(R.id.teacher_exam_launcher_next_btn1).setOnClickListener(this);

        xiaoxueView.setOnClickListener(this);
        chuzhongView.setOnClickListener(this);
        gaozhongView.setOnClickListener(this);

        simpleView.setOnClickListener(this);
        normalView.setOnClickListener(this);
        hardView.setOnClickListener(this);
        veryHardView.setOnClickListener(this);

        gradeButton = (Button) findViewById(R.id.teacher_exam_filter_xueduan_grade);
        // throttleFirst passes the first tap and drops further taps for 500 ms, so a quick double
        // tap sends one grade request, not two.
        RxView.clicks(gradeButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The trim check also treats a whitespace-only uuid as no period.
                        if (TextUtils.isEmpty(periodUuid) || TextUtils.isEmpty(periodUuid.trim())) {
                            ToastHelper.showShortToast("请先选择具体学段信息");
                            return;
                        }
                        showLoadingDialogWithCancel("数据加载中", false);
                        TeacherGetExamGradeListReq req = new TeacherGetExamGradeListReq();
                        // Grades are requested per period, using the current periodUuid as the
                        // period code.
                        req.setPeriodCode(periodUuid);
                        req.setToken(UserInfoManager.getInstance().getToken());
                        presenter.loadExamGradeList(req);
                    }
                });

        subjectButton = (Button) findViewById(R.id.teacher_exam_filter_xueduan_subject);
        // Subject loading needs a chosen grade and uses the same 500 ms throttle.
        RxView.clicks(subjectButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (TextUtils.isEmpty(gradeUuid) || TextUtils.isEmpty(gradeUuid.trim())) {
                            ToastHelper.showShortToast("请先选择具体年级信息");
                            return;
                        }
                        showLoadingDialogWithCancel("数据加载中", false);
                        GetSubjectListReq req = new GetSubjectListReq();
                        req.setGradeUuid(gradeUuid);
                        req.setToken(UserInfoManager.getInstance().getToken());
                        presenter.loadSubjectList(req);
                    }
                });

        // Exam types are also loaded per grade, and the grade uuid is sent through setGradeCode.
        examTypeButton = (Button) findViewById(R.id.teacher_exam_filter_exam_type);
        RxView.clicks(examTypeButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Without a grade, this shows the same prompt as the subject button and
                        // sends nothing.
                        if (TextUtils.isEmpty(gradeUuid) || TextUtils.isEmpty(gradeUuid.trim())) {
                            ToastHelper.showShortToast("请先选择具体年级信息");
                            return;
                        }
                        showLoadingDialogWithCancel("数据加载中", false);
                        ExamPaperTestTypeReq req = new ExamPaperTestTypeReq();
                        req.setGradeCode(gradeUuid);
                        req.setToken(UserInfoManager.getInstance().getToken());
                        presenter.loadExamPaperTestType(req);
                    }
                });

        // This runs last, after every view is bound, because showExamParameters writes to the
        // period and difficulty views.
        presenter.initExamParameters();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_favourit_student_exam_filter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each period case highlights only its own button. Switching to a different period
            // clears grade, subject and exam type with their names, since grades are loaded per
            // period. On the first tap periodUuid is null, so equals is false and the already
            // empty fields are cleared again.
            case R.id.teacher_exam_filter_xueduan_btn_xiaoxue:
                if (examParams != null && examParams.getPeriods().size() == 3) {
                    resetPeriodButtons();
                    highlightSelected(xiaoxueView);
                    if (!examParams.getPeriods().get(0).getUuid().equals(periodUuid)) {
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
                    // The period is stored after the comparison above; storing it first would make
                    // the comparison always match and skip the clearing.
                    periodUuid = examParams.getPeriods().get(0).getUuid();
                    periodName = examParams.getPeriods().get(0).getName();
                }
                break;

            // Same as the first period case, using examParams period index 1.
            case R.id.teacher_exam_filter_xueduan_btn_chuzhong:
                if (examParams != null && examParams.getPeriods().size() == 3) {
                    resetPeriodButtons();
                    highlightSelected(chuzhongView);
                    if (!examParams.getPeriods().get(1).getUuid().equals(periodUuid)) {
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
                    periodUuid = examParams.getPeriods().get(1).getUuid();
                    periodName = examParams.getPeriods().get(1).getName();
                }
                break;

            // Same as the first period case, using examParams period index 2.
            case R.id.teacher_exam_filter_xueduan_btn_gaozhong:
                if (examParams != null && examParams.getPeriods().size() == 3) {
                    resetPeriodButtons();
                    highlightSelected(gaozhongView);
                    if (!examParams.getPeriods().get(2).getUuid().equals(periodUuid)) {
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
                    periodUuid = examParams.getPeriods().get(2).getUuid();
                    periodName = examParams.getPeriods().get(2).getName();
                }
                break;

            // The difficulty cases only move the highlight and store uuid and name; difficulty is
            // independent of the other levels, so nothing is cleared.
            case R.id.teacher_exam_filter_difficult_simple:
                if (examParams != null && examParams.getDifficultyList().size() == 4) {
                    resetDifficultyButtons();
                    highlightSelected(simpleView);
                    difficultyUuid = examParams.getDifficultyList().get(0).getUuid();
                    difficultyName = examParams.getDifficultyList().get(0).getName();
                }
                break;

            // Uses examParams difficulty index 1.
            case R.id.teacher_exam_filter_difficult_normal:
                if (examParams != null && examParams.getDifficultyList().size() == 4) {
                    resetDifficultyButtons();
                    highlightSelected(normalView);
                    difficultyUuid = examParams.getDifficultyList().get(1).getUuid();
                    difficultyName = examParams.getDifficultyList().get(1).getName();
                }
                break;

            // Uses examParams difficulty index 2.
            case R.id.teacher_exam_filter_difficult_hard:
                if (examParams != null && examParams.getDifficultyList().size() == 4) {
                    resetDifficultyButtons();
                    highlightSelected(hardView);
                    difficultyUuid = examParams.getDifficultyList().get(2).getUuid();
                    difficultyName = examParams.getDifficultyList().get(2).getName();
                }
                break;

            // Uses examParams difficulty index 3.
            case R.id.teacher_exam_filter_difficult_veryhard:
                if (examParams != null && examParams.getDifficultyList().size() == 4) {
                    resetDifficultyButtons();
                    highlightSelected(veryHardView);
                    difficultyUuid = examParams.getDifficultyList().get(3).getUuid();
                    difficultyName = examParams.getDifficultyList().get(3).getName();
                }
                break;

            // Packs the current choices into extras, then finishes. Any uuid never chosen is still
            // null, a cleared one is "", and zujuanTypeUuid is always "". The period goes under
            // the key "xueduanUuid" and the difficulty under "difficultUuid", so callers must read
            // those exact keys.
            case R.id.teacher_exam_launcher_next_btn1:
                Intent intent = new Intent();
                intent.putExtra("xueduanUuid", periodUuid);
                intent.putExtra("subjectUuid", subjectUuid);
                intent.putExtra("examTypeUuid", examTypeUuid);
                intent.putExtra("gradeUuid", gradeUuid);
                intent.putExtra("zujuanTypeUuid", "");
                intent.putExtra("difficultUuid", difficultyUuid);
                // The display name passes all five names, in order period, grade, subject, exam
                // type, difficulty, to SchoolUtils.joinWithDash, including names that are "".
                intent.putExtra("name", SchoolUtils.joinWithDash(new String[]{periodName, gradeName, subjectName, examTypeName, difficultyName}));
                // The caller must check for result code 1115 to read these extras.
                setResult(1115, intent);
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Marks a button as chosen with white text on the pressed background; callers reset its group
     * first so only one button looks chosen.
     */
    public void highlightSelected(TextView tv) {
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_pressed));
    }

    /**
     * Returns all three period buttons to grey text on the normal background before one is
     * highlighted.
     */
    public void resetPeriodButtons() {
        xiaoxueView.setTextColor(Color.parseColor("#666666"));
        xiaoxueView.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
        chuzhongView.setTextColor(Color.parseColor("#666666"));
        chuzhongView.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
        gaozhongView.setTextColor(Color.parseColor("#666666"));
        gaozhongView.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
    }

    /**
     * Returns all four difficulty buttons to the unselected style, so exactly one is highlighted
     * after each tap.
     */
    public void resetDifficultyButtons() {
        veryHardView.setTextColor(Color.parseColor("#666666"));
        veryHardView.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
        simpleView.setTextColor(Color.parseColor("#666666"));
        simpleView.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
        normalView.setTextColor(Color.parseColor("#666666"));
        normalView.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
        hardView.setTextColor(Color.parseColor("#666666"));
        hardView.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
    }
}
