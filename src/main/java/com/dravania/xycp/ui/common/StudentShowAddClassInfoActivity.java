/*
 * Confirmation dialog that shows a school and class name passed in the intent; confirm hands the
 * class uuid, code and type back to the caller with result code 1022, and cancel just closes it.
 */
package com.dravania.xycp.ui.common;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.SimpleActivity;
import com.dravania.xycp.utils.DensityUtils;
import com.dravania.xycp.utils.ScreenUtils;

public class StudentShowAddClassInfoActivity extends SimpleActivity implements View.OnClickListener {
    String uuid;
    String code;
    int type;
    TextView schoolNameView;
    TextView classNameView;

    @Override
    protected void preInit() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_show_class_info;
    }

    @Override
    protected void initData() {
        Window window = this.getWindow();
        View dView = window.getDecorView();
        // Sizes the window as a centred dialog 40 dp narrower than the screen and only as tall as
        // its content.
        dView.setBackground(getResources().getDrawable(R.drawable.student_exam_launcher_select_class_title_bg));

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(this) - DensityUtils.dp2px(40);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        findViewById(R.id.teacher_launche_exam_select_class_list_confirm).setOnClickListener(this);
        findViewById(R.id.teacher_launche_exam_select_class_list_cancel).setOnClickListener(this);

        schoolNameView = (TextView) this.findViewById(R.id.teacher_launche_exam_select_class_list_schooleName);
        classNameView = (TextView) this.findViewById(R.id.teacher_launche_exam_select_class_list_className);
        Intent intent = getIntent();
        // uuid, code and type are kept only so that confirm can return them unchanged.
        uuid = intent.getStringExtra("uuid");
        code = intent.getStringExtra("code");
        // If the caller sends no "type", 2 is returned.
        type = intent.getIntExtra("type", 2);
        // A missing "schoolName" or "className" extra gives null, which leaves that TextView
        // blank.
        schoolNameView.setText(intent.getStringExtra("schoolName"));
        classNameView.setText(intent.getStringExtra("className"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.teacher_launche_exam_select_class_list_cancel:
                finish();
                break;
            case R.id.teacher_launche_exam_select_class_list_confirm:
                //返回班级信息
                Intent intent = new Intent();
                // Result extras have the same keys as the input, so the caller can read them back
                // the same way.
                intent.putExtra("uuid", uuid);
                intent.putExtra("code", code);
                intent.putExtra("type", type);
                // Cancel sets no result, so the caller sees the default cancelled result instead
                // of 1022.
                setResult(1022, intent);
                finish();
                break;
        }
    }
}
