/*
 * Final step of the launch-or-edit test flow: the teacher picks target classes, then the test is
 * submitted. The classroom list comes from the presenter and goes to a selection screen with
 * earlier choices pre-marked. That screen's result replaces selectedClasses, which backs the
 * adapter directly. Save builds a request from the "examfile" preferences plus comma-joined class
 * uuids, then calls launchExam for type 0 or launchExamForClassroom with the stored exam's uuid
 * for any other type. Each success callback clears both preference files, shows a tip, and after
 * 1.5 s opens the exam list and finishes.
 */
package com.dravania.xycp.ui.teacher.exam;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.gson.Gson;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.exam.contract.ClassroomLaunchContract;
import com.dravania.xycp.event.EmptyEventM;
import com.dravania.xycp.event.TeacherLauncherExamSelectClassEvent;
import com.dravania.xycp.model.req.teacher.exam.TeachClassroomListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherLaunchExamReq;
import com.dravania.xycp.model.resp.teacher.exam.ExamDetailsInfoResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetClassRoomListResp;
import com.dravania.xycp.presenter.exam2.ClassroomPresenter;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.ToastHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.MultiTypeAdapter;

public class TeacherLaunchThirdActivity extends BaseActivity<ClassroomPresenter> implements View.OnClickListener,ClassroomLaunchContract.ClassroomLaunchView {

    private RecyclerView recyclerView;
    MultiTypeAdapter adapter;
    int examType;//0是发起测试，1是修改
    /**
     * The same list instance is handed to adapter.setItems, so it must only be changed in place
     * (clear, addAll, remove) followed by a notify call. Assigning a new list would leave the
     * adapter showing the old one.
     */
    public ArrayList<TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData> selectedClasses = new ArrayList<>();
    public static void start(Context mContext, int type) {
        Intent intent = new Intent(mContext, TeacherLaunchThirdActivity.class);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code 1011 is checked, not the request code 1010. The whole selection is
        // replaced with the returned list.
        if (resultCode == 1011) {
            selectedClasses.clear();
            selectedClasses.addAll(data.getParcelableArrayListExtra("resultdata"));
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    protected void initData() {

        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "发起测试");
        recyclerView = (RecyclerView) findViewById(R.id.teacher_exam_launcher_recycleview);
        findViewById(R.id.teacher_exam_launcher_select_class).setOnClickListener(this);
        findViewById(R.id.teacher_exam_launcher_back_btn3).setOnClickListener(this);
        findViewById(R.id.teacher_exam_launcher_save).setOnClickListener(this);
        ClassItemBinder.ClassClickListener classClickListener = new ClassItemBinder.ClassClickListener() {
            @Override
            public void onDeleteClick(int position) {
                selectedClasses.remove(position);
                adapter.notifyItemRemoved(position);
            }
        };

        adapter = new MultiTypeAdapter();
        adapter.register(TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData.class,new ClassItemBinder(classClickListener));
        recyclerView.addItemDecoration(new DividerItemDecoration(TeacherLaunchThirdActivity.this, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        adapter.setItems(selectedClasses);
        recyclerView.setAdapter(adapter);

        examType = getIntent().getIntExtra("type", 0);
    }

    /**
     * Marks each entry in the fresh list as selected when its uuid matches a kept class whose
     * selected flag is 1. The inner break stops after the first match within each classroom, but
     * every classroom is still scanned.
     */
    @Override
    public void showClassroomList(List<TeacherGetClassRoomListResp> classrooms) {

        TeacherLauncherExamSelectClassEvent event = new TeacherLauncherExamSelectClassEvent();
        //先设置之前选中的班级为选中状态
        for (TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData selectData : selectedClasses) {
            if (selectData.getSelected() == 1) {

                //匹配班级
                for (TeacherGetClassRoomListResp classroom : classrooms) {
                    for (TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData teacherdata : classroom.getClassList()) {
                        if (selectData.getUuid().equals(teacherdata.getUuid())) {
                            teacherdata.setSelected(1);
                            break;
                        }

                    }
                }


            }
        }
        // The whole classroom list travels as one event extra. Request code 1010 is sent, though
        // onActivityResult only looks at the result code.
        event.setClassRooms(classrooms);

        Intent intent = new Intent(this, TeacherLauncherExamSelectClassActivity.class);
        intent.putExtra("data", event);
        startActivityForResult(intent, 1010);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.teacher_exam_launcher_back_btn3:
                finish();
                break;

            case R.id.teacher_exam_launcher_save:
                //保存考试信息 提交网络请求  回调之后进行相应的页面调整

                if (selectedClasses.size() > 0) {
                    TeacherLaunchExamReq req = new TeacherLaunchExamReq();
                    req.setToken(UserInfoManager.getInstance().getToken());
                    // Every field is read with an empty-string default, so any key not yet stored
                    // is sent as an empty string.
                    req.setEndTime(PreferencesHelper.getInstance(this, "examfile").getString("endtime", ""));
                    req.setStartTime(PreferencesHelper.getInstance(this, "examfile").getString("starttime", ""));
                    req.setName(PreferencesHelper.getInstance(this, "examfile").getString("title", ""));
                    req.setLimitedTime(PreferencesHelper.getInstance(this, "examfile").getString("length", ""));
                    req.setPaperUuid(PreferencesHelper.getInstance(this, "examfile").getString("testuuid", ""));
                    req.setPeriod(PreferencesHelper.getInstance(this, "examfile").getString("xueduan", ""));
                    req.setGrade(PreferencesHelper.getInstance(this, "examfile").getString("grade", ""));
                    req.setSubjectCode(PreferencesHelper.getInstance(this, "examfile").getString("subject", ""));
                    req.setLevelGrade(PreferencesHelper.getInstance(this, "examfile").getString("level", ""));
                    req.setCategory(PreferencesHelper.getInstance(this, "examfile").getString("type", ""));
                    req.setType(PreferencesHelper.getInstance(this, "examfile").getString("testtype", ""));
                    // Joins the uuids with commas and then drops the trailing one. Example: a, b
                    // gives "a,b," and then "a,b". The size check above ensures the buffer is
                    // non-empty, so the substring is valid.
                    StringBuffer sb = new StringBuffer();

                    for (TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData data : selectedClasses) {
                        sb.append(data.getUuid());
                        sb.append(",");
                    }

                    req.setClassroomUuids(sb.substring(0, sb.length() - 1));
                    if (examType == 0) {
                        //发起测试  网络请求
                        showLoadingDialog("保存中");
                        presenter.launchExam(req);

                    } else {
                        //修改测试  网络请求
                        showLoadingDialog("修改中");
                        // Edit mode gets the existing exam's uuid from the JSON in "testfile".
                        // This is the same stored exam the second step used for its prefill.
                        String testData = PreferencesHelper.getInstance(this, "testfile").getString("testdata", "");
                        ExamDetailsInfoResp exam = new Gson().fromJson(testData, ExamDetailsInfoResp.class);
                        req.setExamUuid(exam.getUuid());//examuuid需要有之前的考试的examuuid
                        presenter.launchExamForClassroom(req);
                    }
                } else {

                    ToastHelper.showShortToast("班级信息不能为空");
                }


                break;

            case R.id.teacher_exam_launcher_select_class:
                //获取班级列表，进入班级选择界面
                showLoadingDialog("数据获取中");
                TeachClassroomListReq classroomListReq = new TeachClassroomListReq();
                classroomListReq.setToken(UserInfoManager.getInstance().getToken());
                classroomListReq.setGrade(PreferencesHelper.getInstance(this, "examfile").getString("grade", ""));

                presenter.requestClassroomList(classroomListReq);
                break;


        }
    }

    /**
     * Success callback for the edit path. Unlike the launch path, it also posts an EmptyEventM on
     * RxBus.
     */
    @Override
    public void showLaunchComplete() {
        //修改测试成功
        //清除存储的数据
        PreferencesHelper.getInstance(this, "examfile").clear();
        PreferencesHelper.getInstance(this, "testfile").clear();
        showTipDialog("修改测试成功！");
        EmptyEventM event = new EmptyEventM();
        RxBus.getInstance().post(event);
        //延时1.5s跳转出去
        Observable.timer(1500L, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onDelayFinished((Long) o);
            }

            public void onDelayFinished(Long along) throws Exception {
                TeacherExamListActivity.start(TeacherLaunchThirdActivity.this);
                finish();

            }
        });

    }

    @Override
    public void showLaunchSuccess() {
        //发起测试成功
        //清除存储的数据
        PreferencesHelper.getInstance(this, "examfile").clear();
        PreferencesHelper.getInstance(this, "testfile").clear();

        showTipDialog("发起测试成功！");
        //延时1.5s跳转出去
        Observable.timer(1500L, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onDelayFinished((Long) o);
            }

            public void onDelayFinished(Long along) throws Exception {
                TeacherExamListActivity.start(TeacherLaunchThirdActivity.this);
                finish();

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_launch_exam_third;
    }

    @Override
    protected void initViews() {

        // Performs dependency injection for this activity through its activity component.
        buildActivityComponent().inject(this);
    }
}
