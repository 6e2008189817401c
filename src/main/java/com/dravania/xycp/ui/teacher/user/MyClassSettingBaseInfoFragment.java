/*
 * Base-info tab of the class settings screen: shows the class name, school name and region.
 * initData binds the three text views, shows a loading dialog and sends a request with the user's
 * token and the class id to the presenter. The presenter delivers the response to onClassManaged,
 * which fills in the views.
 */
package com.dravania.xycp.ui.teacher.user;

import android.os.Bundle;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.ClassManageContract;
import com.dravania.xycp.model.req.teacher.mine.TeacherClassManageReq;
import com.dravania.xycp.model.resp.teacher.mine.TeacherClassManageResp;
import com.dravania.xycp.presenter.teacher.mine.TeacherClassManagePresenter;

public class MyClassSettingBaseInfoFragment extends BaseFragment<TeacherClassManagePresenter> implements ClassManageContract.ClassManageView{

    private TextView nameText;
    private TextView schoolNameText;
    private TextView districtText;

    /**
     * The id is stored in the arguments under "examid" and read back in initData as the class
     * UUID.
     */
    public static MyClassSettingBaseInfoFragment newInstance(String examid){
        Bundle bundle=new Bundle();
        bundle.putString("examid",examid);
        MyClassSettingBaseInfoFragment fragment=new MyClassSettingBaseInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myclass_manager_base_info;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Depends on initData having bound the views first. The region line joins province, city and
     * district names with no separator.
     */
    @Override
    public void onClassManaged(TeacherClassManageResp teacherClassManageResp) {

        nameText.setText(teacherClassManageResp.getName());
        schoolNameText.setText(teacherClassManageResp.getSchoolName());
        districtText.setText(teacherClassManageResp.getProvinceName()+teacherClassManageResp.getCityName()+teacherClassManageResp.getDistrictName());
    }

    @Override
    protected void initData() {
        nameText=(TextView) rootView.findViewById(R.id.myclass_base_info_name);
        schoolNameText=(TextView) rootView.findViewById(R.id.myclass_base_info_school_name);
        districtText=(TextView) rootView.findViewById(R.id.myclass_base_info_district_name);
        showLoadingDialog("数据加载中");

        TeacherClassManageReq teacherClassManageReq=new TeacherClassManageReq();
        teacherClassManageReq.setToken(UserInfoManager.getInstance().getToken());
        // The argument named "examid" is sent as the class UUID.
        teacherClassManageReq.setClassUuid(getArguments().getString("examid"));
        presenter.manageClass(teacherClassManageReq);
    }

    /**
     * Injects the presenter that initData calls.
     */
    @Override
    protected void initViews2() {
        buildFragmentComponent().inject(this);
    }
}
