/*
 * Collects the second step of launching or editing a teacher's test: test name, chosen paper,
 * duration in minutes, start and end times, and catalog. When started with a type above zero, it
 * prefills the form from a Gson-serialized exam stored under "testdata" in the "testfile"
 * preferences. The paper picker returns the paper uuid, duration, catalog and paper title through
 * onActivityResult. Any change of paper or start time clears the end time, so the end time has to
 * be picked again against the new values. On "next" the inputs are validated in order, written as
 * strings to the "examfile" preferences, and the third step is started with the same type.
 */
package com.dravania.xycp.ui.teacher.exam;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dravania.xycp.R;
import com.dravania.xycp.base.SimpleActivity;
import com.dravania.xycp.model.resp.teacher.exam.ExamDetailsInfoResp;
import com.dravania.xycp.utils.DateUtils;
import com.dravania.xycp.utils.KeyboardUtils;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.widget.picktimeview.picker.builder.TimePickerBuilder;
import com.dravania.xycp.widget.picktimeview.picker.listener.OnTimeDismissListener;
import com.dravania.xycp.widget.picktimeview.picker.listener.OnTimeSelectListener;
import com.dravania.xycp.widget.picktimeview.picker.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TeacherLaunchSecondActivity extends SimpleActivity implements View.OnClickListener {

    /**
     * Duration in whole minutes. It is checked when focus leaves the field, before the end-time
     * picker opens, and on "next", and only 1 to 300 is accepted.
     */
    EditText lengthEdit;
    private TextView startTimeView;
    private TextView endTimeView;
    /**
     * Set only by the prefill or by the paper-picker result. If it is empty, "next" is blocked
     * even when the paper title field has text.
     */
    String paperUuid;
    /**
     * Any value above 0 triggers the prefill in initData, and the value is forwarded unchanged to
     * the third step.
     */
    int examType;//0是新增，1是修改

    /**
     * The type extra is read back in initData, where a missing extra counts as 0.
     */
    public static void start(Context mContext, int type) {
        Intent intent = new Intent(mContext, TeacherLaunchSecondActivity.class);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }


    @Override
    protected void initData() {

        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "发起测试");
        startTimeView = (TextView) findViewById(R.id.teacher_exam_launcher_second_exam_start_time);
        endTimeView = (TextView) findViewById(R.id.teacher_exam_launcher_second_exam_end_time);

        //事件监听
        findViewById(R.id.teacher_exam_launcher_second_test_title_btn).setOnClickListener(this);
        findViewById(R.id.teacher_exam_launcher_back_btn2).setOnClickListener(this);
        findViewById(R.id.teacher_exam_launcher_second_exam_end_time_ll).setOnClickListener(this);
        findViewById(R.id.teacher_exam_launcher_second_exam_start_time_ll).setOnClickListener(this);
        findViewById(R.id.teacher_exam_launcher_next_btn2).setOnClickListener(this);

        lengthEdit = (EditText) findViewById(R.id.teacher_exam_launcher_second_exam_length);
        // Strips a leading zero on each edit. Because replacing the text re-enters this watcher,
        // repeated zeros all go, e.g. "007" becomes "07" and then "7". A lone "0" stays and is
        // left for the focus and submit checks to reject.
        lengthEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                String s = editable.toString();
                if (editable.toString().length() > 1 && s.startsWith("0")) {
                    //多于一位并且以0开头时去掉开头的0
                    editable.replace(0, 1, "");
                }

            }
        });

        // Validates only when focus is lost (b false) and the field is non-empty. A rejected value
        // is cleared so it cannot be carried forward.
        lengthEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(!TextUtils.isEmpty(lengthEdit.getText())){
                        try{
                            // parseInt throws for text that is not a plain integer or does not fit
                            // in an int, e.g. "12a" or "99999999999". The catch below clears the
                            // field in that case.
                            int time = Integer.parseInt(lengthEdit.getText().toString());
                            if(time > 300){
                                ToastHelper.showShortToast("测试时长不能超过300分钟");
                                lengthEdit.setText("");
                            }
                            if(time == 0 ){
                                ToastHelper.showShortToast("测试时长不能为0分钟");
                                lengthEdit.setText("");
                            }


                        }catch(Exception e){
                            ToastHelper.showShortToast("测试时长只能输入数字，不能输入其他符号！");
                            lengthEdit.setText("");
                        }

                    }

                }

            }
        });

        // The start time defaults to now at minute precision with no seconds. ":00" is appended
        // wherever this text is parsed or saved.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        startTimeView.setText(sdf.format(new Date()));

        examType = getIntent().getIntExtra("type",0);
        // Edit mode refills every field from the stored exam. If the stored JSON is empty, the
        // form keeps its defaults, including a start time of now.
        if(examType>0){
            String testData = PreferencesHelper.getInstance(this,"testfile").getString("testdata","");
            if(!TextUtils.isEmpty(testData)){
                //解析数据
                ExamDetailsInfoResp exam = new Gson().fromJson(testData,ExamDetailsInfoResp.class);
                if(exam!=null){
                    titleEdit().setText(exam.getName());
                    testTitleEdit().setText(exam.getPaperName());
                    paperUuid = exam.getPaperUuid();
                    lengthEdit.setText(exam.getLimitedTime());
                    startTimeView.setText(DateUtils.formatToMinute(exam.getStartTime()));
                    endTimeView.setText(DateUtils.formatToMinute(exam.getEndTime()));
                    catalogEdit().setText(exam.getCatalogName());
                }
            }
        }
    }

    /**
     * These three accessors look the view up on each call instead of caching it in a field.
     */
    private EditText titleEdit(){
        return (EditText) findViewById(R.id.teacher_exam_launcher_second_exam_title);
    }

    private EditText testTitleEdit(){
        return (EditText) findViewById(R.id.teacher_exam_launcher_second_test_title);
    }

    private EditText catalogEdit(){
        return (EditText) findViewById(R.id.teacher_exam_launcher_second_exam_mulu);
    }

    @Override
    public void onClick(View view) {

        switch(view.getId()){
            case R.id.teacher_exam_launcher_back_btn2:
                finish();
                break;

            // Checks run in order: name, paper, duration, start, end, then the time gap. The first
            // failure shows one toast and returns, so nothing is saved.
            case R.id.teacher_exam_launcher_next_btn2:
                //验证数据

                if(TextUtils.isEmpty(titleEdit().getText().toString())){
                    ToastHelper.showShortToast("测试名称不能为空");
                    return;
                }
                if(titleEdit().getText().toString().length() > 50){
                    ToastHelper.showShortToast("测试名称不能超过50个字符");
                    return;
                }
                if(TextUtils.isEmpty(testTitleEdit().getText().toString()) || TextUtils.isEmpty(paperUuid)){
                    ToastHelper.showShortToast("试卷名称不能为空");
                    return;
                }

                if(TextUtils.isEmpty(lengthEdit.getText().toString())){
                    ToastHelper.showShortToast("测试时长不能为空");
                    return;
                }
                // isDigitsOnly already rejects input like "-5" or "1.5", so the try below mainly
                // catches numbers too large for an int.
                if(!TextUtils.isDigitsOnly(lengthEdit.getText().toString())){
                    ToastHelper.showShortToast("测试时长只能填写数字");
                    return;
                }
                //验证测试时长 不能超过300分钟 不能为0
                if(!TextUtils.isEmpty(lengthEdit.getText())){
                    try{
                        int time = Integer.parseInt(lengthEdit.getText().toString());
                        if(time > 300){
                            ToastHelper.showShortToast("测试时长不能超过300分钟");
                            lengthEdit.setText("");
                            return;
                        }
                        if(time == 0 ){
                            ToastHelper.showShortToast("测试时长不能为0分钟");
                            lengthEdit.setText("");
                            return;
                        }


                    }catch(Exception e){
                        ToastHelper.showShortToast("测试时长只能输入数字，不能输入其他符号！");
                        lengthEdit.setText("");
                        return;
                    }

                }
                if(TextUtils.isEmpty(startTimeView.getText().toString())){
                    ToastHelper.showShortToast("测试开始时间不能为空");
                    return;
                }
                if(TextUtils.isEmpty(endTimeView.getText().toString())){
                    ToastHelper.showShortToast("测试结束时间不能为空");
                    return;
                }
                //判断时间差是否大于等于测试时长

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                long startTime = 0;
                long endTime = 0;
                try {
                    startTime = sdf.parse(startTimeView.getText().toString()+":00").getTime();
                    endTime = sdf.parse(endTimeView.getText().toString()+":00").getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // An end equal to the start passes this check but then fails the duration
                // comparison below, since the gap is 0 minutes.
                if(endTime < startTime){
                    ToastHelper.showShortToast("测试结束时间必须大于开始时间");
                    return;

                }
                // Milliseconds are converted to whole minutes by integer division. Example: 09:00
                // to 10:30 gives 5,400,000 ms, which is 90 minutes, so a duration of 90 passes and
                // 91 is rejected.
                long dif = endTime - startTime;
                long minute = dif / (60 * 1000);
                if((int) minute < Integer.parseInt(lengthEdit.getText().toString())){
                    ToastHelper.showShortToast("测试开始时间与结束时间差必须大于测试时长");
                    return;
                }
                //存储数据，进入下一页
                PreferencesHelper.getInstance(this,"examfile").putString("title",titleEdit().getText().toString());
                PreferencesHelper.getInstance(this,"examfile").putString("testtitle",testTitleEdit().getText().toString());
                PreferencesHelper.getInstance(this,"examfile").putString("testuuid",paperUuid);
                PreferencesHelper.getInstance(this,"examfile").putString("length",lengthEdit.getText().toString());
                PreferencesHelper.getInstance(this,"examfile").putString("starttime",startTimeView.getText().toString()+":00");
                PreferencesHelper.getInstance(this,"examfile").putString("endtime",endTimeView.getText().toString()+":00");
                PreferencesHelper.getInstance(this,"examfile").putString("mulu",catalogEdit().getText().toString());
                TeacherLaunchThirdActivity.start(this,examType);

                break;

            // Request code 100 must match the one checked in onActivityResult, together with
            // result code 101.
            case R.id.teacher_exam_launcher_second_test_title_btn:
                Intent intent = new Intent(TeacherLaunchSecondActivity.this,ExamTestListActivity.class);
                startActivityForResult(intent,100);
                break;

            // The end time can only be picked after a duration and a start time exist, because the
            // selection callback measures the gap against both.
            case R.id.teacher_exam_launcher_second_exam_end_time_ll:
                //考试结束时间

                KeyboardUtils.hideKeyboard(this);
                if(TextUtils.isEmpty(lengthEdit.getText().toString().trim())){
                    ToastHelper.showShortToast("请先填写测试时长");
                    return;
                }
                if(TextUtils.isEmpty(startTimeView.getText().toString().trim())){
                    ToastHelper.showShortToast("请先选择测试开始时间");
                    return;
                }
                //判断时长是否大于300
                try{
                    int tiemLength = Integer.parseInt(lengthEdit.getText().toString());
                    // Zero and negative durations get the same toast as durations over 300.
                    if(tiemLength > 300 || tiemLength <= 0){
                        ToastHelper.showShortToast("测试时长不能超过300分钟");
                        return;
                    }

                    // The outer try also wraps building and showing the picker, so any exception
                    // there shows the digits-only toast and clears the duration.
                    TimePickerView timePickerView1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            // The picked time is compared with the start time in whole minutes.
                            // Example: with a start of 09:00 and a duration of 45, picking 09:40
                            // gives 40, which is less than 45, so the end time is cleared; picking
                            // 09:45 is accepted.
                            long inTime = date.getTime();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            long startTime = 0;
                            try {
                                startTime = sdf.parse(startTimeView.getText().toString().trim()+":00").getTime();
                                long dif = inTime - startTime;
                                long minute = dif / (60 * 1000);
                                if((int) minute < Integer.parseInt(lengthEdit.getText().toString())){
                                    ToastHelper.showShortToast("测试开始时间与结束时间差必须大于测试时长");
                                    endTimeView.setText("");
                                    return;
                                }

                                // The displayed text has to stay in "yyyy-MM-dd HH:mm" form, or
                                // the ":00" parsing here and in onClick fails.
                                endTimeView.setText(DateUtils.formatToMinute(formatDate(date)));
                            } catch (ParseException e) {
                                ToastHelper.showShortToast("时间格式不正确");
                                endTimeView.setText("");
                                return;
                            }


                        }
                    }).setTimeDismissListener(new OnTimeDismissListener() {
                        @Override
                        public void onTimeDismiss(Date date) {

                        }
                    }).setType(new boolean[]{false, true, true, true, true, false}).setDialog(true).setTitleText("结束时间").build();

                    configurePickerWindow(timePickerView1);
                    timePickerView1.show();

                }catch(Exception e){
                    ToastHelper.showShortToast("测试时长只能输入数字，不能输入其他符号！");
                    lengthEdit.setText("");
                    return;
                }
                break;

            // Picking a start time always clears the end time, because the old end may no longer
            // leave room for the duration.
            case R.id.teacher_exam_launcher_second_exam_start_time_ll:
                KeyboardUtils.hideKeyboard(this);
                TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                        startTimeView.setText(DateUtils.formatToMinute(formatDate(date)));
                        endTimeView.setText("");
                    }
                }).setTimeDismissListener(new OnTimeDismissListener() {
                    @Override
                    public void onTimeDismiss(Date date) {

                    }
                }).setType(new boolean[]{false, true, true, true, true, false}).setDialog(true).setTitleText("开始时间").build();

                configurePickerWindow(timePickerView);
                timePickerView.show();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_launch_exam_second;
    }

    /**
     * Only result code 101 paired with request code 100 is handled, and every other combination is
     * ignored. For that pair, data is read without a null check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case 101: {
                switch (requestCode) {
                    case 100: {

                        paperUuid = data.getStringExtra("testUuid");
                        lengthEdit.setText(data.getStringExtra("testtime"));
                        catalogEdit().setText(data.getStringExtra("muluname"));
                        testTitleEdit().setText(data.getStringExtra("testtitle"));
                        // A new paper brings a new duration, so an end time checked against the
                        // old duration is dropped.
                        endTimeView.setText("");


                    }
                    break;
                }
            }
            break;
        }

    }

    /**
     * Pins the picker's content full-width at the bottom of its dialog and sets the slide
     * animation. It does nothing when the picker has no dialog.
     */
    private void configurePickerWindow(TimePickerView timePickerView) {
        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getContentContainer().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * Formats with seconds in the default time zone. A new formatter is built on each call.
     */
    private String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

}
