/*
 * Lets a newly registered teacher choose one of three periods and one subject within it, then
 * submit both and go to the main screen. initData calls presenter.reloadPeriodSubjectList; when
 * showExamParameters later receives a periods list of exactly three entries, it labels the three
 * buttons in order, highlights the first and requests that period's subjects.
 * showPeriodSubjectList rebuilds the subjects list for the grid, and tapping a subject makes it
 * the single selected one. Switching period clears the chosen subject and loads the new period's
 * subjects. The next button needs both a periodCode and a subject uuid; after a successful update,
 * or toolbar back, the user is sent to the main screen.
 */
package com.dravania.xycp.ui.user.regist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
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
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamParameterInitResp;
import com.dravania.xycp.model.resp.teacher.mine.GetPeriodSubjectListResp;
import com.dravania.xycp.presenter2.TeacherExamPresenter;
import com.dravania.xycp.ui.common.MainActivity;
import com.dravania.xycp.ui.common.SubjectViewBinder;
import com.dravania.xycp.ui.teacher.common.TeacherMainActivity;
import com.dravania.xycp.utils.ToastHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 注册   老师选择学段学科
 */
public class TeacherSelectGradeAndSubjectActivity extends BaseActivity<TeacherExamPresenter> implements View.OnClickListener,
        PeriodSubjectContract.PeriodSubjectView {

    public static void start(Context context) {
        Intent intent = new Intent(context, TeacherSelectGradeAndSubjectActivity.class);
        context.startActivity(intent);
    }

    private RecyclerView subjectRecycler;

    private MultiTypeAdapter adapter;

    /**
     * The same list instance is given to adapter.setItems, so showPeriodSubjectList must clear and
     * refill it in place rather than replace it.
     */
    public List<GetSubjectListResp> subjects = new ArrayList<>();


    /**
     * Null until showExamParameters runs; the period buttons do nothing while it is null or its
     * periods list is not exactly three long.
     */
    TeacherExamParameterInitResp examParams;

    private TextView primaryBtn;

    private TextView juniorBtn;

    private TextView seniorBtn;
    /**
     * Created once in initData with the token and reused for every subject request, with only the
     * period code changed each time.
     */
    GetPeriodSubjectListReq periodReq;
    /**
     * Uuid of the highlighted period; it stays unset until showExamParameters applies the first
     * period, which keeps the next button blocked.
     */
    private String periodCode;
    /**
     * Holds copies of the chosen subject's uuid and name; a period switch resets both to empty
     * strings.
     */
    public GetSubjectListResp selectedSubject;

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_select_grade_subject;
    }


    @Override
    public void showUpdateMainTeachSubjectResult(String code, String type, String uuid, String message) {
        showTipDialog("选择成功");
        // Delays 1500 ms so the tip can be read, then returns to the main thread before starting
        // the next activity.
        Observable.timer(1500L, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) throws Exception {
                navigateToMain();
            }
        });
    }

    @Override
    public void showExamParameters(TeacherExamParameterInitResp obj) {
        this.examParams = obj;
        // Only a list of exactly three periods is used: for periods [P0, P1, P2] the buttons read
        // P0, P1, P2 and periodCode becomes P0's uuid; any other size leaves the buttons untouched
        // and requests nothing.
        if (examParams.getPeriods().size() == 3) {
            primaryBtn.setText(examParams.getPeriods().get(0).getName());
            juniorBtn.setText(examParams.getPeriods().get(1).getName());
            seniorBtn.setText(examParams.getPeriods().get(2).getName());
            resetPeriodButtons();
            highlightButton(primaryBtn);
            periodCode = examParams.getPeriods().get(0).getUuid();
            // periodReq must already exist here; initData creates it before calling
            // reloadPeriodSubjectList.
            periodReq.setPeriodCode(periodCode);
            presenter.requestPeriodSubjectList(periodReq);
        }
    }

    @Override
    public void showPeriodSubjectList(List<GetPeriodSubjectListResp> list) {
        // Rebuilds the list each time, copying only name and uuid into new GetSubjectListResp
        // items, so no previously selected flag survives a period change.
        subjects.clear();
        for (GetPeriodSubjectListResp info : list) {
            GetSubjectListResp info2 = new GetSubjectListResp();
            info2.setName(info.getName());
            info2.setUuid(info.getUuid());
            subjects.add(info2);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onNavigationBack() {
        navigateToMain();
    }

    // 跳转到 主页面
    public void navigateToMain() {
        // Type 1 opens MainActivity, type 3 opens TeacherMainActivity, and every other type falls
        // back to MainActivity.
        Intent intent = null;
        if (1 == UserInfoManager.getInstance().getUserInfo().getType()) {
            intent = new Intent(this, MainActivity.class);
        } else if (3 == UserInfoManager.getInstance().getUserInfo().getType()) {
            intent = new Intent(this, TeacherMainActivity.class);
        }
        if (intent == null) {
            intent = new Intent(this, MainActivity.class);
        }
        // Clearing the task removes the registration screens from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ischeckupdate", true);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    @Override
    protected void initData() {
        setupToolbarNavCallback((Toolbar) findViewById(R.id.tool_bar), "选择学段科目信息");

        // Created here so onClick and the subject listener can write to it without null checks.
        selectedSubject = new GetSubjectListResp();

        subjectRecycler = findViewById(R.id.subject_recycle);

        adapter = new MultiTypeAdapter();

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        subjectRecycler.setLayoutManager(flexboxLayoutManager);

        SubjectViewBinder.OnSubjectClickListener onSubjectClickListener;
        onSubjectClickListener = new SubjectViewBinder.OnSubjectClickListener() {


            @Override
            public void onSubjectClick(GetSubjectListResp info) {
                // Flags only the tapped subject: for subjects Math, Art with Art tapped, Math gets
                // 0 and Art gets 1.
                for (int i = 0; i < subjects.size(); i++) {
                    GetSubjectListResp tmp = subjects.get(i);
                    if (tmp.getUuid().equals(info.getUuid())) {
                        tmp.setSelected(1);
                    } else {
                        tmp.setSelected(0);
                    }
                }
                selectedSubject.setUuid(info.getUuid());
                selectedSubject.setName(info.getName());
                adapter.notifyDataSetChanged();
            }
        };
        adapter.register(GetSubjectListResp.class, new SubjectViewBinder(onSubjectClickListener));

        subjectRecycler.setAdapter(adapter);

        adapter.setItems(subjects);

        primaryBtn = findViewById(R.id.teacher_exam_filter_xueduan_btn_xiaoxue);
        juniorBtn = findViewById(R.id.teacher_exam_filter_xueduan_btn_chuzhong);
        seniorBtn = findViewById(R.id.teacher_exam_filter_xueduan_btn_gaozhong);
        juniorBtn.setOnClickListener(this);
        primaryBtn.setOnClickListener(this);
        seniorBtn.setOnClickListener(this);

        // The request object and token are set up before the reload, because showExamParameters
        // writes the period code into periodReq.
        periodReq = new GetPeriodSubjectListReq();
        periodReq.setToken(UserInfoManager.getInstance().getToken());
        presenter.reloadPeriodSubjectList();

        findViewById(R.id.regist_grade_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.teacher_exam_filter_xueduan_btn_chuzhong:
                // Each period button repeats this guard because it indexes periods 0 to 2
                // directly.
                if (examParams == null || examParams.getPeriods().size() != 3) {
                    return;
                }
                resetPeriodButtons();
                highlightButton(juniorBtn);
                // Clearing the subject keeps a subject chosen under the previous period from being
                // submitted with the new period's code.
                selectedSubject.setUuid("");
                selectedSubject.setName("");
                periodCode = examParams.getPeriods().get(1).getUuid();
                periodReq.setPeriodCode(periodCode);
                presenter.requestPeriodSubjectList(periodReq);
                break;
            case R.id.teacher_exam_filter_xueduan_btn_gaozhong:
                if (examParams == null || examParams.getPeriods().size() != 3) {
                    return;
                }
                resetPeriodButtons();
                highlightButton(seniorBtn);
                selectedSubject.setUuid("");
                selectedSubject.setName("");
                periodCode = examParams.getPeriods().get(2).getUuid();
                periodReq.setPeriodCode(periodCode);
                presenter.requestPeriodSubjectList(periodReq);
                break;
            case R.id.teacher_exam_filter_xueduan_btn_xiaoxue:
                if (examParams == null || examParams.getPeriods().size() != 3) {
                    return;
                }
                resetPeriodButtons();
                highlightButton(primaryBtn);
                selectedSubject.setUuid("");
                selectedSubject.setName("");
                periodCode = examParams.getPeriods().get(0).getUuid();
                periodReq.setPeriodCode(periodCode);
                presenter.requestPeriodSubjectList(periodReq);
                break;
            case R.id.regist_grade_next:
                // Both values are needed: periodCode is set only through a three-period response,
                // and the subject uuid only by tapping a subject after the last period switch.
                if (TextUtils.isEmpty(periodCode) || TextUtils.isEmpty(selectedSubject.getUuid())) {
                    ToastHelper.showShortToast("学段和科目信息必须全部都选择");
                    return;
                }
                showLoadingDialog("提交中");
                updateMainTeachSubjectReq updateMainTeachSubjectReq = new updateMainTeachSubjectReq();
                updateMainTeachSubjectReq.setToken(UserInfoManager.getInstance().getToken());
                updateMainTeachSubjectReq.setPeriodCode(periodCode);
                updateMainTeachSubjectReq.setSubjectCode(selectedSubject.getUuid());
                presenter.requestUpdateMainTeachSubject(updateMainTeachSubjectReq, "", "");
                break;
        }
    }

    /**
     * Paints all three period buttons with the normal drawable and grey text; it is always called
     * just before highlightButton so exactly one button looks selected.
     */
    public void resetPeriodButtons() {
        primaryBtn.setTextColor(Color.parseColor("#666666"));
        primaryBtn.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
        juniorBtn.setTextColor(Color.parseColor("#666666"));
        juniorBtn.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
        seniorBtn.setTextColor(Color.parseColor("#666666"));
        seniorBtn.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
    }

    /**
     * Marks a single period button as selected with white text and the pressed drawable.
     */
    public void highlightButton(TextView tv) {
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_pressed));
    }
}
