/*
 * Lets a teacher edit an existing class: it loads the option lists for class status and automatic
 * audit, then loads the class named by the "classUuid" extra and fills the form, then sends the
 * edited values back through the presenter's createClassroom call. The presenter calls back into
 * showCreateClassInit, showClassManage and onCreateClassroomSuccess in that order. Each of the
 * first two steps starts the next request. statusUuid and auditUuid are shared by these callbacks,
 * the two status buttons and the switch, and whichever wrote last is what gets submitted. The OK
 * button does nothing until the class data has arrived.
 */
package com.dravania.xycp.ui.teacher.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.TeacherClassContract;
import com.dravania.xycp.event.EmptyEventI;
import com.dravania.xycp.event.EmptyEventN;
import com.dravania.xycp.model.req.teacher.mine.CreateClassroomReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherClassManageReq;
import com.dravania.xycp.model.resp.teacher.mine.CreateClassInitResp;
import com.dravania.xycp.model.resp.teacher.mine.GetPeriodSubjectListResp;
import com.dravania.xycp.model.resp.teacher.mine.TeacherClassManageResp;
import com.dravania.xycp.presenter.teacher.mine.ClassManagePresenter2;
import com.dravania.xycp.utils.ToastHelper;
import com.suke.widget.SwitchButton;

import java.util.List;

public class NewModifyClassActivity extends BaseActivity<ClassManagePresenter2> implements View.OnClickListener,TeacherClassContract.TeacherClassView {

    ImageView ivBack;
    TextView tvArea;
    TextView tvSchool;
    TextView tvSection;
    TextView tvYear;
    TextView tvClass;
    EditText etClassName;
    EditText etSignature;
    TextView tvYes;
    TextView tvNo;
    SwitchButton switchAutoAudit;
    Button btnOk;


    /**
     * Class data from showClassManage; null until that callback runs, and the OK handler returns
     * early while it is null.
     */
    TeacherClassManageResp classInfo;
    String classUuid = "";
    /**
     * statusUuid and auditUuid are the values sent as status and autoAudit; they are set from the
     * init lists, then overwritten by the loaded class, then by user taps.
     */
    String statusUuid = "";
    String auditUuid = "";
    private String periodCode = "";
    private String subjectType = "";
    private String subject = "";

    /**
     * Opens the screen for one class; the uuid travels as the "classUuid" extra, which initData
     * reads back.
     */
    public static void start(Context context, String classUuid) {
        Intent intent = new Intent(context, NewModifyClassActivity.class);
        intent.putExtra("classUuid", classUuid);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_modify_class;
    }

    @Override
    protected void initData() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(toolbar, "修改班级");

        ivBack = (ImageView) findViewById(R.id.iv_new_modify_class_back);
        tvArea = (TextView) findViewById(R.id.tv_new_nodify_class_quyu);
        tvSchool = (TextView) findViewById(R.id.tv_new_nodify_class_scholl);
        tvSection = (TextView) findViewById(R.id.tv_new_nodify_class_xueduan);
        tvYear = (TextView) findViewById(R.id.tv_new_nodify_class_year);
        tvClass = (TextView) findViewById(R.id.tv_new_nodify_class_class);
        etClassName = (EditText) findViewById(R.id.edit_modify_class_name);
        etSignature = (EditText) findViewById(R.id.edit_new_nodify_class_banxun);
        tvYes = (TextView) findViewById(R.id.tv_new_nodify_class_static_yes);
        tvNo = (TextView) findViewById(R.id.tv_new_nodify_class_static_no);
        switchAutoAudit = (SwitchButton) findViewById(R.id.switch_button_new_nodify_class);
        btnOk = (Button) findViewById(R.id.btn_new_nodify_class_OK);

        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        // Maps the switch to an audit option: checked takes the second entry of the auto-audit
        // list and unchecked takes the first. A list whose size is not exactly two leaves
        // auditUuid unchanged. The listener reads classInitResp, so it relies on
        // showCreateClassInit having stored it.
        switchAutoAudit.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                if (switchButton.isChecked()) {
                    //选中
                    if (classInitResp.getAutoAuditList().size()==2){
                        auditUuid = classInitResp.getAutoAuditList().get(1).getUuid();
                    }

                } else {
                    //未选中
                    if (classInitResp.getAutoAuditList().size()==2){
                        auditUuid = classInitResp.getAutoAuditList().get(0).getUuid();
                    }

                }
            }
        });

        // Read before initCreateClass so that the uuid is ready when showCreateClassInit requests
        // the class data.
        classUuid = getIntent().getStringExtra("classUuid");
        presenter.initCreateClass();

    }

    @Override
    public void onCreateClassroomSuccess() {
        EmptyEventI emptyEventI = new EmptyEventI();
        RxBus.getInstance().post(emptyEventI);
        EmptyEventN emptyEventN = new EmptyEventN();
        RxBus.getInstance().post(emptyEventN);
        showTipDialogThenFinish("修改班级成功");
    }

    @Override
    public void showPeriodSubjectList(List<GetPeriodSubjectListResp> resps) {
    }


    /**
     * Option lists from the init call; the switch listener and the status taps read them.
     */
    private CreateClassInitResp classInitResp;

    @Override
    public void showCreateClassInit(CreateClassInitResp initResp) {
        this.classInitResp = initResp;
        auditUuid=initResp.getAutoAuditList().get(0).getUuid();
        //设置按钮显示
        if (initResp.getStatusList().size() == 2) {
            tvYes.setText(initResp.getStatusList().get(0).getName());
            tvNo.setText(initResp.getStatusList().get(1).getName());
        }

        if(this.classInitResp.getStatusList().size()==2){
            statusUuid=this.classInitResp.getStatusList().get(0).getUuid();
        }


        //现在数据初始化完毕，再加载班级数据
        TeacherClassManageReq req = new TeacherClassManageReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        req.setClassUuid(classUuid);
        presenter.loadClassManage(req);
    }


    @Override
    public void showClassManage(TeacherClassManageResp resp) {
        periodCode=resp.getPeriodCode();
        subjectType=resp.getSubjectType();
        classInfo = resp;
        // Province, city and district are joined with no separator.
        tvArea.setText(resp.getProvinceName() + resp.getCityName() + resp.getDistrictName());
        // For example, a yearNum of 6 shows the period name followed by " 6年制".
        tvSection.setText(resp.getPeriodName() + " " + resp.getYearNum() + "年制");
        tvYear.setText(resp.getYear() + "年");
        tvClass.setText(resp.getClassNum() + "班");
        etClassName.setText(resp.getClassNick());
        etSignature.setText(resp.getSignature());
        tvSchool.setText(resp.getSchoolName());
        if (resp.getStatus().equals("1")) {
            resetStatusButtons();
            selectStatus(tvNo);
            statusUuid = resp.getStatus();
        } else {
            resetStatusButtons();
            selectStatus(tvYes);
            statusUuid=resp.getStatus();
        }
        if (resp.getAutoAudit().equals("1")) {
            switchAutoAudit.setChecked(true);
            auditUuid=resp.getAutoAudit();
        } else {
            switchAutoAudit.setChecked(false);
            auditUuid=resp.getAutoAudit();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_new_nodify_class_OK:
                //修改班级
                 if (etClassName.getText().toString().length()>32){
                     ToastHelper.showShortToast("班级昵称不能超过32个字符");
                     return;
                }
                if (etSignature.getText().toString().length()>300){
                    ToastHelper.showShortToast("班训不能超过300个字符");
                    return;
                }

                if (classInfo == null) {
                    return;
                }
                // Builds the update from three sources: the period and subject type saved in
                // showClassManage; the school, class number and year values read from classInfo;
                // and the edited texts plus the current status and audit values.
                CreateClassroomReq req = new CreateClassroomReq();
                req.setToken(UserInfoManager.getInstance().getToken());
                req.setPeriod(periodCode);
                req.setClassNum(classInfo.getClassNum());
                req.setClassNick(etClassName.getText().toString());
                req.setSignature(etSignature.getText().toString());
                req.setSchoolUuid(classInfo.getSchoolUuid());
                req.setClassroomUuid(classUuid);
                req.setYear(classInfo.getYear());
                req.setYearNum(classInfo.getYearNum());
                req.setSubjectType(subjectType);
                req.setSubject(subject);
                req.setStatus(statusUuid);
                req.setAutoAudit(auditUuid);
                presenter.createClassroom(req);

                break;
            case R.id.iv_new_modify_class_back:
                this.finish();
                break;
            // Each status tap restyles both buttons, highlights one, and takes the matching uuid
            // from the two-entry status list: index 1 for tvNo, index 0 for tvYes.
            case R.id.tv_new_nodify_class_static_no:
                resetStatusButtons();
                selectStatus(tvNo);
                if(this.classInitResp.getStatusList().size()==2){
                    statusUuid=this.classInitResp.getStatusList().get(1).getUuid();
                }
                break;
            case R.id.tv_new_nodify_class_static_yes:
                resetStatusButtons();
                selectStatus(tvYes);
                if(this.classInitResp.getStatusList().size()==2){
                    statusUuid=this.classInitResp.getStatusList().get(0).getUuid();
                }
                break;

        }
    }



    /**
     * Returns both status buttons to the unselected color and background; every caller follows
     * with selectStatus, so exactly one button ends highlighted.
     */
    public void resetStatusButtons() {
        tvYes.setTextColor(Color.parseColor("#828282"));
        tvYes.setBackground(getResources().getDrawable(R.drawable.btn_green_yuan_uncheck));
        tvNo.setTextColor(Color.parseColor("#828282"));
        tvNo.setBackground(getResources().getDrawable(R.drawable.btn_green_yuan_uncheck));
    }

    /**
     * Gives the chosen button the selected text color and background.
     */
    public void selectStatus(TextView v) {
        v.setTextColor(Color.parseColor("#ffffff"));
        v.setBackground(getResources().getDrawable(R.drawable.btn_green_yuan));
    }
}
