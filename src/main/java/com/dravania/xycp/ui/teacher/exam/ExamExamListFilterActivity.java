/*
 * Lets a teacher choose exam-list filters and hands them back to the calling screen as uuids plus
 * a joined label. initData binds the views and click handlers, then asks the presenter for the
 * parameter data. showParameterInit labels the fixed period, exam-status and test-type buttons
 * from that data, and onClick later reads the same data by button position. Grade, subject and
 * exam type are fetched on demand: throttled clicks send presenter requests, and the show*List
 * callbacks open single-choice dialogs. Selections cascade: changing the period or grade clears
 * the levels below it, and the confirm button packs everything into result code 1009 and finishes.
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
import com.dravania.xycp.exam.contract.ExamParameterContract;
import com.dravania.xycp.model.req.common.GetSubjectListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamGradeListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamTypeListReq;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamParameterInitResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamGradeListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamTypeListResp;
import com.dravania.xycp.model.resp.teacher.exam.ViewScheduleInitResp;
import com.dravania.xycp.presenter.exam2.ExamParameterPresenter;
import com.dravania.xycp.utils.SchoolUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ExamExamListFilterActivity extends BaseActivity<ExamParameterPresenter>
        implements View.OnClickListener, ExamParameterContract.ExamParameterView {

    /**
     * Period buttons, matched by position to entries 0, 1 and 2 of parameterInit.getPeriods().
     */
    private TextView primaryPeriodBtn;
    private TextView juniorPeriodBtn;
    private TextView seniorPeriodBtn;

    /**
     * Exam-status buttons, matched by position to entries 0 to 2 of getExamStatusList().
     */
    private TextView examStatusBtn1;
    private TextView examStatusBtn2;
    private TextView examStatusBtn3;

    /**
     * Test-type buttons, matched by position to entries 0 and 1 of getTestTypes().
     */
    private TextView testTypeBtn1;
    private TextView testTypeBtn2;

    /**
     * These three open server-filled choice dialogs rather than toggling, and show "全部" when
     * nothing specific is chosen.
     */
    private Button subjectBtn;
    private Button gradeBtn;
    private Button examTypeBtn;

    /**
     * Selected uuids start as null, and a cleared level holds "". selectedGradeUuid must be
     * non-blank before subject or exam-type requests are sent.
     */
    private String selectedGradeUuid;
    private String selectedSubjectUuid;
    private String selectedExamTypeUuid;
    private String selectedExamStatusUuid;
    private String selectedTestTypeUuid;

    /**
     * Null until showParameterInit runs, so every onClick branch that reads it checks for null
     * first.
     */
    TeacherExamParameterInitResp parameterInit;

    /**
     * Display names that the confirm button joins into the "name" extra. Each one is cleared
     * together with its uuid.
     */
    public String periodName;
    public String gradeName;
    public String subjectName;
    public String examTypeName;
    public String examStatusName;
    public String testTypeName;

    /**
     * Must be non-blank before a grade list can be requested.
     */
    private String selectedPeriodUuid;

    /**
     * Launches with plain startActivity and no request code.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ExamExamListFilterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Labels change only when each list has exactly as many entries as there are buttons (3, 3,
     * 2). Otherwise the layout text stays, and onClick ignores taps because it applies the same
     * size checks.
     */
    @Override
    public void showParameterInit(TeacherExamParameterInitResp resp) {
        this.parameterInit = resp;
        if (resp.getPeriods().size() == 3) {
            primaryPeriodBtn.setText(resp.getPeriods().get(0).getName());
            juniorPeriodBtn.setText(resp.getPeriods().get(1).getName());
            seniorPeriodBtn.setText(resp.getPeriods().get(2).getName());
        }
        if (resp.getExamStatusList().size() == 3) {
            examStatusBtn1.setText(resp.getExamStatusList().get(0).getName());
            examStatusBtn2.setText(resp.getExamStatusList().get(1).getName());
            examStatusBtn3.setText(resp.getExamStatusList().get(2).getName());
        }
        if (resp.getTestTypes().size() == 2) {
            testTypeBtn1.setText(resp.getTestTypes().get(0).getName());
            testTypeBtn2.setText(resp.getTestTypes().get(1).getName());
        }
    }

    /**
     * Builds two parallel lists: gradeList holds "全部" at index 0 followed by names, while data
     * holds uuids with no leading entry. Dialog position p therefore maps to data.get(p - 1).
     */
    @Override
    public void showExamGradeList(List<TeacherGetExamGradeListResp> resp) {
        List<String> gradeList = new ArrayList<String>();
        gradeList.add("全部");
        List<String> data = new ArrayList<>();
        int defaultIndex = 0;
        for (int i = 0; i < resp.size(); i++) {
            TeacherGetExamGradeListResp record = resp.get(i);
            gradeList.add(record.getName());
            data.add(record.getUuid());
            if (!TextUtils.isEmpty(selectedGradeUuid) && selectedGradeUuid.equals(record.getUuid())) {
                // Shifts by one for the leading entry. With three grades and the second one
                // already selected, i is 1, so the dialog opens with item 2 checked.
                defaultIndex = i + 1;
            }
        }
        // A size above 1 means the response had at least one grade. An empty response shows a
        // toast and opens no dialog.
        if (gradeList.size() > 1) {
            new MaterialDialog.Builder(ExamExamListFilterActivity.this)
                    .title("年级选择")
                    .items(gradeList)
                    .itemsCallbackSingleChoice(defaultIndex, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            // Position 0 is the "全部" entry, which goes to the else branch and
                            // clears everything.
                            if (position > 0) {
                                if (!TextUtils.isEmpty(text)) {
                                    // Picking a different grade clears subject and exam type,
                                    // because both were fetched for the old grade. Re-picking the
                                    // same grade keeps them.
                                    if (!text.equals(gradeBtn.getText())) {
                                        //remove the latter values
                                        gradeBtn.setText("全部");
                                        selectedGradeUuid = "";
                                        subjectBtn.setText("全部");
                                        selectedSubjectUuid = "";
                                        examTypeBtn.setText("全部");
                                        selectedExamTypeUuid = "";

                                        gradeName = "";
                                        subjectName="";
                                        examTypeName="";
                                    }
                                    // Set after the clearing block, so the newly chosen grade is
                                    // what remains.
                                    gradeName = text.toString();
                                    gradeBtn.setText(text);
                                    // Undoes the one-place shift from the leading entry, for
                                    // example position 3 reads data.get(2).
                                    selectedGradeUuid = data.get(position - 1);
                                }
                            } else {
                                //remove the latter values
                                gradeBtn.setText("全部");
                                // Set to "" rather than null. The subject and exam-type click
                                // handlers treat both as empty and refuse to send requests.
                                selectedGradeUuid = "";
                                subjectBtn.setText("全部");
                                selectedSubjectUuid = "";
                                examTypeBtn.setText("全部");
                                selectedExamTypeUuid = "";

                                gradeName = "";
                                subjectName="";
                                examTypeName="";
                            }
                            // Every branch returns true, so the dialog accepts whichever item was
                            // chosen.
                            return true;
                        }
                    }).positiveText("确定").negativeText("取消").show();
        } else {
            ToastHelper.showShortToast("暂无该学段下的年级信息");
        }

    }

    /**
     * Uses the same index scheme as the grade dialog: "全部" at position 0, and uuids read from data
     * at position - 1.
     */
    @Override
    public void showSubjectList(List<GetSubjectListResp> resp) {
        List<String> subjectList = new ArrayList<String>();
        subjectList.add("全部");
        List<String> data = new ArrayList<>();
        int defaultIndex = 0;
        for (int i = 0; i < resp.size(); i++) {
            GetSubjectListResp record = resp.get(i);
            subjectList.add(record.getName());
            data.add(record.getUuid());
            if (!TextUtils.isEmpty(selectedSubjectUuid) && selectedSubjectUuid.equals(record.getUuid())) {
                // Pre-checks the subject that is already selected, if it is still in the new list.
                defaultIndex = i + 1;
            }
        }
        // An empty subject response shows a toast instead of a dialog.
        if (subjectList.size() > 1) {
            new MaterialDialog.Builder(ExamExamListFilterActivity.this)
                    .title("科目选择")
                    .items(subjectList)
                    .itemsCallbackSingleChoice(defaultIndex, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            // Nothing depends on the subject, so a change here clears no other
                            // field.
                            if (position > 0) {
                                if (!TextUtils.isEmpty(text)) {
                                    subjectBtn.setText(text);
                                    subjectName = text.toString();
                                    // Uses position - 1 because data has no entry for "全部".
                                    selectedSubjectUuid = data.get(position - 1);
                                }
                            } else {
                                subjectBtn.setText("全部");
                                selectedSubjectUuid = "";
                                subjectName = "";
                            }
                            return true;
                        }
                    }).positiveText("确定").negativeText("取消").show();
        } else {
            ToastHelper.showShortToast("暂无该年级下的科目信息");
        }
    }

    /**
     * Mirrors the subject dialog. The list was requested by grade uuid, and choosing an item only
     * sets examTypeBtn, examTypeName and selectedExamTypeUuid.
     */
    @Override
    public void showExamTypeList(List<TeacherGetExamTypeListResp> resp) {
        List<String> typelList = new ArrayList<String>();
        typelList.add("全部");
        List<String> data = new ArrayList<>();
        int defaultIndex = 0;
        for (int i = 0; i < resp.size(); i++) {
            TeacherGetExamTypeListResp record = resp.get(i);
            typelList.add(record.getName());
            data.add(record.getUuid());
            if (!TextUtils.isEmpty(selectedExamTypeUuid) && selectedExamTypeUuid.equals(record.getUuid())) {
                defaultIndex = i + 1;
            }
        }
        // An empty exam-type response shows a toast instead of a dialog.
        if (typelList.size() > 1) {
            new MaterialDialog.Builder(ExamExamListFilterActivity.this)
                    .title("测试类型选择")
                    .items(typelList)
                    .itemsCallbackSingleChoice(defaultIndex, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            if (position > 0) {
                                if (!TextUtils.isEmpty(text)) {
                                    examTypeBtn.setText(text);
                                    examTypeName = text.toString();
                                    // Offset by one for the leading "全部" entry.
                                    selectedExamTypeUuid = data.get(position - 1);
                                }
                            } else {
                                // Choosing "全部" stores "" so the confirm button sends an empty
                                // exam-type uuid.
                                examTypeBtn.setText("全部");
                                selectedExamTypeUuid = "";
                                examTypeName = "";
                            }
                            return true;
                        }
                    }).positiveText("确定").negativeText("取消").show();
        } else {
            ToastHelper.showShortToast("暂无该年级下的试卷类型信息");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_list_filter;
    }

    /**
     * Only runs injection through the component the base class builds. No views are bound here.
     */
    @Override
    protected void initViews() {
        this.buildActivityComponent().inject(this);
    }

    /**
     * Views and listeners are wired before requestParameterInit is sent at the end. This way
     * showParameterInit always finds its buttons already bound.
     */
    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "测试筛选");

        primaryPeriodBtn = (TextView) findViewById(R.id.teacher_exam_filter_xueduan_btn_xiaoxue);
        juniorPeriodBtn = (TextView) findViewById(R.id.teacher_exam_filter_xueduan_btn_chuzhong);
        seniorPeriodBtn = (TextView) findViewById(R.id.teacher_exam_filter_xueduan_btn_gaozhong);

        // The confirm button is not kept in a field. Its click goes through the same onClick
        // switch as the toggle buttons.
        findViewById(R.id.teacher_exam_launcher_next_btn1).setOnClickListener(this);
        primaryPeriodBtn.setOnClickListener(this);
        juniorPeriodBtn.setOnClickListener(this);
        seniorPeriodBtn.setOnClickListener(this);

        examStatusBtn1 = (TextView) findViewById(R.id.teacher_exam_filter_exam_status1);
        examStatusBtn1.setOnClickListener(this);
        examStatusBtn2 = (TextView) findViewById(R.id.teacher_exam_filter_exam_status2);
        examStatusBtn2.setOnClickListener(this);
        examStatusBtn3 = (TextView) findViewById(R.id.teacher_exam_filter_exam_status3);
        examStatusBtn3.setOnClickListener(this);

        testTypeBtn1 = (TextView) findViewById(R.id.teacher_exam_filter_test_type1);
        testTypeBtn1.setOnClickListener(this);
        testTypeBtn2 = (TextView) findViewById(R.id.teacher_exam_filter_test_type2);
        testTypeBtn2.setOnClickListener(this);

        gradeBtn = (Button) findViewById(R.id.teacher_exam_filter_xueduan_grade);
        // throttleFirst passes the first click in each 500 ms window and drops the rest. A quick
        // double tap therefore sends one request and opens one dialog.
        RxView.clicks(gradeBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The first check rejects null and "". The second, safe because the first
                        // passed, also rejects whitespace-only uuids.
                        if (!TextUtils.isEmpty(selectedPeriodUuid) && !TextUtils.isEmpty(selectedPeriodUuid.trim())) {
                            // The loading dialog is shown before the request goes to the
                            // presenter.
                            showLoadingDialogWithCancel("数据加载中", false);
                            TeacherGetExamGradeListReq req = new TeacherGetExamGradeListReq();
                            // The period uuid is sent in the request's period-code field.
                            req.setPeriodCode(selectedPeriodUuid);
                            req.setToken(UserInfoManager.getInstance().getToken());
                            presenter.requestExamGradeList(req);
                        } else {
                            ToastHelper.showShortToast("请先选择具体学段信息");
                        }
                    }
                });

        subjectBtn = (Button) findViewById(R.id.teacher_exam_filter_xueduan_subject);
        RxView.clicks(subjectBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Subjects depend on the grade, so a grade must be chosen first, whatever
                        // the period.
                        if (!TextUtils.isEmpty(selectedGradeUuid) && !TextUtils.isEmpty(selectedGradeUuid.trim())) {
                            showLoadingDialogWithCancel("数据加载中", false);
                            GetSubjectListReq req = new GetSubjectListReq();
                            req.setGradeUuid(selectedGradeUuid);
                            req.setToken(UserInfoManager.getInstance().getToken());
                            presenter.requestSubjectList(req);
                        } else {
                            ToastHelper.showShortToast("请先选择具体年级信息");
                        }
                    }
                });

        examTypeBtn = (Button) findViewById(R.id.teacher_exam_filter_exam_type);
        RxView.clicks(examTypeBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Exam type is gated on grade alone, not on subject, so the two can be
                        // chosen in either order.
                        if (!TextUtils.isEmpty(selectedGradeUuid) && !TextUtils.isEmpty(selectedGradeUuid.trim())) {
                            showLoadingDialogWithCancel("数据加载中", false);
                            TeacherGetExamTypeListReq req = new TeacherGetExamTypeListReq();
                            // The grade uuid is sent in the request's grade-code field.
                            req.setGradeCode(selectedGradeUuid);
                            req.setToken(UserInfoManager.getInstance().getToken());
                            presenter.requestExamTypeList(req);
                        } else {
                            ToastHelper.showShortToast("请先选择具体年级信息");
                        }
                    }
                });

        // The parameter data arrives later through showParameterInit. Until then parameterInit is
        // null and the toggle buttons do nothing.
        presenter.requestParameterInit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.teacher_exam_filter_xueduan_btn_xiaoxue:
                // reset the existed latter values
                if (parameterInit != null && parameterInit.getPeriods().size() == 3) {
                    // Resets all three buttons before highlighting one, so only one period ever
                    // looks selected.
                    resetPeriodButtons();
                    highlightButton(primaryPeriodBtn);
                    //remove the latter values
                    if(!parameterInit.getPeriods().get(0).getUuid().equals(selectedPeriodUuid)){
                        gradeBtn.setText("全部");
                        selectedGradeUuid = "";
                        subjectBtn.setText("全部");
                        selectedSubjectUuid = "";
                        examTypeBtn.setText("全部");
                        selectedExamTypeUuid = "";

                        gradeName = "";
                        subjectName="";
                        examTypeName="";
                    }
                    // Assigned only after the comparison above, which needs the previous value.
                    selectedPeriodUuid = parameterInit.getPeriods().get(0).getUuid();
                    periodName = parameterInit.getPeriods().get(0).getName();
                }
                break;
            // Same flow as the primary branch, using period index 1.
            case R.id.teacher_exam_filter_xueduan_btn_chuzhong:
                if (parameterInit != null && parameterInit.getPeriods().size() == 3) {
                    resetPeriodButtons();
                    highlightButton(juniorPeriodBtn);
                    //remove the latter values
                    if(!parameterInit.getPeriods().get(1).getUuid().equals(selectedPeriodUuid)){
                        gradeBtn.setText("全部");
                        selectedGradeUuid = "";
                        subjectBtn.setText("全部");
                        selectedSubjectUuid = "";
                        examTypeBtn.setText("全部");
                        selectedExamTypeUuid = "";

                        gradeName = "";
                        subjectName="";
                        examTypeName="";
                    }
                    selectedPeriodUuid = parameterInit.getPeriods().get(1).getUuid();
                    periodName = parameterInit.getPeriods().get(1).getName();
                }
                break;
            // Same flow as the primary branch, using period index 2.
            case R.id.teacher_exam_filter_xueduan_btn_gaozhong:
                if (parameterInit != null && parameterInit.getPeriods().size() == 3) {
                    resetPeriodButtons();
                    highlightButton(seniorPeriodBtn);
                    //remove the latter values
                    if(!parameterInit.getPeriods().get(2).getUuid().equals(selectedPeriodUuid)){
                        gradeBtn.setText("全部");
                        selectedGradeUuid = "";
                        subjectBtn.setText("全部");
                        selectedSubjectUuid = "";
                        examTypeBtn.setText("全部");
                        selectedExamTypeUuid = "";

                        gradeName = "";
                        subjectName="";
                        examTypeName="";
                    }
                    selectedPeriodUuid = parameterInit.getPeriods().get(2).getUuid();
                    periodName = parameterInit.getPeriods().get(2).getName();
                }
                break;
            // Exam status has nothing below it, so choosing one only replaces the previous status.
            case R.id.teacher_exam_filter_exam_status1:
                if (parameterInit != null && parameterInit.getExamStatusList().size() == 3) {
                    resetExamStatusButtons();
                    highlightButton(examStatusBtn1);
                    selectedExamStatusUuid = parameterInit.getExamStatusList().get(0).getUuid();
                    examStatusName = parameterInit.getExamStatusList().get(0).getName();
                }
                break;
            case R.id.teacher_exam_filter_exam_status2:
                if (parameterInit != null && parameterInit.getExamStatusList().size() == 3) {
                    resetExamStatusButtons();
                    highlightButton(examStatusBtn2);
                    selectedExamStatusUuid = parameterInit.getExamStatusList().get(1).getUuid();
                    examStatusName = parameterInit.getExamStatusList().get(1).getName();
                }
                break;
            case R.id.teacher_exam_filter_exam_status3:
                if (parameterInit != null && parameterInit.getExamStatusList().size() == 3) {
                    resetExamStatusButtons();
                    highlightButton(examStatusBtn3);
                    selectedExamStatusUuid = parameterInit.getExamStatusList().get(2).getUuid();
                    examStatusName = parameterInit.getExamStatusList().get(2).getName();
                }
                break;
            // Test type also cascades nothing. It only swaps the highlight and the stored uuid and
            // name.
            case R.id.teacher_exam_filter_test_type1:
                if (parameterInit != null && parameterInit.getTestTypes().size() == 2) {
                    resetTestTypeButtons();
                    highlightButton(testTypeBtn1);
                    selectedTestTypeUuid = parameterInit.getTestTypes().get(0).getUuid();
                    testTypeName = parameterInit.getTestTypes().get(0).getName();
                }
                break;
            case R.id.teacher_exam_filter_test_type2:
                if (parameterInit != null && parameterInit.getTestTypes().size() == 2) {
                    resetTestTypeButtons();
                    highlightButton(testTypeBtn2);
                    selectedTestTypeUuid = parameterInit.getTestTypes().get(1).getUuid();
                    testTypeName = parameterInit.getTestTypes().get(1).getName();
                }
                break;
            // Fields the user never touched are sent as null, and cleared fields as "". The
            // "testTypeUuid" key carries selectedExamTypeUuid, while "typeUuid" carries
            // selectedTestTypeUuid.
            case R.id.teacher_exam_launcher_next_btn1:
                Intent data = new Intent();
                data.putExtra("xueduanUuid", selectedPeriodUuid);
                data.putExtra("subjectUuid", selectedSubjectUuid);
                data.putExtra("testTypeUuid", selectedExamTypeUuid);
                data.putExtra("gradeUuid", selectedGradeUuid);
                data.putExtra("statusUuid", selectedExamStatusUuid);
                data.putExtra("typeUuid", selectedTestTypeUuid);
                // The order is fixed: period, grade, subject, exam type, status, test type. Unset
                // names are passed as null or "" as they stand.
                data.putExtra("name", SchoolUtils.joinWithDash(
                        new String[]{periodName, gradeName, subjectName, examTypeName, examStatusName, testTypeName}
                ));
                // The receiver matches on result code 1009 to read these extras.
                this.setResult(1009, data);
                this.finish();
                break;
            default:
                break;

        }
    }

    @Override
    public void showScheduleInit(ViewScheduleInitResp resp) {

    }

    /**
     * White text on the pressed drawable marks the chosen button. Callers reset the whole group
     * first.
     */
    public void highlightButton(TextView theBtn) {
        theBtn.setTextColor(Color.parseColor("#ffffff"));
        theBtn.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_pressed));
    }

    /**
     * Restores both test-type buttons to grey text on the normal drawable.
     */
    public void resetTestTypeButtons() {
        testTypeBtn1.setTextColor(Color.parseColor("#666666"));
        testTypeBtn1.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
        testTypeBtn2.setTextColor(Color.parseColor("#666666"));
        testTypeBtn2.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
    }

    /**
     * Restores all three status buttons before one is highlighted again.
     */
    public void resetExamStatusButtons() {
        examStatusBtn1.setTextColor(Color.parseColor("#666666"));
        examStatusBtn1.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
        examStatusBtn2.setTextColor(Color.parseColor("#666666"));
        examStatusBtn2.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
        examStatusBtn3.setTextColor(Color.parseColor("#666666"));
        examStatusBtn3.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
    }

    /**
     * Restores all three period buttons, whether or not the period actually changes.
     */
    public void resetPeriodButtons() {
        primaryPeriodBtn.setTextColor(Color.parseColor("#666666"));
        primaryPeriodBtn.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
        juniorPeriodBtn.setTextColor(Color.parseColor("#666666"));
        juniorPeriodBtn.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
        seniorPeriodBtn.setTextColor(Color.parseColor("#666666"));
        seniorPeriodBtn.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
    }
}
