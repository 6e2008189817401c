package com.dravania.xycp.ui.teacher.mashu;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.model.req.teacher.mashu.TestStatisticsInitReq;
import com.dravania.xycp.model.resp.teacher.mashu.TestStatisticsInitResp;
import com.dravania.xycp.statistics.contract.StatisticsInitContract;
import com.dravania.xycp.teacher.exam.StatisticsInitPresenterImpl;
import com.dravania.xycp.utils.SchoolUtils;
import com.dravania.xycp.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter for the score tab of TeacherExamStatisticsActivity: student name, class and score range.
 * It returns "name", "classUuid", "startingPoint", "endPoint" and the bar text "title" with result
 * code 1112.
 */
public class TeacherExamStatisticsFilterActivity extends BaseActivity<StatisticsInitPresenterImpl> implements View.OnClickListener, StatisticsInitContract.StatisticsInitView {

    private EditText nameEdit;
    private Button classButton;
    private EditText startEdit;
    private EditText endEdit;
    private String examUuid;
    private String classUuid = "";
    private String className = "";

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_exam_statistic_filter;
    }

    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "筛选");
        examUuid = getIntent().getStringExtra("examUuid");
        nameEdit = (EditText) findViewById(R.id.activity_teacher_exam_statistic_filter_name);
        classButton = (Button) findViewById(R.id.activity_teacher_exam_statistic_filter_class);
        startEdit = (EditText) findViewById(R.id.activity_teacher_exam_statistic_filter_start);
        endEdit = (EditText) findViewById(R.id.activity_teacher_exam_statistic_filter_end);
        classButton.setOnClickListener(this);
        findViewById(R.id.activity_teacher_exam_statistic_filter_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_teacher_exam_statistic_filter_class:
                // The class list comes with the paper's init data; the picker opens in
                // showStatisticsInit.
                showLoadingDialogWithCancel("加载数据中", false);
                TestStatisticsInitReq req = new TestStatisticsInitReq();
                req.setToken(UserInfoManager.getInstance().getToken());
                req.setUuid(examUuid);
                presenter.loadStatisticsInit(req);
                break;
            case R.id.activity_teacher_exam_statistic_filter_btn:
                String name = nameEdit.getText().toString().trim();
                String start = startEdit.getText().toString().trim();
                String end = endEdit.getText().toString().trim();
                if (TextUtils.isEmpty(name) && TextUtils.isEmpty(classUuid) && TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
                    ToastHelper.showShortToast("筛选条件不能为空");
                } else {
                    String range = TextUtils.isEmpty(start) && TextUtils.isEmpty(end) ? "" : String.format("%s~%s分", start, end);
                    Intent intent = new Intent();
                    intent.putExtra("name", name);
                    intent.putExtra("classUuid", classUuid);
                    intent.putExtra("startingPoint", start);
                    intent.putExtra("endPoint", end);
                    intent.putExtra("title", SchoolUtils.joinWithDash(new String[]{name, className, range}));
                    setResult(1112, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showStatisticsInit(TestStatisticsInitResp data) {
        // Index 0 is "全部" (no class), so class i is at index i + 1.
        List<String> classNames = new ArrayList<>();
        classNames.add("全部");
        final List<String> classUuids = new ArrayList<>();
        int currentIndex = 0;
        if (data.getClassList() != null) {
            for (int i = 0; i < data.getClassList().size(); i++) {
                TestStatisticsInitResp.ClassDataList classTemp = data.getClassList().get(i);
                classNames.add(classTemp.getName());
                classUuids.add(classTemp.getUuid());
                if (classUuid.equals(classTemp.getUuid())) {
                    currentIndex = i + 1;
                }
            }
        }
        if (classNames.size() > 1) {
            new MaterialDialog.Builder(this)
                    .title("班级选择")
                    .items(classNames)
                    .itemsCallbackSingleChoice(currentIndex, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            if (position > 0) {
                                classButton.setText(text);
                                classUuid = classUuids.get(position - 1);
                                className = text.toString();
                            } else {
                                classButton.setText("全部");
                                classUuid = "";
                                className = "";
                            }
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
