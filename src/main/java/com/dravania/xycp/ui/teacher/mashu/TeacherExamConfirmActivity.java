/*
 * Teacher-side confirmation for an exam: it shows the subject and paper title from the "data"
 * extra, and one button either opens score statistics for that exam or sends the teacher to join a
 * class. getHasClass() decides both the button label in initData and the action in onClick, so the
 * label and the action agree. The screen finishes after the button is clicked.
 */
package com.dravania.xycp.ui.teacher.mashu;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.SimpleActivity;
import com.dravania.xycp.model.resp.teacher.mashu.GetCodeInfoResp;
import com.dravania.xycp.ui.teacher.user.MyClassInfoActivity;
import com.dravania.xycp.utils.PreferencesHelper;

public class TeacherExamConfirmActivity extends SimpleActivity implements View.OnClickListener {
    private TextView subjectText;
    private TextView examNameText;
    private View examLine;
    private Button confirmButton;
    private TextView tipText;
    GetCodeInfoResp examInfo;

    public static void launch(Context context, GetCodeInfoResp data) {
        Intent it = new Intent(context, TeacherExamConfirmActivity.class);
        it.putExtra("data", data);
        context.startActivity(it);
    }

    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(toolbar, "成绩查看");
        // Resets the "scoreint" entry of the "scorefile" preferences to an empty string each time
        // this screen is set up.
        PreferencesHelper.getInstance(this, "scorefile").putString("scoreint", "");
        examLine = findViewById(R.id.exam_confirm_exam_line);
        subjectText = (TextView) findViewById(R.id.exam_confirm_subject_name);
        examNameText = (TextView) findViewById(R.id.exam_confirm_exam_name);


        confirmButton = (Button) findViewById(R.id.exam_confirm_btn);
        confirmButton.setOnClickListener(this);

        tipText = (TextView) findViewById(R.id.exam_confirm_exam_tip_tv);

        examInfo = getIntent().getParcelableExtra("data");
        if (examInfo != null) {
            subjectText.setText("科目：" + examInfo.getSubject());
            examNameText.setText("试卷：" + examInfo.getTitle());

            // A value of 1 means the teacher has a class: the tip is hidden but keeps its space,
            // and the button leads to statistics. Any other value shows the join prompt.
            if (examInfo.getHasClass() == 1) {
                tipText.setVisibility(View.INVISIBLE);
                confirmButton.setText("成绩查看");
            } else {
                confirmButton.setText("去加入班级");
                tipText.setText("温馨提示：您还没有加入班级，无法看到学生的测试成绩哦~");

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exam_confirm_btn:
                if (examInfo != null) {
                    if (examInfo.getHasClass() == 1) {
                        // Passes the exam's getValue() as the exam uuid for the statistics screen.
                        TeacherExamStatisticsActivity.start(this, examInfo.getValue());
                    } else {
                        MyClassInfoActivity.start(this);
                    }
                }
                // This runs even when examInfo is null, so the button always closes this screen.
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_confirm_exam;
    }
}
