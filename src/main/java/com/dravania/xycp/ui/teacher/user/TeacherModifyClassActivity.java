/*
 * Shows a form for editing an existing class and submits the edited values through the presenter.
 * Loading runs as a chain: initData reads the class uuid and asks for the creation setup data,
 * showCreateClassInit stores it and then requests the class's current settings, and
 * showClassManage fills the form from them. Picker dialogs keep the chosen codes and uuids in
 * fields, while the buttons show the matching names. Submitting validates the inputs and builds
 * one request from those fields and the stored setup data. On success it posts refresh events and
 * closes.
 */
package com.dravania.xycp.ui.teacher.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.TeacherClassContract;
import com.dravania.xycp.event.ClassInfoRefreshEvent;
import com.dravania.xycp.event.ClassListRefreshEvent;
import com.dravania.xycp.model.req.teacher.mine.CreateClassroomReq;
import com.dravania.xycp.model.req.teacher.mine.GetPeriodSubjectListReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherClassManageReq;
import com.dravania.xycp.model.resp.teacher.mine.CreateClassInitResp;
import com.dravania.xycp.model.resp.teacher.mine.GetPeriodSubjectListResp;
import com.dravania.xycp.model.resp.teacher.mine.TeacherClassManageResp;
import com.dravania.xycp.presenter.teacher.mine.ClassManagePresenter2;
import com.dravania.xycp.utils.ToastHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

/**
 * One listener instance serves both radio groups and every clickable view; callbacks from the
 * presenter arrive through the contract view methods.
 */
public class TeacherModifyClassActivity extends BaseActivity<ClassManagePresenter2> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TeacherClassContract.TeacherClassView {

    /**
     * Location and school labels are display-only and are filled once from the setup response.
     */
    private TextView provinceView;
    private TextView cityView;
    private TextView areaView;
    private TextView schoolView;
    private RadioGroup statusGroup;
    private RadioGroup applyGroup;
    /**
     * Each radio pair maps by position onto a two-item list from the setup data: the yes button is
     * index 0 and the no button is index 1.
     */
    private RadioButton statusYesRadio;
    private RadioButton statusNoRadio;
    private RadioButton applyYesRadio;
    private RadioButton applyNoRadio;

    private Button periodButton;
    private Button yearButton;
    private TextView yearNumView;
    /**
     * Holds the setup data that later steps read: status and auto-audit lists for mapping radios
     * to uuids, subject types for the dialog, and the school uuid for the request.
     */
    private CreateClassInitResp classInitInfo;
    private Button subjectTypeButton;
    View subjectTypeLine;
    private Button subjectButton;
    /**
     * Holds the subject-type row, which is hidden whenever the loaded class has no subject type.
     */
    private LinearLayout subjectTypeLayout;

    /**
     * Uuid of the chosen subject type, first set from the loaded class and then from the dialog.
     */
    private String subjectType;
    /**
     * Uuid of the chosen subject; only the subject dialog assigns it, so it stays null until the
     * user picks one.
     */
    private String subject;
    /**
     * Period code loaded from the class; the subject list request and the submit check both need
     * it to be non-empty.
     */
    private String periodCode;
    /**
     * Uuid of the class being edited, read from the launch intent.
     */
    String classUuid;

    /**
     * The extra key used here must match the key read back in initData.
     */
    public static void start(Context context, String classUuid) {
        Intent starter = new Intent(context, TeacherModifyClassActivity.class);
        starter.putExtra("classUuid", classUuid);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_modify_class;
    }

    @Override
    protected void initViews() {
        // Injection has to run before initData, which calls the presenter.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(toolbar, "修改班级");
        // Starts empty and is filled field by field in showCreateClassInit, so dialog and submit
        // code that runs before the response sees an empty object.
        classInitInfo = new CreateClassInitResp();
        provinceView = (TextView) findViewById(R.id.teacher_create_class_provice_name);
        cityView = (TextView) findViewById(R.id.teacher_create_class_city_name);
        areaView = (TextView) findViewById(R.id.teacher_create_class_area_name);
        schoolView = (TextView) findViewById(R.id.teacher_create_class_school_name);
        yearNumView = (TextView) findViewById(R.id.teacher_create_class_xueduan_length);


        statusGroup = (RadioGroup) findViewById(R.id.teacher_create_class_status_rg);
        applyGroup = (RadioGroup) findViewById(R.id.teacher_create_class_apply_rg);
        statusYesRadio = (RadioButton) findViewById(R.id.teacher_create_class_status_yes);
        statusNoRadio = (RadioButton) findViewById(R.id.teacher_create_class_status_no);
        applyYesRadio = (RadioButton) findViewById(R.id.teacher_create_class_apply_yes);
        applyNoRadio = (RadioButton) findViewById(R.id.teacher_create_class_apply_no);
        // Both groups share one listener; onCheckedChanged uses the button ids to tell the pairs
        // apart.
        statusGroup.setOnCheckedChangeListener(this);
        applyGroup.setOnCheckedChangeListener(this);

        subjectTypeLine = findViewById(R.id.teacher_create_class_subject_type_ll_line);

        // onClick reacts only to the submit button id, so for the other registrations here the
        // handling comes from the throttled RxView subscriptions below.
        findViewById(R.id.teacher_create_class_xueduan_name).setOnClickListener(this);
        findViewById(R.id.teacher_create_class_time).setOnClickListener(this);

        subjectTypeLayout = (LinearLayout) findViewById(R.id.teacher_create_class_subject_type_ll);
        findViewById(R.id.teacher_create_class_subject_type).setOnClickListener(this);
        findViewById(R.id.user_forget_phone_btn).setOnClickListener(this);

        periodButton = (Button) findViewById(R.id.teacher_create_class_xueduan_name);
        // throttleFirst passes the first click and drops others for 500 ms; a double tap at 0 ms
        // and 200 ms opens one dialog, not two.
        RxView.clicks(periodButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showPeriodPicker();
                    }
                });
        yearButton = (Button) findViewById(R.id.teacher_create_class_time);
        RxView.clicks(yearButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showYearPicker();
                    }
                });
        subjectTypeButton = (Button) findViewById(R.id.teacher_create_class_subject_type);
        RxView.clicks(subjectTypeButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showSubjectTypeDialog();
                    }
                });
        subjectButton = (Button) findViewById(R.id.teacher_create_class_subject);
        RxView.clicks(subjectButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Subjects are listed per period, so with no period code the request is
                        // not sent and a toast is shown instead.
                        if (TextUtils.isEmpty(periodCode)) {
                            ToastHelper.showShortToast("请先选择学段信息");
                        } else {
                            // The loading dialog stays up while the presenter fetches the list;
                            // the result arrives in showPeriodSubjectList.
                            showLoadingDialogWithCancel("数据加载中", false);
                            GetPeriodSubjectListReq getPeriodSubjectListReq = new GetPeriodSubjectListReq();
                            getPeriodSubjectListReq.setPeriodCode(periodCode);
                            getPeriodSubjectListReq.setToken(UserInfoManager.getInstance().getToken());
                            presenter.loadPeriodSubjectList(getPeriodSubjectListReq);
                        }
                    }
                });
        // Read before initCreateClass because showCreateClassInit sends this uuid in the follow-up
        // request.
        classUuid = getIntent().getStringExtra("classUuid");
        presenter.initCreateClass();
    }

    @Override
    public void showCreateClassInit(CreateClassInitResp createClassInit) {
        // Copies fields into the activity's own instance instead of replacing it, so classInitInfo
        // is never swapped for another object.
        classInitInfo.setAutoAuditList(createClassInit.getAutoAuditList());
        classInitInfo.setCityName(createClassInit.getCityName());
        classInitInfo.setDistrictName(createClassInit.getDistrictName());
        classInitInfo.setProvinceName(createClassInit.getProvinceName());
        classInitInfo.setSubjectType(createClassInit.getSubjectType());
        classInitInfo.setSchoolName(createClassInit.getSchoolName());
        classInitInfo.setSchoolUuid(createClassInit.getSchoolUuid());
        classInitInfo.setStatusList(createClassInit.getStatusList());
        provinceView.setText(createClassInit.getProvinceName());
        cityView.setText(createClassInit.getCityName());
        schoolView.setText(createClassInit.getSchoolName());
        areaView.setText(createClassInit.getDistrictName());
        // Radio labels are taken from the server only when the list has exactly two entries,
        // matching the yes and no buttons; any other size keeps the layout labels.
        if (createClassInit.getStatusList().size() == 2) {
            statusYesRadio.setText(createClassInit.getStatusList().get(0).getName());
            statusNoRadio.setText(createClassInit.getStatusList().get(1).getName());
        }
        if (createClassInit.getAutoAuditList().size() == 2) {
            applyYesRadio.setText(createClassInit.getAutoAuditList().get(0).getName());
            applyNoRadio.setText(createClassInit.getAutoAuditList().get(1).getName());
        }

        // The class details are requested only after the setup data is stored, so showClassManage
        // can rely on the status and auto-audit lists to map uuids onto radios.
        TeacherClassManageReq req = new TeacherClassManageReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        req.setClassUuid(classUuid);
        presenter.loadClassManage(req);
    }

    @Override
    public void showClassManage(TeacherClassManageResp resp) {
        periodButton.setText(resp.getPeriodName());
        periodCode = resp.getPeriodCode();
        yearButton.setText(resp.getYear());
        yearNumView.setText(resp.getYearNum());
        getClassNickInput().setText(resp.getClassNick());
        getClassNumInput().setText(resp.getClassNum());
        getSignatureInput().setText(resp.getSignature());
        // With statusList [A, B], a loaded status of A checks yes, and any other value, B
        // included, checks no.
        if (classInitInfo.getStatusList().size() == 2) {
            if (resp.getStatus().equals(classInitInfo.getStatusList().get(0).getUuid())) {
                statusYesRadio.setChecked(true);
                statusNoRadio.setChecked(false);
            } else {
                statusYesRadio.setChecked(false);
                statusNoRadio.setChecked(true);
            }
        }
        if (classInitInfo.getAutoAuditList().size() == 2) {
            if (resp.getAutoAudit().equals(classInitInfo.getAutoAuditList().get(0).getUuid())) {
                applyYesRadio.setChecked(true);
                applyNoRadio.setChecked(false);
            } else {
                applyYesRadio.setChecked(false);
                applyNoRadio.setChecked(true);
            }
        }
        // A class with no subject type hides the row and its divider and leaves subjectType
        // unchanged; otherwise the row is shown and both the label and the uuid are loaded.
        if (TextUtils.isEmpty(resp.getSubjectType())) {
            subjectTypeLayout.setVisibility(View.GONE);
            subjectTypeLine.setVisibility(View.GONE);
        } else {
            subjectTypeLayout.setVisibility(View.VISIBLE);
            subjectTypeLine.setVisibility(View.VISIBLE);
            subjectTypeButton.setText(resp.getSubjectTypeName());
            subjectType = resp.getSubjectType();
        }
    }

    @Override
    public void onCreateClassroomSuccess() {
        ClassInfoRefreshEvent classInfoRefreshEvent = new ClassInfoRefreshEvent();
        RxBus.getInstance().post(classInfoRefreshEvent);
        ClassListRefreshEvent classListRefreshEvent = new ClassListRefreshEvent();
        RxBus.getInstance().post(classListRefreshEvent);
        showTipDialogThenFinish("修改班级成功");
    }

    @Override
    public void showPeriodSubjectList(final List<GetPeriodSubjectListResp> resp) {
        // Names and uuids are built as parallel lists, so the index the dialog reports selects the
        // matching uuid.
        List<String> list = new ArrayList<>();
        final List<String> uids = new ArrayList<>();
        // Stays at -1, meaning nothing is preselected, unless the current subject uuid matches an
        // item; for example, a subject equal to item 2's uuid preselects index 2.
        int position = -1;
        for (int i = 0; i < resp.size(); i++) {
            GetPeriodSubjectListResp data = resp.get(i);
            list.add(data.getName());
            uids.add(data.getUuid());
            if (!TextUtils.isEmpty(subject)) {
                if (subject.equals(data.getUuid())) {
                    position = i;
                }
            }
        }
        new MaterialDialog.Builder(this)
                .title((CharSequence) "科目选择")
                .items(list)
                .itemsCallbackSingleChoice(position, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Returning true accepts the choice; the field and the button label are
                        // updated together.
                        subject = uids.get(which);
                        subjectButton.setText(text.toString());
                        return true;
                    }
                })
                .positiveText("确定")
                .negativeText("取消")
                .show();
    }

    /**
     * Does nothing when the setup data has no subject-type list, as happens before the setup
     * response arrives. Otherwise it preselects the current type the same way the subject dialog
     * does.
     */
    public void showSubjectTypeDialog() {
        if (classInitInfo.getSubjectType() != null) {
            int position = -1;
            List<String> list = new ArrayList<>();
            final List<String> uids = new ArrayList<>();
            for (int i = 0; i < classInitInfo.getSubjectType().size(); i++) {
                CreateClassInitResp.SubjectData data = classInitInfo.getSubjectType().get(i);
                list.add(data.getName());
                uids.add(data.getUuid());
                if (!TextUtils.isEmpty(subjectType)) {
                    if (subjectType.equals(data.getUuid())) {
                        position = i;
                    }
                }
            }
            new MaterialDialog.Builder(this)
                    .title((CharSequence) "文理类型选择")
                    .items(list)
                    .itemsCallbackSingleChoice(position, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            subjectType = uids.get(which);
                            subjectTypeButton.setText(text.toString());
                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        }
    }

    public void showPeriodPicker() {

    }

    public void showYearPicker() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Checks run in order and only the first failure is shown: period, then year, then class
        // number, then lengths.
        if (id == R.id.user_forget_phone_btn) {
            if (TextUtils.isEmpty(periodCode)) {
                ToastHelper.showShortToast("请选择学段信息");
            } else if ("请选择".equals(yearButton.getText().toString())) {
                ToastHelper.showShortToast("请选择入学年份");
            } else if (TextUtils.isEmpty(getClassNumInput().getText().toString())) {
                ToastHelper.showShortToast("班号信息不能为空");
            } else if (getClassNickInput().getText().toString().length() > 32) {
                ToastHelper.showShortToast("班级昵称不能超过32个字符");
            } else if (getSignatureInput().getText().toString().length() > 300) {
                ToastHelper.showShortToast("班训不能超过300个字符");
            } else {
                showLoadingDialog("修改中");
                // The edit goes through the create-classroom call, with the classroom uuid set so
                // the request names the class being edited.
                CreateClassroomReq req = new CreateClassroomReq();
                req.setToken(UserInfoManager.getInstance().getToken());
                req.setClassNum(getClassNumInput().getText().toString());
                req.setPeriod(periodCode);
                req.setClassNick(getClassNickInput().getText().toString());
                req.setSignature(getSignatureInput().getText().toString());
                req.setSchoolUuid(classInitInfo.getSchoolUuid());
                req.setClassroomUuid(classUuid);
                // Year and year count are sent from the displayed text, which holds what the
                // loaded class supplied.
                req.setYear(yearButton.getText().toString());
                req.setYearNum(yearNumView.getText().toString());
                req.setSubjectType(subjectType);
                req.setSubject(subject);

                // The checked radio is turned back into a uuid by position: yes sends index 0 and
                // no sends index 1. If the list does not have two entries, status is left unset.
                if (statusGroup.getCheckedRadioButtonId() == R.id.teacher_create_class_status_yes) {
                    if (classInitInfo.getStatusList().size() == 2) {
                        req.setStatus(classInitInfo.getStatusList().get(0).getUuid());
                    }
                } else {
                    if (classInitInfo.getStatusList().size() == 2) {
                        req.setStatus(classInitInfo.getStatusList().get(1).getUuid());
                    }
                }
                if (applyGroup.getCheckedRadioButtonId() == R.id.teacher_create_class_apply_yes) {
                    if (classInitInfo.getAutoAuditList().size() == 2) {
                        req.setAutoAudit(classInitInfo.getAutoAuditList().get(0).getUuid());
                    }
                } else {
                    if (classInitInfo.getAutoAuditList().size() == 2) {
                        req.setAutoAudit(classInitInfo.getAutoAuditList().get(1).getUuid());
                    }
                }

                // The result comes back through onCreateClassroomSuccess.
                presenter.createClassroom(req);
            }
        }
    }

    /**
     * Each of these helpers looks up its view every time it is called instead of caching it.
     */
    private EditText getClassNumInput() {
        return (EditText) findViewById(R.id.teacher_create_class_num);
    }

    private EditText getClassNickInput() {
        return (EditText) findViewById(R.id.teacher_create_class_name);
    }

    private EditText getSignatureInput() {
        return (EditText) findViewById(R.id.teacher_create_class_title);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the group's current checked id instead of the callback argument, then sets both
        // buttons of the matching pair explicitly so exactly one of them stays checked.
        int temp = group.getCheckedRadioButtonId();
        switch (temp) {
            case R.id.teacher_create_class_status_yes:
                statusYesRadio.setChecked(true);
                statusNoRadio.setChecked(false);
                break;
            case R.id.teacher_create_class_apply_yes:
                applyYesRadio.setChecked(true);
                applyNoRadio.setChecked(false);
                break;
            case R.id.teacher_create_class_status_no:
                statusNoRadio.setChecked(true);
                statusYesRadio.setChecked(false);
                break;
            case R.id.teacher_create_class_apply_no:
                applyNoRadio.setChecked(true);
                applyYesRadio.setChecked(false);
                break;
        }
    }
}
