/*
 * Lets a teacher pick exam-paper filter values (grade, subject, paper test type and difficulty)
 * and returns them to the caller as an activity result. Grade, subject and test type each work the
 * same way: a throttled button click sends a request to the presenter, and the reply arrives in
 * the matching show method, which opens a single-choice dialog that starts with a "全部" entry.
 * Subject and test-type requests need a grade UUID first, and changing the grade clears both of
 * them. Difficulty options come from the parameter-init response requested at the end of initData,
 * and the user picks one by tapping one of four labels.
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
import com.dravania.xycp.exam.contract.ExamPaperContract;
import com.dravania.xycp.model.req.common.GetSubjectListReq;
import com.dravania.xycp.model.req.teacher.exam.ExamPaperTestTypeReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamGradeListReq;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.teacher.exam.ExamPaperTestTypeResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamParameterInitResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamGradeListResp;
import com.dravania.xycp.presenter.exam2.ExamPaperPresenter;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.SchoolUtils;
import com.dravania.xycp.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

/**
 * Serves as the presenter's view. Selection state lives in the UUID and name field pairs below,
 * and the confirm click packs those pairs into the result Intent.
 */
public class ExamTestListFilterActivity extends BaseActivity<ExamPaperPresenter> implements View.OnClickListener, ExamPaperContract.ExamPaperView {

    /**
     * Stays null until showParameterInit runs, and onClick checks it, so difficulty taps made
     * before the reply arrives do nothing.
     */
    TeacherExamParameterInitResp examParameterInit;

    private TextView difficultSimpleText;
    private TextView difficultNormalText;
    private TextView difficultHardText;
    private TextView difficultVeryHardText;

    private Button subjectButton;
    private Button gradeButton;
    private Button examTypeButton;

    /**
     * These start as null and become "" after a reset to "全部", so the result extras can carry
     * either value when nothing specific is chosen.
     */
    private String gradeUuid;
    private String subjectUuid;
    private String testTypeUuid;
    private String difficultUuid;

    /**
     * Unlike the UUID fields, these start empty, so the joined result name can be built even if
     * the user makes no choice.
     */
    private String gradeName = "";
    private String subjectName = "";
    private String testTypeName = "";
    private String difficultName = "";

    /**
     * Opens the screen with a plain startActivity call on the given context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ExamTestListFilterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showParameterInit(TeacherExamParameterInitResp parameter) {
        // Stored so that onClick can map each tapped label to the difficulty at the same list
        // index.
        examParameterInit=parameter;
        // The labels are filled only when there are exactly four difficulties, one per label view.
        // With any other count, the labels keep their layout text and onClick ignores taps on
        // them.
        if(parameter.getDifficultyList().size()==4){
            difficultSimpleText.setText(parameter.getDifficultyList().get(0).getName());
            difficultNormalText.setText(parameter.getDifficultyList().get(1).getName());
            difficultHardText.setText(parameter.getDifficultyList().get(2).getName());
            difficultVeryHardText.setText(parameter.getDifficultyList().get(3).getName());
        }
    }

    @Override
    public void showExamGradeList(List<TeacherGetExamGradeListResp> grades) {
        // The dialog items are the "全部" entry at index 0 followed by the grades. Grade i therefore
        // sits at dialog index i + 1, while gradeValues keeps its UUID at index i.
        List<String> gradeNames=new ArrayList<>();
        gradeNames.add("全部");
        int defaultIndex = 0;
        final List<String> gradeValues = new ArrayList<>();
        for (int i = 0; i < grades.size(); i++) {
            TeacherGetExamGradeListResp grade = grades.get(i);
            gradeNames.add(grade.getName());
            gradeValues.add(grade.getUuid());
            // Preselects the grade already chosen. For grades [A, B] with gradeUuid equal to B's
            // UUID, defaultIndex becomes 2. If no grade matches, the "全部" entry at 0 stays
            // selected.
            if (!TextUtils.isEmpty(gradeUuid) && gradeUuid.equals(grade.getUuid())) {
                defaultIndex = i+1;
            }
        }
        // An empty grade list leaves only the "全部" entry, so a toast is shown instead of a dialog.
        if(gradeNames.size()>1){
            new MaterialDialog.Builder(this)
                    .title("年级选择")
                    .items(gradeNames)
                    .itemsCallbackSingleChoice(defaultIndex, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            // Index 0 is the "全部" entry. Any other index maps back to gradeValues
                            // with which - 1; for example, which 1 reads gradeValues.get(0).
                            if(which>0){
                                if (!TextUtils.isEmpty(text) ) {
                                    // Picking a grade other than the one shown on the button first
                                    // clears subject and test type. Both of those lists are
                                    // requested by grade UUID, so an earlier choice may not belong
                                    // to the new grade.
                                    if (!text.equals(gradeButton.getText())) {
                                        gradeButton.setText("全部");
                                        gradeUuid = "";
                                        gradeName = "";
                                        subjectButton.setText("全部");
                                        subjectUuid = "";
                                        subjectName = "";
                                        examTypeButton.setText("全部");
                                        testTypeUuid = "";
                                        testTypeName = "";
                                    }
                                    // This runs whether or not the grade changed, so reselecting
                                    // the grade already shown keeps its subject and test type.
                                    gradeName = text.toString();
                                    gradeButton.setText(text);
                                    gradeUuid = gradeValues.get(which-1);
                                }
                            }else{
                                gradeButton.setText("全部");
                                gradeUuid = "";
                                gradeName = "";
                                subjectButton.setText("全部");
                                subjectUuid = "";
                                subjectName = "";
                                examTypeButton.setText("全部");
                                testTypeUuid = "";
                                testTypeName = "";
                            }
                            // Returning true lets the dialog accept the selection.
                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        }else{
            ToastHelper.show("暂无该学段下的年级信息");
        }
    }

    @Override
    public void showSubjectList(List<GetSubjectListResp> subjects) {

        List<String> subjectNames=new ArrayList<>();
        subjectNames.add("全部");
        int defaultIndex = 0;
        final List<String> subjectValues = new ArrayList<>();
        for (int i = 0; i < subjects.size(); i++) {
            GetSubjectListResp subject = subjects.get(i);
            subjectNames.add(subject.getName());
            subjectValues.add(subject.getUuid());
            if (!TextUtils.isEmpty(subjectUuid) && subjectUuid.equals(subject.getUuid())) {
                defaultIndex = i+1;
            }
        }
        if(subjectNames.size()>1){
            new MaterialDialog.Builder(this)
                    .title("科目选择")
                    .items(subjectNames)
                    .itemsCallbackSingleChoice(defaultIndex, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            // Subject at dialog index which is read from subjectValues at which -
                            // 1.
                            if(which>0){
                                if (!TextUtils.isEmpty(text)) {
                                    subjectButton.setText(text);
                                    subjectName = text.toString();
                                    subjectUuid = subjectValues.get(which-1);
                                }
                            }else{
                                // Resetting the subject leaves the grade and test type as they
                                // were.
                                subjectButton.setText("全部");
                                subjectUuid = "";
                                subjectName = "";
                            }
                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        }else{
            ToastHelper.show("暂无该年级下的科目信息");
        }
    }

    @Override
    public void showExamPaperTestTypes(List<ExamPaperTestTypeResp> examPaperTestTypeResps) {
        List<String> examTypes=new ArrayList<>();
        examTypes.add("全部");
        int defaultIndex = 0;
        final List<String> examTypeUuids = new ArrayList<>();
        for (int i = 0; i < examPaperTestTypeResps.size(); i++) {
            ExamPaperTestTypeResp resp = examPaperTestTypeResps.get(i);
            examTypes.add(resp.getName());
            examTypeUuids.add(resp.getUuid());
            if (!TextUtils.isEmpty(testTypeUuid) && testTypeUuid.equals(resp.getUuid())) {
                defaultIndex = i+1;
            }
        }
        if(examTypes.size()>1){
            new MaterialDialog.Builder(this)
                    .title("试卷类型选择")
                    .items(examTypes)
                    .itemsCallbackSingleChoice(defaultIndex, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            // Test type at dialog index which is read from examTypeUuids at which
                            // - 1. Index 0 clears both test-type fields.
                            if(which>0){
                                if (!TextUtils.isEmpty(text)) {
                                    examTypeButton.setText(text);
                                    testTypeName=text.toString();
                                    testTypeUuid = examTypeUuids.get(which-1);
                                }
                            }else{
                                examTypeButton.setText("全部");
                                testTypeUuid = "";
                                testTypeName = "";
                            }
                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        }else{
            ToastHelper.show("暂无该年级下的试卷类型信息");
        }
    }

    @Override
    protected void initViews() {
        // Injects dependencies, including the presenter that initData and the click handlers use.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        // The views are looked up here, before requestParameterInit at the end of this method, so
        // showParameterInit has the difficulty labels to write into.
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar),"试卷筛选");
        difficultSimpleText =(TextView)findViewById(R.id.teacher_exam_filter_difficult_simple);
        difficultNormalText=(TextView)findViewById(R.id.teacher_exam_filter_difficult_normal);
        difficultHardText=(TextView)findViewById(R.id.teacher_exam_filter_difficult_hard);
        difficultVeryHardText=(TextView)findViewById(R.id.teacher_exam_filter_difficult_veryhard);
        findViewById(R.id.teacher_exam_launcher_next_btn1).setOnClickListener(this);
        difficultSimpleText.setOnClickListener(this);
        difficultNormalText.setOnClickListener(this);
        difficultHardText.setOnClickListener(this);
        difficultVeryHardText.setOnClickListener(this);
        gradeButton=(Button) findViewById(R.id.teacher_exam_filter_xueduan_grade);
        // throttleFirst passes the first click and drops further clicks for 500 ms, so a quick
        // double tap sends one request and opens one dialog.
        com.jakewharton.rxbinding2.view.RxView.clicks(gradeButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showLoadingDialogWithCancel("数据加载中",false);
                TeacherGetExamGradeListReq req=new TeacherGetExamGradeListReq();
                // The grade list is requested for the period code stored under "xueduan" in the
                // "examfile" preferences, or for "" if nothing was stored.
                req.setPeriodCode(PreferencesHelper.getInstance(ExamTestListFilterActivity.this,"examfile").getString("xueduan",""));
                req.setToken(UserInfoManager.getInstance().getToken());
                presenter.requestExamGradeList(req);
            }
        });
        subjectButton=(Button) findViewById(R.id.teacher_exam_filter_xueduan_subject);
        com.jakewharton.rxbinding2.view.RxView.clicks(subjectButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                // A grade UUID that is null, empty or only whitespace blocks the subject request
                // and shows a toast asking for a grade first. This is the case after "全部" is
                // chosen.
                if (TextUtils.isEmpty(gradeUuid) || TextUtils.isEmpty(gradeUuid.trim())) {
                    ToastHelper.show("请先选择具体年级信息");
                } else {
                    showLoadingDialogWithCancel("数据加载中",false);
                    GetSubjectListReq req = new GetSubjectListReq();
                    req.setGradeUuid(gradeUuid);
                    req.setToken(UserInfoManager.getInstance().getToken());
                    // The reply arrives in showSubjectList, which builds the subject dialog.
                    presenter.requestSubjectList(req);
                }

            }
        });
        examTypeButton=(Button) findViewById(R.id.teacher_exam_filter_exam_type);
        com.jakewharton.rxbinding2.view.RxView.clicks(examTypeButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                // This uses the same grade check as the subject button, since test types are also
                // requested per grade.
                if (TextUtils.isEmpty(gradeUuid) || TextUtils.isEmpty(gradeUuid.trim())) {
                    ToastHelper.show("请先选择具体年级信息");
                } else {
                    showLoadingDialogWithCancel("数据加载中",false);
                    ExamPaperTestTypeReq req = new ExamPaperTestTypeReq();
                    // The grade UUID is sent as the grade code of the test-type request.
                    req.setGradeCode(gradeUuid);
                    req.setToken(UserInfoManager.getInstance().getToken());
                    presenter.requestExamPaperTestType(req);
                }

            }
        });

        // The reply arrives in showParameterInit, which fills the difficulty labels and stores the
        // list for onClick.
        presenter.requestParameterInit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_filter;
    }

    @Override
    public void onClick(View v) {
        // The difficulty labels map by position to the four list entries: simple 0, normal 1, hard
        // 2, very hard 3.
        switch (v.getId()) {
            case R.id.teacher_exam_filter_difficult_simple:
                if(examParameterInit!=null&&examParameterInit.getDifficultyList().size()==4){
                    // All four labels are reset before one is highlighted, so only the tapped
                    // label looks selected. Once a difficulty is chosen, this screen can change it
                    // but cannot clear it.
                    resetDifficultButtons();
                    highlightDifficultButton(difficultSimpleText);
                    difficultUuid =examParameterInit.getDifficultyList().get(0).getUuid();
                    difficultName=examParameterInit.getDifficultyList().get(0).getName();
                }
                break;
            case R.id.teacher_exam_filter_difficult_normal:
                if(examParameterInit!=null&&examParameterInit.getDifficultyList().size()==4){
                    resetDifficultButtons();
                    highlightDifficultButton(difficultNormalText);
                    difficultUuid =examParameterInit.getDifficultyList().get(1).getUuid();
                    difficultName=examParameterInit.getDifficultyList().get(1).getName();
                }
                break;
            case R.id.teacher_exam_filter_difficult_hard:
                if(examParameterInit!=null&&examParameterInit.getDifficultyList().size()==4){
                    resetDifficultButtons();
                    highlightDifficultButton(difficultHardText);
                    difficultUuid =examParameterInit.getDifficultyList().get(2).getUuid();
                    difficultName=examParameterInit.getDifficultyList().get(2).getName();
                }
                break;
            case R.id.teacher_exam_filter_difficult_veryhard:
                if(examParameterInit!=null&&examParameterInit.getDifficultyList().size()==4){
                    resetDifficultButtons();
                    highlightDifficultButton(difficultVeryHardText);
                    difficultUuid =examParameterInit.getDifficultyList().get(3).getUuid();
                    difficultName=examParameterInit.getDifficultyList().get(3).getName();
                }
                break;
            case R.id.teacher_exam_launcher_next_btn1:
                // 将筛选条件返回给调用页面
                Intent intent = new Intent();
                // UUIDs that were never chosen go out as null, and reset ones as "". The name
                // extra joins the four display names in grade, subject, test type, difficulty
                // order.
                intent.putExtra("subjectUuid", subjectUuid);
                intent.putExtra("testTypeUuid", testTypeUuid);
                intent.putExtra("gradeUuid", gradeUuid);
                intent.putExtra("difficultUuid", difficultUuid);
                intent.putExtra("name", SchoolUtils.joinWithDash(new String[]{gradeName, subjectName, testTypeName, difficultName}));
                // The caller must check for result code 1005 to read these extras. finish then
                // closes the screen.
                setResult(1005, intent);
                finish();
                break;
        }
    }

    /**
     * Gives the chosen label the selected look: white text on the pressed background.
     */
    public void highlightDifficultButton(TextView check) {
        check.setTextColor(Color.parseColor("#ffffff"));
        check.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_pressed));
    }

    /**
     * Returns all four difficulty labels to grey text on the normal background.
     */
    public void resetDifficultButtons() {
        difficultVeryHardText.setTextColor(Color.parseColor("#666666"));
        difficultVeryHardText.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
        difficultSimpleText.setTextColor(Color.parseColor("#666666"));
        difficultSimpleText.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
        difficultNormalText.setTextColor(Color.parseColor("#666666"));
        difficultNormalText.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
        difficultHardText.setTextColor(Color.parseColor("#666666"));
        difficultHardText.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
    }
}
