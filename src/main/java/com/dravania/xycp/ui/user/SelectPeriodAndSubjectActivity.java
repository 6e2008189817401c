/*
 * Shows a centered, dialog-sized screen where the user picks a period and then a subject from two
 * three-column grids. initData sizes the window and reads periodCode and subjectCode from the
 * intent, falling back to defaults. It then sets up the subject grid over periodList and asks the
 * presenter to start loading. Period options arrive in onWeikeScreenLoaded, which marks the preset
 * period, builds the period grid and requests subjects for periodCode. onPeriodSubjectListLoaded
 * then refills periodList and marks the preset subject. Confirm returns the chosen codes and names
 * with result code 1034.
 */
package com.dravania.xycp.ui.user;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.TeacherMainContract;
import com.dravania.xycp.model.req.teacher.mine.GetPeriodSubjectListReq;
import com.dravania.xycp.model.resp.teacher.mine.GetPeriodSubjectListResp;
import com.dravania.xycp.model.resp.teacher.mine.GetTeacherMainInfoResp;
import com.dravania.xycp.model.resp.teacher.mine.TeacherViewClassInfoResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolPeriodListResp;
import com.dravania.xycp.model.resp.weike.WeikeScreenCommResp;
import com.dravania.xycp.presenter.teacher.mine.TeachPeriodPresenter;
import com.dravania.xycp.ui.user.regist.GradeSelectAdapter;
import com.dravania.xycp.utils.DensityUtils;
import com.dravania.xycp.utils.ScreenUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.widget.RecyclerSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SelectPeriodAndSubjectActivity extends BaseActivity<TeachPeriodPresenter> implements TeacherMainContract.TeacherMainView {

    private MultiTypeAdapter periodAdapter;
    private MultiTypeAdapter subjectAdapter;
    /**
     * Holds the subject items shown by subjectAdapter. It is cleared and refilled in place, so the
     * adapter keeps the same list object.
     */
    List<GetPeriodSubjectListResp> periodList;
    /**
     * Starts as an empty object, so confirm can read it before any subject has been chosen.
     */
    GetPeriodSubjectListResp selectedSubject;
    getSchoolPeriodListResp schoolPeriodInfo;
    /**
     * Stays an empty placeholder until a period item matches periodCode or is clicked. Confirm
     * refuses while its value is empty.
     */
    WeikeScreenCommResp selectedPeriod;
    @Bind(R.id.recycle_select_periodAndSubject_period)
    RecyclerView recycleSelectPeriodAndSubjectPeriod;
    @Bind(R.id.recycle_select_periodAndSubject_subject)
    RecyclerView recycleSelectPeriodAndSubjectSubject;
    @Bind(R.id.tv_select_periodAndSubject_cancel)
    TextView tvSelectPeriodAndSubjectCancel;
    @Bind(R.id.tv_select_periodAndSubject_confirm)
    TextView tvSelectPeriodAndSubjectConfirm;
    String schoolUuid = "";
    /**
     * These codes are the defaults used when the intent has no non-empty extra. They decide which
     * items start selected and which period the first subject request uses.
     */
    String periodCode = "03";
    String subjectCode = "01";
    GridLayoutManager periodLayoutManager;
    GridLayoutManager subjectLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_period_and_subject;
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        // Styles the window as a centered card. Its width is the screen width minus 40dp and its
        // height wraps the content. For example, a 1080px-wide screen at density 3 gives 1080 -
        // 120 = 960px.
        Window win = this.getWindow();
        View decorView = win.getDecorView();
        decorView.setBackground(getResources().getDrawable(R.drawable.student_main_select_class_title_bg));
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = ScreenUtils.getScreenWidth(SelectPeriodAndSubjectActivity.this) - DensityUtils.dpToPx(40.0F);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        win.setAttributes(params);

        // The placeholders are created before the listeners and adapters, so neither the click
        // handlers nor confirm ever see null.
        periodList = new ArrayList<>();
        selectedSubject = new GetPeriodSubjectListResp();
        schoolPeriodInfo = new getSchoolPeriodListResp();
        selectedPeriod = new WeikeScreenCommResp();

        periodAdapter = new MultiTypeAdapter();
        subjectAdapter = new MultiTypeAdapter();


        periodLayoutManager = new GridLayoutManager(this, 3);

        subjectLayoutManager = new GridLayoutManager(this, 3);

        schoolUuid = getIntent().getStringExtra("schoolUuid");


        // An extra replaces its default only when it is non-empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("subjectCode"))) {
            subjectCode = getIntent().getStringExtra("subjectCode");
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("periodCode"))) {
            periodCode = getIntent().getStringExtra("periodCode");
        }


        recycleSelectPeriodAndSubjectSubject.setLayoutManager(subjectLayoutManager);
        recycleSelectPeriodAndSubjectSubject.addItemDecoration(new RecyclerSpaceItemDecoration(DensityUtils.dpToPx(10.0F), 3));

        SubjectViewBinder.SubjectClickListener subjectClickListener = new SubjectViewBinder.SubjectClickListener() {
            @Override
            public void onItemClick(GetPeriodSubjectListResp data, int position) {
                // Matches by uuid, selects only the clicked item and clears every other flag. It
                // also records the clicked uuid as subjectCode, so a later subject reload keeps
                // this choice.
                for (int i = 0; i < periodList.size(); i++) {
                    GetPeriodSubjectListResp temp = periodList.get(i);
                    if (temp.getUuid().equals(data.getUuid())) {
                        temp.setSelected(1);
                        subjectCode = data.getUuid();
                        selectedSubject = temp;
                    } else {
                        temp.setSelected(0);
                    }
                }
                subjectAdapter.notifyDataSetChanged();
            }
        };

        subjectAdapter.register(GetPeriodSubjectListResp.class, new SubjectViewBinder(subjectClickListener));
        // The adapter gets periodList itself, so refills made in onPeriodSubjectListLoaded appear
        // after notifyDataSetChanged.
        subjectAdapter.setItems(periodList);
        recycleSelectPeriodAndSubjectSubject.setAdapter(subjectAdapter);
        subjectAdapter.notifyDataSetChanged();

        // The lists start empty. Their contents come later through the view callbacks.
        presenter.loadClassInit();

    }

    /**
     * Uses the current periodCode and the stored token. The result comes back through
     * onPeriodSubjectListLoaded.
     */
    private void requestSubjects() {
        GetPeriodSubjectListReq req = new GetPeriodSubjectListReq();
        req.setPeriodCode(periodCode);
        req.setToken(UserInfoManager.getInstance().getToken());
        presenter.loadPeriodSubjectList(req);
    }

    /**
     * This callback and the other empty ones below do nothing on this screen.
     */
    @Override
    public void onTeacherMainInfoLoaded(GetTeacherMainInfoResp data) {
    }

    @Override
    public void onTeacherClassInfoLoaded(List<TeacherViewClassInfoResp> data) {

    }

    @Override
    public void onPeriodSubjectListLoaded(List<GetPeriodSubjectListResp> data) {
        // A null list leaves the shown subjects unchanged.
        if (data != null) {
            // If no item matches subjectCode, every item ends up unselected and selectedSubject
            // keeps its earlier value.
            if (!TextUtils.isEmpty(subjectCode)) {
                for (int i = 0; i < data.size(); i++) {
                    GetPeriodSubjectListResp temp = data.get(i);
                    if (temp.getUuid().equals(subjectCode)) {
                        temp.setSelected(1);
                        subjectCode = temp.getUuid();
                        selectedSubject = temp;
                    } else {
                        temp.setSelected(0);
                    }
                }
            }
            // The list is cleared and refilled rather than replaced, so the adapter keeps seeing
            // the same list.
            periodList.clear();
            periodList.addAll(data);
            subjectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSchoolPeriodListLoaded(List<getSchoolPeriodListResp> data) {

    }

    @Override
    public void onWeikeScreenLoaded(final List<WeikeScreenCommResp> data) {
        if (data != null) {
            // With the defaults both codes are non-empty on first load, so the preset period is
            // marked and the first subject request is sent.
            if (!TextUtils.isEmpty(periodCode) && !TextUtils.isEmpty(subjectCode)) {
                for (int i = 0; i < data.size(); i++) {
                    WeikeScreenCommResp temp = data.get(i);
                    // If no item matches periodCode, nothing is selected and selectedPeriod stays
                    // empty. The subject request still goes out with that code.
                    if (temp.getValue().equals(periodCode)) {
                        temp.setSelected(1);
                        periodCode = temp.getValue();
                        selectedPeriod = temp;
                    } else {
                        temp.setSelected(0);
                    }
                }
                requestSubjects();
            }

            recycleSelectPeriodAndSubjectPeriod.setLayoutManager(periodLayoutManager);
            recycleSelectPeriodAndSubjectPeriod.addItemDecoration(new RecyclerSpaceItemDecoration(DensityUtils.dpToPx(10.0F), 3));
            GradeSelectAdapter.GradeClickListener periodClickListener = new GradeSelectAdapter.GradeClickListener() {
                @Override
                public void onGradeClick(WeikeScreenCommResp clicked, int position) {
                    // The listener reads the same data list the adapter shows (hence final), so
                    // its flag changes appear on notify. Each period click then reloads the
                    // subjects for the new code.
                    for (int i = 0; i < data.size(); i++) {
                        WeikeScreenCommResp temp = data.get(i);
                        if (temp.getValue().equals(clicked.getValue())) {
                            temp.setSelected(1);
                            periodCode = clicked.getValue();
                            selectedPeriod = temp;
                        } else {
                            temp.setSelected(0);
                        }
                    }
                    periodAdapter.notifyDataSetChanged();
                    requestSubjects();
                }
            };

            periodAdapter.register(WeikeScreenCommResp.class, new GradeSelectAdapter(periodClickListener));
            periodAdapter.setItems(data);
            recycleSelectPeriodAndSubjectPeriod.setAdapter(periodAdapter);
            periodAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEmpty() {

    }

    @OnClick({R.id.tv_select_periodAndSubject_cancel, R.id.tv_select_periodAndSubject_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_periodAndSubject_cancel:
                // Cancel finishes without setResult, so the caller receives the default cancelled
                // result.
                finish();
                break;
            case R.id.tv_select_periodAndSubject_confirm:
                // The period is checked before the subject, so only the first missing choice is
                // reported.
                if (TextUtils.isEmpty(selectedPeriod.getValue())) {
                    ToastHelper.showShortToast("请选择学段");
                    return;
                }
                boolean isHasSelectedSubject = false;
                // The selected subject passes only if it is in the current list. Otherwise
                // confirming is blocked.
                for (GetPeriodSubjectListResp temp : periodList) {
                    if (temp.getUuid().equals(selectedSubject.getUuid())) {
                        isHasSelectedSubject = true;
                    }
                }

                if (!isHasSelectedSubject) {
                    ToastHelper.showShortToast("请选择科目");
                    return;
                }

                // The names come from the selected items, not from the intent extras, so they
                // match what the user saw.
                Intent intent = new Intent();
                intent.putExtra("periodCode", selectedPeriod.getValue());
                intent.putExtra("periodName", selectedPeriod.getName());
                intent.putExtra("subjectCode", selectedSubject.getUuid());
                intent.putExtra("subjectName", selectedSubject.getName());
                // The caller must check for result code 1034, not RESULT_OK, to read these extras.
                setResult(1034, intent);
                finish();
                break;

        }
    }
}
