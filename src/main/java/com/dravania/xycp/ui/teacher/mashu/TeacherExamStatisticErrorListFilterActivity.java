/*
 * Lets a teacher pick one class as a filter for an exam's error list, and hands the choice back to
 * the caller as an activity result. On start, the last class name and uuid are read from the
 * "errorfilterfile" preferences. Tapping the class button requests the exam's statistics-init data
 * through the presenter. showStatisticsInit turns its class list into a single-choice dialog that
 * updates classUuid and className. The confirm button returns those with result code 1111, and
 * choosing "全部" clears the selection, which the confirm button then rejects.
 */
package com.dravania.xycp.ui.teacher.mashu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.statistics.contract.StatisticsInitContract;
import com.dravania.xycp.model.req.teacher.mashu.TestStatisticsInitReq;
import com.dravania.xycp.model.resp.teacher.mashu.TestStatisticsInitResp;
import com.dravania.xycp.teacher.exam.StatisticsInitPresenterImpl;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.SchoolUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

public class TeacherExamStatisticErrorListFilterActivity extends BaseActivity<StatisticsInitPresenterImpl> implements View.OnClickListener, StatisticsInitContract.StatisticsInitView {

    /**
     * Class selector button; its text shows the chosen class name, or "全部" after that item is
     * picked.
     */
    Button filterButton;
    private String examUuid;
    /**
     * Uuid of the chosen class. An empty value means no class is chosen and blocks confirmation.
     */
    private String classUuid;
    private String className;

    public static void launch(Context context,String examUuid) {
        Intent it = new Intent(context, TeacherExamStatisticErrorListFilterActivity.class);
        it.putExtra("examUuid", examUuid);
        // Only an Activity can receive a result. Any other context just starts the screen, and no
        // filter comes back; callers match request code 802.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(it, 802);
        } else {
            context.startActivity(it);
        }
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "筛选");
        findViewById(R.id.activity_teacher_exam_statistic_filter_btn).setOnClickListener(this);
        filterButton = (Button) findViewById(R.id.activity_teacher_exam_statistic_filter_class);

        examUuid = getIntent().getStringExtra("examUuid");
        // Both values come from the same preferences file. An empty saved name leaves the button's
        // layout text in place.
        className= PreferencesHelper.getInstance(this, "errorfilterfile").getString("errorfiltername", "");
        classUuid= PreferencesHelper.getInstance(this,"errorfilterfile").getString("errorfilteruuid","");
        if (!TextUtils.isEmpty(className)){
            filterButton.setText(className);
        }
        // throttleFirst passes the first click and drops further clicks for 500 ms, so a quick
        // double tap sends a single request.
        RxView.clicks(filterButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showLoadingDialogWithCancel("加载数据中", false);
                TestStatisticsInitReq req = new TestStatisticsInitReq();
                req.setToken(UserInfoManager.getInstance().getToken());
                req.setUuid(examUuid);
                // The reply arrives in showStatisticsInit, which builds the class dialog.
                presenter.loadStatisticsInit(req);

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_exam_statistic_filter2;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_teacher_exam_statistic_filter_btn:
                if (TextUtils.isEmpty(classUuid)) {
                    ToastHelper.showShortToast("筛选条件不能为空");
                }else{
                    Intent intent=new Intent();
                    intent.putExtra("classNameUuid",classUuid);
                    // The name extra is built by SchoolUtils.joinWithDash from a one-element array
                    // holding className.
                    intent.putExtra("name", SchoolUtils.joinWithDash(new String[]{className}));
                    // Result code 1111, together with request code 802, identifies a confirmed
                    // filter to the caller.
                    setResult(1111,intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showStatisticsInit(final TestStatisticsInitResp data) {
        // classNames is offset by one from classUuids because of the leading "全部" entry. With
        // classes A and B, the names are [全部, A, B] and the uuids are [uuidA, uuidB].
        List<String> classNames = new ArrayList<>();
        classNames.add("全部");
        final List<String> classUuids = new ArrayList<>();
        int currentIndex = 0;
        for (int i = 0; i < data.getClassList().size(); i++) {
            TestStatisticsInitResp.ClassDataList classTemp = data.getClassList().get(i);
            classNames.add(classTemp.getName());
            classUuids.add(classTemp.getUuid());
            // Preselects the saved class. If it is B at i = 1, currentIndex becomes 2; with no
            // match, the dialog starts on "全部" at 0.
            if (!TextUtils.isEmpty(classUuid) && classUuid.equals(classTemp.getUuid())) {
                currentIndex = i + 1;
            }
        }
        // More entries than the one "全部" means the reply contained at least one class.
        if (classNames.size() > 1) {
            new MaterialDialog.Builder(this)
                    .title((CharSequence) "班级选择")
                    .items(classNames).itemsCallbackSingleChoice(currentIndex,new MaterialDialog.ListCallbackSingleChoice() {
                @Override
                public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    // 第 0 项为“全部”，清空班级筛选
                    if (position > 0) {
                        if (!TextUtils.isEmpty(text)) {
                            filterButton.setText(text);
                            // Subtracting one undoes the "全部" offset: position 2 maps to
                            // classUuids index 1, the second class.
                            classUuid = classUuids.get(position - 1);
                            className=text.toString();
                        }
                    }else{
                        filterButton.setText("全部");
                        classUuid = "";
                        className="";
                    }
                    // Returning true lets the dialog accept the chosen item.
                    return true;
                }
            })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        } else {
            ToastHelper.showShortToast("暂无班级信息");
        }

    }
}
