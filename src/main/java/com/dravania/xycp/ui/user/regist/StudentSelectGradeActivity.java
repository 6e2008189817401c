/*
 * Lets a newly registered student pick one grade from a server-supplied list, submit it, and move
 * on to the main screen. initData builds a wrapping flexbox grid bound to the grades list and asks
 * StudyInfoPresenter for grades, which showGradeList adds to the grid. Tapping a grade marks it as
 * the only selected item and copies its uuid and name into selectedGrade. The next button sends
 * that uuid with the stored token, and showUpdateStudyInfoSuccess navigates to the main screen 1.5
 * seconds later. The back key is swallowed, so this step cannot be left that way.
 */
package com.dravania.xycp.ui.user.regist;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.user.account.StudyInfoContract;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.user.UpdateMyStudyInfoReq;
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.presenter2.StudyInfoPresenter;
import com.dravania.xycp.ui.common.GradeSubjectAdapter;
import com.dravania.xycp.ui.common.MainActivity;
import com.dravania.xycp.ui.teacher.common.TeacherMainActivity;
import com.dravania.xycp.utils.ToastHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 注册  选择年级   该页面不属于login逻辑  而是 注册逻辑
 */
public class StudentSelectGradeActivity extends BaseActivity<StudyInfoPresenter> implements View.OnClickListener,
        StudyInfoContract.StudyInfoView {

    /**
     * Starts the screen with a bare intent; it reads no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, StudentSelectGradeActivity.class);
        context.startActivity(intent);
    }

    /**
     * This same list instance is handed to adapter.setItems, so the grid updates by mutating it
     * and calling notifyDataSetChanged; assigning a new list here would leave the adapter showing
     * the old one.
     */
    public List<GetGradeListResp> grades = new ArrayList<>();

    public RecyclerView gradeRecycler;

    private MultiTypeAdapter adapter;

    /**
     * Holds only the uuid and name copied from the tapped grade; onClick treats an empty or null
     * name as "nothing selected yet".
     */
    public GetGradeListResp selectedGrade = new GetGradeListResp();

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_grade;
    }

    @Override
    public void showGradeList(List<GetGradeListResp> list) {
        // Appends to whatever is already in the list, so a second delivery would place the new
        // items after the existing ones.
        grades.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showUpdateStudyInfoSuccess() {
        showTipDialog("选择成功");
        // Waits 1500 ms so the tip dialog stays visible, then hops back to the main thread because
        // navigateToMain starts an activity.
        Observable.timer(1500L, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) throws Exception {
                navigateToMain();
            }
        });
    }

    @Override
    protected void initData() {
        gradeRecycler = findViewById(R.id.regist_grade_recycle);

        adapter = new MultiTypeAdapter();

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // WRAP lets grade items flow onto further lines instead of one row, and STRETCH makes
        // items in a line share that line's height.
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        gradeRecycler.setLayoutManager(flexboxLayoutManager);

        GradeSubjectAdapter.OnGradeClickListener onGradeClickListener;
        onGradeClickListener = new GradeSubjectAdapter.OnGradeClickListener() {
            @Override
            public void onGradeClick(GetGradeListResp info) {
                // Keeps exactly one grade flagged: for grades A, B, C with B tapped, A gets 0, B
                // gets 1, C gets 0, and the adapter then redraws all of them.
                for (int i = 0; i < grades.size(); i++) {
                    GetGradeListResp tmp = grades.get(i);
                    if (tmp.getUuid().equals(info.getUuid())) {
                        tmp.setSelected(1);
                    } else {
                        tmp.setSelected(0);
                    }
                }
                // Copies the fields instead of keeping the tapped object, so selectedGrade stays
                // its own instance.
                StudentSelectGradeActivity.this.selectedGrade.setUuid(info.getUuid());
                StudentSelectGradeActivity.this.selectedGrade.setName(info.getName());
                adapter.notifyDataSetChanged();
            }
        };
        adapter.register(GetGradeListResp.class, new GradeSubjectAdapter(onGradeClickListener));

        adapter.setItems(grades);

        gradeRecycler.setAdapter(adapter);

        // The loading indicator covers the wait until the grade list is delivered to
        // showGradeList.
        showLoading();
        presenter.requestStudyInfoGrades(new BlankReq());

        findViewById(R.id.regist_grade_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.regist_grade_next){
            // Blocks submission until a grade has been tapped, since selectedGrade only gets a
            // name from the click listener.
            if(TextUtils.isEmpty(selectedGrade.getName())){
                ToastHelper.showShortToast("年级信息不能为空！");
                return;
            }
            showLoadingDialog("提交中");
            UpdateMyStudyInfoReq updateMyStudyInfoReq = new UpdateMyStudyInfoReq();
            updateMyStudyInfoReq.setToken(UserInfoManager.getInstance().getToken());
            // The grade's uuid is what is sent as the grade code; the name is only used for the
            // empty check above.
            updateMyStudyInfoReq.setGradeCode(selectedGrade.getUuid());
            presenter.requestUpdateStudyInfo(updateMyStudyInfoReq);
        }
    }

    // 跳转到 主页面
    public void navigateToMain() {
        // Type 1 opens MainActivity, type 3 opens TeacherMainActivity, and any other type falls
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
        // CLEAR_TASK together with NEW_TASK empties the back stack, so the registration screens
        // cannot be returned to from the main screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ischeckupdate", true);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the user must submit a grade to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 拦截返回按钮
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
