/*
 * Shows AddressPickerView as a full-width panel at the bottom of the window and drives it with the
 * class-info presenter to pick a province, city and district. Codes and names in the starting
 * intent preselect earlier choices, and the first request loads the deepest level that has a code.
 * When the view switches tabs it calls back here to request that level, and the presenter's list
 * callbacks push the results into the view by tab index. A confirmed district goes back to the
 * caller as intent extras with result code 1033, and then the activity finishes.
 */
package com.dravania.xycp.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.SchoolSelectContract;
import com.dravania.xycp.model.req.user.classinfo.getDistrictListReq;
import com.dravania.xycp.model.resp.user.GetUserDetailsInfoResp;
import com.dravania.xycp.model.resp.user.classinfo.getDistrictListResp;
import com.dravania.xycp.model.resp.user.classinfo.getPeriodGradeListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolPeriodListResp;
import com.dravania.xycp.presenter.teacher.mine.ClassInfoPresenter;
import com.dravania.xycp.utils.ScreenUtils;
import com.dravania.xycp.utils.ToastHelper;

import java.util.List;

public class AddressPickerActivity extends BaseActivity<ClassInfoPresenter> implements SchoolSelectContract.SchoolSelectView{
    /**
     * Copies of the preselection read from the intent; the view's province, city and district
     * objects hold the state that is actually used.
     */
    private String cityName;
    private String districtName;
    private String provinceName;

    private String cityCode;
    private String districtCode;
    private String provinceCode;
    @Bind(R.id.address_picker)
    AddressPickerView addressPicker;
    @Bind(R.id.iv_address_picker_close)
    ImageView iv_address_picker_close;

    @Override
    protected void initViews() {
        // Injection supplies the presenter that every load method below calls.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_picker;
    }

    @Override
    protected void initData() {

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width and wrapped height, anchored to the bottom centre of the screen.
        params.width = ScreenUtils.getScreenWidth(this);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(params);

        // Gives the view non-null placeholders, so the uuid checks at the end of this method and
        // in loadCities and loadDistricts can call getUuid() directly.
        if(addressPicker.district==null){
            addressPicker.district = new getDistrictListResp();
        }
        if(addressPicker.province==null){
            addressPicker.province = new getDistrictListResp();
        }
        if(addressPicker.city==null){
            addressPicker.city = new getDistrictListResp();
        }

        // A level is preselected only when its code extra is non-empty; a name passed without a
        // code is ignored.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("provinceCode"))){
            provinceName = getIntent().getStringExtra("provinceName");
            provinceCode = getIntent().getStringExtra("provinceCode");
            if(addressPicker.province==null){
                addressPicker.province = new getDistrictListResp();
            }
            addressPicker.province.setName(provinceName);
            addressPicker.province.setUuid(provinceCode);
        }
        if(!TextUtils.isEmpty(getIntent().getStringExtra("cityCode"))){
            cityName = getIntent().getStringExtra("cityName");
            cityCode = getIntent().getStringExtra("cityCode");
            if(addressPicker.city==null){
                addressPicker.city = new getDistrictListResp();
            }
            addressPicker.city.setName(cityName);
            addressPicker.city.setUuid(cityCode);
        }
        if(!TextUtils.isEmpty(getIntent().getStringExtra("districtCode"))){
            districtName = getIntent().getStringExtra("districtName");
            districtCode = getIntent().getStringExtra("districtCode");
            if(addressPicker.district==null){
                addressPicker.district = new getDistrictListResp();
            }
            addressPicker.district.setUuid(districtCode);
            addressPicker.district.setName(districtName);
        }

        addressPicker.setOnAddressPickerSure(new AddressPickerView.OnAddressSureListener() {
            @Override
            public void onSure(String address, String provinceCode,String cityCode,String districtCode,String provinceName,String cityName,String districtName) {
                // The result uses the same extra keys this screen reads on start, so the caller
                // can pass a result straight back in to preselect it next time.
                Intent intent = new Intent();
                intent.putExtra("address", address);
                intent.putExtra("provinceCode",provinceCode);
                intent.putExtra("cityCode",cityCode);
                intent.putExtra("districtCode",districtCode);
                intent.putExtra("provinceName",provinceName);
                intent.putExtra("cityName",cityName);
                intent.putExtra("districtName",districtName);
                // The caller identifies this result by code 1033. Closing with the icon finishes
                // without calling setResult.
                setResult(1033, intent);
                finish();
            }
        });

        // The view calls these when a tab becomes selected, so each tab switch sends a new request
        // for that level.
        addressPicker.setOnSelectProviceListener(new AddressPickerView.OnProvinceSelectListener() {
            @Override
            public void onSelected() {
                loadProvinces();
            }
        });
        addressPicker.setOnSelectCityListener(new AddressPickerView.OnCitySelectListener() {
            @Override
            public void onSelected() {
                loadCities();
            }
        });
        addressPicker.setOnSelectAreaListener(new AddressPickerView.OnDistrictSelectListener() {
            @Override
            public void onSelected() {
                loadDistricts();
            }
        });
        iv_address_picker_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Loading starts at the deepest preselected level. For example, with all three codes
        // passed, loadDistricts asks for the children of the city code, and the list lands on tab
        // 2 with the saved district highlighted. With no codes, both remaining branches load
        // provinces.
        if(!TextUtils.isEmpty(addressPicker.district.getUuid())) {
            loadDistricts();
        }else if(!TextUtils.isEmpty(addressPicker.city.getUuid())){
            loadCities();
        }else if(!TextUtils.isEmpty(addressPicker.province.getUuid())){
            loadProvinces();
        }else{
            loadProvinces();
        }
    }


    /**
     * 加载省份
     */
    private void loadProvinces() {
        getDistrictListReq req = new getDistrictListReq();
        // Provinces are requested with the fixed parent code "1"; cities and districts use the
        // parent's uuid instead.
        req.setParentCode("1");
        req.setToken(UserInfoManager.getInstance().getToken());
        presenter.loadDistrictList(req);
    }

    /**
     * 加载城市
     */
    private void loadCities() {
        // Cities are children of the chosen province's uuid. With only the empty placeholder from
        // initData, a toast is shown and nothing is requested.
        if (TextUtils.isEmpty(addressPicker.province.getUuid())) {
            ToastHelper.showShortToast("请先选择省份信息");
        } else {
            getDistrictListReq req = new getDistrictListReq();
            req.setParentCode(addressPicker.province.getUuid());
            req.setToken(UserInfoManager.getInstance().getToken());
            presenter.loadDistrictListMore(req);
        }
    }

    /**
     * 加载县/区
     */
    private void loadDistricts() {
        // Districts need the chosen city's uuid, just as cities need the province's.
        if (TextUtils.isEmpty(addressPicker.city.getUuid())) {
            ToastHelper.showShortToast("请先选择城市信息");
        } else {
            getDistrictListReq req = new getDistrictListReq();
            req.setParentCode(addressPicker.city.getUuid());
            req.setToken(UserInfoManager.getInstance().getToken());
            presenter.loadDistrictListAll(req);
        }
    }

    @Override
    public void onUserDetailsLoaded(GetUserDetailsInfoResp obj) {

    }

    @Override
    public void onSchoolListLoaded(List<getSchoolListResp> items) {

    }

    @Override
    public void onDistrictListLoaded(List<getDistrictListResp> items) {
        // Each list callback ignores null and passes the list to the view with its tab index: 0
        // for provinces, 1 for cities, 2 for districts.
        if(items!=null) {
            addressPicker.setData(items, 0);
        }
    }
    @Override
    public void onDistrictListMoreLoaded(List<getDistrictListResp> items) {
        if(items!=null) {
            addressPicker.setData(items, 1);
        }
    }
    @Override
    public void onDistrictListAllLoaded(List<getDistrictListResp> items) {
        if(items!=null) {
            addressPicker.setData(items, 2);
        }
    }

    @Override
    public void onPeriodGradeListLoaded(List<getPeriodGradeListResp> items) {

    }

    @Override
    public void onSchoolPeriodListLoaded(List<getSchoolPeriodListResp> items) {

    }

}
