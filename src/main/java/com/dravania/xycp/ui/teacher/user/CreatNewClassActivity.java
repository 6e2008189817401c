package com.dravania.xycp.ui.teacher.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.base.BasePopupWindow;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.CreateClassroomContract;
import com.dravania.xycp.event.EmptyEventI;
import com.dravania.xycp.model.req.teacher.mine.CreateClassroomReq;
import com.dravania.xycp.model.req.teacher.mine.GetSchoolPeriodAndGradeReq;
import com.dravania.xycp.model.resp.teacher.mine.CreateClassInitResp;
import com.dravania.xycp.model.resp.teacher.mine.GetSchoolPeriodAndGradeResp;
import com.dravania.xycp.model.resp.teacher.mine.GetTeacherMainInfoResp;
import com.dravania.xycp.presenter.teacher.mine.ClassroomPresenter3;
import com.dravania.xycp.utils.ToastHelper;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Teacher creates a class: school (from the caller's extras or the teacher's own school), period,
 * entry year, class number, nickname, motto and auto-audit. The class number is checked before the
 * class is saved; on success the class lists are told to reload and the screen closes.
 */
public class CreatNewClassActivity extends BaseActivity<ClassroomPresenter3> implements View.OnClickListener,
        CreateClassroomContract.CreateClassroomView {

    TextView tvArea;
    TextView tvSchool;
    TextView tvPeriod;
    TextView tvYear;
    EditText etClassNum;
    EditText etClassName;
    EditText etSignature;
    SwitchButton switchAutoAudit;

    private CreateClassInitResp classInitResp;
    private String schoolUuid = "";
    private String periodCode = "";
    private String year = "";
    private String subjectCode = "";

    public static void start(Context context) {
        Intent intent = new Intent(context, CreatNewClassActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opened from the "other ways" screen with the place, school and period already picked there.
     */
    public static void startWithLocation(Activity context, String provinceCode, String provinceName, String cityCode,
                                         String cityName, String districtCode, String districtName, String schoolUuid,
                                         String schoolName, String periodCode, String periodName) {
        Intent intent = new Intent(context, CreatNewClassActivity.class);
        intent.putExtra("provinceCode", provinceCode);
        intent.putExtra("provinceName", provinceName);
        intent.putExtra("cityCode", cityCode);
        intent.putExtra("cityName", cityName);
        intent.putExtra("districtCode", districtCode);
        intent.putExtra("districtName", districtName);
        intent.putExtra("schoolUuid", schoolUuid);
        intent.putExtra("schoolName", schoolName);
        intent.putExtra("periodCode", periodCode);
        intent.putExtra("periodName", periodName);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creat_new_class;
    }

    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "创建班级");

        tvArea = (TextView) findViewById(R.id.tv_creat_new_class_area);
        tvSchool = (TextView) findViewById(R.id.tv_creat_new_class_school);
        tvPeriod = (TextView) findViewById(R.id.tv_creat_new_class_period);
        tvYear = (TextView) findViewById(R.id.tv_creat_new_class_year);
        etClassNum = (EditText) findViewById(R.id.edit_creat_new_class_num);
        etClassName = (EditText) findViewById(R.id.edit_creat_new_class_name);
        etSignature = (EditText) findViewById(R.id.edit_creat_new_class_banxun);
        switchAutoAudit = (SwitchButton) findViewById(R.id.switch_button_creat_new_class);

        tvPeriod.setOnClickListener(this);
        tvYear.setOnClickListener(this);
        findViewById(R.id.btn_creat_new_class_ok).setOnClickListener(this);

        // A school picked by the caller wins over the teacher's own school from createClassInit.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("schoolUuid"))) {
            schoolUuid = getIntent().getStringExtra("schoolUuid");
            tvSchool.setText(getIntent().getStringExtra("schoolName"));
            tvArea.setText(getIntent().getStringExtra("provinceName") + getIntent().getStringExtra("cityName")
                    + getIntent().getStringExtra("districtName"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("periodCode"))) {
            periodCode = getIntent().getStringExtra("periodCode");
            tvPeriod.setText(getIntent().getStringExtra("periodName"));
        }

        presenter.loadCreateClassInit();
        presenter.loadTeacherMainInfo();
    }

    /**
     * Null means the teacher belongs to no school (404).
     */
    @Override
    public void onCreateClassInitLoaded(CreateClassInitResp response) {
        classInitResp = response;
        if (response == null) {
            if (TextUtils.isEmpty(schoolUuid)) {
                ToastHelper.showShortToast("只有加入学校后才能创建班级哦");
            }
            return;
        }
        if (TextUtils.isEmpty(schoolUuid)) {
            schoolUuid = response.getSchoolUuid();
            tvSchool.setText(response.getSchoolName());
            tvArea.setText(response.getProvinceName() + response.getCityName() + response.getDistrictName());
        }
    }

    @Override
    public void onTeacherMainInfoLoaded(GetTeacherMainInfoResp response) {
        if (response == null) {
            return;
        }
        subjectCode = response.getSubjectCode();
        // The teacher's main period is only a default for the teacher's own school.
        if (TextUtils.isEmpty(periodCode) && TextUtils.isEmpty(getIntent().getStringExtra("schoolUuid"))
                && !TextUtils.isEmpty(response.getPeriodCode())) {
            periodCode = response.getPeriodCode();
            tvPeriod.setText(response.getPeriodName());
        }
    }

    @Override
    public void onSchoolPeriodAndGradeLoaded(List<GetSchoolPeriodAndGradeResp> list) {
        hideLoading();
        if (list == null || list.size() == 0) {
            ToastHelper.showShortToast("暂无该学校下的学段信息");
            return;
        }
        SelectPeriodDialog periodDialog = new SelectPeriodDialog(this, list, periodCode);
        periodDialog.setCallback(new BasePopupWindow.Callback() {
            @Override
            public void onResult(Object result) {
                GetSchoolPeriodAndGradeResp period = (GetSchoolPeriodAndGradeResp) result;
                if (!TextUtils.isEmpty(period.getUuid())) {
                    periodCode = period.getUuid();
                    tvPeriod.setText(period.getName());
                }
            }
        });
        periodDialog.showAtLocation(tvPeriod, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onFormReset() {
        hideLoading();
        // ClassManagePresenter reloads the class list on this event.
        RxBus.getInstance().post(new EmptyEventI());
        showTipDialogThenFinish("创建班级成功");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_creat_new_class_period:
                if (TextUtils.isEmpty(schoolUuid)) {
                    ToastHelper.showShortToast("请先选择学校信息");
                    return;
                }
                showLoadingDialog("数据加载中");
                GetSchoolPeriodAndGradeReq periodReq = new GetSchoolPeriodAndGradeReq();
                periodReq.setToken(UserInfoManager.getInstance().getToken());
                periodReq.setSchoolUuid(schoolUuid);
                presenter.loadSchoolPeriodAndGrade(periodReq);
                break;
            case R.id.tv_creat_new_class_year:
                // Entry years from this year back over the last twelve years.
                List<String> years = new ArrayList<>();
                int thisYear = Calendar.getInstance().get(Calendar.YEAR);
                for (int i = 0; i < 12; i++) {
                    years.add(String.valueOf(thisYear - i));
                }
                SelectYearDialog yearDialog = new SelectYearDialog(this, years, year);
                yearDialog.setCallback(new BasePopupWindow.Callback() {
                    @Override
                    public void onResult(Object result) {
                        if (result != null) {
                            year = result.toString();
                            tvYear.setText(year + "年");
                        }
                    }
                });
                yearDialog.showAtLocation(tvYear, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btn_creat_new_class_ok:
                createClass();
                break;
            default:
                break;
        }
    }

    private void createClass() {
        if (TextUtils.isEmpty(schoolUuid)) {
            ToastHelper.showShortToast("请先选择学校信息");
            return;
        }
        if (TextUtils.isEmpty(periodCode)) {
            ToastHelper.showShortToast("请选择学段信息");
            return;
        }
        if (TextUtils.isEmpty(year)) {
            ToastHelper.showShortToast("请选择入学年份");
            return;
        }
        if (TextUtils.isEmpty(etClassNum.getText().toString().trim())) {
            ToastHelper.showShortToast("请输入班级号");
            return;
        }
        if (etClassName.getText().toString().length() > 32) {
            ToastHelper.showShortToast("班级昵称不能超过32个字符");
            return;
        }
        if (etSignature.getText().toString().length() > 300) {
            ToastHelper.showShortToast("班训不能超过300个字符");
            return;
        }
        CreateClassroomReq req = new CreateClassroomReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        req.setSchoolUuid(schoolUuid);
        req.setPeriod(periodCode);
        req.setYear(year);
        req.setClassNum(etClassNum.getText().toString().trim());
        req.setClassNick(etClassName.getText().toString());
        req.setSignature(etSignature.getText().toString());
        req.setSubject(subjectCode);
        // Entry 0 of each init list is the default (not graduated, needs audit); checked switch
        // takes auto-audit entry 1, as on the edit screen.
        if (classInitResp != null && classInitResp.getStatusList() != null && classInitResp.getStatusList().size() > 0) {
            req.setStatus(classInitResp.getStatusList().get(0).getUuid());
        }
        if (classInitResp != null && classInitResp.getAutoAuditList() != null && classInitResp.getAutoAuditList().size() == 2) {
            req.setAutoAudit(classInitResp.getAutoAuditList().get(switchAutoAudit.isChecked() ? 1 : 0).getUuid());
        }
        showLoadingDialog("创建中");
        presenter.createClassroom(req);
    }
}
