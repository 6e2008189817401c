/*
 * Lets the user narrow an exam report to one school and, optionally, one of its classes, then
 * hands the choice back to the screen that opened it. On start it asks the presenter for the
 * exam's schedule data, and showScheduleInit fills the school list. The school button builds a
 * single-choice dialog from that list. The class button asks the presenter for the chosen school's
 * classrooms, and showScheduleClassrooms opens a similar dialog. Both dialogs put a "全部" entry at
 * index 0, which stands for no restriction. The confirm button returns schoolUuid, classUuid and a
 * joined display name under result code 1016 and closes the screen.
 */
package com.dravania.xycp.ui.teacher.report;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.exam.contract.ScheduleClassroomContract;
import com.dravania.xycp.model.req.teacher.exam.ScheduleClassroomReq;
import com.dravania.xycp.model.req.teacher.exam.ViewScheduleInitReq;
import com.dravania.xycp.model.resp.teacher.exam.ScheduleClassroomResp;
import com.dravania.xycp.model.resp.teacher.exam.ViewScheduleInitResp;
import com.dravania.xycp.presenter.exam2.ScheduleClassroomPresenter;
import com.dravania.xycp.utils.SchoolUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TeacherReportDetailsFilterActivity extends BaseActivity<ScheduleClassroomPresenter>
        implements View.OnClickListener, ScheduleClassroomContract.ScheduleClassroomView {

    /**
     * The button labels show the current picks, and the school label is compared against a newly
     * picked name to decide whether the class pick must be reset.
     */
    private Button schoolButton;
    private Button classButton;
    /**
     * Read from the "examUuid" intent extra and sent with the classroom request.
     */
    String examUuid;
    /**
     * Null until a choice is made and "" after "全部" is picked; the class button and the returned
     * result both use this value as it stands.
     */
    private String schoolUuid;
    private String classUuid;
    private String schoolName;
    private String className;
    /**
     * Stays empty until showScheduleInit runs, so tapping the school button before the response
     * arrives only shows a toast.
     */
    List<ViewScheduleInitResp.ScheduleSchoolListData> schools = new ArrayList<>();

    LinearLayout classLayout;
    View classLine;
    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar),"报告筛选");
        examUuid = getIntent().getStringExtra("examUuid");

        schoolButton = findViewById(R.id.teacher_reprot_school_name);
        classButton = findViewById(R.id.teacher_reprot_class_name);
        classLayout = findViewById(R.id.teacher_reprot_classll);
        classLine = findViewById(R.id.teacher_reprot_classll_line);
        // throttleFirst drops further taps within 500 ms of the first, so a quick double tap opens
        // one dialog instead of two.
        RxView.clicks(schoolButton).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (schools.size() > 0) {
                    // Dialog positions are shifted by one because of the leading "全部" entry; if
                    // schoolUuid matches schools[2], position 3 is preselected, and with no match
                    // "全部" stays selected.
                    int selected = 0;
                    List<String> items = new ArrayList<>();
                    items.add("全部");
                    // Holds the uuids in the same order as schools, without the leading entry, so
                    // dialog position which maps to goods.get(which - 1).
                    List<String> goods = new ArrayList<>();
                    for (int index = 0; index < schools.size(); index++) {
                        ViewScheduleInitResp.ScheduleSchoolListData item = schools.get(index);

                        items.add(item.getName());
                        goods.add(item.getUuid());
                        if (!TextUtils.isEmpty(schoolUuid) && schoolUuid.equals(item.getUuid())) {
                            selected = index + 1;
                        }
                    }
                    new com.afollestad.materialdialogs.MaterialDialog.Builder(TeacherReportDetailsFilterActivity.this)
                            .title("学校选择")
                            .items(items)
                            .itemsCallbackSingleChoice(selected, new com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View view, int which, CharSequence text) {
                                    // Position 0 is "全部", which clears both the school and the
                                    // class, because a class cannot be chosen without a school.
                                    if (which > 0) {
                                        if (!TextUtils.isEmpty(text)) {
                                            // A class belongs to the school it was picked under,
                                            // so switching to a different school resets the class
                                            // to "全部"; picking the same school again keeps it.
                                            if (!text.equals(schoolButton.getText())) {
                                                classButton.setText("全部");
                                                classUuid = "";
                                                className = "";
                                            }
                                            schoolName = text.toString();
                                            schoolButton.setText(text);
                                            schoolUuid = goods.get(which - 1);
                                        }
                                    } else {
                                        classButton.setText("全部");
                                        classUuid = "";
                                        className = "";
                                        schoolButton.setText("全部");
                                        schoolName = "" ;
                                        schoolUuid = "";
                                    }

                                    // Returning true from a material-dialogs single-choice
                                    // callback lets the selection stand.
                                    return true;
                                }
                            })
                            .positiveText("确定")
                            .negativeText("取消")
                            .show();
                } else {
                    ToastHelper.showShortToast("暂无学校信息列表");
                }

            }
        });
        RxView.clicks(classButton).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Classrooms are listed per school, so a non-blank school uuid is required; the
                // list comes back through showScheduleClassrooms.
                if (!TextUtils.isEmpty(schoolUuid)&& schoolUuid.trim().length()>0) {
                    TeacherReportDetailsFilterActivity.this.showLoadingDialogWithCancel("数据加载中",
                            false);
                    ScheduleClassroomReq req = new ScheduleClassroomReq();
                    req.setSchoolUuid(schoolUuid);
                    req.setExamUuid(examUuid);
                    req.setToken(UserInfoManager.getInstance().getToken());
                    presenter.requestScheduleClassroom(req);
                } else {
                    ToastHelper.showShortToast("请先选择具体学校信息");
                }


            }
        });

        findViewById(R.id.teacher_reprot_btn1).setOnClickListener(this);

        // The response arrives in showScheduleInit and fills the school list.
        ViewScheduleInitReq reqq = new ViewScheduleInitReq();
        reqq.setExamUuid(getIntent().getStringExtra("examUuid"));
        reqq.setToken(UserInfoManager.getInstance().getToken());
        presenter.requestScheduleInit(reqq);

        // A "type" extra of 2 hides the class row, so only a school can be chosen; when the extra
        // is missing it defaults to 1 and the row stays visible.
        if (getIntent().getIntExtra("type", 1)==2){
            classLayout.setVisibility(View.GONE);
            classLine.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_report_filter;
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    public void showScheduleClassrooms(List<ScheduleClassroomResp> resp) {
        List<String> items = new ArrayList<>();
        items.add("全部");
        List<String> goods = new ArrayList<>();
        int selected = 0;
        for (int index = 0; index < resp.size(); index++) {
            ScheduleClassroomResp item = resp.get(index);
            items.add(item.getName());
            goods.add(item.getUuid());
            if (!TextUtils.isEmpty(classUuid) && classUuid.equals(item.getUuid())) {
                selected = index + 1;
            }
        }

        // A size above 1 means the school has at least one class besides "全部"; an empty response
        // only shows a toast.
        if (items.size() > 1) {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(TeacherReportDetailsFilterActivity.this)
                    .title("班级选择")
                    .items(items)
                    .itemsCallbackSingleChoice(selected, new com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View view, int which, CharSequence text) {

                            if (which > 0) {
                                if (!TextUtils.isEmpty(text)) {
                                    classButton.setText(text);
                                    classUuid = goods.get(which - 1);
                                    className = text.toString();
                                }
                            } else {
                                classButton.setText("全部");
                                classUuid = "";
                                className = "" ;

                            }


                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        } else {
            ToastHelper.showShortToast("暂无该学校下班级信息");
        }


    }

    /**
     * Nothing is done with a further page of classrooms.
     */
    @Override
    public void showNextScheduleClassrooms(List<ScheduleClassroomResp> data) {

    }

    ViewScheduleInitResp initResp;
    @Override
    public void showScheduleInit(ViewScheduleInitResp initResp) {
        this.initResp = initResp;
        // Schools are appended to the list rather than replacing it, and an empty school list
        // leaves it unchanged.
        if (initResp.getSchools().size() > 0) {
            schools.addAll(initResp.getSchools());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.teacher_reprot_btn1: {
                Intent data = new Intent();
                data.putExtra("schoolUuid", schoolUuid);
                data.putExtra("classUuid", classUuid);
                // Either part can be null or "" when no choice was made or "全部" was picked;
                // SchoolUtils.joinWithDash receives them exactly as stored.
                data.putExtra("name", SchoolUtils.joinWithDash(new String[]{schoolName, className}));
                setResult(1016, data);
                finish();
            }
            break;
        }
    }
}
