/*
 * Shows a student the subject and paper title of an exam passed in through the launching Intent,
 * and lets them start it or go join a class. launch stores the GetCodeInfoResp under the "data"
 * extra, and initData reads it back and fills the views. The confirm button sends a start-exam
 * request through the injected presenter. When the presenter answers through showStartExam, the
 * returned uuid opens the exam in H5WebViewActivity. Whether the join-class link appears, and
 * which tip is shown, depends on getHasClass() being 1.
 */
package com.dravania.xycp.ui.teacher.mashu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.statistics.contract.StudentStartExamContract;
import com.dravania.xycp.model.req.teacher.mashu.StudentStartExamReq;
import com.dravania.xycp.model.resp.teacher.mashu.GetCodeInfoResp;
import com.dravania.xycp.model.resp.teacher.mashu.StudentStartExamResp;
import com.dravania.xycp.teacher.exam.StudentStartExamPresenterImpl;
import com.dravania.xycp.ui.common.H5WebViewActivity;
import com.dravania.xycp.ui.teacher.user.MyClassInfoActivity;

/**
 * 考试确认页面
 */
public class ExamConfirmActivity extends BaseActivity<StudentStartExamPresenterImpl> implements View.OnClickListener, StudentStartExamContract.StudentStartExamView {
    private TextView subjectText;
    private TextView examNameText;
    // 加入班级
    private TextView joinClassText;
    private View examLine;
    private Button confirmButton;
    private TextView tipText;
    /**
     * Exam read from the "data" extra. It stays null if the extra is missing; then the labels keep
     * their layout text and the confirm button does nothing.
     */
    GetCodeInfoResp examInfo;

    public static void launch(Context context, GetCodeInfoResp data) {
        Intent it = new Intent(context, ExamConfirmActivity.class);
        it.putExtra("data", data);
        context.startActivity(it);
    }

    @Override
    protected void initViews() {
        // Injection fills presenter, which onClick uses to start the exam.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(toolbar, "测试确认");

        examLine = findViewById(R.id.exam_confirm_exam_line);
        subjectText = (TextView) findViewById(R.id.exam_confirm_subject_name);
        examNameText = (TextView) findViewById(R.id.exam_confirm_exam_name);

        joinClassText = (TextView) findViewById(R.id.exam_confirm_exam_join);
        joinClassText.setText("去加入班级");
        // setFlags replaces the paint's flags with the underline flag, so the text is drawn
        // underlined like a link.
        joinClassText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        confirmButton = (Button) findViewById(R.id.exam_confirm_btn);
        confirmButton.setOnClickListener(this);

        tipText = (TextView) findViewById(R.id.exam_confirm_exam_tip_tv);

        confirmButton.setText("开始测试");
        examInfo = getIntent().getParcelableExtra("data");
        if (examInfo != null) {
            subjectText.setText("科目：" + examInfo.getSubject());
            examNameText.setText("试卷：" + examInfo.getTitle());

            // A getHasClass() of 1 means the student already has a class. The link is then hidden
            // but keeps its space, and no click listener is set, so only other values make the
            // link tappable.
            if (examInfo.getHasClass() == 1) {
                joinClassText.setVisibility(View.INVISIBLE);
            } else {
                joinClassText.setVisibility(View.VISIBLE);
                joinClassText.setOnClickListener(this);
            }
            if (examInfo.getHasClass() == 1) {
                tipText.setText("温馨提示：教师只会看到你第一次的测试结果，但是你也可以多次练习哦~");
            } else {
                tipText.setText("温馨提示：您还没有加入班级，教师无法看到您的测试成绩哦~");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exam_confirm_exam_join:
                MyClassInfoActivity.start(this);
                // Finishing here means that going back from the class page does not return to this
                // confirmation.
                this.finish();
                break;
            case R.id.exam_confirm_btn:
                if (examInfo != null) {
                    showLoadingDialog("操作中");
                    // The request carries the current user's token, the exam's getValue() as the
                    // exam uuid, and client 2.
                    StudentStartExamReq req = new StudentStartExamReq();
                    req.setToken(UserInfoManager.getInstance().getToken());
                    req.setExamUuid(examInfo.getValue());
                    req.setClient(2);
                    presenter.startExam(req);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_confirm;
    }

    @Override
    public void showStartExam(StudentStartExamResp data) {
        // Called by the presenter once the exam has started; the uuid in this reply, not the code
        // info value, is what opens the exam page.
        H5WebViewActivity.startCodebookExam(this, data.getUuid());
    }
}
