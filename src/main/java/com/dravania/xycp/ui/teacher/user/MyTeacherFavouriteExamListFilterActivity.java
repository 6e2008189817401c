/*
 * Lets a teacher narrow the favourite exam list by period, grade, subject, exam type and zujuan
 * type, then hands the choice back to the caller as activity result 1115. The presenter's init
 * call fills initResp, which supplies the three period labels and the zujuan types; grade, subject
 * and exam-type options are fetched on demand and come back through the show callbacks. Each
 * callback builds a single-choice dialog whose first row means "all". Choices are kept as uuid and
 * name field pairs. Picking a different period or grade clears everything below it, grade lists
 * need a period first, and subject and exam-type lists need a grade first.
 */
package com.dravania.xycp.ui.teacher.user;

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
import com.dravania.xycp.contract.PaperCollectContract;
import com.dravania.xycp.model.req.common.GetSubjectListReq;
import com.dravania.xycp.model.req.teacher.exam.ExamPaperTestTypeReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamGradeListReq;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.teacher.exam.ExamPaperTestTypeResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamGradeListResp;
import com.dravania.xycp.model.resp.teacher.mine.PaperCollectInitResp;
import com.dravania.xycp.presenter.teacher.mine.PaperCollectPresenter;
import com.dravania.xycp.utils.SchoolUtils;
import com.dravania.xycp.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

/**
 * 收藏列表的筛选页面
 */
public class MyTeacherFavouriteExamListFilterActivity extends BaseActivity<PaperCollectPresenter> implements View.OnClickListener, PaperCollectContract.PaperCollectView {

    /**
     * The three period buttons map by position to entries 0, 1 and 2 of initResp's period list,
     * both for their labels and for the uuid taken when one is tapped.
     */
    private TextView        xueduanXiaoxueButton;
    private TextView        xueduanChuzhongButton;
    private TextView        xueduanGaozhongButton;
    /**
     * The four selector buttons show the current choice for their level, or "全部" once that level
     * has been cleared.
     */
    private Button          subjectButton;
    private Button          gradeButton;
    private Button          examTypeButton;
    private Button          zujuanTypeButton;
    /**
     * Uuid fields start as null and only become "" after a reset, so the result intent can carry
     * either null or "" for a level that was never set.
     */
    private String          subjectUuid;
    private String          gradeUuid;
    private String          examTypeUuid;
    private String          zujuanTypeUuid;
    private String          periodUuid;
    /**
     * Name fields start as "" rather than null, so the joined display name built on confirm never
     * receives a null part.
     */
    private String          periodName = "";
    private String          gradeName = "";
    private String          subjectName = "";
    private String          examTypeName = "";
    private String          zujuanTypeName = "";

    /**
     * 收藏列表初始化的回来结果
     */
    PaperCollectInitResp initResp = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_favourit_teacher_exam_filter;
    }

    /**
     * Fills the presenter through dependency injection; the click handlers and the init request in
     * initData all call that presenter.
     */
    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);


    }

    /**
     * Binds the views, wires each selector to its prerequisite check and request, and starts the
     * init request whose answer arrives in showPaperCollectInit.
     */
    @Override
    protected void initData() {
        Toolbar tool = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(tool, "收藏筛选");
        xueduanXiaoxueButton = (TextView) findViewById(R.id.teacher_exam_filter_xueduan_btn_xiaoxue);
        xueduanChuzhongButton = (TextView) findViewById(R.id.teacher_exam_filter_xueduan_btn_chuzhong);
        xueduanGaozhongButton = (TextView) findViewById(R.id.teacher_exam_filter_xueduan_btn_gaozhong);
        findViewById(R.id.teacher_exam_filter_next_btn1).setOnClickListener(this);
        xueduanXiaoxueButton.setOnClickListener(this);
        xueduanChuzhongButton.setOnClickListener(this);
        xueduanGaozhongButton.setOnClickListener(this);

        gradeButton = (Button) findViewById(R.id.teacher_exam_filter_xueduan_grade);
        // throttleFirst passes only the first click in each 500 ms window, so a quick double tap
        // sends one request and opens one dialog instead of two.
        com.jakewharton.rxbinding2.view.RxView.clicks(gradeButton).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                // A period uuid that is null, empty or only whitespace counts as unset, so grades
                // are never requested without a period.
                if (TextUtils.isEmpty(periodUuid) || TextUtils.isEmpty(periodUuid.trim())) {
                    ToastHelper.showShortToast("请先选择具体学段信息");
                } else {
                    // The request carries the chosen period and the user's token; the grade list
                    // comes back through showExamGradeList, which builds the dialog.
                    showLoadingDialogWithCancel("数据加载中", false);
                    TeacherGetExamGradeListReq req = new TeacherGetExamGradeListReq();
                    req.setPeriodCode(periodUuid);
                    req.setToken(UserInfoManager.getInstance().getToken());
                    presenter.loadExamGradeList(req);
                }
            }
        });

        subjectButton = (Button) findViewById(R.id.teacher_exam_filter_xueduan_subject);
        com.jakewharton.rxbinding2.view.RxView.clicks(subjectButton).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                // Subjects depend on the grade, so this checks gradeUuid and not periodUuid. A
                // grade can only be set after a period was chosen.
                if (TextUtils.isEmpty(gradeUuid) || TextUtils.isEmpty(gradeUuid.trim())) {
                    ToastHelper.showShortToast("请先选择具体年级信息");
                } else {
                    showLoadingDialogWithCancel("数据加载中", false);
                    GetSubjectListReq req = new GetSubjectListReq();
                    req.setGradeUuid(gradeUuid);
                    req.setToken(UserInfoManager.getInstance().getToken());
                    presenter.loadSubjectList(req);
                }
            }
        });


        examTypeButton = (Button) findViewById(R.id.teacher_exam_filter_exam_type);
        com.jakewharton.rxbinding2.view.RxView.clicks(examTypeButton).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                // Exam types are also scoped by grade and use the same guard as the subject
                // selector; the list comes back through showExamPaperTestTypes.
                if (TextUtils.isEmpty(gradeUuid) || TextUtils.isEmpty(gradeUuid.trim())) {
                    ToastHelper.showShortToast("请先选择具体年级信息");
                } else {
                    showLoadingDialogWithCancel("数据加载中", false);
                    ExamPaperTestTypeReq req = new ExamPaperTestTypeReq();
                    req.setGradeCode(gradeUuid);
                    req.setToken(UserInfoManager.getInstance().getToken());
                    presenter.loadExamPaperTestType(req);
                }
            }
        });

        zujuanTypeButton = (Button) findViewById(R.id.teacher_exam_filter_zujuan_exam_type);
        com.jakewharton.rxbinding2.view.RxView.clicks(zujuanTypeButton).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Zujuan types need no prerequisite because they come from the init response
                // already held in initResp, not from a new request.
                showZujuanTypeDialog();


            }
        });


        //初始数据
        presenter.initPaperCollect();
    }

    /**
     * Builds the zujuan type dialog straight from initResp. If the init response has not arrived
     * yet, nothing happens and no message is shown.
     */
    public void showZujuanTypeDialog() {
        if (initResp != null) {
            List<String> titleList = new ArrayList<>();
            titleList.add("全部");
            List<String> uuids = new ArrayList<>();

            int checkedIndex = 0;

            // Titles are shifted one place behind the "全部" row while uuids are not. Example: types
            // X and Y give titles [全部, X, Y] and uuids [x, y].
            for (int i = 0; i < initResp.getZujuanType().size(); i++) {
                PaperCollectInitResp.ZujuanTypeData data = initResp.getZujuanType().get(i);
                titleList.add(data.getName());
                uuids.add(data.getUuid());
                // Pre-checks the row of the type already chosen. With zujuanTypeUuid equal to y, i
                // is 1 and checkedIndex is 2; if nothing matches, "全部" stays checked.
                if (!TextUtils.isEmpty(zujuanTypeUuid) && zujuanTypeUuid.equals(data.getUuid())) {
                    checkedIndex = i + 1; //0为全部，所以+1
                }
            }

            // A list holding only "全部" means the server sent no types, so a toast is shown instead
            // of an empty dialog.
            if (titleList.size() > 1) {

                new MaterialDialog.Builder(MyTeacherFavouriteExamListFilterActivity.this).title
                        ((CharSequence) "组卷类型选择").items(titleList).itemsCallbackSingleChoice(checkedIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Rows above 0 map back to uuids through which - 1. Picking Y gives which
                        // 2, so the uuid is uuids.get(1), which is y. Row 0 clears the choice.
                        if (which > 0) {
                            if (!TextUtils.isEmpty(text)) {
                                zujuanTypeButton.setText(text);
                                zujuanTypeName = text.toString();
                                zujuanTypeUuid = uuids.get(which - 1);
                            }
                        } else {
                            zujuanTypeButton.setText("全部");
                            zujuanTypeName = "";
                            zujuanTypeUuid = "";
                        }
                        return true;
                    }
                }).positiveText("确定").negativeText("取消").show();
            } else {
                ToastHelper.showShortToast("暂无组卷类型信息");
            }

        }
    }

    /**
     * 收藏列表的初始数据
     */
    @Override
    public void showPaperCollectInit(PaperCollectInitResp resp) {
        // Keeps the response for later period taps and for the zujuan dialog.
        initResp = resp;
        // Labels are only replaced when exactly three periods arrive, the same count the period
        // click handlers require before they react.
        if (resp.getPeriods().size() == 3) {
            xueduanXiaoxueButton.setText(resp.getPeriods().get(0).getName());
            xueduanChuzhongButton.setText(resp.getPeriods().get(1).getName());
            xueduanGaozhongButton.setText(resp.getPeriods().get(2).getName());
        }
    }

    /**
     * 展示获取到的试卷类型
     */
    @Override
    public void showExamPaperTestTypes(List<ExamPaperTestTypeResp> resp) {
        // Same layout as the other pickers: row 0 is "全部", and uuidList is indexed one below the
        // dialog rows.
        List<String> titleList = new ArrayList<>();
        titleList.add("全部");

        List<String> uuidList = new ArrayList<>();
        int checkedIndex = 0;

        for (int i = 0; i < resp.size(); i++) {
            ExamPaperTestTypeResp testTypeResp = resp.get(i);
            titleList.add(testTypeResp.getName());
            uuidList.add(testTypeResp.getUuid());

            // Marks the currently chosen exam type as pre-checked, so reopening the dialog shows
            // the previous choice.
            if (!TextUtils.isEmpty(examTypeUuid) && examTypeUuid.equals(testTypeResp.getUuid())) {
                checkedIndex = i + 1; //0为全部，所以+1
            }
        }
        if (titleList.size() > 1) {

            new MaterialDialog.Builder(MyTeacherFavouriteExamListFilterActivity.this).title
                    ((CharSequence) "试卷类型选择").items(titleList).itemsCallbackSingleChoice(checkedIndex, new MaterialDialog.ListCallbackSingleChoice() {
                @Override
                public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                    // Choosing an exam type changes only the exam-type fields; no other level
                    // depends on it, so nothing else is cleared.
                    if (which > 0) {
                        if (!TextUtils.isEmpty(text)) {
                            examTypeButton.setText(text);
                            examTypeName = text.toString();
                            examTypeUuid = uuidList.get(which - 1);
                        }
                    } else {
                        examTypeButton.setText("全部");
                        examTypeName = "";
                        examTypeUuid = "";
                    }
                    return true;
                }
            }).positiveText("确定").negativeText("取消").show();
        } else {
            ToastHelper.showShortToast("暂无该年级下的试卷类型信息");
        }
    }

    /**
     * 展示科目，并给按钮填值
     */
    @Override
    public void showSubjectList(List<GetSubjectListResp> resp) {
        // Builds the subject dialog from the list fetched for the current grade; the offset
        // between rows and uuids matches the other pickers.
        List<String> titleList = new ArrayList<>();
        titleList.add("全部");
        List<String> uuids = new ArrayList<>();

        int checkedIndex = 0;

        for (int i = 0; i < resp.size(); i++) {

            GetSubjectListResp resp1 = resp.get(i);
            titleList.add(resp1.getName());
            uuids.add(resp1.getUuid());
            if (!TextUtils.isEmpty(subjectUuid) && subjectUuid.equals(resp1.getUuid())) {
                checkedIndex = i + 1; //0为全部，所以+1
            }
        }

        // An empty server list leaves only "全部", which leads to the toast rather than a dialog.
        if (titleList.size() > 1) {

            new MaterialDialog.Builder(MyTeacherFavouriteExamListFilterActivity.this).title
                    ((CharSequence) "科目选择").items(titleList).itemsCallbackSingleChoice(checkedIndex, new MaterialDialog.ListCallbackSingleChoice() {
                @Override
                public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                    // As with exam type, a subject choice changes only its own fields, and row 0
                    // resets them to "全部".
                    if (which > 0) {
                        if (!TextUtils.isEmpty(text)) {
                            subjectButton.setText(text);
                            subjectName = text.toString();
                            subjectUuid = uuids.get(which - 1);
                        }
                    } else {
                        subjectButton.setText("全部");
                        subjectName = "";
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
     * Builds the grade dialog for the chosen period. Unlike the other pickers, changing the grade
     * also resets subject, exam type and zujuan type.
     */
    @Override
    public void showExamGradeList(List<TeacherGetExamGradeListResp> resp) {
        //显示年级

        List<String> gradeTitleList = new ArrayList<>();
        gradeTitleList.add("全部");
        List<String> uuids = new ArrayList<>();

        int checkedIndex = 0;

        // Collects grade titles and uuids and finds the row of the current grade, so the dialog
        // opens with it checked.
        for (int i = 0; i < resp.size(); i++) {
            TeacherGetExamGradeListResp gradeListResp = resp.get(i);
            gradeTitleList.add(gradeListResp.getName());
            uuids.add(gradeListResp.getUuid());
            if (!TextUtils.isEmpty(gradeUuid) && gradeUuid.equals(gradeListResp.getUuid())) {
                checkedIndex = i + 1; //0为全部，所以+1
            }
        }

        // With no grades for the period, only the toast is shown and the current grade choice is
        // left as it was.
        if (gradeTitleList.size() > 1) {
            //显示对话框
            new MaterialDialog.Builder(MyTeacherFavouriteExamListFilterActivity.this).title
                    ((CharSequence) "年级选择").items(gradeTitleList).itemsCallbackSingleChoice(checkedIndex, new MaterialDialog
                    .ListCallbackSingleChoice() {
                @Override
                public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                    if (which > 0) {
                        if (!TextUtils.isEmpty(text)) {
                            // The new label is compared with the label on the button. When they
                            // differ, all four lower levels are cleared first, because subject and
                            // exam-type lists were fetched for the old grade.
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

                                zujuanTypeButton.setText("全部");
                                zujuanTypeUuid = "";
                                zujuanTypeName = "";
                            }
                            // The grade fields are set after the reset above, so the cleared
                            // values never overwrite the new choice.
                            gradeName = text.toString();
                            gradeButton.setText(text);
                            gradeUuid = uuids.get(which - 1);
                        }
                    } else {
                        // Choosing "全部" for grade clears the grade and, with it, every level whose
                        // options depend on it.
                        gradeButton.setText("全部");
                        gradeUuid = "";
                        gradeName = "";

                        subjectButton.setText("全部");
                        subjectUuid = "";
                        subjectName = "";

                        examTypeButton.setText("全部");
                        examTypeUuid = "";
                        examTypeName = "";

                        zujuanTypeButton.setText("全部");
                        zujuanTypeUuid = "";
                        zujuanTypeName = "";
                    }
                    return true;
                }
            }).positiveText("确定")  //添加“确定”按钮
                    .negativeText("取消")   //添加“取消”按钮
                    .show(); //显示对话框
        } else {
            ToastHelper.showShortToast("暂无该学段下的年级信息");
        }
    }

    /**
     * Handles the three period buttons and the confirm button; the other selectors use throttled
     * listeners instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm packs the current uuids into the result intent and closes the page; the
            // caller reads them with result code 1115.
            case R.id.teacher_exam_filter_next_btn1:
                Intent intent = new Intent();
                intent.putExtra("xueduanUuid", periodUuid);
                intent.putExtra("subjectUuid", subjectUuid);
                intent.putExtra("examTypeUuid", examTypeUuid);
                intent.putExtra("gradeUuid", gradeUuid);
                intent.putExtra("zujuanTypeUuid", zujuanTypeUuid);
                // difficultUuid is always sent as an empty string; no control on this page sets
                // it.
                intent.putExtra("difficultUuid", "");
                // The display name joins the five chosen names in a fixed order: period, grade,
                // subject, exam type, zujuan type. Cleared levels add "" parts.
                intent.putExtra("name", SchoolUtils.joinWithDash(new String[]{periodName, gradeName, subjectName, examTypeName,
                        zujuanTypeName}));
                setResult(1115, intent);
                finish();
                break;
            case R.id.teacher_exam_filter_xueduan_btn_xiaoxue:
                // Until the init response holds exactly three periods, a tap on a period button
                // does nothing.
                if (initResp != null && initResp.getPeriods().size() == 3) {
                    resetPeriodButtons();
                    selectPeriodButton(xueduanXiaoxueButton);
                    // The old periodUuid is compared before it is overwritten, so tapping the
                    // period already chosen keeps the lower choices. On the first tap periodUuid
                    // is null, so the comparison fails and the already-empty levels are cleared
                    // again.
                    if (!initResp.getPeriods().get(0).getUuid().equals(periodUuid)){
                        gradeButton.setText("全部");
                        gradeUuid = "";
                        gradeName="";

                        subjectButton.setText("全部");
                        subjectUuid = "";
                        subjectName="";

                        examTypeButton.setText("全部");
                        examTypeUuid = "";
                        examTypeName="";

                        zujuanTypeButton.setText("全部");
                        zujuanTypeUuid = "";
                        zujuanTypeName="";
                    }

                    // The uuid and name are taken from entry 0 of the init response, the same
                    // entry that labelled this button.
                    periodUuid = initResp.getPeriods().get(0).getUuid();
                    periodName = initResp.getPeriods().get(0).getName();

                }
                break;
            case R.id.teacher_exam_filter_xueduan_btn_chuzhong:

                // Same flow as the first period button, using entry 1 of the period list.
                if (initResp != null && initResp.getPeriods().size() == 3) {
                    resetPeriodButtons();
                    selectPeriodButton(xueduanChuzhongButton);
                    // A change of period makes the old grade and everything fetched for it
                    // invalid, so all four lower levels go back to "全部".
                    if (!initResp.getPeriods().get(1).getUuid().equals(periodUuid)){
                        gradeButton.setText("全部");
                        gradeUuid = "";
                        gradeName="";

                        subjectButton.setText("全部");
                        subjectUuid = "";
                        subjectName="";

                        examTypeButton.setText("全部");
                        examTypeUuid = "";
                        examTypeName="";

                        zujuanTypeButton.setText("全部");
                        zujuanTypeUuid = "";
                        zujuanTypeName="";
                    }
                    periodUuid = initResp.getPeriods().get(1).getUuid();
                    periodName = initResp.getPeriods().get(1).getName();

                }
                break;
            case R.id.teacher_exam_filter_xueduan_btn_gaozhong:
                // Same flow using entry 2. Each branch calls resetPeriodButtons before
                // highlighting, so exactly one period button looks selected.
                if (initResp != null && initResp.getPeriods().size() == 3) {
                    resetPeriodButtons();
                    selectPeriodButton(xueduanGaozhongButton);
                    // The comparison again runs before periodUuid is reassigned; reversing the two
                    // steps would stop the lower levels from ever being cleared.
                    if (!initResp.getPeriods().get(2).getUuid().equals(periodUuid)){
                        gradeButton.setText("全部");
                        gradeUuid = "";
                        gradeName = "";

                        subjectButton.setText("全部");
                        subjectUuid = "";
                        subjectName = "";

                        examTypeButton.setText("全部");
                        examTypeUuid = "";
                        examTypeName = "";

                        zujuanTypeButton.setText("全部");
                        zujuanTypeUuid = "";
                        zujuanTypeName = "";
                    }
                    periodUuid = initResp.getPeriods().get(2).getUuid();
                    periodName = initResp.getPeriods().get(2).getName();

                }
                break;
        }
    }

    /**
     * 选中这一项。
     */
    public void selectPeriodButton(TextView textView) {
        // Gives the tapped period button the pressed look with white text; callers reset all three
        // buttons first, so earlier highlights are removed.
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setBackground(getResources().getDrawable
                (R.drawable.teacher_exam_launcher_btn_pressed));

    }

    /**
     * Returns every period button to grey text on the normal background, the look of an unselected
     * period.
     */
    public void resetPeriodButtons() {
        xueduanXiaoxueButton.setTextColor(Color.parseColor("#666666"));
        xueduanXiaoxueButton.setBackground(getResources().getDrawable
                (R.drawable.teacher_exam_launcher_btn_normal));
        xueduanChuzhongButton.setTextColor(Color.parseColor("#666666"));
        xueduanChuzhongButton.setBackground(getResources().getDrawable
                (R.drawable.teacher_exam_launcher_btn_normal));
        xueduanGaozhongButton.setTextColor(Color.parseColor("#666666"));
        xueduanGaozhongButton.setBackground(getResources().getDrawable
                (R.drawable.teacher_exam_launcher_btn_normal));
    }
}
