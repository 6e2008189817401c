/*
 * Form screen where a teacher sets up a class. It shows province, city, district and school, and
 * lets the teacher choose a subject, a subject type, a status and an auto-audit option. initData
 * looks up the views, registers listeners and throttled click streams, and asks the presenter for
 * the teacher's main info; that answer fills the subject button and subjectCode.
 * showCreateClassInit copies the init response into the local initResp and labels the text views
 * and radio buttons. The subject and subject type buttons open single-choice dialogs built from
 * presenter data or from initResp. After a successful creation, ClassCreatedEvent and
 * ClassListChangedEvent are posted on RxBus and a message dialog is shown.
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
import com.dravania.xycp.contract.CreateClassContract;
import com.dravania.xycp.event.ClassCreatedEvent;
import com.dravania.xycp.event.ClassListChangedEvent;
import com.dravania.xycp.model.req.teacher.mine.GetPeriodSubjectListReq;
import com.dravania.xycp.model.resp.teacher.mine.CreateClassInitResp;
import com.dravania.xycp.model.resp.teacher.mine.GetPeriodSubjectListResp;
import com.dravania.xycp.model.resp.teacher.mine.GetTeacherMainInfoResp;
import com.dravania.xycp.presenter.teacher.mine.TeacherMainPresenter;
import com.dravania.xycp.utils.ToastHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

/**
 * 老师创建班级的Activity
 *
 */
public class TeacherCreateClassActivity extends BaseActivity<TeacherMainPresenter>
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, CreateClassContract.CreateClassView {

    private Button subjectButton;
    private TextView provinceNameView;
    private TextView cityNameView;
    private TextView areaNameView;
    private TextView schoolNameView;
    private TextView xueduanLengthView;
    private RadioGroup statusGroup;
    private RadioGroup applyGroup;
    private RadioButton statusYesButton;
    private RadioButton statusNoButton;
    private RadioButton applyYesButton;
    private RadioButton applyNoButton;
    /**
     * initResp is created empty in initData and then filled field by field in showCreateClassInit.
     * showSubjectTypeDialog reads its subject types, so that dialog does nothing until init data
     * has arrived.
     */
    private CreateClassInitResp initResp;
    /**
     * Holds the uuid of the chosen subject. It is first set from the teacher's main info, then
     * replaced by a dialog selection. When the subject dialog reopens, it preselects the matching
     * row.
     */
    private String subjectCode;
    private Button xueduanButton;
    private Button timeButton;
    /**
     * periodCode must be non-empty before the subject list can be requested. While it is empty,
     * the subject button only shows a toast.
     */
    private String periodCode;
    private Button subjectTypeButton;
    private LinearLayout subjectTypeLayout;
    /**
     * Holds the uuid of the chosen subject type and preselects its row in the subject type dialog.
     * It stays null until a choice is made.
     */
    private String subjectTypeCode;
    View subjectTypeLine;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_create_class;
    }


    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    /**
     * A plain start with no extras, and no result is expected back.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, TeacherCreateClassActivity.class);
        context.startActivity(starter);
    }

    /**
     * 点击创建初始化成功后
     */
    @Override
    public void showCreateClassInit(CreateClassInitResp data) {
        // A null response is ignored and leaves the form as it was.
        if (data != null) {
            // Exactly eight fields are copied into the existing initResp. Any other part of the
            // response is not kept.
            initResp.setAutoAuditList(data.getAutoAuditList());
            initResp.setCityName(data.getCityName());
            initResp.setDistrictName(data.getDistrictName());
            initResp.setProvinceName(data.getProvinceName());
            initResp.setSubjectType(data.getSubjectType());
            initResp.setSchoolName(data.getSchoolName());
            initResp.setSchoolUuid(data.getSchoolUuid());
            initResp.setStatusList(data.getStatusList());

            provinceNameView.setText(data.getProvinceName());
            cityNameView.setText(data.getCityName());
            schoolNameView.setText(data.getSchoolName());
            areaNameView.setText(data.getDistrictName());
            // Button labels are replaced only when exactly two entries come back: index 0 labels
            // the yes button and index 1 the no button. Any other count keeps the layout's texts.
            // Neither list may be null here, because size() is called on it.
            if (data.getStatusList().size() == 2) {
                statusYesButton.setText(data.getStatusList().get(0).getName());
                statusNoButton.setText(data.getStatusList().get(1).getName());
            }
            if (data.getAutoAuditList().size() == 2) {
                applyYesButton.setText(data.getAutoAuditList().get(0).getName());
                applyNoButton.setText(data.getAutoAuditList().get(1).getName());
            }

            presenter.initCreateClass();
        }
    }

    /**
     * 创建班级成功
     */
    @Override
    public void onCreateClassroomSuccess() {
        // Two separate events are posted in order, ClassCreatedEvent and then
        // ClassListChangedEvent. Subscribers to either one are notified.
        ClassCreatedEvent classCreatedEvent = new ClassCreatedEvent();
        RxBus.getInstance().post(classCreatedEvent);

        ClassListChangedEvent classListChangedEvent = new ClassListChangedEvent();
        RxBus.getInstance().post(classListChangedEvent);

        // The activity stays open; only a message dialog is shown.
        showMessageDialog("创建班级成功");

    }

    @Override
    public void onClick(View view) {
        // Only the button with id user_forget_phone_btn does anything here, and it opens
        // CreatNewClassActivity. The other views given this listener in initData have it replaced
        // later by their RxView streams.
        if (view.getId() == R.id.user_forget_phone_btn) {
            CreatNewClassActivity.start(this);
        }
    }

    /**
     * These getters look the view up again on every call instead of caching it in a field.
     */
    private EditText getClassNumEdit() {
        return (EditText) findViewById(R.id.teacher_create_class_num);
    }

    private EditText getClassNameEdit() {
        return (EditText) findViewById(R.id.teacher_create_class_name);
    }

    private EditText getClassTitleEdit() {
        return (EditText) findViewById(R.id.teacher_create_class_title);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The code reads the group's current checked id instead of the i argument. The switch
        // covers the ids of both groups, so one listener serves statusGroup and applyGroup. Each
        // case checks the chosen button and unchecks its partner in the same group.
        int callback = radioGroup.getCheckedRadioButtonId();
        switch (callback) {
            case R.id.teacher_create_class_status_yes:
                statusYesButton.setChecked(true);
                statusNoButton.setChecked(false);
                break;
            case R.id.teacher_create_class_status_no:
                statusNoButton.setChecked(true);
                statusYesButton.setChecked(false);
                break;
            case R.id.teacher_create_class_apply_yes:
                applyYesButton.setChecked(true);
                applyNoButton.setChecked(false);
                break;
            case R.id.teacher_create_class_apply_no:
                applyNoButton.setChecked(true);
                applyYesButton.setChecked(false);
                break;
        }
    }

    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "创建班级");
        // initResp is created before any presenter call, so showCreateClassInit and
        // showSubjectTypeDialog always find an object to fill or read.
        initResp = new CreateClassInitResp();
        provinceNameView = (TextView) findViewById(R.id.teacher_create_class_provice_name);
        cityNameView = (TextView) findViewById(R.id.teacher_create_class_city_name);
        areaNameView = (TextView) findViewById(R.id.teacher_create_class_area_name);
        schoolNameView = (TextView) findViewById(R.id.teacher_create_class_school_name);
        xueduanLengthView = (TextView) findViewById(R.id.teacher_create_class_xueduan_length);
        statusGroup = (RadioGroup) findViewById(R.id.teacher_create_class_status_rg);
        applyGroup = (RadioGroup) findViewById(R.id.teacher_create_class_apply_rg);
        statusYesButton = (RadioButton) findViewById(R.id.teacher_create_class_status_yes);
        statusNoButton = (RadioButton) findViewById(R.id.teacher_create_class_status_no);
        applyYesButton = (RadioButton) findViewById(R.id.teacher_create_class_apply_yes);
        applyNoButton = (RadioButton) findViewById(R.id.teacher_create_class_apply_no);

        // Both groups share this activity as their listener, and onCheckedChanged tells them apart
        // by the checked id.
        statusGroup.setOnCheckedChangeListener(this);
        applyGroup.setOnCheckedChangeListener(this);

        subjectTypeLine = findViewById(R.id.teacher_create_class_subject_type_ll_line);
        findViewById(R.id.teacher_create_class_xueduan_name).setOnClickListener(this);
        findViewById(R.id.teacher_create_class_time).setOnClickListener(this);

        subjectTypeLayout = (LinearLayout) findViewById(R.id.teacher_create_class_subject_type_ll);
        findViewById(R.id.teacher_create_class_subject_type).setOnClickListener(this);

        findViewById(R.id.teacher_create_class_subject).setOnClickListener(this);
        // This button has no RxView stream, so it keeps this listener and is handled in onClick.
        findViewById(R.id.user_forget_phone_btn).setOnClickListener(this);

        xueduanButton = (Button) findViewById(R.id.teacher_create_class_xueduan_name);
        // Subscribing makes RxView set its own click listener on the button, which replaces the
        // setOnClickListener(this) call made above. The order of these calls therefore decides
        // which handler runs. throttleFirst lets the first click through and drops any others
        // within the next 500 ms.
        RxView.clicks(xueduanButton).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                onXueduanClicked();
            }
        });

        timeButton = (Button) findViewById(R.id.teacher_create_class_time);
        RxView.clicks(timeButton).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                onTimeClicked();
            }
        });

        subjectTypeButton = (Button) findViewById(R.id.teacher_create_class_subject_type);
        RxView.clicks(subjectTypeButton).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                showSubjectTypeDialog();
            }
        });

        subjectButton = (Button) findViewById(R.id.teacher_create_class_subject);
        RxView.clicks(subjectButton).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                // The subject list depends on the period. Without periodCode, a toast is shown and
                // no request is sent. Otherwise a loading dialog opens, and showPeriodSubjectList
                // receives the subjects later.
                if (TextUtils.isEmpty(periodCode)) {
                    ToastHelper.showShortToast("请先选择学段信息");
                    return;
                }
                showLoadingDialogWithCancel("数据加载中", false);
                GetPeriodSubjectListReq getPeriodSubjectListReq = new GetPeriodSubjectListReq();
                getPeriodSubjectListReq.setPeriodCode(periodCode);
                getPeriodSubjectListReq.setToken(com.dravania.xycp.component.UserInfoManager.getInstance().getToken());
                presenter.loadPeriodSubjectList(getPeriodSubjectListReq);
            }
        });

        // This is the first request of the screen; its answer fills the subject button through
        // showTeacherMainInfo.
        presenter.loadTeacherMainInfo();
    }

    public void onXueduanClicked () {

    }

    public void onTimeClicked() {

    }

    @Override
    public void showTeacherMainInfo(GetTeacherMainInfoResp data) {
        // Null data keeps the button's current text and the current subjectCode.
        if (data != null) {
           subjectButton.setText(data.getSubjectName());
           subjectCode = data.getSubjectCode();
        }
    }

    @Override
    public void showPeriodSubjectList(List<GetPeriodSubjectListResp> data) {

        // Two parallel lists are built: names become the dialog rows and uuids sit at the same
        // index, so the dialog's "which" maps back to a code. data must not be null, because
        // size() is called on it.
        List<String> textList = new ArrayList<>();
        final List<String> codeList = new ArrayList<>();
        // This stays -1, meaning no row is preselected, unless a row's uuid equals subjectCode.
        // For example, if subjectCode equals the uuid of the third item, selectIndex becomes 2.
        int selectIndex = -1;
        for (int i = 0; i < data.size(); i++) {
            GetPeriodSubjectListResp item = data.get(i);
            textList.add(item.getName());
            codeList.add(item.getUuid());

            if(!TextUtils.isEmpty(subjectCode) && subjectCode.equals(item.getUuid())) {
                selectIndex = i;
            }
        }
        new MaterialDialog.Builder(this)
                .title((CharSequence) "科目选择")
                .items(textList)
                .itemsCallbackSingleChoice(selectIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                        // Stores the uuid at the chosen index and shows that row's name on the
                        // button. Returning true accepts the selection.
                        subjectCode = codeList.get(which);
                        subjectButton.setText(text.toString());
                        return true;
                    }
                })
                .positiveText("确定")
                .negativeText("取消")
                .show();
    }

    public void showSubjectTypeDialog() {
        // Returns without a dialog when no subject types are known, which is the case before
        // showCreateClassInit has supplied them.
        if (initResp.getSubjectType() == null) {
            return;
        }
        int selectIndex = -1;
        List<String> textList = new ArrayList<>();
        final List<String> codeList = new ArrayList<>();
        // Uses the same parallel-list scheme as showPeriodSubjectList. A row is preselected only
        // when its uuid equals subjectTypeCode, which is null until the first choice.
        for (int i = 0; i < initResp.getSubjectType().size(); i++) {
            CreateClassInitResp.SubjectData item = initResp.getSubjectType().get(i);
            textList.add(item.getName());
            codeList.add(item.getUuid());

            if(!TextUtils.isEmpty(subjectTypeCode) && subjectTypeCode.equals(item.getUuid())) {
                selectIndex = i;
            }
        }
        new MaterialDialog.Builder(this)
                .title((CharSequence) "文理类型选择")
                .items(textList)
                .itemsCallbackSingleChoice(selectIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                        // Saves the chosen type's uuid, so the next opening of this dialog
                        // preselects it, and shows its name on the button.
                        subjectTypeCode = codeList.get(which);
                        subjectTypeButton.setText(text.toString());
                        return true;
                    }
                })
                .positiveText("确定")
                .negativeText("取消")
                .show();
    }

}
