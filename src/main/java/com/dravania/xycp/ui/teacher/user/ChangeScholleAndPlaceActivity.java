/*
 * Lets a user pick a province, city, county and school in that order and hands the choice back to
 * the caller as an activity result. Each of the four buttons requests options for its level
 * through the presenter, using the uuid chosen one level up as the parent or district code. The
 * list callbacks show a single-choice dialog that writes the picked name onto the button and the
 * uuid into a field. Picking a different value clears the levels below it. The confirm button
 * checks that all four uuids are set, then returns names and uuids with result code 1001.
 */
package com.dravania.xycp.ui.teacher.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.SchoolSelectContract;
import com.dravania.xycp.model.req.user.classinfo.getDistrictListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolListReq;
import com.dravania.xycp.model.resp.user.GetUserDetailsInfoResp;
import com.dravania.xycp.model.resp.user.classinfo.getDistrictListResp;
import com.dravania.xycp.model.resp.user.classinfo.getPeriodGradeListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolPeriodListResp;
import com.dravania.xycp.presenter.teacher.mine.ClassInfoPresenter;
import com.dravania.xycp.utils.ToastHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

/**
 * Acts as the view for ClassInfoPresenter, but only the district and school list callbacks do
 * work; the user detail, period and grade callbacks are empty.
 */
public class ChangeScholleAndPlaceActivity extends BaseActivity<ClassInfoPresenter> implements SchoolSelectContract.SchoolSelectView,
        View.OnClickListener {
    private Button proviceBtn;
    private Button cityBtn;
    private Button areaBtn;
    private Button schoolBtn;
    /**
     * Uuids of the current picks, one per level; an empty or null value means that level has no
     * choice yet, which blocks the level below it and the confirm step.
     */
    private String proviceUuid;
    private String cityUuid;
    private String areaUuid;
    private String schoolUuid;
    TextView searchSchoolView;


    /**
     * Opens the picker with the caller's current picks through startActivityForResult with request
     * code 1001. The incoming name keys (proviceBtn, cityBtn, areaBtn, schoolBtn) differ from the
     * outgoing proviceName-style keys set in onClick.
     */
    public static void start(Activity context, String proviceUuid, String proviceName, String cityUuid, String cityName,
                             String areaUuid, String areaName, String schoolUuid, String schoolName) {
        Intent intent = new Intent(context, ChangeScholleAndPlaceActivity.class);
        intent.putExtra("proviceUuid", proviceUuid);
        intent.putExtra("proviceBtn", proviceName);
        intent.putExtra("cityUuid", cityUuid);
        intent.putExtra("cityBtn", cityName);
        intent.putExtra("areaUuid", areaUuid);
        intent.putExtra("areaBtn", areaName);
        intent.putExtra("schoolUuid", schoolUuid);
        intent.putExtra("schoolBtn", schoolName);
        context.startActivityForResult(intent, 1001);
    }

    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(toolbar, "修改信息");

        proviceBtn = (Button) findViewById(R.id.user_teacher_class_info_provice);
        // throttleFirst keeps only the first click in each 500 ms window, so a double tap sends
        // one request. Provinces need no prior choice, so this handler has no guard.
        RxView.clicks(proviceBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showLoadingDialogWithCancel("数据加载中", false);
                //加载省份信息
                getDistrictListReq getDistrictListReq = new getDistrictListReq();
                // Unlike the lower levels, the parent code here is the fixed value "1" rather than
                // a chosen uuid.
                getDistrictListReq.setParentCode("1");
                getDistrictListReq.setToken(UserInfoManager.getInstance().getToken());
                presenter.loadDistrictList(getDistrictListReq);
            }
        });
        cityBtn = (Button) findViewById(R.id.user_teacher_class_info_city);
        RxView.clicks(cityBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // A city list is requested only once a province uuid exists; that uuid becomes the
                // parent code.
                if (TextUtils.isEmpty(proviceUuid)) {
                    ToastHelper.showShortToast("请先选择省份信息");
                } else {
                    showLoadingDialogWithCancel("数据加载中", false);
                    //加载城市信息
                    getDistrictListReq getDistrictListReq = new getDistrictListReq();
                    getDistrictListReq.setParentCode(proviceUuid);
                    getDistrictListReq.setToken(UserInfoManager.getInstance().getToken());
                    presenter.loadDistrictListMore(getDistrictListReq);
                }
            }
        });
        areaBtn = (Button) findViewById(R.id.user_teacher_class_info_area);
        RxView.clicks(areaBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Same pattern one level down: the city uuid is the parent code, and
                // loadDistrictListAll is called instead of loadDistrictListMore.
                if (TextUtils.isEmpty(cityUuid)) {
                    ToastHelper.showShortToast("请先选择城市信息");
                } else {
                    showLoadingDialogWithCancel("数据加载中", false);
                    //加载地区信息
                    getDistrictListReq getDistrictListReq = new getDistrictListReq();
                    getDistrictListReq.setParentCode(cityUuid);
                    getDistrictListReq.setToken(UserInfoManager.getInstance().getToken());
                    presenter.loadDistrictListAll(getDistrictListReq);
                }
            }
        });
        schoolBtn = (Button) findViewById(R.id.user_teacher_class_info_school);
        RxView.clicks(schoolBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Schools use a different request type keyed by district code, filled with the
                // chosen county uuid.
                if (TextUtils.isEmpty(areaUuid)) {
                    ToastHelper.showShortToast("请先选择地区信息");
                } else {
                    showLoadingDialogWithCancel("数据加载中", false);
                    getSchoolListReq req = new getSchoolListReq();
                    req.setDistrictCode(areaUuid);

                    req.setToken(UserInfoManager.getInstance().getToken());

                    presenter.loadSchoolList(req);
                }
            }
        });
        // Restores the caller's picks. Each level is restored only when its uuid extra is
        // non-empty, and its label comes from the matching name extra. The levels are checked
        // independently, so a school uuid is restored even if no area uuid was passed.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("proviceUuid"))) {
            proviceBtn.setText(getIntent().getStringExtra("proviceBtn"));
            proviceUuid = getIntent().getStringExtra("proviceUuid");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("cityUuid"))) {
            cityBtn.setText(getIntent().getStringExtra("cityBtn"));
            cityUuid = getIntent().getStringExtra("cityUuid");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("areaUuid"))) {
            areaBtn.setText(getIntent().getStringExtra("areaBtn"));
            areaUuid = getIntent().getStringExtra("areaUuid");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("schoolUuid"))) {
            schoolBtn.setText(getIntent().getStringExtra("schoolBtn"));
            schoolUuid = getIntent().getStringExtra("schoolUuid");
        }

        findViewById(R.id.my_class_search_btn).setOnClickListener(this);

        searchSchoolView = (TextView) findViewById(R.id.my_class_search_school);
        // The school search view is hidden unless the user type is 3. Only then does it get this
        // click listener, and since onClick handles only the search button id, its taps reach the
        // default branch.
        if (UserInfoManager.getInstance().getUserInfo().getType() != 3) {
            searchSchoolView.setVisibility(View.GONE);
        } else {
            searchSchoolView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {

        // Region levels are checked before the school, so with nothing chosen the user sees the
        // region toast first.
        switch (v.getId()) {
            case R.id.my_class_search_btn:
                if (TextUtils.isEmpty(proviceUuid) || TextUtils.isEmpty(cityUuid) || TextUtils.isEmpty(areaUuid)) {
                    ToastHelper.showShortToast("请先选择所属区域");
                    return;
                }

                if (TextUtils.isEmpty(schoolUuid)) {
                    ToastHelper.showShortToast("请先选择所属学校");
                    return;
                }
                // Names are read back from the button labels, so they are whatever text the
                // dialogs last set or the restored names.
                Intent i = new Intent();
                i.putExtra("proviceUuid", proviceUuid);
                i.putExtra("proviceName", proviceBtn.getText().toString());

                i.putExtra("cityUuid", cityUuid);
                i.putExtra("cityName", cityBtn.getText().toString());

                i.putExtra("areaUuid", areaUuid);
                i.putExtra("areaName", areaBtn.getText().toString());

                i.putExtra("schoolUuid", schoolUuid);
                i.putExtra("schoolName", schoolBtn.getText().toString());

                // The result code 1001 equals the request code used in start; the caller reads
                // uuids under the ...Uuid keys and names under the ...Name keys.
                setResult(1001, i);
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_scholle_and_place;
    }

    @Override
    protected void initViews() {
        // Runs dependency injection for this screen; the click handlers set up in initData call
        // presenter.
        buildActivityComponent().inject(this);
    }

    /**
     * Resets one level and every level below it, because the cases have no break and execution
     * falls through. Example: clearSelection(2) resets city, area and school to the placeholder
     * label with empty uuids but keeps the province. Type 5 resets nothing, and a value outside 1
     * to 5 matches no case.
     */
    public void clearSelection(int type) {
        switch (type) {
            case 1:
                proviceBtn.setText("请选择");
                proviceUuid = "";
            case 2:
                cityBtn.setText("请选择");
                cityUuid = "";

            case 3:
                areaBtn.setText("请选择");
                areaUuid = "";
            case 4:
                schoolBtn.setText("请选择");
                schoolUuid = "";

            case 5:

                break;
        }
    }

    @Override
    public void onUserDetailsLoaded(GetUserDetailsInfoResp record) {

    }

    @Override
    public void onPeriodGradeListLoaded(List<getPeriodGradeListResp> retVal) {

    }

    @Override
    public void onSchoolPeriodListLoaded(List<getSchoolPeriodListResp> retVal) {

    }

    /**
     * Builds parallel name and uuid lists so a dialog position maps straight to a uuid. index
     * stays -1 when no item matches the current province, so no item is pre-checked; with
     * duplicate uuids the last match wins.
     */
    @Override
    public void onDistrictListLoaded(List<getDistrictListResp> retVal) {
        List<String> list = new ArrayList<>();

        final List<String> uuids = new ArrayList<>();
        int index = -1;
        for (int i = 0; i < retVal.size(); i++) {
            getDistrictListResp item = retVal.get(i);
            list.add(item.getName());
            uuids.add(item.getUuid());
            if (!TextUtils.isEmpty(proviceUuid) && proviceUuid.equals(item.getUuid())) {
                index = i;
            }
        }
        // Unlike the city, county and school callbacks, this one shows the dialog even when the
        // list is empty.
        new MaterialDialog.Builder(this).title("省份选择")
                .items(list)
                .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int position,
                                               CharSequence text) {
                        // An empty text leaves both label and uuid untouched. A name different
                        // from the current label clears city and below through clearSelection(2),
                        // while re-picking the same province keeps the lower picks. Returning true
                        // accepts the choice.
                        if (!TextUtils.isEmpty(text)) {
                            if (!text.equals(proviceBtn.getText())) {
                                clearSelection(2);
                            }
                            proviceBtn.setText(text);
                            // The callback captured the final uuids list, so position indexes the
                            // same list the names came from.
                            proviceUuid = uuids.get(position);
                        }
                        return true;
                    }
                })
                .positiveText("确定")
                .negativeText("取消")
                .show();

    }

    @Override
    public void onDistrictListMoreLoaded(List<getDistrictListResp> retVal) {
        // Same parallel-list and pre-check logic as the province callback, matched against
        // cityUuid.
        List<String> list = new ArrayList<>();
        final List<String> uuids = new ArrayList<>();
        int index = -1;
        for (int i = 0; i < retVal.size(); i++) {
            getDistrictListResp item = retVal.get(i);
            list.add(item.getName());
            uuids.add(item.getUuid());
            if (!TextUtils.isEmpty(cityUuid) && cityUuid.equals(item.getUuid())) {
                index = i;
            }
        }
        // An empty list shows a toast instead of a dialog and leaves the city pick unchanged.
        if (list.size() > 0) {
            new MaterialDialog.Builder(this).title("城市选择")
                    .items(list)
                    .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int position,
                                                   CharSequence text) {
                            if (!TextUtils.isEmpty(text)) {
                                // A new city clears county and school through clearSelection(3)
                                // and keeps the province.
                                if (!text.equals(cityBtn.getText())) {
                                    clearSelection(3);
                                }
                                cityBtn.setText(text);

                                cityUuid = uuids.get(position);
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

    @Override
    public void onDistrictListAllLoaded(List<getDistrictListResp> retVal) {
        List<String> list = new ArrayList<>();

        final List<String> uuids = new ArrayList<>();
        int index = -1;
        for (int i = 0; i < retVal.size(); i++) {
            getDistrictListResp item = retVal.get(i);
            list.add(item.getName());
            uuids.add(item.getUuid());
            // Matches against areaUuid so the current county is pre-checked.
            if (!TextUtils.isEmpty(areaUuid) && areaUuid.equals(item.getUuid())) {
                index = i;
            }
        }
        if (list.size() > 0) {
            new MaterialDialog.Builder(this).title("区县选择")
                    .items(list)
                    .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int position,
                                                   CharSequence text) {
                            if (!TextUtils.isEmpty(text)) {
                                // A new county clears only the school, through clearSelection(4).
                                if (!text.equals(areaBtn.getText())) {
                                    clearSelection(4);
                                }
                                areaBtn.setText(text);
                                areaUuid = uuids.get(position);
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

    @Override
    public void onSchoolListLoaded(List<getSchoolListResp> retVal) {
        List<String> list = new ArrayList<>();

        final List<String> uuids = new ArrayList<>();
        int index = -1;
        for (int i = 0; i < retVal.size(); i++) {
            getSchoolListResp item = retVal.get(i);
            list.add(item.getName());
            uuids.add(item.getUuid());
            // Pre-checks the current school by uuid.
            if (!TextUtils.isEmpty(schoolUuid) && schoolUuid.equals(item.getUuid())) {
                index = i;
            }
        }
        if (list.size() > 0) {
            new MaterialDialog.Builder(this).title("学校选择")
                    .items(list)
                    .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int position,
                                                   CharSequence text) {
                            if (!TextUtils.isEmpty(text)) {
                                // clearSelection(5) reaches the empty last case, so changing the
                                // school resets nothing else, as school is the lowest level.
                                if (!text.equals(schoolBtn.getText())) {
                                    clearSelection(5);
                                }
                                schoolBtn.setText(text);
                                schoolUuid = uuids.get(position);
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


}
