/*
 * Runs a cascading picker in which the user chooses, in turn, a province, city, area, school,
 * period, grade and class, then asks the presenter to join the chosen class. Each button click
 * checks that the level above is filled, builds a request holding that parent code and the user's
 * token, and hands it to the injected presenter. The presenter answers through one of the
 * show*List callbacks, each of which opens a single-choice dialog. A selection there stores the
 * item's uuid and clears every lower level through resetFromLevel. Results and failures return
 * through showError, which either routes to a main screen or finishes with a result, depending on
 * the "type" extra.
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
import com.dravania.xycp.user.account.ClassInfoQueryContract;
import com.dravania.xycp.event.EmptyEventI;
import com.dravania.xycp.model.req.teacher.mine.JoinClassroomReq;
import com.dravania.xycp.model.req.user.classinfo.getDistrictListReq;
import com.dravania.xycp.model.req.user.classinfo.getGradeClassListReq;
import com.dravania.xycp.model.req.user.classinfo.getPeriodGradeListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolPeriodListReq;
import com.dravania.xycp.model.resp.user.classinfo.getDistrictListResp;
import com.dravania.xycp.model.resp.user.classinfo.getGradeClassListResp;
import com.dravania.xycp.model.resp.user.classinfo.getPeriodGradeListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolPeriodListResp;
import com.dravania.xycp.presenter2.ClassInfoPresenter2;
import com.dravania.xycp.ui.common.MainActivity;
import com.dravania.xycp.ui.teacher.common.TeacherMainActivity;
import com.dravania.xycp.utils.ToastHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UserClassInfoActivity extends BaseActivity<ClassInfoPresenter2> implements ClassInfoQueryContract.ClassInfoQueryView {

    /**
     * One button per level of the cascade; each shows the chosen name, or the placeholder written
     * by resetFromLevel, and opens that level's picker when clicked.
     */
    private Button provinceButton;
    private Button cityButton;
    private Button areaButton;
    private Button schoolButton;
    private Button periodButton;
    private Button gradeButton;
    private Button classButton;

    /**
     * Copied from the "type" extra in initData, defaulting to 1; only showError reads it, and it
     * picks the value 2 path or the other path.
     */
    int requestType;

    /**
     * Uuid of the chosen item at each level; an empty string means nothing is chosen. Each is set
     * only together with its button's text, in a dialog callback or in resetFromLevel, so text and
     * code stay paired.
     */
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    private String schoolUuid;
    private String periodCode;
    private String gradeCode;
    private String classUuid;

    /**
     * Launches the screen with the given type in the "type" extra, which initData reads back into
     * requestType.
     */
    public static void start(Context context,int type) {
        Intent intent = new Intent(context, UserClassInfoActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * Province-level callback: turns the returned districts into a picker. Unlike the lower
     * levels, it opens the dialog even when the list is empty.
     */
    @Override
    public void showDistrictList(List<getDistrictListResp> baseResponse) {
        // Parallel lists: keys holds display names and values holds uuids at the same index, so
        // the dialog's chosen position maps straight to a uuid.
        final List<String> keys = new ArrayList<>();
        final List<String> values = new ArrayList<>();
        // Stays -1, meaning no preselected row, unless the stored code matches an item. If two
        // items share the uuid, the later index wins because the loop keeps overwriting.
        int selectId = -1;
        for (int i = 0; i < baseResponse.size(); i++) {
            getDistrictListResp item = baseResponse.get(i);
            keys.add(item.getName());
            values.add(item.getUuid());

            if (!TextUtils.isEmpty(provinceCode) && provinceCode.equals(item.getUuid())) {
                selectId = i;
            }

        }
        // The single-choice callback fires as the user picks a row, and returning true lets that
        // choice be applied.
        new MaterialDialog.Builder(this)
                .title("省份选择")
                .items(keys)
                .itemsCallbackSingleChoice(selectId, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // An empty label is ignored, so the stored code and button keep their
                        // previous values.
                        if (!TextUtils.isEmpty(text)) {
                            // Comparing the label with the button text finds a real change.
                            // Reselecting the same province keeps the lower levels, while a new
                            // one, or any pick while the placeholder shows, clears city through
                            // class.
                            if (!text.equals(provinceButton.getText())) {
                                //当发生变更时候重置级联下的所有信息
                                resetFromLevel(2);
                            }
                            provinceButton.setText(text);
                            // Index which comes from the same order as keys, so values.get(which)
                            // is the uuid of the tapped name.
                            provinceCode = values.get(which);
                        }
                        return true;
                    }
                })
                .positiveText("确定")
                .negativeText("取消")
                .show();
    }

    /**
     * City-level callback, reached after the city button requested districts under provinceCode;
     * it preselects the current cityCode when present.
     */
    @Override
    public void showRefreshedDistrictList(List<getDistrictListResp> baseResponse) {
        final List<String> keys = new ArrayList<>();
        final List<String> values = new ArrayList<>();

        int selectId = -1;
        for (int i = 0; i < baseResponse.size(); i++) {
            getDistrictListResp item = baseResponse.get(i);
            keys.add(item.getName());
            values.add(item.getUuid());

            if (!TextUtils.isEmpty(cityCode) && cityCode.equals(item.getUuid())) {
                selectId = i;
            }

        }
        // An empty result shows a toast instead of an empty dialog, and the current city selection
        // stays as it was.
        if (keys.size() > 0) {
            new MaterialDialog.Builder(this)
                    .title("城市选择")
                    .items(keys)
                    .itemsCallbackSingleChoice(selectId, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (!TextUtils.isEmpty(text)) {
                                if (!text.equals(cityButton.getText())) {
                                    //当发生变更时候重置级联下的所有信息
                                    resetFromLevel(3);
                                }

                                cityButton.setText(text);
                                cityCode = values.get(which);
                            }
                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        } else {
            ToastHelper.showShortToast("暂无该省份下的城市信息");
        }
    }

    /**
     * Area-level callback for districts under cityCode; it follows the same pattern, and a changed
     * area clears from school (level 4) down.
     */
    @Override
    public void showReloadedDistrictList(List<getDistrictListResp> baseResponse) {

        final List<String> keys = new ArrayList<>();
        final List<String> values = new ArrayList<>();

        int selectId = -1;
        for (int i = 0; i < baseResponse.size(); i++) {
            getDistrictListResp item = baseResponse.get(i);
            keys.add(item.getName());
            values.add(item.getUuid());

            if (!TextUtils.isEmpty(areaCode) && areaCode.equals(item.getUuid())) {
                selectId = i;
            }

        }

        if (keys.size() > 0) {
            new MaterialDialog.Builder(this)
                    .title("区县选择")
                    .items(keys)
                    .itemsCallbackSingleChoice(selectId, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (!TextUtils.isEmpty(text)) {
                                if (!text.equals(areaButton.getText())) {
                                    //当发生变更时候重置级联下的所有信息
                                    resetFromLevel(4);
                                }
                                areaButton.setText(text);
                                areaCode = values.get(which);
                            }
                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        } else {
            ToastHelper.showShortToast("暂无该城市下的区县信息");
        }
    }

    /**
     * School-level callback: lists schools for the chosen area, and a changed school clears
     * period, grade and class through level 5.
     */
    @Override
    public void showSchoolList(List<getSchoolListResp> baseResponse) {
        final List<String> keys = new ArrayList<>();
        final List<String> values = new ArrayList<>();

        int selectId = -1;

        for (int i = 0; i < baseResponse.size(); i++) {
            getSchoolListResp item = baseResponse.get(i);
            keys.add(item.getName());
            values.add(item.getUuid());

            if (!TextUtils.isEmpty(schoolUuid) && schoolUuid.equals(item.getUuid())) {
                selectId = i;
            }
        }

        if (keys.size() > 0) {
            new MaterialDialog.Builder(this)
                    .title("学校选择")
                    .items(keys)
                    .itemsCallbackSingleChoice(selectId, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (!TextUtils.isEmpty(text)) {
                                if (!text.equals(schoolButton.getText())) {
                                    //当发生变更时候重置级联下的所有信息
                                    resetFromLevel(5);
                                }
                                schoolButton.setText(text);
                                schoolUuid = values.get(which);
                            }
                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        } else {
            ToastHelper.showShortToast("暂无该区县下的学校信息");
        }
    }

    /**
     * Period-level callback: lists the periods of schoolUuid, and a change clears grade and class
     * through level 6.
     */
    @Override
    public void showSchoolPeriodList(List<getSchoolPeriodListResp> baseResponse) {
        final List<String> keys = new ArrayList<>();
        final List<String> values = new ArrayList<>();

        int selectId = -1;

        for (int i = 0; i < baseResponse.size(); i++) {
            getSchoolPeriodListResp item = baseResponse.get(i);
            keys.add(item.getName());
            values.add(item.getUuid());

            if (!TextUtils.isEmpty(periodCode) && periodCode.equals(item.getUuid())) {
                selectId = i;
            }
        }

        if (keys.size() > 0) {
            new MaterialDialog.Builder(this)
                    .title("学段选择")
                    .items(keys)
                    .itemsCallbackSingleChoice(selectId, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (!TextUtils.isEmpty(text)) {
                                if (!text.equals(periodButton.getText())) {
                                    //当发生变更时候重置级联下的所有信息
                                    resetFromLevel(6);
                                }
                                periodButton.setText(text);
                                periodCode = values.get(which);
                            }
                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        } else {
            ToastHelper.showShortToast("暂无该学校下的学段信息");
        }
    }

    /**
     * Grade-level callback: lists grades for the chosen period and school, and a change clears
     * only the class through level 7.
     */
    @Override
    public void showPeriodGradeList(List<getPeriodGradeListResp> baseResponse) {
        final List<String> keys = new ArrayList<>();
        final List<String> values = new ArrayList<>();

        int selectId = -1;

        for (int i = 0; i < baseResponse.size(); i++) {
            getPeriodGradeListResp item = baseResponse.get(i);
            keys.add(item.getName());
            values.add(item.getUuid());

            if (!TextUtils.isEmpty(gradeCode) && gradeCode.equals(item.getUuid())) {
                selectId = i;
            }
        }

        if (keys.size() > 0) {
            new MaterialDialog.Builder(this)
                    .title("年级选择")
                    .items(keys)
                    .itemsCallbackSingleChoice(selectId, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (!TextUtils.isEmpty(text)) {
                                if (!text.equals(gradeButton.getText())) {
                                    //当发生变更时候重置级联下的所有信息
                                    resetFromLevel(7);
                                }
                                gradeButton.setText(text);
                                gradeCode = values.get(which);
                            }
                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        } else {
            ToastHelper.showShortToast("暂无该学段下的年级信息");
        }
    }

    /**
     * Class-level callback: the chosen class uuid is what joinClass later sends.
     */
    @Override
    public void showGradeClassList(List<getGradeClassListResp> baseResponse) {
        final List<String> keys = new ArrayList<>();
        final List<String> values = new ArrayList<>();

        int selectId = -1;

        for (int i = 0; i < baseResponse.size(); i++) {
            getGradeClassListResp item = baseResponse.get(i);
            keys.add(item.getName());
            values.add(item.getUuid());

            if (!TextUtils.isEmpty(classUuid) && classUuid.equals(item.getUuid())) {
                selectId = i;
            }
        }

        if (keys.size() > 0) {
            new MaterialDialog.Builder(this)
                    .title("班级选择")
                    .items(keys)
                    .itemsCallbackSingleChoice(selectId, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (!TextUtils.isEmpty(text)) {
                                if (!text.equals(classButton.getText())) {
                                    //当发生变更时候重置级联下的所有信息
                                    resetFromLevel(7);
                                }
                                classButton.setText(text);
                                classUuid = values.get(which);
                            }
                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();

        } else {
            ToastHelper.showShortToast("暂无该年级下的班级信息");
        }
    }

    /**
     * Common exit after a presenter call. The outcome depends on requestType and, when that is 2,
     * on errorType; when requestType is 2 and errorType is anything other than 0 or 1, nothing
     * happens.
     */
    @Override
    public void showError(int errorType, String msg) {

        if (requestType == 2) {
            if (errorType == 0 || errorType == 1) {
                // The message is shown first, and the 1500 ms timer below gives the user time to
                // read it before the screen changes.
                showMessageDialog(msg);
                // The timer runs on the io scheduler and delivers on the Android main thread,
                // which startActivity, finish and the transition call need.
                Observable.timer(1500, TimeUnit.MILLISECONDS)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.functions.Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                Intent intent = null;
                                // User type 1 goes to MainActivity and type 3 to
                                // TeacherMainActivity; any other type leaves intent null, and the
                                // screen just finishes.
                                if (1 == UserInfoManager.getInstance().getUserInfo().getType()) {
                                    intent = new Intent(UserClassInfoActivity.this, MainActivity.class);
                                } else if (3 == UserInfoManager.getInstance().getUserInfo().getType()) {
                                    intent = new Intent(UserClassInfoActivity.this, TeacherMainActivity.class);
                                }
                                if (intent == null) {
                                    finish();
                                    return;
                                }
                                // NEW_TASK together with CLEAR_TASK starts the main screen as the
                                // root of a fresh task and drops this screen and everything under
                                // it from the back stack.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra("ischeckupdate", true);
                                startActivity(intent);
                                finish();
                                overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
                            }
                        });
            }
        } else {

            // On this path an EmptyEventI is posted on RxBus so that subscribers elsewhere can
            // react, before the message shows and the screen returns result code 1000 after 1500
            // ms.
            EmptyEventI event = new EmptyEventI();
            RxBus.getInstance().post(event);
            showMessageDialog(msg);
            Observable.timer(1500, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            setResult(1000);
                            finish();
                        }
                    });
        }
    }

    /**
     * Clears the given level and every level below it, which works by deliberate fall-through with
     * no break statements. For example, level 4 resets school, period, grade and class (four
     * buttons and four codes) and leaves province, city and area alone. Levels outside 1 to 7
     * match no case and change nothing.
     */
    public void resetFromLevel(int level) {
        switch (level) {
            // Level 1 is the only case that clears the province; no dialog in this class calls it.
            case 1:
                provinceButton.setText("请选择");
                provinceCode = "";
            case 2:
                cityButton.setText("请选择");
                cityCode = "";
            case 3:
                areaButton.setText("请选择");
                areaCode = "";
            case 4:
                schoolButton.setText("请选择");
                schoolUuid = "";
            case 5:
                periodButton.setText("请选择");
                periodCode = "";
            case 6:
                gradeButton.setText("请选择");
                gradeCode = "";
            case 7:
                classButton.setText("请选择");
                classUuid = "";
        }
    }

    /**
     * Reads the launch type, sets up the toolbar and binds a throttled click handler to each
     * level's button. It ends by presetting a default province and city.
     */
    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        requestType = getIntent().getIntExtra("type",1);
        setupToolbarCloseOnBack(toolbar, "查找班级");

        provinceButton = (Button) findViewById(R.id.user_class_info_provice);
        // throttleFirst passes the first click and drops any more within 500 ms, so a double tap
        // sends one request and opens one dialog.
        com.jakewharton.rxbinding2.view.RxView.clicks(provinceButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showLoadingDialogWithCancel("数据加载中",false);
                        getDistrictListReq request = new getDistrictListReq();
                        // The province list is the only level requested with a fixed parent code;
                        // each lower level sends the code chosen one level above.
                        request.setParentCode("1");
                        request.setToken(UserInfoManager.getInstance().getToken());
                        presenter.requestDistrictList(request);
                    }
                });

        cityButton = (Button) findViewById(R.id.user_class_info_city);
        com.jakewharton.rxbinding2.view.RxView.clicks(cityButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Each lower level checks its parent code first and shows a toast instead
                        // of sending a request when the parent is unset.
                        if (TextUtils.isEmpty(provinceCode)) {
                            ToastHelper.showShortToast("请先选择省份信息");
                        } else {
                            showLoadingDialogWithCancel("数据加载中",false);
                            getDistrictListReq request = new getDistrictListReq();
                            request.setParentCode(provinceCode);
                            request.setToken(UserInfoManager.getInstance().getToken());
                            // Cities and areas use the same request type as provinces, but go
                            // through refreshDistrictList and reloadDistrictList so the answers
                            // reach different callbacks (showRefreshedDistrictList and
                            // showReloadedDistrictList).
                            presenter.refreshDistrictList(request);
                        }
                    }
                });

        areaButton = (Button) findViewById(R.id.user_class_info_area);
        com.jakewharton.rxbinding2.view.RxView.clicks(areaButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (TextUtils.isEmpty(cityCode)) {
                            ToastHelper.showShortToast("请先选择城市信息");
                        } else {
                            showLoadingDialogWithCancel("数据加载中",false);
                            getDistrictListReq request = new getDistrictListReq();
                            request.setParentCode(cityCode);
                            request.setToken(UserInfoManager.getInstance().getToken());
                            presenter.reloadDistrictList(request);
                        }
                    }
                });

        schoolButton = (Button) findViewById(R.id.user_class_info_school);
        com.jakewharton.rxbinding2.view.RxView.clicks(schoolButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (TextUtils.isEmpty(areaCode)) {
                            ToastHelper.showShortToast("请先选择地区信息");
                        } else {
                            showLoadingDialogWithCancel("数据加载中",false);
                            getSchoolListReq request = new getSchoolListReq();
                            request.setDistrictCode(areaCode);
                            request.setToken(UserInfoManager.getInstance().getToken());
                            presenter.requestSchoolList(request);
                        }
                    }
                });

        periodButton = (Button) findViewById(R.id.user_class_info_xueduan);
        com.jakewharton.rxbinding2.view.RxView.clicks(periodButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // This handler sends schoolUuid without an emptiness check, so the request
                        // is built even when no school is chosen.
                        showLoadingDialogWithCancel("数据加载中",false);
                        getSchoolPeriodListReq request = new getSchoolPeriodListReq();
                        request.setSchoolUuid(schoolUuid);
                        request.setToken(UserInfoManager.getInstance().getToken());
                        presenter.requestSchoolPeriodList(request);
                    }
                });

        gradeButton = (Button) findViewById(R.id.user_class_info_grade);
        com.jakewharton.rxbinding2.view.RxView.clicks(gradeButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (TextUtils.isEmpty(periodCode)) {
                            ToastHelper.showShortToast("请先选择学段信息");
                        } else {
                            showLoadingDialogWithCancel("数据加载中",false);
                            getPeriodGradeListReq request = new getPeriodGradeListReq();
                            request.setPeriodCode(periodCode);
                            // Grades are requested by period and school together, so the school
                            // uuid travels with the period code.
                            request.setSchoolUuid(schoolUuid);
                            request.setToken(UserInfoManager.getInstance().getToken());
                            presenter.requestPeriodGradeList(request);
                        }
                    }
                });

        classButton = (Button) findViewById(R.id.user_class_info_class);
        com.jakewharton.rxbinding2.view.RxView.clicks(classButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        // A non-empty gradeCode also implies a period, because changing the period
                        // resets the grade through resetFromLevel. That is why only school and
                        // grade are checked here.
                        if (TextUtils.isEmpty(schoolUuid)) {
                            ToastHelper.showShortToast("请先选择学校信息");
                        } else if (TextUtils.isEmpty(gradeCode)) {
                            ToastHelper.showShortToast("请先选择年级信息");
                        } else {
                            showLoadingDialogWithCancel("数据加载中",false);
                            getGradeClassListReq request = new getGradeClassListReq();
                            request.setGradeCode(gradeCode);
                            request.setPeriodCode(periodCode);
                            // The school uuid is sent in the field set by setSchoolCode.
                            request.setSchoolCode(schoolUuid);
                            request.setToken(UserInfoManager.getInstance().getToken());
                            presenter.requestGradeClassList(request);
                        }
                    }
                });

        // A default province and city are preset, code and label together, so the user can start
        // at the area button. These values survive until a different province or city is picked.
        provinceButton.setText("山东省");
        provinceCode = "1489";
        cityButton.setText("临沂市");
        cityCode = "1607";

    }

    /**
     * Supplies the layout that BaseActivity inflates; findViewById in initData relies on its view
     * ids.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_class_info;
    }

    /**
     * Injects dependencies through the activity component; this is how the presenter field used by
     * every click handler and joinClass gets filled.
     */
    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    /**
     * Inflates the menu that holds the join action.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_user_info_add, menu);
        return true;
    }

    /**
     * Every item that reaches this method triggers joinClass, whatever its id, and then the base
     * handling still runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        joinClass();
        return super.onOptionsItemSelected(item);
    }

    /**
     * 加入班级
     */
    private void joinClass() {
        // Joining needs only classUuid. Because of the reset cascade, a class uuid can exist only
        // while the levels above it are still set.
        if (TextUtils.isEmpty(classUuid)) {
            ToastHelper.showShortToast("班级信息不完整");
        } else {
            // A loading dialog is shown before the request; the result comes back through the
            // presenter, and showError handles the follow-up.
            showLoadingDialog("加入中");
            JoinClassroomReq request = new JoinClassroomReq();
            request.setClassUuid(classUuid);
            request.setType(1);
            request.setToken(UserInfoManager.getInstance().getToken());
            presenter.requestJoinClassroom(request);
        }
    }

    /**
     * Returns a single space for null or empty input and the input itself otherwise.
     */
    public String blankToSpace(String des) {
        if (TextUtils.isEmpty(des))
            return " ";
        else
            return des;
    }


}
