/*
 * Lets a user find and join a classroom by walking a chain of dependent choices: province, city,
 * district, school, period, grade, class and subject. Each button click checks that the parent
 * level's code is set, shows a loading dialog and hands a token-bearing request to the presenter.
 * The presenter answers through one show* callback per level, which opens a single-choice dialog
 * whose pick stores an id and, when the label changes, clears every level below through
 * clearSelectionsFrom. The eight code fields are the shared state that links clicks, dialogs and
 * the final join request sent from the toolbar menu. How the screen closes after the join depends
 * on the entry type passed to start.
 */
package com.dravania.xycp.ui.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.user.account.ClassInfoSelectContract;
import com.dravania.xycp.event.ClassroomChangedEvent;
import com.dravania.xycp.model.req.common.GetSubjectListReq;
import com.dravania.xycp.model.req.teacher.mine.JoinClassroomReq;
import com.dravania.xycp.model.req.user.classinfo.getDistrictListReq;
import com.dravania.xycp.model.req.user.classinfo.getGradeClassListReq;
import com.dravania.xycp.model.req.user.classinfo.getPeriodGradeListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolPeriodListReq;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.teacher.mine.GetTeacherMainInfoResp;
import com.dravania.xycp.model.resp.user.classinfo.getDistrictListResp;
import com.dravania.xycp.model.resp.user.classinfo.getGradeClassListResp;
import com.dravania.xycp.model.resp.user.classinfo.getPeriodGradeListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolPeriodListResp;
import com.dravania.xycp.presenter2.ClassInfoPresenter;
import com.dravania.xycp.ui.common.MainActivity;
import com.dravania.xycp.ui.teacher.common.TeacherMainActivity;
import com.dravania.xycp.utils.ToastHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 描述:不同用户角色的班级信息
 * 包名:com.dravania.xycp.ui.user
 */
public class TeacherClassInfoActivity extends BaseActivity<ClassInfoPresenter> implements ClassInfoSelectContract.ClassInfoSelectView {

    /** 进入本页面的方式*/
    int entryType;


    /** 省*/
    private Button provinceButton;
    /** 市*/
    private Button cityButton;
    /** 区县*/
    private Button areaButton;
    /** 学校*/
    private Button schoolButton;
    /** 学段*/
    private Button periodButton;
    /** 年级*/
    private Button gradeButton;
    /** 班级*/
    private Button classButton;
    /** 科目*/
    private Button subjectButton ;

    /** 省编码*/
    private  String provinceCode ;
    /** 市编码*/
    private  String cityCode ;
    /** 区县编码*/
    private  String districtCode ;
    /** 学校编码*/
    private  String schoolUuid ;
    /** 学段编码*/
    private  String periodCode ;
    /** 年级编码*/
    private  String gradeCode ;
    /** 班级编码*/
    private  String classUuid ;
    /** 科目编码*/
    private  String subjectUuid ;


    /** 跳转到本页面*/
    public static void start(Context context, int type) {
        // The int is stored under the "type" key, which initData reads back into entryType.
        Intent starter = new Intent(context, TeacherClassInfoActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        // A missing extra falls back to 2. The value decides whether the teacher's main info is
        // fetched (1) and what showError does after the join request (2 versus any other value).
        entryType = getIntent().getIntExtra("type", 2);
        setupToolbarCloseOnBack(toolbar,"查找班级");

        provinceButton = (Button) findViewById(R.id.user_teacher_class_info_provice);
        // throttleFirst passes the first click and drops any further clicks for 500 ms, so a
        // double tap cannot send two requests or stack two dialogs.
        com.jakewharton.rxbinding2.view.RxView.clicks(provinceButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showLoadingDialogWithCancel("数据加载中",false);
                getDistrictListReq req = new getDistrictListReq();
                // The province list is requested with a constant parent code rather than a
                // selected one, so this button has no prerequisite check.
                req.setParentCode("1");
                req.setToken(UserInfoManager.getInstance().getToken());
                // The presenter's reply arrives in showDistrictList.
                presenter.requestDistrictList(req);
            }
        });

        cityButton = (Button) findViewById(R.id.user_teacher_class_info_city);
        com.jakewharton.rxbinding2.view.RxView.clicks(cityButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The city list is keyed by the province code, so it is refused until provinceCode
                // is non-empty. TextUtils.isEmpty treats both null and "" as unset.
                if(TextUtils.isEmpty(provinceCode)){
                    ToastHelper.showShortToast("请先选择省份信息");
                }else{
                    showLoadingDialogWithCancel("数据加载中", false);
                    getDistrictListReq req = new getDistrictListReq();
                    req.setParentCode(provinceCode);
                    req.setToken(UserInfoManager.getInstance().getToken());
                    // This uses the same request type as the province button, but
                    // refreshDistrictList routes the reply to showRefreshedDistrictList, which
                    // opens the city dialog.
                    presenter.refreshDistrictList(req);
                }
            }
        });

        areaButton = (Button) findViewById(R.id.user_teacher_class_info_area);
        com.jakewharton.rxbinding2.view.RxView.clicks(areaButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(TextUtils.isEmpty(cityCode)){
                    ToastHelper.showShortToast("请先选择城市信息");
                }else{
                    showLoadingDialogWithCancel("数据加载中", false);
                    getDistrictListReq req = new getDistrictListReq();
                    req.setParentCode(cityCode);
                    req.setToken(UserInfoManager.getInstance().getToken());
                    // reloadDistrictList routes the reply to showReloadedDistrictList, the
                    // district dialog, keyed here by the selected city code.
                    presenter.reloadDistrictList(req);
                }
            }
        });

        schoolButton = (Button) findViewById(R.id.user_teacher_class_info_school);
        com.jakewharton.rxbinding2.view.RxView.clicks(schoolButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(TextUtils.isEmpty(districtCode)){
                    ToastHelper.showShortToast("请先选择地区信息");
                }else{
                    // 获取学校列表
                    showLoadingDialogWithCancel("数据加载中", false);
                    getSchoolListReq req = new getSchoolListReq();
                    req.setDistrictCode(districtCode);
                    req.setToken(UserInfoManager.getInstance().getToken());
                    // The reply arrives in showSchoolList.
                    presenter.requestSchoolList(req);
                }
            }
        });

        periodButton = (Button) findViewById(R.id.user_teacher_class_info_xueduan);
        com.jakewharton.rxbinding2.view.RxView.clicks(periodButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showLoadingDialogWithCancel("数据加载中",false);
                getSchoolPeriodListReq req = new getSchoolPeriodListReq();
                // Unlike the other levels, there is no emptiness check here, so schoolUuid is sent
                // as it stands, possibly null or "".
                req.setSchoolUuid(schoolUuid);
                req.setToken(UserInfoManager.getInstance().getToken());
                presenter.requestSchoolPeriodList(req);
            }
        });

        gradeButton = (Button) findViewById(R.id.user_teacher_class_info_grade);
        com.jakewharton.rxbinding2.view.RxView.clicks(gradeButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Grades depend on the chosen period, and the request also carries the school id
                // so the server can narrow the list to that school.
                if(TextUtils.isEmpty(periodCode)){
                    ToastHelper.showShortToast("请先选择学段信息");
                }else {
                    // 获取年级列表
                    showLoadingDialogWithCancel("数据加载中", false);
                    getPeriodGradeListReq req = new getPeriodGradeListReq();
                    req.setPeriodCode(periodCode);
                    req.setSchoolUuid(schoolUuid);
                    req.setToken(UserInfoManager.getInstance().getToken());
                    presenter.requestPeriodGradeList(req);
                }
            }
        });

        classButton = (Button) findViewById(R.id.user_teacher_class_info_class);
        com.jakewharton.rxbinding2.view.RxView.clicks(classButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Both school and grade must be set. The school is checked first, so with neither
                // set the user sees only the school message.
                if(TextUtils.isEmpty(schoolUuid)){
                    ToastHelper.showShortToast("请先选择学校信息");
                }else if(TextUtils.isEmpty(gradeCode)){
                    ToastHelper.showShortToast("请先选择年级信息");
                } else {
                    // 获取班级列表
                    showLoadingDialogWithCancel("数据加载中", false);
                    getGradeClassListReq req = new getGradeClassListReq();
                    req.setGradeCode(gradeCode);
                    req.setPeriodCode(periodCode);
                    // The school's uuid is passed as the request's school code.
                    req.setSchoolCode(schoolUuid);
                    req.setToken(UserInfoManager.getInstance().getToken());
                    presenter.requestGradeClassList(req);
                }
            }
        });

        subjectButton = (Button) findViewById(R.id.user_teacher_class_info_subject);
        com.jakewharton.rxbinding2.view.RxView.clicks(subjectButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // 获取科目信息
                if(TextUtils.isEmpty(classUuid)){
                    ToastHelper.showShortToast("请先选择班级信息");
                }else {
                    showLoadingDialogWithCancel("数据加载中", false);
                    GetSubjectListReq req = new GetSubjectListReq();
                    req.setGradeUuid(gradeCode);
                    req.setToken(UserInfoManager.getInstance().getToken());
                    presenter.requestSubjectList(req);
                }

            }
        });


        // 默认的省市
        provinceCode = "1489";
        cityCode = "1607" ;
        provinceButton.setText("山东省");
        cityButton.setText("临沂市");
        // 获取当前教师的主要信息
        if(entryType == 1) {
            presenter.requestMainInfo();
        }

    }


    /**
     * Each level whose code in the response is non-empty is copied into its field and label, and
     * its button is disabled so it cannot be changed. Empty levels keep their current values.
     * Example: a response with province and city codes but an empty district code locks the first
     * two buttons and leaves district and school open for choice. Lower levels are not cleared
     * here.
     */
    @Override
    public void showMainInfo(GetTeacherMainInfoResp resp){
       if(!TextUtils.isEmpty(resp.getProvinceCode())){
           provinceButton.setText(resp.getProvinceName());
           provinceCode = resp.getProvinceCode();
           provinceButton.setEnabled(false);
       }
        if(!TextUtils.isEmpty(resp.getCityCode())){
            cityButton.setText(resp.getCityName());
            cityCode = resp.getCityCode();
            cityButton.setEnabled(false);
        }
        if(!TextUtils.isEmpty(resp.getDistrictCode())){
            areaButton.setText(resp.getDistrictName());
            districtCode = resp.getDistrictCode();
            areaButton.setEnabled(false);
        }
        if(!TextUtils.isEmpty(resp.getSchoolUuid())){
            schoolButton.setText(resp.getSchoolName());
            schoolUuid = resp.getSchoolUuid();
            schoolButton.setEnabled(false);
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates the toolbar menu whose item triggers the join in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_user_info_add, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 申请加入班级
        joinClassroom();
        return super.onOptionsItemSelected(item);
    }




    @Override
    public void showDistrictList(final List<getDistrictListResp> districtList){
        List<String> list = new ArrayList<>();
        final List<String> ids = new ArrayList<>();
        int defaultSelection = -1 ;
        for(int i = 0 ; i< districtList.size() ;i++){

            getDistrictListResp item =  districtList.get(i);
            list.add(item.getName());
            ids.add(item.getUuid());

            // provinceCode is compared with each item's uuid, so the default code set in initData
            // preselects its entry when the server uses the same id.
            if(!TextUtils.isEmpty(provinceCode)&&provinceCode.equals(item.getUuid())){
                defaultSelection = i ;
            }
        }

        new MaterialDialog.Builder(this)
                .title("省份选择")
                .items(list)
                .itemsCallbackSingleChoice(defaultSelection, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // A pick is acted on only when its label text is non-empty.
                        if(!TextUtils.isEmpty(text)){
                            // Dependent levels are cleared only when the label actually changes.
                            // Re-picking the shown province keeps the city and everything below.
                            if(!text.equals(provinceButton.getText())){
                                // Level 2 starts the clearing at the city, so the city through the
                                // subject are reset before the new province is stored.
                                clearSelectionsFrom(2);
                            }
                            provinceButton.setText(text);
                            // Safe to index because ids was filled in the same loop and order as
                            // the names shown in the dialog.
                            provinceCode = ids.get(which);
                        }
                        // Returning true lets the dialog accept the chosen item.
                        return true;
                    }
                })
                .positiveText("确定")
                .negativeText("取消")
                .show();

    }

    @Override
    public void showRefreshedDistrictList(final List<getDistrictListResp> districtList){

        List<String> list = new ArrayList<>();
        final List<String> ids = new ArrayList<>();
        int defaultSelection = -1 ;

        for(int i = 0 ; i< districtList.size() ;i++){

            getDistrictListResp item = districtList.get(i);
            list.add(item.getName());
            ids.add(item.getUuid());

            if(!TextUtils.isEmpty(cityCode)&&cityCode.equals(item.getUuid())){
                defaultSelection = i ;
            }
        }

        // An empty list shows a toast instead of an empty dialog, and the stored selections stay
        // as they are.
        if(list.size() > 0) {
            new MaterialDialog.Builder(this)
                    .title("城市选择")
                    .items(list)
                    .itemsCallbackSingleChoice(defaultSelection, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (!TextUtils.isEmpty(text)) {
                                if (!text.equals(cityButton.getText())) {
                                    // Level 3 clears the district and everything below. The
                                    // province is kept.
                                    clearSelectionsFrom(3);
                                }
                                cityButton.setText(text);
                                cityCode = ids.get(which);
                            }
                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        }else{
            ToastHelper.showShortToast("暂无该省份下的城市信息");
        }
    }


    @Override
    public void showReloadedDistrictList(final List<getDistrictListResp> districtList){
        List<String> list = new ArrayList<>();
        final List<String> ids = new ArrayList<>();
        int defaultSelection = -1 ;
        for(int i = 0 ; i< districtList.size() ;i++){

            getDistrictListResp item = districtList.get(i);
            list.add(item.getName());
            ids.add(item.getUuid());

            if(!TextUtils.isEmpty(districtCode)&&districtCode.equals(item.getUuid())){
                defaultSelection = i ;
            }
        }

        if(list.size() > 0) {
            new MaterialDialog.Builder(this)
                    .title("区县选择")
                    .items(list)
                    .itemsCallbackSingleChoice(defaultSelection, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (!TextUtils.isEmpty(text)) {
                                if (!text.equals(areaButton.getText())) {
                                    // A new district clears the school and all later levels.
                                    clearSelectionsFrom(4);
                                }
                                areaButton.setText(text);
                                districtCode = ids.get(which);
                            }
                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        }else{
            ToastHelper.showShortToast("暂无该城市下的区县信息");
        }

    }

    @Override
    public void showSchoolList(final List<getSchoolListResp> getSchoolListRespList){
        List<String> list = new ArrayList<>();
        final List<String> ids = new ArrayList<>();
        int defaultSelection = -1 ;
        for(int i = 0 ; i< getSchoolListRespList.size() ;i++){

            getSchoolListResp item = getSchoolListRespList.get(i);
            list.add(item.getName());
            ids.add(item.getUuid());

            if(!TextUtils.isEmpty(schoolUuid)&&schoolUuid.equals(item.getUuid())){
                defaultSelection = i ;
            }
        }

        if(list.size() > 0) {
            new MaterialDialog.Builder(this)
                    .title("学校选择")
                    .items(list)
                    .itemsCallbackSingleChoice(defaultSelection, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                            if (!TextUtils.isEmpty(text)) {
                                if (!text.equals(schoolButton.getText())) {
                                    // A new school clears the period, grade, class and subject,
                                    // because each of them was loaded for the old school.
                                    clearSelectionsFrom(5);
                                }
                                schoolButton.setText(text);
                                schoolUuid = ids.get(which);
                            }

                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        } else{
            ToastHelper.showShortToast("暂无该区县下的学校信息");
        }
    }


    @Override
    public void showSchoolPeriodList( List<getSchoolPeriodListResp> getSchoolPeriodListRespList){
        List<String> list = new ArrayList<>();
        final List<String> ids = new ArrayList<>();
        int defaultSelection = -1 ;
        for(int i = 0 ; i< getSchoolPeriodListRespList.size() ;i++){

            getSchoolPeriodListResp item = getSchoolPeriodListRespList.get(i);
            list.add(item.getName());
            ids.add(item.getUuid());

            if(!TextUtils.isEmpty(periodCode)&&periodCode.equals(item.getUuid())){
                defaultSelection = i ;
            }
        }
        if(list.size() > 0) {
            new MaterialDialog.Builder(this)
                    .title("学段选择")
                    .items(list)
                    .itemsCallbackSingleChoice(defaultSelection, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                            if (!TextUtils.isEmpty(text)) {
                                if (!text.equals(periodButton.getText())) {
                                    // A new period clears the grade, class and subject.
                                    clearSelectionsFrom(6);
                                }
                                periodButton.setText(text);
                                periodCode = ids.get(which);
                            }

                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        } else{
            ToastHelper.showShortToast("暂无该学校下的学段信息");
        }
    }

    @Override
    public void showPeriodGradeList( List<getPeriodGradeListResp> getPeriodGradeListRespList){
        List<String> list = new ArrayList<>();
        final List<String> ids = new ArrayList<>();
        int defaultSelection = -1 ;

        for(int i = 0 ; i< getPeriodGradeListRespList.size() ;i++){

            getPeriodGradeListResp item = getPeriodGradeListRespList.get(i);
            list.add(item.getName());
            ids.add(item.getUuid());

            if(!TextUtils.isEmpty(gradeCode)&&gradeCode.equals(item.getUuid())){
                defaultSelection = i ;
            }
        }

        if(list.size() > 0) {
            new MaterialDialog.Builder(this)
                    .title("年级选择")
                    .items(list)
                    .itemsCallbackSingleChoice(defaultSelection, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                            if (!TextUtils.isEmpty(text)) {
                                if (!text.equals(gradeButton.getText())) {
                                    // A new grade clears the class and subject.
                                    clearSelectionsFrom(7);
                                }
                                gradeButton.setText(text);
                                gradeCode = ids.get(which);
                            }

                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        } else{
            ToastHelper.showShortToast("暂无该学段下的年级信息");
        }
    }


    @Override
    public void showGradeClassList(List<getGradeClassListResp> getGradeClassListRespList){
        List<String> list = new ArrayList<>();
        final List<String> ids = new ArrayList<>();
        int defaultSelection = -1 ;

        for(int i = 0 ; i< getGradeClassListRespList.size() ;i++){

            getGradeClassListResp item = getGradeClassListRespList.get(i);
            list.add(item.getName());
            ids.add(item.getUuid());

            if(!TextUtils.isEmpty(classUuid)&&classUuid.equals(item.getUuid())){
                defaultSelection = i ;
            }
        }

        if(list.size() > 0) {
            new MaterialDialog.Builder(this)
                    .title("班级选择")
                    .items(list)
                    .itemsCallbackSingleChoice(defaultSelection, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                            if (!TextUtils.isEmpty(text)) {
                                if (!text.equals(classButton.getText())) {
                                    // A new class clears only the subject, level 8.
                                    clearSelectionsFrom(8);
                                }
                                classButton.setText(text);
                                classUuid = ids.get(which);
                            }

                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        } else{
            ToastHelper.showShortToast("暂无该年级下的班级信息");
        }
    }

    @Override
    public void showSubjectList(List<GetSubjectListResp> getSubjectListRespList){
        List<String> list = new ArrayList<>();
        final List<String> ids = new ArrayList<>();
        int defaultSelection = -1 ;

        for(int i = 0 ; i< getSubjectListRespList.size() ;i++){

            GetSubjectListResp item = getSubjectListRespList.get(i);
            list.add(item.getName());
            ids.add(item.getUuid());

            if(!TextUtils.isEmpty(subjectUuid)&&subjectUuid.equals(item.getUuid())){
                defaultSelection = i ;
            }
        }

        if(list.size() > 0) {
            new MaterialDialog.Builder(this)
                    .title("科目信息选择")
                    .items(list)
                    .itemsCallbackSingleChoice(defaultSelection, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                            if (!TextUtils.isEmpty(text)) {
                                if (!text.equals(classButton.getText())) {
                                    clearSelectionsFrom(8);
                                }
                                subjectButton.setText(text);
                                // joinClassroom refuses to run while this is empty.
                                subjectUuid = ids.get(which);
                            }

                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        } else{
            ToastHelper.showShortToast("暂无授课信息列表");
        }
    }

    /**
     * 从指定级别开始，依次清空该级别及其之后的所有选择
     * @param level：区域选择的级别
     */
    public void clearSelectionsFrom(int level){


        // No case except 8 ends in break, so execution falls through from the entry level to the
        // subject. Every level at or below the given one is reset to "请选择" with an empty code.
        // Example: level 4 clears the school, period, grade, class and subject, and leaves the
        // province, city and district untouched.
        switch (level){

            // 清空省份信息
            case 1:
                provinceButton.setText("请选择");
                provinceCode = "";

            // 清空城市信息
            case 2:
                cityButton.setText("请选择");
                cityCode = "";

            // 清空地区信息
            case 3:
                areaButton.setText("请选择");
                districtCode = "";

            // 清空学校信息
            case 4:
                schoolButton.setText("请选择");
                schoolUuid = "";

            // 清空学段信息
            case 5:
                periodButton.setText("请选择");
                periodCode = "";

            // 清空年级信息
            case 6:
                gradeButton.setText("请选择");
                gradeCode = "";

            // 清空班级信息
            case 7:
                classButton.setText("请选择");
                classUuid = "";

            // 清空科目信息
            case 8:
                subjectButton.setText("请选择");
                subjectUuid = "";
                // The subject is the last level, so the fall-through chain stops here.
                break;

            // Levels outside 1 to 8 change nothing.
            default:
                break;
        }

    }


    /**
     * Handles the outcome of the join request, and its behaviour depends on entryType.
     */
    @Override
    public void showError(int code, String message) {

        // With entry type 2, only codes 1 and 0 lead anywhere. Any other code changes nothing
        // visible here.
        if(entryType == 2){
            if(code==1||code==0) {
                showTipDialog(message);
                // The 1500 ms timer lets the tip stay visible before navigating. observeOn moves
                // the callback to the main thread so starting activities and finishing are done
                // there.
                Observable.timer(1500, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object aLong) throws Exception {
                        Intent intent = null;
                        // The user type picks the destination: type 1 opens MainActivity and type
                        // 3 opens TeacherMainActivity. Any other type simply closes this screen.
                        if(1==UserInfoManager.getInstance().getUserInfo().getType()) {
                            intent = new Intent(TeacherClassInfoActivity.this, MainActivity.class);
                        } else if(3==UserInfoManager.getInstance().getUserInfo().getType()) {
                            intent = new Intent(TeacherClassInfoActivity.this, TeacherMainActivity.class);

                        }
                        if(intent == null) {
                            finish();
                            return;
                        }
                        // NEW_TASK with CLEAR_TASK clears the existing task, so the main screen
                        // becomes its root and Back cannot return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // Tells the opened main screen, through the "ischeckupdate" extra, to run
                        // its update check.
                        intent.putExtra("ischeckupdate", true);
                        startActivity(intent);

                        finish();
                        // Sets the exit animation for this screen's closing transition.
                        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
                    }
                });
            }
        }else{
            // For every entry type other than 2, whatever the code, RxBus subscribers are sent a
            // ClassroomChangedEvent and the tip is shown.
            ClassroomChangedEvent e = new ClassroomChangedEvent();
            RxBus.getInstance().post(e);
            showTipDialog(message);
            Observable.timer(1500, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object aLong) throws Exception {

                    // Result code 1000 reaches the caller only if it started this screen for a
                    // result. start() itself uses plain startActivity.
                    setResult(1000);
                    finish();
                }
            });
        }

    }

    /**
     * Sends the join request built from the chosen class and subject. The outcome comes back
     * through showError.
     */
    private void joinClassroom() {

        // The class is checked before the subject, so with both missing only the class message
        // appears.
        if(TextUtils.isEmpty(classUuid)){
            ToastHelper.showShortToast("班级信息不完整");
        } else if(TextUtils.isEmpty(subjectUuid)){
            ToastHelper.showShortToast("授课信息必须选择");
        } else{
            showLoadingDialog("加入中");
            JoinClassroomReq req = new JoinClassroomReq();
            req.setClassUuid(classUuid);
            // The request type is the constant 1, and the chosen subject uuid is sent as the
            // subject code.
            req.setType(1);
            req.setSubjectCode(subjectUuid);
            req.setToken(UserInfoManager.getInstance().getToken());

            presenter.requestJoinClassroom(req);
        }

    }


    /**
     * Returns a single space in place of a null or empty string, and returns any other value
     * unchanged.
     */
    public String blankIfEmpty(String argument){

        if (TextUtils.isEmpty(argument)){
            return " ";
        }

        return argument;
    }

    @Override
    protected void initViews() {
        // Runs this activity's dependency injection. It must happen before the click handlers
        // wired in initData call into the presenter.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout that holds the tool_bar and the eight selection buttons looked up in
        // initData.
        return R.layout.activity_teacher_class_info;
    }

}
