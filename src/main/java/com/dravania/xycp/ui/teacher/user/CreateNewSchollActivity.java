package com.dravania.xycp.ui.teacher.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.SchoolContract;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.teacher.mine.CheckSchoolNameReq;
import com.dravania.xycp.model.req.teacher.mine.SaveSchoolReq;
import com.dravania.xycp.model.req.user.classinfo.getDistrictListReq;
import com.dravania.xycp.model.resp.teacher.mine.CheckSchoolNameResp;
import com.dravania.xycp.model.resp.teacher.mine.CreatSchollInitResp;
import com.dravania.xycp.model.resp.teacher.mine.OrganizationByCityResp;
import com.dravania.xycp.model.resp.user.classinfo.getDistrictListResp;
import com.dravania.xycp.presenter.teacher.mine.SchoolPresenter;
import com.dravania.xycp.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Teacher adds a school: picks province, city and district, types the school name; the name is
 * checked within the district before the school is saved.
 */
public class CreateNewSchollActivity extends BaseActivity<SchoolPresenter> implements View.OnClickListener,
        SchoolContract.SchoolView {

    private Button provinceButton;
    private Button cityButton;
    private Button districtButton;
    private EditText nameEdit;
    private String provinceCode = "";
    private String cityCode = "";
    private String districtCode = "";

    public static void start(Context context) {
        Intent intent = new Intent(context, CreateNewSchollActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_new_scholl;
    }

    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "创建学校");
        provinceButton = (Button) findViewById(R.id.btn_create_new_scholl_province);
        cityButton = (Button) findViewById(R.id.btn_create_new_scholl_city);
        districtButton = (Button) findViewById(R.id.btn_create_new_scholl_district);
        nameEdit = (EditText) findViewById(R.id.edit_create_new_scholl_name);
        provinceButton.setOnClickListener(this);
        cityButton.setOnClickListener(this);
        districtButton.setOnClickListener(this);
        findViewById(R.id.btn_create_new_scholl_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_create_new_scholl_province:
                // Provinces use the fixed parent code "1".
                showLoadingDialog("数据加载中");
                presenter.loadProvinceDistricts(districtRequest("1"));
                break;
            case R.id.btn_create_new_scholl_city:
                if (TextUtils.isEmpty(provinceCode)) {
                    ToastHelper.showShortToast("请先选择省份信息");
                } else {
                    showLoadingDialog("数据加载中");
                    presenter.loadCityDistricts(districtRequest(provinceCode));
                }
                break;
            case R.id.btn_create_new_scholl_district:
                if (TextUtils.isEmpty(cityCode)) {
                    ToastHelper.showShortToast("请先选择城市信息");
                } else {
                    showLoadingDialog("数据加载中");
                    presenter.loadDistrictList(districtRequest(cityCode));
                }
                break;
            case R.id.btn_create_new_scholl_ok:
                if (TextUtils.isEmpty(districtCode)) {
                    ToastHelper.showShortToast("请先选择所属区域");
                } else if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
                    ToastHelper.showShortToast("学校名称不能为空");
                } else {
                    showLoadingDialog("保存中");
                    CheckSchoolNameReq req = new CheckSchoolNameReq();
                    req.setToken(UserInfoManager.getInstance().getToken());
                    req.setName(nameEdit.getText().toString().trim());
                    req.setDistrictCode(districtCode);
                    presenter.checkSchoolName(req);
                }
                break;
            default:
                break;
        }
    }

    private getDistrictListReq districtRequest(String parentCode) {
        getDistrictListReq req = new getDistrictListReq();
        req.setParentCode(parentCode);
        req.setToken(UserInfoManager.getInstance().getToken());
        return req;
    }

    /**
     * Shows one level's areas. Picking a different area clears the levels below it.
     */
    private void showAreaDialog(String title, List<getDistrictListResp> list, final int level) {
        hideLoading();
        if (list == null || list.size() == 0) {
            ToastHelper.showShortToast("暂无区域信息");
            return;
        }
        List<String> names = new ArrayList<>();
        final List<String> codes = new ArrayList<>();
        for (getDistrictListResp item : list) {
            names.add(item.getName());
            codes.add(item.getUuid());
        }
        new MaterialDialog.Builder(this).title(title)
                .items(names)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (position < 0) {
                            return true;
                        }
                        String code = codes.get(position);
                        if (level == 1 && !code.equals(provinceCode)) {
                            provinceCode = code;
                            provinceButton.setText(text);
                            cityCode = "";
                            cityButton.setText("请选择");
                            districtCode = "";
                            districtButton.setText("请选择");
                        } else if (level == 2 && !code.equals(cityCode)) {
                            cityCode = code;
                            cityButton.setText(text);
                            districtCode = "";
                            districtButton.setText("请选择");
                        } else if (level == 3) {
                            districtCode = code;
                            districtButton.setText(text);
                        }
                        return true;
                    }
                })
                .positiveText("确定")
                .negativeText("取消")
                .show();
    }

    @Override
    public void onProvinceDistrictsLoaded(List<getDistrictListResp> list) {
        showAreaDialog("省份选择", list, 1);
    }

    @Override
    public void onCityDistrictsLoaded(List<getDistrictListResp> list) {
        showAreaDialog("城市选择", list, 2);
    }

    @Override
    public void onDistrictsLoaded(List<getDistrictListResp> list) {
        showAreaDialog("区县选择", list, 3);
    }

    /**
     * The name is free in this district (a taken name comes back as an error), so the school is
     * saved.
     */
    @Override
    public void onSchoolNameChecked(CheckSchoolNameResp response) {
        SaveSchoolReq req = new SaveSchoolReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        req.setName(nameEdit.getText().toString().trim());
        req.setProvinceCode(provinceCode);
        req.setCityCode(cityCode);
        req.setDistrictCode(districtCode);
        presenter.saveSchool(req);
    }

    @Override
    public void onBlankResponse(BlankHttpResponse response) {
        showTipDialogThenFinish("创建学校成功");
    }

    @Override
    public void onSchoolInitLoaded(CreatSchollInitResp response) {
    }

    @Override
    public void onOrganizationsLoaded(List<OrganizationByCityResp> list) {
    }
}
