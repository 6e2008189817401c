/*
 * Shows a centered, dialog-style picker in which the user chooses a school period and then a grade
 * within it, and returns both choices to the caller. initData sizes the window, reads the preset
 * school, period and grade codes from the intent, sets up the empty grade grid and requests the
 * periods. showSchoolPeriodList marks the preset period, requests its grades and builds the period
 * grid; each later period tap repeats the grade request. showPeriodGradeList refills the shared
 * grade list and keeps the preset or last tapped grade marked. Confirm returns the codes and names
 * with result code 1036.
 */
package com.dravania.xycp.ui.teacher.user;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.PeriodGradeContract;
import com.dravania.xycp.model.req.user.classinfo.getPeriodGradeListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolPeriodListReq;
import com.dravania.xycp.model.resp.user.classinfo.getPeriodGradeListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolPeriodListResp;
import com.dravania.xycp.presenter.teacher.mine.SchoolPeriodGradePresenter;
import com.dravania.xycp.ui.user.SchoolPeriodViewBinder;
import com.dravania.xycp.utils.DensityUtils;
import com.dravania.xycp.utils.ScreenUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.widget.RecyclerSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SelectPeriodAndGradeActivity extends BaseActivity<SchoolPeriodGradePresenter> implements PeriodGradeContract.PeriodGradeView {
    @Bind(R.id.recycle_select_periodAndSubject_period)
    RecyclerView recycleSelectPeriodAndSubjectPeriod;
    @Bind(R.id.recycle_select_periodAndSubject_subject)
    RecyclerView recycleSelectPeriodAndSubjectSubject;
    @Bind(R.id.tv_select_periodAndSubject_cancel)
    TextView tvSelectPeriodAndSubjectCancel;
    @Bind(R.id.tv_select_periodAndSubject_confirm)
    TextView tvSelectPeriodAndSubjectConfirm;
    private MultiTypeAdapter periodAdapter;
    private MultiTypeAdapter gradeAdapter;
    String schoolUuid = "";
    /**
     * Period whose grades are requested; it starts at a fixed default that a non-empty
     * "periodCode" extra replaces, and later holds the tapped period's uuid.
     */
    String periodCode = "03";
    /**
     * Uuid of the grade to keep marked when a grade list loads; empty means no grade is
     * preselected.
     */
    String gradeCode = "";
    /**
     * The single list instance given to gradeAdapter; it is refilled in place so that the adapter
     * always shows the current grades.
     */
    List<getPeriodGradeListResp> gradeList;
    /**
     * Both selections start as empty objects so that confirm can read their uuids before anything
     * is chosen.
     */
    getSchoolPeriodListResp selectedPeriod;
    getPeriodGradeListResp selectedGrade;
    GridLayoutManager periodLayoutManager;
    GridLayoutManager subjectLayoutManager;

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_period_and_grade;
    }

    @Override
    protected void initData() {
        /********设置Activity样式和位置开始********/
        /**
         * 处理背景
         */
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setBackground(getResources().getDrawable(R.drawable.student_main_select_class_title_bg));

        /**
         * 处理Dialog宽度和高度
         */
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is 40 dp narrower than the screen; for example, at a density of 3 a 1080 px
        // screen gives a 960 px wide dialog, centered, with height following the content.
        params.width = ScreenUtils.getScreenWidth(SelectPeriodAndGradeActivity.this)-DensityUtils.dp2px(40.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        /**
         * 处理Dialog显示位置
         */
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        /********设置Activity样式和位置结束********/

        /********传递的参数开始********/
        schoolUuid = getIntent().getStringExtra("schoolUuid");
        // A preset replaces a default only when it is non-empty, so missing extras keep the empty
        // grade code and the fixed period code.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("gradeCode"))) {
            gradeCode = getIntent().getStringExtra("gradeCode");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("periodCode"))) {
            periodCode = getIntent().getStringExtra("periodCode");
        }
        /********传递的参数结束********/

        /********成员变量初始化开始********/
        gradeList = new ArrayList<>();
        selectedPeriod = new getSchoolPeriodListResp();
        selectedGrade =new getPeriodGradeListResp();
        periodAdapter = new MultiTypeAdapter();
        gradeAdapter = new MultiTypeAdapter();
        periodLayoutManager = new GridLayoutManager(this, 3);
        subjectLayoutManager = new GridLayoutManager(this, 3);

        /********成员变量初始化结束********/

        /********初始化年级列表开始********/
        recycleSelectPeriodAndSubjectSubject.setLayoutManager(subjectLayoutManager);
        recycleSelectPeriodAndSubjectSubject.addItemDecoration(new RecyclerSpaceItemDecoration(DensityUtils.dp2px(10.0F), 3));
        // Marks only the tapped grade, matching by uuid, and clears the rest. With three grades,
        // tapping the second leaves the flags at 0, 1, 0 and stores that grade as gradeCode and
        // selectedGrade.
        GradeItemBinder.GradeClickListener gradeListener = new GradeItemBinder.GradeClickListener() {
            @Override
            public void onGradeClick(getPeriodGradeListResp grade, int pos) {

                for (int i = 0; i < gradeList.size(); i++) {
                    getPeriodGradeListResp getSchoolPeriodListResp1 = gradeList.get(i);
                    if (getSchoolPeriodListResp1.getUuid().equals(grade.getUuid())) {
                        getSchoolPeriodListResp1.setSelected(1);
                        gradeCode = grade.getUuid();
                        selectedGrade = getSchoolPeriodListResp1;
                    } else {
                        getSchoolPeriodListResp1.setSelected(0);
                    }
                }
                gradeAdapter.notifyDataSetChanged();
            }
        };

        // The adapter is given gradeList itself, which is why showPeriodGradeList clears and
        // refills that list instead of replacing the field.
        gradeAdapter.register(getPeriodGradeListResp.class, new GradeItemBinder(gradeListener));
        gradeAdapter.setItems(gradeList);
        recycleSelectPeriodAndSubjectSubject.setAdapter(gradeAdapter);
        gradeAdapter.notifyDataSetChanged();
        /********初始化年级列表结束********/

        /********发起网络请求加载学段开始********/
        getSchoolPeriodListReq req1 = new getSchoolPeriodListReq();
        req1.setSchoolUuid(schoolUuid);
        req1.setToken(UserInfoManager.getInstance().getToken());
        // The answer arrives in showSchoolPeriodList, which starts the grade request.
        presenter.loadSchoolPeriodList(req1);
        /********发起网络请求加载学段结束********/
    }

    @Override
    public void showPeriodGradeList(List<getPeriodGradeListResp> gradeList) {
        if (gradeList != null) {
            if (!TextUtils.isEmpty(gradeCode)) {
                for (int i = 0; i < gradeList.size(); i++) {
                    getPeriodGradeListResp getSchoolPeriodListResp1 = gradeList.get(i);
                    if (getSchoolPeriodListResp1.getUuid().equals(gradeCode)) {
                        getSchoolPeriodListResp1.setSelected(1);
                        gradeCode = getSchoolPeriodListResp1.getUuid();
                        selectedGrade = getSchoolPeriodListResp1;
                    } else {
                        getSchoolPeriodListResp1.setSelected(0);
                    }
                }
            }
            this.gradeList.clear();
            this.gradeList.addAll(gradeList);
            gradeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Asks for the grades of the current periodCode at this school; the answer arrives in
     * showPeriodGradeList.
     */
    private void requestGrades() {
        getPeriodGradeListReq req2 = new getPeriodGradeListReq();
        req2.setPeriodCode(periodCode);
        req2.setSchoolUuid(schoolUuid);
        req2.setToken(UserInfoManager.getInstance().getToken());
        presenter.loadPeriodGradeList(req2);
    }

    @Override
    public void showSchoolPeriodList(final List<getSchoolPeriodListResp> periodList) {
        if (periodList != null) {
            if (!TextUtils.isEmpty(periodCode)) {
                for (int i = 0; i < periodList.size(); i++) {
                    getSchoolPeriodListResp getSchoolPeriodListResp1 = periodList.get(i);
                    if (getSchoolPeriodListResp1.getUuid().equals(periodCode)) {
                        getSchoolPeriodListResp1.setSelected(1);
                        periodCode = getSchoolPeriodListResp1.getUuid();
                        selectedPeriod = getSchoolPeriodListResp1;
                    } else {
                        getSchoolPeriodListResp1.setSelected(0);
                    }
                }
                // Requesting here loads the grade grid right after the periods, without waiting
                // for a tap.
                requestGrades();
            }

            /********初始化学段列表开始********/
            recycleSelectPeriodAndSubjectPeriod.setLayoutManager(periodLayoutManager);
            recycleSelectPeriodAndSubjectPeriod.addItemDecoration(new RecyclerSpaceItemDecoration(DensityUtils.dp2px(10.0F), 3));
            // A period tap moves the mark to the tapped entry, stores it as periodCode and
            // selectedPeriod, and reloads the grades; selectedGrade is left as it was.
            SchoolPeriodViewBinder.SchoolPeriodClickListener listener = new SchoolPeriodViewBinder.SchoolPeriodClickListener() {
                @Override
                public void onItemClick(getSchoolPeriodListResp getSchoolPeriodListResp, int pos) {

                    for (int i = 0; i < periodList.size(); i++) {
                        getSchoolPeriodListResp getSchoolPeriodListResp1 = periodList.get(i);
                        if (getSchoolPeriodListResp1.getUuid().equals(getSchoolPeriodListResp.getUuid())) {
                            getSchoolPeriodListResp1.setSelected(1);
                            periodCode = getSchoolPeriodListResp.getUuid();
                            selectedPeriod = getSchoolPeriodListResp1;
                        } else {
                            getSchoolPeriodListResp1.setSelected(0);
                        }
                    }
                    periodAdapter.notifyDataSetChanged();

                    requestGrades();
                }
            };

            periodAdapter.register(getSchoolPeriodListResp.class, new SchoolPeriodViewBinder(listener));
            periodAdapter.setItems(periodList);
            recycleSelectPeriodAndSubjectPeriod.setAdapter(periodAdapter);
            periodAdapter.notifyDataSetChanged();
            /********初始化学段列表结束********/
        }

    }


    @OnClick({R.id.tv_select_periodAndSubject_cancel, R.id.tv_select_periodAndSubject_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_periodAndSubject_cancel:
                finish();
                break;
            case R.id.tv_select_periodAndSubject_confirm:
                // A period uuid is required. The grade check fails when the selected grade is
                // absent from the current list; item uuids must be non-null.
                if (TextUtils.isEmpty(selectedPeriod.getUuid())) {
                    ToastHelper.showShortToast("请选择学段");
                    return;
                }
                boolean hasSelected = false;
                for(getPeriodGradeListResp item : gradeList) {
                    if (item.getUuid().equals(selectedGrade.getUuid())) {
                        hasSelected = true;
                    }
                }
                if(!hasSelected) {
                    ToastHelper.showShortToast("请选择年级");
                    return;
                }

                Intent data = new Intent();
                data.putExtra("periodCode", selectedPeriod.getUuid());
                data.putExtra("periodName", selectedPeriod.getName());
                data.putExtra("gradeCode", selectedGrade.getUuid());
                data.putExtra("gradeName", selectedGrade.getName());
                // Returns the codes and names with result code 1036, which the caller matches when
                // it reads the result.
                setResult(1036, data);
                finish();
                break;
        }
    }
}
