/*
 * Lets the user narrow down a class by choosing a region, then a school, then a period and grade.
 * The user can then either search for matching classes or open class creation with those choices.
 * Each choice opens a picker screen through startActivityForResult under its own request code
 * (1033 region, 1035 school, 1036 period and grade), and onActivityResult writes the returned
 * codes and names into the string fields and button labels. The fields form a cascade: a new
 * district clears the school, and a new school clears period and grade. On start, initData wires
 * the listeners and asks the presenter for user details, which can prefill the region.
 */
package com.dravania.xycp.ui.teacher.user.myclass;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.SchoolSelectContract;
import com.dravania.xycp.model.req.teacher.mine.GetClassListReq;
import com.dravania.xycp.model.resp.user.GetUserDetailsInfoResp;
import com.dravania.xycp.model.resp.user.classinfo.getDistrictListResp;
import com.dravania.xycp.model.resp.user.classinfo.getPeriodGradeListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolPeriodListResp;
import com.dravania.xycp.presenter.teacher.mine.ClassInfoPresenter;
import com.dravania.xycp.ui.teacher.user.CreatNewClassActivity;
import com.dravania.xycp.ui.teacher.user.SelectPeriodAndGradeActivity;
import com.dravania.xycp.ui.teacher.user.SelectSchollActivity;
import com.dravania.xycp.ui.user.AddressPickerActivity;
import com.dravania.xycp.utils.DensityUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.jakewharton.rxbinding2.view.RxView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 类描述：添加班级方式选择
 *
 */

public class MyClassAddWayActivity extends BaseActivity<ClassInfoPresenter> implements View.OnClickListener, SchoolSelectContract.SchoolSelectView {
    @Bind(R.id.btn_creat_new_class_address)
    Button btnCreatNewClassAddress;
    /**
     * Static reference set to the current instance in initData; nothing in this class clears it.
     */
    public static MyClassAddWayActivity instance;
    @Bind(R.id.image_1)
    ImageView image1;//地区选择图标
    TextView searchSchoolView;//找不到学校时的提示入口
    TextView searchClassView;
    @Bind(R.id.image_2)
    ImageView image2;//学校选择图标
    @Bind(R.id.user_teacher_class_info_xueduan_grade)
    Button userTeacherClassInfoXueduanGrade;
    @Bind(R.id.image_3)
    ImageView image3;//学段选择图标

    /**
     * Region, school and period/grade selections. An empty string means not chosen, and the
     * TextUtils.isEmpty checks below gate each later step on them.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String districtCode = "";
    private String schoolUuid = "";
    private Button schoolButton;//学校选择按钮
    private String periodCode = "";
    private String gradeCode = "";
    private String provinceName = "";
    private String cityName = "";
    private String districtName = "";
    private String periodName = "";

    /**
     * Starts the screen with no extras, so every selection begins empty and can only be prefilled
     * from the user details request.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyClassAddWayActivity.class);
        context.startActivity(intent);
    }

    /**
     * Shows the loaded schools in a single-choice dialog and preselects the entry whose uuid
     * matches schoolUuid. Picking an entry copies its name to the school button and takes its uuid
     * from the parallel id list at the same index.
     */
    @Override
    public void onSchoolListLoaded(List<getSchoolListResp> list) {
        List<String> schoolNameList = new ArrayList<>();
        final List<String> schoolIdList = new ArrayList<>();
        // Stays -1, so no row is preselected, when no school is chosen yet or none in the list
        // matches; if several rows share the uuid, the last one wins.
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            getSchoolListResp item = list.get(i);
            schoolNameList.add(item.getName());
            schoolIdList.add(item.getUuid());
            if (!TextUtils.isEmpty(schoolUuid)) {
                if (schoolUuid.equals(item.getUuid())) {
                    position = i;
                }
            }
        }
        if (schoolNameList.size() > 0) {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                    .title("学校选择")
                    .items(schoolNameList).itemsCallbackSingleChoice(position, new com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            // An empty label leaves the current choice untouched; returning true
                            // lets the dialog accept the selection.
                            if (!TextUtils.isEmpty(text)) {
                                if (!text.equals(schoolButton.getText())) {
                                    resetSchool(5);
                                }
                                schoolButton.setText(text);
                                schoolUuid = schoolIdList.get(which);
                            }
                            return true;
                        }
                    }).positiveText("确定").negativeText("取消").show();
        } else {
            // An empty list shows a toast instead of an empty dialog.
            ToastHelper.showShortToast("暂无该区县下的学校信息");
        }
    }

    /**
     * 级别为 4 时重置已选学校
     */
    public void resetSchool(int level) {
        if (level == 4) {
            schoolButton.setText("请选择");
            schoolUuid = "";
        }

    }

    @Override
    protected void initData() {
        instance = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(toolbar, "查找班级");
        schoolButton = (Button) findViewById(R.id.user_teacher_class_info_school);
        //选择学校
        RxView.clicks(schoolButton).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (TextUtils.isEmpty(districtCode)) {
                    ToastHelper.showShortToast("请先选择地区信息");
                } else {
                    Intent intent = new Intent(MyClassAddWayActivity.this, SelectSchollActivity.class);
                    intent.putExtra("districtCode", districtCode);
                    startActivityForResult(intent, 1035);
                }
            }
        });
        //选择学校
        RxView.clicks(image2).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (TextUtils.isEmpty(districtCode)) {
                    ToastHelper.showShortToast("请先选择地区信息");
                } else {
                    Intent intent = new Intent(MyClassAddWayActivity.this, SelectSchollActivity.class);
                    intent.putExtra("districtCode", districtCode);
                    startActivityForResult(intent, 1035);
                }
            }
        });
        findViewById(R.id.my_class_search_btn).setOnClickListener(this);//查找班级
        btnCreatNewClassAddress.setOnClickListener(this);//地区选择
        userTeacherClassInfoXueduanGrade.setOnClickListener(this);//学段选择
        image1.setOnClickListener(this);
        image3.setOnClickListener(this);//学段选择图标
        searchSchoolView = (TextView) findViewById(R.id.my_class_search_school);
        searchClassView = (TextView) findViewById(R.id.my_class_search_class);
        searchSchoolView.setOnClickListener(this);
        // Only users whose type is 3 get the add-class entry; for everyone else it is hidden, so
        // its onClick case cannot be reached.
        if (3 == UserInfoManager.getInstance().getUserInfo().getType()) {
            searchClassView.setOnClickListener(this);

        } else {
            searchClassView.setVisibility(View.GONE);
        }
        // The reply arrives in onUserDetailsLoaded and may prefill the region.
        presenter.loadUserDetails();
    }

    /**
     * Prefills only when the response exists and carries a period code, then takes the deepest
     * region level that is filled in. Example: district empty, city code set → the label shows
     * province name plus city name, and only the province and city codes and names are stored.
     * districtCode stays empty, so the school picker still asks for a region first.
     */
    @Override
    public void onUserDetailsLoaded(GetUserDetailsInfoResp response) {
        boolean isSuccess = response != null;
        boolean isGradeSuccess = isSuccess && !TextUtils.isEmpty(response.getPeriodCode());
        if (isGradeSuccess) {
            if (!TextUtils.isEmpty(response.getDistrictCode())) {
                btnCreatNewClassAddress.setText(response.getProvinceName()
                        + response.getCityName() + response.getDistrictName());
                districtCode = response.getDistrictCode();
                cityCode = response.getCityCode();
                provinceCode = response.getProvinceCode();
                provinceName = response.getProvinceName();
                cityName = response.getCityName();
                districtName = response.getDistrictName();
            } else if (!TextUtils.isEmpty(response.getCityCode())) {
                btnCreatNewClassAddress.setText(response.getProvinceName()
                        + response.getCityName());
                cityCode = response.getCityCode();
                provinceCode = response.getProvinceCode();
                provinceName = response.getProvinceName();
                cityName = response.getCityName();
            } else if (!TextUtils.isEmpty(response.getProvinceCode())) {
                btnCreatNewClassAddress.setText(response.getProvinceName());
                provinceCode = response.getProvinceCode();
                provinceName = response.getProvinceName();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_myclass_way;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The region label and its icon share one case, as do the period button and its icon
            // below, so each pair behaves the same.
            case R.id.btn_creat_new_class_address:
            case R.id.image_1:
                // Passes the current region to the picker; its result comes back under request
                // code 1033.
                Intent intent = new Intent(this, AddressPickerActivity.class);
                //选择省市区
                intent.putExtra("provinceName", provinceName);
                intent.putExtra("provinceCode", provinceCode);
                intent.putExtra("cityCode", cityCode);
                intent.putExtra("cityName", cityName);
                intent.putExtra("districtCode", districtCode);
                intent.putExtra("districtName", districtName);
                startActivityForResult(intent, 1033);
                break;
            case R.id.user_teacher_class_info_xueduan_grade:
            case R.id.image_3:
                //选择学段
                if (TextUtils.isEmpty(schoolUuid)) {
                    ToastHelper.showShortToast("请先选择学校信息");
                } else {
                    Intent mintent = new Intent(this, SelectPeriodAndGradeActivity.class);
                    mintent.putExtra("schoolUuid", schoolUuid);
                    mintent.putExtra("periodCode", periodCode);
                    mintent.putExtra("gradeCode", gradeCode);
                    startActivityForResult(mintent, 1036);
                }
                break;
            case R.id.my_class_search_class://添加班级
                // Hands every current selection to class creation without checks; the school name
                // is read from the button's label as it stands.
                CreatNewClassActivity.startWithLocation(this, provinceCode, provinceName, cityCode, cityName, districtCode, districtName, schoolUuid, schoolButton.getText().toString(),
                        periodCode, periodName);
                break;
            case R.id.my_class_search_btn:
                //查找班级
                if (TextUtils.isEmpty(schoolUuid)) {
                    ToastHelper.showShortToast("请先选择学校信息");
                } else if (TextUtils.isEmpty(gradeCode)) {
                    ToastHelper.showShortToast("班级信息不完整");
                } else {
                    GetClassListReq request = new GetClassListReq();
                    request.setSchoolUuid(schoolUuid);
                    request.setProvinceCode(provinceCode);
                    request.setPeriod(periodCode);
                    request.setGrade(gradeCode);
                    request.setDistrictCode(districtCode);
                    request.setCityCode(cityCode);
                    MyClassSearchResultListActivity.start(this, request, provinceCode, provinceName,
                            cityCode, cityName, districtCode, districtName, schoolUuid, schoolButton.getText().toString(), periodCode, periodName);
                }
                break;
            case R.id.my_class_search_school:
                // Bottom dialog with a tip for users who cannot find their school. Outside taps do
                // not close it, so only its two buttons dismiss it.
                NiceDialog.init()
                        .setLayoutId(R.layout.view_create_new_school_tip)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(com.othershe.nicedialog.ViewHolder holder, final BaseNiceDialog dialog) {
                                holder.setOnClickListener(R.id.teacher_launche_exam_select_class_list_confirm, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.teacher_launche_exam_select_class_list_confirm22, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                // Users of type 1 see a different tip line in the dialog.
                                if(1 ==UserInfoManager.getInstance().getUserInfo().getType()){
                                    TextView textView = (TextView) holder.getConvertView().findViewById(R.id.teacher_launche_exam_select_class_list_schooleName);
                                    textView.setText("如果找不到您的学校，请联系人工客服创建");
                                }
                            }
                        })
                        .setDimAmount(0.3f)
                        .setOutCancel(false)
                        .setMargin(DensityUtils.dp2px(5.0F))
                        .setShowBottom(true)
                        .setAnimStyle(R.style.EnterExitAnimation)
                        .show(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any returned intent that is not null updates the state.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1033) {
            if (data != null) {
                btnCreatNewClassAddress.setText(data.getStringExtra("address"));
                // A different district invalidates the chosen school, so the school is cleared
                // before the new codes are stored. The comparison must use the old districtCode,
                // before it is overwritten below.
                if (!districtCode.equals(data.getStringExtra("districtCode"))) {
                    schoolUuid = "";
                    schoolButton.setText("请选择");
                }
                provinceCode = data.getStringExtra("provinceCode");
                cityCode = data.getStringExtra("cityCode");
                districtCode = data.getStringExtra("districtCode");
                provinceName = data.getStringExtra("provinceName");
                cityName = data.getStringExtra("cityName");
                districtName = data.getStringExtra("districtName");
            }
        } else if (requestCode == 1035) {
            if (data != null) {
                // Same rule one level down: a different school clears period and grade, since the
                // grade choice is made per school.
                if (!schoolUuid.equals(data.getStringExtra("schoolUuid"))) {
                    periodCode = "";
                    gradeCode = "";
                    userTeacherClassInfoXueduanGrade.setText("请选择");
                }
                schoolUuid = data.getStringExtra("schoolUuid");
                schoolButton.setText(data.getStringExtra("schoolName"));
            }
        } else if (requestCode == 1036) {
            if (data != null) {
                // The label joins the period and grade names with a bullet; gradeName is only
                // shown, not stored.
                userTeacherClassInfoXueduanGrade.setText(data.getStringExtra("periodName") + " • " + data.getStringExtra("gradeName"));
                periodCode = data.getStringExtra("periodCode");
                gradeCode = data.getStringExtra("gradeCode");
                periodName = data.getStringExtra("periodName");
            }
        }
    }

    @Override
    protected void initViews() {
        // Injects this activity's dependencies through the component returned by
        // buildActivityComponent.
        buildActivityComponent().inject(this);
    }

    /**
     * The remaining list callbacks of the contract have empty bodies, so these loads change
     * nothing on this screen.
     */
    @Override
    public void onPeriodGradeListLoaded(List<getPeriodGradeListResp> list) {

    }

    @Override
    public void onSchoolPeriodListLoaded(List<getSchoolPeriodListResp> list) {

    }

    @Override
    public void onDistrictListLoaded(List<getDistrictListResp> list) {

    }

    @Override
    public void onDistrictListMoreLoaded(List<getDistrictListResp> list) {

    }

    @Override
    public void onDistrictListAllLoaded(List<getDistrictListResp> list) {

    }

}
