/*
 * Screen sized like a dialog in which a student picks exactly one grade. The Intent supplies
 * period groups under "arrayData" and the current grade uuid under "selectuuid". initData flattens
 * every group's grades into a three-column grid, marks the current one, and maps each grade uuid
 * to its group's name and uuid. Tapping a grade changes the selection; confirm sends the selected
 * grade with its period to the presenter, which answers through showSelectedStudyInfo. That
 * callback updates the cached user, posts a StudyInfoChangedEvent, sets result code 1031 and
 * closes; Back cannot dismiss the screen.
 */
package com.dravania.xycp.ui.common;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.common.UpdateStudyInfoContract;
import com.dravania.xycp.event.StudyInfoChangedEvent;
import com.dravania.xycp.model.req.user.UpdateMyStudyInfoReq;
import com.dravania.xycp.model.resp.AddressBean;
import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.presenter.StudyInfoPresenter;
import com.dravania.xycp.utils.DensityUtils;
import com.dravania.xycp.utils.ScreenUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.widget.RecyclerSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class StudentFirstLoginSelectGradeActivity extends BaseActivity<StudyInfoPresenter> implements View.OnClickListener, UpdateStudyInfoContract.UpdateStudyInfoView {


    public RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    private MultiTypeAdapter adapter;
    /**
     * Backing list for the adapter; the only things added to it are GradeDataList items.
     */
    public List<Object> items = new ArrayList<>();
    /**
     * Grade uuid to the name of the period group that contains it.
     */
    HashMap<String, String> gradeNames = new HashMap<>();
    /**
     * Grade uuid to the uuid of its period group, sent as the period code on confirm.
     */
    HashMap<String, String> periodCodes = new HashMap<>();


    @Override
    protected void preInit() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题
    }

    @Override
    protected void initData() {
        Window window = getWindow();
        window.getDecorView().setBackground(getResources().getDrawable(R.drawable.student_main_select_class_title_bg));
        WindowManager.LayoutParams p = window.getAttributes();
        // Screen width less 40dp; for example a 1080px screen at 3x density gives 1080 - 120 =
        // 960px.
        p.width = ScreenUtils.getScreenWidth(this) - DensityUtils.dp2px(40.0F);
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);


        findViewById(R.id.teacher_launche_exam_select_class_list_confirm).setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.teacher_launche_exam_select_class_list_recycle);


        adapter = new MultiTypeAdapter();
        layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        // Spacing uses a span of 3 to match the grid's three columns.
        recyclerView.addItemDecoration(new RecyclerSpaceItemDecoration(DensityUtils.dp2px(10), 3));
        GradeGroupViewBinder.OnGradeClickListener onGradeClickListener = new
                GradeGroupViewBinder.OnGradeClickListener() {
                    @Override
                    public void onGradeClick(GetGradeGroupByPeriodListResp.GradeDataList itemStudentList, int position) {
                        StudentFirstLoginSelectGradeActivity.this.onGradeItemClick(itemStudentList, position);
                    }
                };

        // type - view 注册
        adapter.register(GetGradeGroupByPeriodListResp.GradeDataList.class,
                new GradeGroupViewBinder(onGradeClickListener));

        // No AddressBean is added to items here, so this binder is not used by the grid as filled
        // below.
        adapter.register(AddressBean.class,
                new EmptyGradeAdapter());
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);

        Intent intent = getIntent();
        String selectUuid = intent.getStringExtra("selectuuid");

        // The extra must be present, since list.size() is called without a null check.
        List<GetGradeGroupByPeriodListResp> list = intent.getParcelableArrayListExtra("arrayData");

        // This local list shadows the items field; its contents are copied into the field
        // afterwards.
        List<GetGradeGroupByPeriodListResp.GradeDataList> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            GetGradeGroupByPeriodListResp itemData = list.get(i);
            List<GetGradeGroupByPeriodListResp.GradeDataList> gradeList = itemData.getList();

            for (GetGradeGroupByPeriodListResp.GradeDataList itemDataX : gradeList) {

                // A null selectuuid matches no grade, so nothing starts selected.
                if (itemDataX.getUuid().equals(selectUuid)) {
                    itemDataX.setSelected(1);
                }
                // If two groups held the same grade uuid, the later group would overwrite the
                // earlier one in both maps.
                gradeNames.put(itemDataX.getUuid(), itemData.getName());
                periodCodes.put(itemDataX.getUuid(), itemData.getUuid());
                items.add(itemDataX);

            }

        }

        this.items.addAll(items);
        adapter.notifyDataSetChanged();

    }


    @Override
    public void onClick(View v) {
        // The loop stops at the first selected grade; when none is selected, grade stays empty and
        // a toast asks the user to choose one.
        switch (v.getId()) {
            case R.id.teacher_launche_exam_select_class_list_confirm:
                String grade = "";
                String gradeName = "";
                for (int i = 0; i < items.size(); i++) {
                    Object o = items.get(i);
                    if (o instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                        GetGradeGroupByPeriodListResp.GradeDataList item = (GetGradeGroupByPeriodListResp.GradeDataList) o;
                        if (item.getSelected() == 1) {
                            grade = item.getUuid();
                            gradeName = item.getName();
                            break;
                        }
                    }
                }
                if (!TextUtils.isEmpty(grade)) {
                    //切换年级
                    UpdateMyStudyInfoReq req = new UpdateMyStudyInfoReq();
                    req.setToken(UserInfoManager.getInstance().getToken());
                    req.setGradeCode(grade);
                    req.setPeriodCode(periodCodes.get(grade));
                    // Passes the period group's name and the grade's own name, which return in
                    // showSelectedStudyInfo.
                    presenter.requestUpdateStudyInfo(req, gradeNames.get(grade), gradeName);


                } else {
                    ToastHelper.showShortToast("请选择一个年级");
                }
                break;
            default:
                break;
        }

    }

    /**
     * Clears every grade first, so at most one stays selected. The binder's position indexes items
     * directly, and the cast holds because items contains only GradeDataList objects.
     */
    public void onGradeItemClick(GetGradeGroupByPeriodListResp.GradeDataList itemStudentList, int position) {
        for (int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            if (o instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                ((GetGradeGroupByPeriodListResp.GradeDataList) o).setSelected(0);
            }
        }
        GetGradeGroupByPeriodListResp.GradeDataList itemStudentList1 = (GetGradeGroupByPeriodListResp.GradeDataList) items.get(position);

        if (itemStudentList.getSelected() == 1) {
            itemStudentList1.setSelected(0);

        } else {
            itemStudentList1.setSelected(1);
        }


        // A full refresh redraws both the previously selected cell and the new one.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showGradeGroups(List<GetGradeGroupByPeriodListResp> gradeGroups) {
    }

    /**
     * Updates only grade, grade name and period name on the cached user before saving it; the
     * returned Intent carries no extras.
     */
    @Override
    public void showSelectedStudyInfo(String periodCode, String periodName, String grade, String gradeName) {

        Intent intent = new Intent();
        UserLoginResp resp = UserInfoManager.getInstance().getUserInfo();
        resp.setGrade(grade);
        resp.setGradeName(gradeName);
        resp.setPeriodName(periodName);
        UserInfoManager.getInstance().setUserInfo(resp);
        RxBus.getInstance().post(new StudyInfoChangedEvent());

        setResult(1031, intent);


        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the screen closes only through showSelectedStudyInfo.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_main_select_grade2;
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }
}
