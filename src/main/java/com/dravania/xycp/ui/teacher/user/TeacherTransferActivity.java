/*
 * Lets a teacher pick a province, city, district, school, period and subject, one dialog per
 * level, and then sends a join or transfer request built from the chosen codes. Each level's
 * button sends a list request to the presenter, using the code already chosen one level up. The
 * show...List methods of the view contract receive the lists, open a single-choice dialog and
 * store the picked uuid in the matching code field. Those six code fields are the shared state:
 * changing a level calls clearSelectionsFrom, which empties every level below it, and the submit
 * handler checks only the last level. On success the cached user info is updated, an event is
 * posted on RxBus and the main teacher screen opens after a short delay.
 */
package com.dravania.xycp.ui.teacher.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.TeacherTransferContract;
import com.dravania.xycp.event.SchoolChangedEvent;
import com.dravania.xycp.model.req.teacher.mine.GetPeriodSubjectListReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherTransferReq;
import com.dravania.xycp.model.req.user.classinfo.getDistrictListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolPeriodListReq;
import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.model.resp.teacher.mine.GetPeriodSubjectListResp;
import com.dravania.xycp.model.resp.user.classinfo.getDistrictListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolPeriodListResp;
import com.dravania.xycp.presenter.teacher.mine.SchoolSelectPresenter;
import com.dravania.xycp.ui.teacher.common.TeacherMainActivity;
import com.dravania.xycp.utils.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 描述：老师转校
 */
public class TeacherTransferActivity extends BaseActivity<SchoolSelectPresenter> implements TeacherTransferContract.TeacherTransferView {
    /**
     * Puts type in the "type" extra for initData to read back: 1 gives the join title and success
     * text, and any other value gives the transfer ones.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, TeacherTransferActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Each button shows the chosen name for its level, or "请选择" after clearSelectionsFrom resets
     * it; gradeButton holds the subject, and its text is saved as the subject name on success.
     */
    private Button provinceButton;
    private Button cityButton;
    private Button areaButton;
    private Button schoolButton;
    private Button periodButton;
    private Button gradeButton;

    /**
     * These codes go out with each list request and with the final transfer; an empty string marks
     * a level as unset, which is what the click handlers test with TextUtils.isEmpty.
     */
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private String schoolUuid;
    private String periodCode;
    private String subjectCode;

    int type;// 1 加入学校 2 转学校

    @Override
    protected void initData() {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        // Reads 0 when the extra is absent, so any value other than 1, including 0, gets the "转校"
        // title.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) setupToolbarCloseOnBack(toolbar, "加入学校");
        else setupToolbarCloseOnBack(toolbar, "转校");
        provinceButton = (Button) findViewById(R.id.user_teacher_class_info_provice);
        // throttleFirst passes the first click and drops any further clicks for the next 500 ms,
        // so a quick double tap sends one request and opens one dialog, not two.
        com.jakewharton.rxbinding2.view.RxView
                .clicks(provinceButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showLoadingDialogWithCancel("数据加载中", false);
                        getDistrictListReq getDistrictListReq = new getDistrictListReq();
                        // The top level has no parent selection, so a fixed parent code "1" is
                        // sent instead of a chosen code.
                        getDistrictListReq.setParentCode("1");
                        getDistrictListReq.setToken(UserInfoManager.getInstance().getToken());
                        presenter.loadDistrictList(getDistrictListReq);
                    }
                });
        cityButton = (Button) findViewById(R.id.user_teacher_class_info_city);
        com.jakewharton.rxbinding2.view.RxView
                .clicks(cityButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Every lower level is guarded the same way: while its parent code is
                        // empty it only shows a toast and sends nothing, so no request goes out
                        // with an empty parent.
                        if (TextUtils.isEmpty(provinceCode))
                            ToastHelper.showShortToast("请先选择省份信息");
                        else {
                            showLoadingDialogWithCancel("数据加载中", false);
                            getDistrictListReq getDistrictListReq = new getDistrictListReq();
                            getDistrictListReq.setParentCode(provinceCode);
                            getDistrictListReq.setToken(UserInfoManager.getInstance().getToken());
                            presenter.loadCityList(getDistrictListReq);
                        }
                    }
                });
        areaButton = (Button) findViewById(R.id.user_teacher_class_info_area);
        com.jakewharton.rxbinding2.view.RxView
                .clicks(areaButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (TextUtils.isEmpty(cityCode))
                            ToastHelper.showShortToast("请先选择城市信息");
                        else {
                            showLoadingDialogWithCancel("数据加载中", false);
                            getDistrictListReq getDistrictListReq = new getDistrictListReq();
                            getDistrictListReq.setParentCode(cityCode);
                            getDistrictListReq.setToken(UserInfoManager.getInstance().getToken());
                            // The district list is requested through loadProvinceList with the
                            // city code as parent; districtCode itself is filled in
                            // showProvinceList, whose dialog is titled for districts.
                            presenter.loadProvinceList(getDistrictListReq);
                        }
                    }
                });
        schoolButton = (Button) findViewById(R.id.user_teacher_class_info_school);
        com.jakewharton.rxbinding2.view.RxView
                .clicks(schoolButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (TextUtils.isEmpty(districtCode))
                            ToastHelper.showShortToast("请先选择地区信息");
                        else {
                            showLoadingDialogWithCancel("数据加载中", false);
                            getSchoolListReq getSchoolListReq = new getSchoolListReq();
                            getSchoolListReq.setDistrictCode(districtCode);
                            getSchoolListReq.setToken(UserInfoManager.getInstance().getToken());
                            presenter.loadSchoolList(getSchoolListReq);
                        }
                    }
                });
        periodButton = (Button) findViewById(R.id.user_teacher_class_info_xueduan);
        com.jakewharton.rxbinding2.view.RxView
                .clicks(periodButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (TextUtils.isEmpty(schoolUuid))
                            ToastHelper.showShortToast("请先选择学校信息");
                        else {
                            showLoadingDialogWithCancel("数据加载中", false);
                            getSchoolPeriodListReq getSchoolPeriodListReq = new getSchoolPeriodListReq();
                            getSchoolPeriodListReq.setSchoolUuid(schoolUuid);
                            getSchoolPeriodListReq.setToken(UserInfoManager.getInstance().getToken());
                            presenter.loadSchoolPeriodList(getSchoolPeriodListReq);
                        }
                    }
                });
        gradeButton = (Button) findViewById(R.id.user_teacher_class_info_grade);
        com.jakewharton.rxbinding2.view.RxView
                .clicks(gradeButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (TextUtils.isEmpty(periodCode))
                            ToastHelper.showShortToast("请先选择学段信息");
                        else {
                            showLoadingDialogWithCancel("数据加载中", false);
                            GetPeriodSubjectListReq getPeriodSubjectListReq = new GetPeriodSubjectListReq();
                            getPeriodSubjectListReq.setPeriodCode(periodCode);
                            getPeriodSubjectListReq.setToken(UserInfoManager.getInstance().getToken());
                            presenter.loadPeriodSubjectList(getPeriodSubjectListReq);
                        }
                    }
                });
        // Province and city start preset, with their codes set directly and no request sent, so a
        // user can go straight to the district button; picking another province or city later
        // clears these presets through clearSelectionsFrom.
        provinceButton.setText("山东省");
        provinceCode="1489";
        cityButton.setText("临沂市");
        cityCode="1607";
        findViewById(R.id.user_teacher_class_info_grade_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the subject is checked. A level can be requested only when its parent code
                // is set, and a changed level clears everything below it, so a non-empty
                // subjectCode normally means the whole chain above it is filled.
                if (TextUtils.isEmpty(subjectCode))
                    ToastHelper.showShortToast("转校信息不完整");
                else {
                    showLoadingDialog("转校中");
                    // All six codes and the token go into one request; the codes are the uuids
                    // stored by the dialogs, not the texts on the buttons.
                    TeacherTransferReq teacherTransferReq = new TeacherTransferReq();
                    teacherTransferReq.setCityCode(cityCode);
                    teacherTransferReq.setDistrictCode(districtCode);
                    teacherTransferReq.setPeriodCode(periodCode);
                    teacherTransferReq.setSchoolUuid(schoolUuid);
                    teacherTransferReq.setSubjectCode(subjectCode);
                    teacherTransferReq.setProvinceCode(provinceCode);
                    teacherTransferReq.setToken(UserInfoManager.getInstance().getToken());
                    presenter.transferTeacher(teacherTransferReq);
                }
            }
        });
    }

    @Override
    public void showDistrictList(List<getDistrictListResp> list) {
        // values and uuids are filled in step, so a dialog position maps straight to the uuid at
        // the same index, e.g. position 2 picks uuids.get(2).
        List<String> values = new ArrayList<>();
        final List<String> uuids = new ArrayList<>();
        // Stays -1 when no entry matches the current code, which opens the dialog with no row
        // preselected; on a match the dialog opens with the current choice already marked.
        int chosenIndex=-1;
        for (int i = 0; i < list.size(); i++) {
            getDistrictListResp entity = list.get(i);
            values.add(entity.getName());
            uuids.add(entity.getUuid());
            if (!TextUtils.isEmpty(provinceCode) && provinceCode.equals(entity.getUuid()))
                chosenIndex=i;
        }
        // Unlike the other levels, this dialog opens even for an empty list, with no rows to pick.
        new MaterialDialog.Builder(this)
                .title((CharSequence) "省份选择")
                .items(values)
                .itemsCallbackSingleChoice(chosenIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // An empty text is ignored and the old choice stays. A name that differs
                        // from the button text first clears the city and every level below it via
                        // clearSelectionsFrom(2), then stores the new province; picking the same
                        // name again keeps the lower levels.
                        if (!TextUtils.isEmpty(text)) {
                            if (!text.equals(provinceButton.getText()))
                                clearSelectionsFrom(2);
                            provinceButton.setText(text);
                            provinceCode = uuids.get(position);
                        }
                        // Returning true lets the dialog accept the selected row.
                        return true;
                    }
                })
                .positiveText("确定")
                .negativeText("取消")
                .show();
    }

    @Override
    public void showCityList(List<getDistrictListResp> list) {
        List<String> values = new ArrayList<>();
        final List<String> uuids = new ArrayList<>();
        int chosenIndex=-1;
        for (int i = 0; i < list.size(); i++) {
            getDistrictListResp entity = list.get(i);
            values.add(entity.getName());
            uuids.add(entity.getUuid());
            if (!TextUtils.isEmpty(cityCode) && cityCode.equals(entity.getUuid()))
                chosenIndex=i;
        }
        // An empty list shows a toast instead of a dialog, and the current city stays as it is.
        if (values.size() > 0) {
            new MaterialDialog.Builder(this)
                    .title((CharSequence) "城市选择")
                    .items(values)
                    .itemsCallbackSingleChoice(chosenIndex, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            if (!TextUtils.isEmpty(text)) {
                                // Passing 3 clears district, school, period and subject, the
                                // levels under the city.
                                if (!text.equals(cityButton.getText()))
                                    clearSelectionsFrom(3);
                                cityButton.setText(text);
                                cityCode = uuids.get(position);
                            }
                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        } else ToastHelper.showShortToast("暂无该省份下的城市信息");
    }

    @Override
    public void showProvinceList(List<getDistrictListResp> list) {
        List<String> values = new ArrayList<>();
        final List<String> uuids = new ArrayList<>();
        int chosenIndex=-1;
        for (int i = 0; i < list.size(); i++) {
            getDistrictListResp entity = list.get(i);
            values.add(entity.getName());
            uuids.add(entity.getUuid());
            if (!TextUtils.isEmpty(districtCode) && districtCode.equals(entity.getUuid()))
                chosenIndex=i;
        }
        if (values.size() > 0) {
            new MaterialDialog.Builder(this)
                    .title((CharSequence) "区县选择")
                    .items(values)
                    .itemsCallbackSingleChoice(chosenIndex, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            if (!TextUtils.isEmpty(text)) {
                                // Passing 4 clears school, period and subject, the levels under
                                // the district.
                                if (!text.equals(areaButton.getText()))
                                    clearSelectionsFrom(4);
                                areaButton.setText(text);
                                districtCode = uuids.get(position);
                            }
                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        } else ToastHelper.showShortToast("暂无该城市下的区县信息");
    }

    @Override
    public void showSchoolList(List<getSchoolListResp> list) {
        List<String> values = new ArrayList<>();
        final List<String> uuids = new ArrayList<>();
        int chosenIndex=-1;
        for (int i = 0; i < list.size(); i++) {
            getSchoolListResp entity = list.get(i);
            values.add(entity.getName());
            uuids.add(entity.getUuid());
            // The school's uuid is matched against schoolUuid so that a school already chosen
            // opens preselected.
            if (!TextUtils.isEmpty(schoolUuid) && schoolUuid.equals(entity.getUuid()))
                chosenIndex=i;
        }
        if (values.size() > 0) {
            new MaterialDialog.Builder(this)
                    .title((CharSequence) "学校选择")
                    .items(values)
                    .itemsCallbackSingleChoice(chosenIndex, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            if (!TextUtils.isEmpty(text)) {
                                // Passing 5 clears only period and subject.
                                if (!text.equals(schoolButton.getText()))
                                    clearSelectionsFrom(5);
                                schoolButton.setText(text);
                                schoolUuid = uuids.get(position);
                            }
                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        } else ToastHelper.showShortToast("暂无该区县下的学校信息");
    }

    @Override
    public void showSchoolPeriodList(List<getSchoolPeriodListResp> list) {
        List<String> values = new ArrayList<>();
        final List<String> uuids = new ArrayList<>();
        int chosenIndex=-1;
        for (int i = 0; i < list.size(); i++) {
            getSchoolPeriodListResp entity = list.get(i);
            values.add(entity.getName());
            uuids.add(entity.getUuid());
            if (!TextUtils.isEmpty(periodCode) && periodCode.equals(entity.getUuid()))
                chosenIndex=i;
        }
        if (values.size() > 0) {
            new MaterialDialog.Builder(this)
                    .title((CharSequence) "学段选择")
                    .items(values)
                    .itemsCallbackSingleChoice(chosenIndex, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            if (!TextUtils.isEmpty(text)) {
                                // Passing 6 clears only the subject.
                                if (!text.equals(periodButton.getText()))
                                    clearSelectionsFrom(6);
                                periodButton.setText(text);
                                // The period's uuid is kept as periodCode and later sent both as
                                // the subject request's period code and in the transfer request.
                                periodCode = uuids.get(position);
                            }
                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        } else ToastHelper.showShortToast("暂无该学校下的学段信息");
    }

    @Override
    public void showPeriodSubjectList(List<GetPeriodSubjectListResp> list) {
        List<String> values = new ArrayList<>();
        final List<String> uuids = new ArrayList<>();
        int chosenIndex=-1;
        for (int i = 0; i < list.size(); i++) {
            GetPeriodSubjectListResp entity = list.get(i);
            values.add(entity.getName());
            uuids.add(entity.getUuid());
            if (!TextUtils.isEmpty(subjectCode) && subjectCode.equals(entity.getUuid()))
                chosenIndex=i;
        }
        if (values.size() > 0) {
            new MaterialDialog.Builder(this)
                    .title((CharSequence) "科目选择")
                    .items(values)
                    .itemsCallbackSingleChoice(chosenIndex, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            if (!TextUtils.isEmpty(text)) {
                                // 7 matches no case in clearSelectionsFrom, so choosing a new
                                // subject clears nothing; no level sits below it.
                                if (!text.equals(gradeButton.getText()))
                                    clearSelectionsFrom(7);
                                gradeButton.setText(text);
                                subjectCode = uuids.get(position);
                            }
                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        } else ToastHelper.showShortToast("暂无该学段下的科目信息");
    }

    // Resets the given selection level and every level below it (cases fall through on purpose)
    public void clearSelectionsFrom(int member) {
        // Example: member 4 enters at case 4 and runs on to the end, resetting school, period and
        // subject while province, city and district keep their values; 1 resets all six levels,
        // and any value above 6 resets nothing.
        switch (member) {
            case 1:
                provinceButton.setText("请选择");
                provinceCode = "";
            case 2:
                cityButton.setText("请选择");
                cityCode = "";
            case 3:
                areaButton.setText("请选择");
                districtCode = "";
            case 4:
                schoolButton.setText("请选择");
                schoolUuid = "";
            case 5:
                periodButton.setText("请选择");
                periodCode = "";
            case 6:
                gradeButton.setText("请选择");
                subjectCode = "";
        }
    }

    @Override
    public void onTransferSuccess() {
        // type 1 gets the join message, and any other value gets the transfer message.
        if(type==1)showTipDialog("加入成功！");
        else showTipDialog("您好！您已转校成功，快加入新学校的班级里管理您的学生吧~");

        SchoolChangedEvent schoolChangedEvent = new SchoolChangedEvent();
        // Posts a SchoolChangedEvent on the RxBus singleton for any subscriber that reacts to a
        // school change.
        RxBus.getInstance().post(schoolChangedEvent);

        // The cached login info is updated from the button texts, so the stored names are the ones
        // shown on screen; the codes are not written here, and setUserInfo puts the changed object
        // back.
        UserLoginResp userLoginResp = UserInfoManager.getInstance().getUserInfo();
        userLoginResp.setSchoolName(schoolButton.getText().toString());
        userLoginResp.setPeriodName(periodButton.getText().toString());
        userLoginResp.setSubjectName(gradeButton.getText().toString());
        UserInfoManager.getInstance().setUserInfo(userLoginResp);
        // Leaves the tip dialog up for 1.5 s, then opens TeacherMainActivity and finishes this
        // screen; observeOn(mainThread) is needed because the timer is subscribed on the io
        // scheduler, and starting an activity and finish belong on the main thread.
        io.reactivex.Observable.timer(1500L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        TeacherMainActivity.start(TeacherTransferActivity.this);
                        finish();
                    }
                });
    }

    @Override
    protected void initViews() {
        // Injects this activity through the activity component; presenter is used by every list
        // request and by the submit handler, so it must be set before any of them runs.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        // The layout holds the toolbar and all the buttons that initData looks up by id.
        return R.layout.fragment_teacher_info;
    }
}
