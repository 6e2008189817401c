/*
 * Shows every grade from a list of period groups in a three-column grid dialog, lets the student
 * pick one, and returns it to the caller. initData flattens the parcelled groups into items,
 * preselects the grade whose uuid matches the "selectuuid" extra, and fills periodNames and
 * periodCodes keyed by grade uuid so that confirm can recover the period of the chosen grade. Taps
 * reach onGradeSelected through the binder's listener, and after each tap at most one item is
 * flagged. On confirm, the "type" extra picks the path: 0 also saves the choice through the
 * presenter and the stored user info, and 1 only returns it.
 */
package com.dravania.xycp.ui.common;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.common.UpdateStudyInfoContract;
import com.dravania.xycp.model.req.user.UpdateMyStudyInfoReq;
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

/**
 * The caller must supply "arrayData" as a parcelable list of groups, each with a non-null grade
 * list, and "type" as a numeric string; "selectuuid" is optional.
 */
public class StudentMainSelectGradeActivity extends BaseActivity<StudyInfoPresenter> implements View.OnClickListener, UpdateStudyInfoContract.UpdateStudyInfoView {
    public RecyclerView recyclerView;
    /**
     * Holds the list given to the adapter; onClick and onGradeSelected read and change the
     * selection flags on these same objects.
     */
    public List<Object> items = new ArrayList<Object>();
    private MultiTypeAdapter adapter;
    GridLayoutManager layoutManager;

    @Override
    protected void preInit() {
        // requestWindowFeature only takes effect before the content view is set, which is why it
        // sits in preInit.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_main_select_grade;
    }

    @Override
    protected void initData() {
        Window window = this.getWindow();
        View dView = window.getDecorView();
        // Sizes the activity as a centred dialog: for example, on a 1080 px wide screen where
        // dp2px(40) gives 120, the window is 960 px wide and as tall as its content.
        dView.setBackground(getResources().getDrawable(R.drawable.student_main_select_class_title_bg));

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(this) - DensityUtils.dp2px(40);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        findViewById(R.id.teacher_launche_exam_select_class_list_confirm).setOnClickListener(this);
        findViewById(R.id.teacher_launche_exam_select_class_list_cancel).setOnClickListener(this);

        recyclerView = (RecyclerView) this.findViewById(R.id.teacher_launche_exam_select_class_list_recycle);

        adapter = new MultiTypeAdapter();
        //设置网格布局 每行3列
        layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);

        int space = DensityUtils.dp2px(10);
        // The span count passed here matches the grid's three columns, so the 10 dp spacing lines
        // up with the columns.
        recyclerView.addItemDecoration(new RecyclerSpaceItemDecoration(space, 3));
        GradeGroupViewBinder.OnGradeClickListener gradeClickListener = new GradeGroupViewBinder.OnGradeClickListener() {

            @Override
            public void onGradeClick(GetGradeGroupByPeriodListResp.GradeDataList gradeDataList, int position) {
                onGradeSelected(gradeDataList, position);
            }
        };
        // Only GradeDataList is registered, so items must hold nothing else or the adapter has no
        // binder for the row.
        adapter.register(GetGradeGroupByPeriodListResp.GradeDataList.class, new GradeGroupViewBinder(gradeClickListener));
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);

        Intent intent = getIntent();
        // If "selectuuid" is missing it is null, equals(null) is false, and no grade starts
        // selected.
        String selectuuid = intent.getStringExtra("selectuuid");
        List<GetGradeGroupByPeriodListResp> totalData = intent.getParcelableArrayListExtra("arrayData");
        List<GetGradeGroupByPeriodListResp.GradeDataList> gradeDataLists = new ArrayList<GetGradeGroupByPeriodListResp.GradeDataList>();
        for (int i = 0; i < totalData.size(); i++) {
            GetGradeGroupByPeriodListResp getGradeGroupByPeriodListResp = totalData.get(i);
            for (GetGradeGroupByPeriodListResp.GradeDataList gradeDataList : getGradeGroupByPeriodListResp.getList()) {
                if (gradeDataList.getUuid().equals(selectuuid)) {
                    gradeDataList.setSelected(1);
                }
                // Both maps use the grade uuid as key, so if two groups share a grade uuid the
                // later group's period name and uuid win.
                periodNames.put(gradeDataList.getUuid(), getGradeGroupByPeriodListResp.getName());
                periodCodes.put(gradeDataList.getUuid(), getGradeGroupByPeriodListResp.getUuid());
                gradeDataLists.add(gradeDataList);
            }
        }

        items.addAll(gradeDataLists);
        // Required because items was filled after being handed to the adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        this.buildActivityComponent().inject(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.teacher_launche_exam_select_class_list_cancel:
                finish();
                break;
            case R.id.teacher_launche_exam_select_class_list_confirm:
                // parseInt throws if "type" is missing or not numeric; a value other than 0 or 1
                // makes confirm do nothing and leaves the dialog open.
                if (Integer.parseInt(getIntent().getStringExtra("type")) == 0) {
                    String selectUuid = "";
                    String selectName = "";
                    // Takes the first flagged grade; since onGradeSelected clears all the others,
                    // there is normally at most one.
                    for (int i = 0; i < items.size(); i++) {
                        Object o = items.get(i);
                        if (o instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                            GetGradeGroupByPeriodListResp.GradeDataList gradeDataLists = (GetGradeGroupByPeriodListResp.GradeDataList) o;
                            if (gradeDataLists.getSelected() == 1) {
                                selectUuid = gradeDataLists.getUuid();
                                selectName = gradeDataLists.getName();
                                break;
                            }
                        }
                    }

                    // With nothing selected, only a toast appears and the dialog stays open.
                    if (TextUtils.isEmpty(selectUuid)) {
                        ToastHelper.showShortToast("请选择一个年级");
                        return;
                    }

                    //返回年级id和名称
                    Intent intent = new Intent();
                    intent.putExtra("uuid", selectUuid);
                    intent.putExtra("name", selectName);
                    // "xueduan" carries the period name looked up from the grade uuid.
                    intent.putExtra("xueduan", periodNames.get(selectUuid));

                    //保存个人信息
                    UpdateMyStudyInfoReq updateMyStudyInfoReq = new UpdateMyStudyInfoReq();
                    updateMyStudyInfoReq.setToken(UserInfoManager.getInstance().getToken());
                    updateMyStudyInfoReq.setGradeCode(selectUuid);
                    // periodCodes turns the grade uuid into the uuid of its period group, which
                    // the update request needs as its period code.
                    updateMyStudyInfoReq.setPeriodCode(periodCodes.get(selectUuid));

                    // The stored user info is updated right away below, without waiting for
                    // showSelectedStudyInfo, which does nothing in this activity; the two empty
                    // strings take the place of the period and grade names that
                    // StudentSelectGradeDialog passes.
                    presenter.requestUpdateStudyInfo(updateMyStudyInfoReq, "", "");
                    UserLoginResp loginResp = UserInfoManager.getInstance().getUserInfo();
                    loginResp.setGrade(selectUuid);
                    loginResp.setGradeName(selectName);
                    loginResp.setPeriodName(periodNames.get(selectUuid));

                    UserInfoManager.getInstance().setUserInfo(loginResp);
                    // Result code 1031 tells the caller the choice was also saved; type 1 returns
                    // 1032 with the same extras and saves nothing.
                    setResult(1031, intent);
                    finish();

                } else if (Integer.parseInt(getIntent().getStringExtra("type")) == 1) {
                    String selectUuid = "";
                    String selectName = "";
                    for (int i = 0; i < items.size(); i++) {
                        Object o = items.get(i);
                        if (o instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                            GetGradeGroupByPeriodListResp.GradeDataList gradeDataLists = (GetGradeGroupByPeriodListResp.GradeDataList) o;
                            if (gradeDataLists.getSelected() == 1) {
                                selectUuid = gradeDataLists.getUuid();
                                selectName = gradeDataLists.getName();
                                break;
                            }
                        }
                    }

                    if (TextUtils.isEmpty(selectUuid)) {
                        ToastHelper.showShortToast("请选择一个年级");
                        return;
                    }
                    //返回年级id和名称
                    Intent intent = new Intent();
                    intent.putExtra("uuid", selectUuid);
                    intent.putExtra("name", selectName);
                    intent.putExtra("xueduan", periodNames.get(selectUuid));
                    setResult(1032, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void showSelectedStudyInfo(String period, String periodName, String grade, String gradeName) {

    }

    @Override
    public void showGradeGroups(List<GetGradeGroupByPeriodListResp> groupList) {
    }

    /**
     * Grade uuid to period name, and on the next line grade uuid to period uuid, both filled in
     * initData.
     */
    HashMap<String, String> periodNames = new HashMap<>();
    HashMap<String, String> periodCodes = new HashMap<>();

    /**
     * Clears every flag, then sets or clears the flag of the item at position, which must be a
     * GradeDataList.
     */
    public void onGradeSelected(GetGradeGroupByPeriodListResp.GradeDataList gradeDataList, int position) {
        for (int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            if (o instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                ((GetGradeGroupByPeriodListResp.GradeDataList) o).setSelected(0);
            }
        }

        GetGradeGroupByPeriodListResp.GradeDataList dataList = (GetGradeGroupByPeriodListResp.GradeDataList) items.get(position);
        // The loop above has already reset every item, so if gradeDataList is one of the items it
        // reads 0 here and the item at position becomes selected.
        if (gradeDataList.getSelected() == 1) {
            dataList.setSelected(0);
        } else {
            dataList.setSelected(1);
        }
        adapter.notifyDataSetChanged();
    }
}
