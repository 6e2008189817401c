/*
 * Activity shown as a centered dialog where a teacher picks a school period and one subject as
 * their main teaching subject. initData sizes the window, wires the flexbox subject grid and the
 * three period buttons, and asks the presenter to reload. Results come back through the view
 * callbacks: showExamParameters labels the buttons and fetches the first period's subjects, and
 * showPeriodSubjectList rebuilds the shared subjectList. Period clicks clear the subject choice
 * and refetch subjects, subject clicks mark one item, and the next button sends both codes.
 * showUpdateMainTeachSubjectResult then stores the names in the cached user info and closes the
 * screen.
 */
package com.dravania.xycp.ui.teacher.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.user.account.PeriodSubjectContract;
import com.dravania.xycp.model.req.teacher.mine.GetPeriodSubjectListReq;
import com.dravania.xycp.model.req.teacher.mine.updateMainTeachSubjectReq;
import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamParameterInitResp;
import com.dravania.xycp.model.resp.teacher.mine.GetPeriodSubjectListResp;
import com.dravania.xycp.presenter2.TeacherExamPresenter;
import com.dravania.xycp.ui.common.SubjectViewBinder;
import com.dravania.xycp.utils.DensityUtils;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.ScreenUtils;
import com.dravania.xycp.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class TeacherSelectGradeAndSubjectDialog extends BaseActivity<TeacherExamPresenter> implements View.OnClickListener, PeriodSubjectContract.PeriodSubjectView {

    private MultiTypeAdapter subjectAdapter;
    private RecyclerView subjectRecycler;
    private TextView primaryPeriodButton;//小学学段
    private TextView middlePeriodButton;//初中学段
    private TextView seniorPeriodButton;//高中学段
    /**
     * Given to the adapter through setItems in initData; showPeriodSubjectList clears and refills
     * this same instance and then notifies the adapter.
     */
    public List<GetSubjectListResp> subjectList = new ArrayList<GetSubjectListResp>();
    /**
     * Current subject choice. A null or empty uuid means nothing is chosen, and the next button
     * rejects that. Each subject click overwrites it, and each period click blanks it.
     */
    public GetSubjectListResp selectedSubject = new GetSubjectListResp();
    /**
     * Set only by a period button click, not by showExamParameters. So even though the first
     * period's subjects load on their own, the next button stays blocked until a period is tapped.
     */
    private String selectedPeriodCode;
    private String selectedPeriodName;
    /**
     * Null until showExamParameters gets a response. The period buttons do nothing while it is
     * null or while it holds a period count other than three.
     */
    TeacherExamParameterInitResp examParams;
    /**
     * Built in initData with the session token and reused for every subject-list request; only its
     * period code changes. showExamParameters depends on initData having created it first.
     */
    GetPeriodSubjectListReq periodSubjectReq;

    public static void start(Context context) {
        Intent intent = new Intent(context, TeacherSelectGradeAndSubjectDialog.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // Fills the presenter that initData and onClick call into.
        buildActivityComponent().inject(this);

    }

    @Override
    public void showUpdateMainTeachSubjectResult(String periodCode, String periodName, String subjectCode, String subjectName) {
        UserLoginResp userInfo = UserInfoManager.getInstance().getUserInfo();
        userInfo.setPeriodName(periodName);
        userInfo.setSubjectName(subjectName);
        UserInfoManager.getInstance().setUserInfo(userInfo);
        finish();
    }

    @Override
    public void showExamParameters(TeacherExamParameterInitResp examParameters) {
        if (examParameters != null) {
            examParams = examParameters;
            // The three buttons map to periods by index 0, 1 and 2. Any other count leaves the
            // buttons unlabelled and requests no subjects.
            if (examParameters.getPeriods().size() == 3) {
                primaryPeriodButton.setText(examParameters.getPeriods().get(0).getName());
                middlePeriodButton.setText(examParameters.getPeriods().get(1).getName());
                seniorPeriodButton.setText(examParameters.getPeriods().get(2).getName());
                // Clears every highlight: the first period's subjects load, but no button is
                // marked and selectedPeriodCode stays unset.
                resetPeriodButtons();
                periodSubjectReq.setPeriodCode(examParameters.getPeriods().get(0).getUuid());
                presenter.requestPeriodSubjectList(this.periodSubjectReq);//获取当前选中学段下的科目列表
            }
        } else {
            finish();
        }
    }

    @Override
    public void showPeriodSubjectList(List<GetPeriodSubjectListResp> list) {
        // A null list closes the screen, while an empty list just empties the grid.
        if (list != null) {
            subjectList.clear();
            for (GetPeriodSubjectListResp resp : list) {
                // Each period subject is copied into the GetSubjectListResp type that
                // SubjectViewBinder is registered for, keeping only the name and uuid.
                GetSubjectListResp getSubjectListResp = new GetSubjectListResp();
                getSubjectListResp.setName(resp.getName());
                getSubjectListResp.setUuid(resp.getUuid());
                subjectList.add(getSubjectListResp);
            }
            subjectAdapter.notifyDataSetChanged();
        } else {
            finish();
        }
    }

    @Override
    protected void preInit() {
        // Removes the window title bar so the activity looks like a dialog; Android only honours
        // this before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void initData() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setBackground(getResources().getDrawable(R.drawable.student_main_select_class_title_bg));
        //宽度为屏幕宽度减去40dp，高度自适应
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Together with the centered gravity below, taking 40dp off the screen width leaves a 20dp
        // margin on each side.
        layoutParams.width = ScreenUtils.getScreenWidth(this) - DensityUtils.dp2px(40.0F);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置dialog的重心
        layoutParams.gravity = Gravity.CENTER;
        //最后把属性添加到window中
        window.setAttributes(layoutParams);
        // Writes 0 under the improvetip key in the improvefile preferences every time this
        // screen's data is initialised.
        int improve = 0;
        PreferencesHelper.getInstance(this, "improvefile").putInt("improvetip", improve);
        subjectRecycler = (RecyclerView) findViewById(R.id.subject_recycle);
        subjectAdapter = new MultiTypeAdapter();

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // Wrapping lets subject chips flow onto new rows instead of running along one line.
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        subjectRecycler.setLayoutManager(flexboxLayoutManager);

        SubjectViewBinder.OnSubjectClickListener onSubjectClickListener = new SubjectViewBinder.OnSubjectClickListener() {
            @Override
            public void onSubjectClick(GetSubjectListResp item) {
                // Single selection: the tapped item, matched by uuid, gets selected 1 and every
                // other item gets 0. The whole list is then redrawn.
                for (int i = 0; i < subjectList.size(); i++) {
                    GetSubjectListResp resp = subjectList.get(i);
                    if (resp.getUuid().equals(item.getUuid())) {
                        resp.setSelected(1);
                    } else {
                        resp.setSelected(0);
                    }
                }
                selectedSubject.setUuid(item.getUuid());
                selectedSubject.setName(item.getName());
                subjectAdapter.notifyDataSetChanged();
            }
        };
        // The binder has to be registered before the adapter binds any GetSubjectListResp item,
        // otherwise the adapter has no view for that type.
        subjectAdapter.register(GetSubjectListResp.class, new SubjectViewBinder(onSubjectClickListener));
        subjectRecycler.setAdapter(subjectAdapter);
        subjectAdapter.setItems(subjectList);

        primaryPeriodButton = (TextView) findViewById(R.id.teacher_exam_filter_xueduan_btn_xiaoxue);
        middlePeriodButton = (TextView) findViewById(R.id.teacher_exam_filter_xueduan_btn_chuzhong);
        seniorPeriodButton = (TextView) findViewById(R.id.teacher_exam_filter_xueduan_btn_gaozhong);
        primaryPeriodButton.setOnClickListener(this);
        middlePeriodButton.setOnClickListener(this);
        seniorPeriodButton.setOnClickListener(this);
        periodSubjectReq = new GetPeriodSubjectListReq();
        // The token is set once here; later requests change only the period code.
        periodSubjectReq.setToken(UserInfoManager.getInstance().getToken());
        // periodSubjectReq is created just above, so showExamParameters can use it even if the
        // presenter calls back during this call.
        presenter.reloadPeriodSubjectList();

        findViewById(R.id.regist_grade_next).setOnClickListener(this);
        findViewById(R.id.regist_grade_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regist_grade_cancel:
                finish();
                break;
            case R.id.regist_grade_next:
                // TextUtils.isEmpty treats null and "" the same way. This catches both a period
                // that was never tapped and a subject cleared by a period click.
                if (!TextUtils.isEmpty(selectedPeriodCode) && !TextUtils.isEmpty(selectedSubject.getUuid())) {
                    updateMainTeachSubjectReq updateMainTeachSubjectReq = new updateMainTeachSubjectReq();
                    updateMainTeachSubjectReq.setToken(UserInfoManager.getInstance().getToken());
                    updateMainTeachSubjectReq.setPeriodCode(selectedPeriodCode);
                    updateMainTeachSubjectReq.setSubjectCode(selectedSubject.getUuid());
                    // The names travel with the request so the result callback can store them in
                    // the user info.
                    presenter.requestUpdateMainTeachSubject(updateMainTeachSubjectReq, selectedPeriodName, selectedSubject.getName());
                } else {
                    ToastHelper.showShortToast("学段和科目信息必须全部都选择");
                }
                break;
            case R.id.teacher_exam_filter_xueduan_btn_xiaoxue:
                if (examParams != null && examParams.getPeriods().size() == 3) {
                    resetPeriodButtons();
                    // Clearing the subject here stops a subject from the previous period being
                    // submitted with the new period code.
                    selectedSubject.setUuid("");
                    selectedSubject.setName("");
                    highlightPeriodButton(primaryPeriodButton);
                    selectedPeriodCode = examParams.getPeriods().get(0).getUuid();//获取小学Code
                    selectedPeriodName = examParams.getPeriods().get(0).getName();
                    periodSubjectReq.setPeriodCode(selectedPeriodCode);
                    presenter.requestPeriodSubjectList(periodSubjectReq);//获取当前选中学段下的科目列表
                }
                break;
            case R.id.teacher_exam_filter_xueduan_btn_chuzhong:
                // Same steps as the primary case, using period index 1.
                if (examParams != null && examParams.getPeriods().size() == 3) {
                    resetPeriodButtons();
                    selectedSubject.setUuid("");
                    selectedSubject.setName("");
                    highlightPeriodButton(middlePeriodButton);
                    selectedPeriodCode = examParams.getPeriods().get(1).getUuid();//获取初中Code
                    selectedPeriodName = examParams.getPeriods().get(1).getName();
                    periodSubjectReq.setPeriodCode(selectedPeriodCode);
                    presenter.requestPeriodSubjectList(periodSubjectReq);//获取当前选中学段下的科目列表
                }
                break;
            case R.id.teacher_exam_filter_xueduan_btn_gaozhong:
                // Same steps as the primary case, using period index 2.
                if (examParams != null && examParams.getPeriods().size() == 3) {
                    resetPeriodButtons();
                    selectedSubject.setUuid("");
                    selectedSubject.setName("");
                    highlightPeriodButton(seniorPeriodButton);
                    selectedPeriodCode = examParams.getPeriods().get(2).getUuid();//获取高中Code
                    selectedPeriodName = examParams.getPeriods().get(2).getName();
                    periodSubjectReq.setPeriodCode(selectedPeriodCode);
                    presenter.requestPeriodSubjectList(periodSubjectReq);//获取当前选中学段下的科目列表
                }
                break;
        }
    }

    /**
     * Restores the unselected colour and background on all three buttons; the click handlers then
     * highlight one of them.
     */
    public void resetPeriodButtons() {
        primaryPeriodButton.setTextColor(getResources().getColor(R.color.text_color82));
        primaryPeriodButton.setBackground(getResources().getDrawable(R.drawable.item_student_main_select_grade_tv_nomal));
        middlePeriodButton.setTextColor(getResources().getColor(R.color.text_color82));
        middlePeriodButton.setBackground(getResources().getDrawable(R.drawable.item_student_main_select_grade_tv_nomal));
        seniorPeriodButton.setTextColor(getResources().getColor(R.color.text_color82));
        seniorPeriodButton.setBackground(getResources().getDrawable(R.drawable.item_student_main_select_grade_tv_nomal));
    }

    /**
     * White text on the selected background marks the chosen period.
     */
    public void highlightPeriodButton(TextView btn) {
        btn.setTextColor(Color.parseColor("#ffffff"));
        btn.setBackground(getResources().getDrawable(R.drawable.item_student_main_select_grade_tv_select));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_select_grade_subject2;
    }
}
