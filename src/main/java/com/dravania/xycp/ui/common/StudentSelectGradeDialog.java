/*
 * Shows grades grouped under period title rows in a wrapping flex list and makes the student save
 * a grade before the screen closes. initData turns each parcelled group into an AddressBean title
 * row followed by its grades, and records each grade's period name and uuid. A tap flags the
 * chosen grade and copies its uuid and name into selectedGrade, and the next button sends these
 * with the period code to the presenter. showSelectedStudyInfo then writes the values into the
 * stored user info, posts StudyInfoChangedEvent on RxBus and finishes; the back key cannot close
 * this screen.
 */
package com.dravania.xycp.ui.common;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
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
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.presenter.StudyInfoPresenter;
import com.dravania.xycp.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class StudentSelectGradeDialog extends BaseActivity<StudyInfoPresenter> implements View.OnClickListener, UpdateStudyInfoContract.UpdateStudyInfoView {

    public RecyclerView recyclerView;
    /**
     * Starts with no name; onClick refuses to continue until a tap has copied a grade into it.
     */
    public GetGradeListResp selectedGrade = new GetGradeListResp();
    public List<Object> items = new ArrayList<Object>();
    private MultiTypeAdapter adapter;

    @Override
    protected void preInit() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_grade2;
    }

    @Override
    protected void initData() {
        Window window = this.getWindow();
        View dView = window.getDecorView();
        // Rounds density to the nearest whole number before scaling: a density of 2.75 becomes 3,
        // so the padding is 30 px on each side.
        int density = (int) (getResources().getDisplayMetrics().density + 0.5f);
        int padding = density * 10;
        dView.setPadding(padding, padding, padding, padding);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        recyclerView = (RecyclerView) this.findViewById(R.id.regist_grade_recycle);
        adapter = new MultiTypeAdapter();

        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexWrap(FlexWrap.WRAP);
        // WRAP lets grade chips flow onto new lines, and the title rows from GradeTitleViewBinder
        // share the same list.
        manager.setAlignItems(AlignItems.STRETCH);
        recyclerView.setLayoutManager(manager);

        GradeSubjectViewBinder.OnGradeSubjectClickListener listener = new GradeSubjectViewBinder.OnGradeSubjectClickListener() {
            @Override
            public void onSubjectClick(GetGradeGroupByPeriodListResp.GradeDataList gradeList) {
                // Matches by uuid, so every grade entry with the tapped uuid is flagged and all
                // others are cleared; AddressBean title rows fail the instanceof check and are
                // left alone.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                        GetGradeGroupByPeriodListResp.GradeDataList o = (GetGradeGroupByPeriodListResp.GradeDataList) items.get(i);
                        if (o.getUuid().equals(gradeList.getUuid())) {
                            o.setSelected(1);
                        } else {
                            o.setSelected(0);
                        }
                    }
                    // selectedGrade takes the tapped grade's uuid and name, which onClick later
                    // sends.
                    selectedGrade.setUuid(gradeList.getUuid());
                    selectedGrade.setName(gradeList.getName());

                    adapter.notifyDataSetChanged();
                }//调用过后记得视图刷新
            }
        };
        adapter.register(GetGradeGroupByPeriodListResp.GradeDataList.class, new GradeSubjectViewBinder(listener));
        // Title rows reuse AddressBean only for its name field.
        adapter.register(AddressBean.class, new GradeTitleViewBinder());
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);

        this.findViewById(R.id.regist_grade_next).setOnClickListener(this);

        List<GetGradeGroupByPeriodListResp> gradeGroupList = getIntent().getParcelableArrayListExtra("arrayData");

        // Cleared so that a second call to initData does not duplicate the rows.
        items.clear();
        for (GetGradeGroupByPeriodListResp gradeGroup : gradeGroupList) {
            //title
            AddressBean addressBean = new AddressBean();
            addressBean.setName(gradeGroup.getName());
            items.add(addressBean);
            //grade
            if (gradeGroup.getList() != null) {
                items.addAll(gradeGroup.getList());

                for (GetGradeGroupByPeriodListResp.GradeDataList gradeDataList : gradeGroup.getList()) {
                    periodNames.put(gradeDataList.getUuid(), gradeGroup.getName());
                    periodCodes.put(gradeDataList.getUuid(), gradeGroup.getUuid());
                }
            }
        }
    }

    HashMap<String, String> periodNames = new HashMap<>();
    HashMap<String, String> periodCodes = new HashMap<>();

    @Override
    protected void initViews() {
        this.buildActivityComponent().inject(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regist_grade_next:
                // Only the name is checked, so a grade with an empty name cannot be submitted.
                if (TextUtils.isEmpty(selectedGrade.getName())) {
                    ToastHelper.showShortToast("年级信息不能为空！");
                    return;
                }
                UpdateMyStudyInfoReq updateMyStudyInfoReq = new UpdateMyStudyInfoReq();
                updateMyStudyInfoReq.setToken(UserInfoManager.getInstance().getToken());
                updateMyStudyInfoReq.setGradeCode(selectedGrade.getUuid());
                // periodCodes gives null if the uuid was never recorded in initData.
                updateMyStudyInfoReq.setPeriodCode(periodCodes.get(selectedGrade.getUuid()));

                // Unlike StudentMainSelectGradeActivity, this passes the real period and grade
                // names along with the request.
                presenter.requestUpdateStudyInfo(updateMyStudyInfoReq, periodNames.get(selectedGrade.getUuid()), selectedGrade.getName());
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the back key keeps the screen open until a grade has been saved.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showGradeGroups(List<GetGradeGroupByPeriodListResp> groupList) {
    }

    @Override
    public void showSelectedStudyInfo(String period, String periodName, String grade, String gradeName) {
        // Overwrites grade, grade name and period name on the stored user object and stores it
        // again.
        UserLoginResp loginResp = UserInfoManager.getInstance().getUserInfo();
        loginResp.setGrade(grade);
        loginResp.setGradeName(gradeName);
        loginResp.setPeriodName(periodName);
        UserInfoManager.getInstance().setUserInfo(loginResp);
        // Lets other screens refresh their study info before this one closes.
        RxBus.getInstance().post(new StudyInfoChangedEvent());
        finish();
    }
}
